#!/bin/bash
# Installs (where missing) and starts what inner-match needs on this machine: MariaDB and Redis
# from Debian's packages, the inner_match database and its user, and the object storage stand-in
# of stubs/. Safe to run again where all of it already runs.
set -euo pipefail
cd "$(dirname "$0")/.."

need=()
for package in mariadb-server redis-server; do
    dpkg-query -W -f '${Status}' "$package" 2>/dev/null | grep -q "ok installed" || need+=("$package")
done
if ((${#need[@]})); then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

pgrep -x mariadbd >/dev/null || service mariadb start >/dev/null
pgrep -x redis-server >/dev/null || service redis-server start >/dev/null

mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS inner_match CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'inner_match'@'localhost' IDENTIFIED BY 'inner_match';
GRANT ALL PRIVILEGES ON inner_match.* TO 'inner_match'@'localhost';
SQL

if ! pgrep -f 'stubs/OssServer.java' >/dev/null; then
    nohup java stubs/OssServer.java 9400 /tmp/inner-match-oss >/tmp/inner-match-oss.log 2>&1 &
fi
for _ in $(seq 60); do
    curl -s -o /dev/null http://localhost:9400/ && exit 0
    sleep 1
done
echo "the object storage stand-in did not start, see /tmp/inner-match-oss.log" >&2
exit 1
