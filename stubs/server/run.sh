#!/usr/bin/env bash
# Stand-in for the app's catalogue server, which can't be had here: starts the local HTTPS
# stand-in (stubs/server/CatalogueServer.java serving stubs/server/www on 127.0.0.1:443), runs the
# given command, stops the server and exits with the command's exit code.
#
# usage: bash stubs/server/run.sh <command...>
# The command's JVM needs:
#   -Djdk.net.hosts.file=stubs/server/hosts
#   -Djavax.net.ssl.trustStore=target/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
set -u

if [ $# -eq 0 ]; then
    echo "usage: bash stubs/server/run.sh <command...>" >&2
    exit 2
fi

cd "$(dirname "$0")/../.." || exit 1   # repo root

PASS=changeit
KEYSTORE=target/server.jks
TRUSTSTORE=target/truststore.jks
HOSTS="lpcounter.example boardvs.example datalinks.example assets.example images.example app-updates.example"
SAN=$(printf 'dns:%s,' $HOSTS); SAN=${SAN%,}

mkdir -p target
if [ ! -f "$KEYSTORE" ] || [ ! -f "$TRUSTSTORE" ]; then
    rm -f "$KEYSTORE" "$TRUSTSTORE" target/server.crt
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=lpcounter.example" -ext "SAN=$SAN" \
        -keystore "$KEYSTORE" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" -noprompt || exit 1
    keytool -exportcert -alias server -keystore "$KEYSTORE" -storepass "$PASS" -rfc \
        -file target/server.crt || exit 1
    keytool -importcert -alias server -file target/server.crt \
        -keystore "$TRUSTSTORE" -storetype PKCS12 -storepass "$PASS" -noprompt || exit 1
fi

java stubs/server/CatalogueServer.java stubs/server/www "$KEYSTORE" "$PASS" > target/catalogue-server.log 2>&1 &
SERVER=$!
trap 'kill "$SERVER" 2>/dev/null; wait "$SERVER" 2>/dev/null' EXIT

# Wait (at most 30 s) until the server accepts connections.
ready=0
for _ in $(seq 1 60); do
    if ! kill -0 "$SERVER" 2>/dev/null; then
        break
    fi
    if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
        ready=1
        break
    fi
    sleep 0.5
done
if [ "$ready" -ne 1 ] || ! kill -0 "$SERVER" 2>/dev/null; then
    echo "run.sh: the catalogue stand-in did not start; see target/catalogue-server.log:" >&2
    cat target/catalogue-server.log >&2
    exit 1
fi

"$@"
status=$?
exit "$status"
