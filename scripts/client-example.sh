#!/usr/bin/env bash
# Runs the Feign client example (com.garretro.clientexample.ClientExample) from the packaged build against a
# running service (default http://127.0.0.1:8081; BASEDATA_URL or --basedata.url=... overrides; --organId=N).
set -euo pipefail
cd "$(dirname "$0")/.."
jar=$(ls target/cloud-doctor-basedata-*.jar | head -n 1)
exec java -cp "$jar" -Dloader.main=com.garretro.clientexample.ClientExample \
    org.springframework.boot.loader.PropertiesLauncher "$@"
