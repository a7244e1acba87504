#!/usr/bin/env bash
# Unpacks the app's AAR dependencies into target/classes and builds R and the resource package with aapt.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
for f in "$t"/aar/*.aar; do
  d=$t/aar/x/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# Robolectric's own AARs (androidx.test) go to the test classes only.
for f in "$t"/aar-test/*.aar; do
  unzip -p "$f" classes.jar > "$t/aar-test/classes.jar" && unzip -qo "$t/aar-test/classes.jar" -d "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/haicangtiaojie.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=com.example.administrator.haicangtiaojie\n' "$t/haicangtiaojie.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
