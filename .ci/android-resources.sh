#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): AAR classes onto the class path,
# the channel resource APK, the app's resource APK and R, and Robolectric's test config.
# Usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK CHANNEL
set -euo pipefail
target=$1 fw=$2 channel=$3
root=$(pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  stamp="$target/aar/.$(basename "$aar").done"
  if [ ! -e "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' -d "$tmp" 2>/dev/null || true
    if [ -f "$tmp/classes.jar" ]; then
      unzip -q -o "$tmp/classes.jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]  # 11: nothing but META-INF
    fi
    rm -rf "$tmp"; touch "$stamp"
  fi
done
assets="$target/generated-assets"
rm -rf "$assets"; mkdir -p "$assets"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$assets/"; fi
if [ -d "src/main/channels/$channel" ]; then cp -r "src/main/channels/$channel/." "$assets/"; fi
resassets=(); if [ -d src/main/resapk/assets ]; then resassets=(-A src/main/resapk/assets); fi
aapt package -f -M src/main/resapk/AndroidManifest.xml -S src/main/resapk/res "${resassets[@]}" \
  -I "$fw" -F "$assets/SelteMexResApk.apk"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A "$assets" \
  -I "$fw" -F "$target/resources.ap_" -J "$target/generated-sources/r"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.seltemex.supersdkdemo
PROPS
