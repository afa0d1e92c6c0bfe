#!/bin/bash
# Self-signed certificate for the stub server (SAN = the app's host names) and a trust store
# holding only that certificate, for -Djavax.net.ssl.trustStore in surefire's argLine.
# Usage: stub-certs.sh <dir>
set -euo pipefail
D=$1
[ -f "$D/truststore.p12" ] && exit 0
mkdir -p "$D"
rm -f "$D"/server.p12 "$D"/server.crt
exec >"$D/keytool.log" 2>&1
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=coupons.example" \
  -ext "SAN=dns:api.coupon-backend.example,dns:api.backend.example,dns:backend.example,dns:api.example,dns:coupons.example,dns:coupons-api.example,dns:promo-backend.example,dns:2factor.in,dns:ads-config.example,dns:img.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$D/server.p12" -storepass changeit -rfc -file "$D/server.crt"
keytool -importcert -noprompt -alias stub -file "$D/server.crt" \
  -keystore "$D/truststore.p12" -storetype PKCS12 -storepass changeit
