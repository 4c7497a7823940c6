#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes where the compilers and
# surefire look, and has aapt compile the app's and the AARs' resources into R classes and the resource APK that Robolectric loads.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # $1 folder of .aar files, $2 classes folder; prints "res-dir package" per AAR
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aars/unpacked/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then echo "$dir/res $pkg"; fi
    done
}

unpack "$target/aars/main" "$target/classes" > "$target/aars/main-res.txt"
unpack "$target/aars/test" "$target/test-classes" > /dev/null

args=(-S "$base/src/main/res")
packages=()
while read -r res pkg; do
    args+=(-S "$res")
    packages+=("$pkg")
done < "$target/aars/main-res.txt"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

# Server stand-in (stubs/server): a self-signed certificate naming the hosts of its hosts file, made
# once; it is the server's key store and the trust store of the JVM that runs the app (password changeit).
if [ ! -f "$target/stub-server.jks" ]; then
    san=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$base/stubs/server/hosts")
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
        -ext "SAN=$san" -storetype PKCS12 -keystore "$target/stub-server.jks" \
        -storepass changeit -keypass changeit -noprompt
fi
# The first commit holds the app's Manifest class: aapt's copy of it is dropped.
rm -f "$target/generated-sources/r/com/galmeno/thefamilynexus/Manifest.java"
