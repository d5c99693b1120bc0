#!/usr/bin/env bash
# Installs (when absent) and starts MariaDB and Redis on this machine, and makes the service's database user.
set -euo pipefail

need=()
command -v mariadbd >/dev/null 2>&1 || command -v mysqld >/dev/null 2>&1 || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q "${need[@]}"
fi

if ! mysqladmin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
  (service mariadb start || service mysql start || (mysqld_safe >/dev/null 2>&1 &)) >/dev/null 2>&1 || true
  for _ in $(seq 1 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi

if ! redis-cli ping >/dev/null 2>&1; then
  # no snapshot: nothing is written into the directory it is started from
  redis-server --daemonize yes --port 6379 --save '' --appendonly no >/dev/null
  for _ in $(seq 1 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS cloud_doctor_basedata DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS cloud_doctor_basedata_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'basedata'@'localhost' IDENTIFIED BY 'basedata';
CREATE USER IF NOT EXISTS 'basedata'@'127.0.0.1' IDENTIFIED BY 'basedata';
GRANT ALL PRIVILEGES ON `cloud_doctor_basedata%`.* TO 'basedata'@'localhost';
GRANT ALL PRIVILEGES ON `cloud_doctor_basedata%`.* TO 'basedata'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB and Redis are up"
