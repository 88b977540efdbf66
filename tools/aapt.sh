#!/usr/bin/env bash
# Build step (run by Maven): unpacks the AARs, puts their classes on the class path, links the app's resources with
# theirs through Debian's aapt into R and the resource apk, and tells Robolectric where that apk is.
set -euo pipefail
T=$1 FW=$2
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/aars" "$T/generated-sources/r" "$T/test-classes/com/android/tools" src/main/assets
res=() pkgs=()
for a in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"
  [ -d "$d" ] || unzip -qq "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqou "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$FW" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belvelia.global_phone_call.free2022
PROPS
