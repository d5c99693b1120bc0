#!/usr/bin/env bash
# Starts the platform stand-in (port 18090) and the service (port 8081) from the packaged build.
set -euo pipefail
cd "$(dirname "$0")/.."
jar=$(ls target/cloud-doctor-basedata-*.jar | head -n 1)
java -cp "$jar" -Dloader.main=com.garretro.standin.PlatformStandIn org.springframework.boot.loader.PropertiesLauncher 18090 stubs/standin-patients.json &
standin=$!
trap 'kill $standin 2>/dev/null' EXIT
java -jar "$jar"
