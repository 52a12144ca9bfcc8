#!/usr/bin/env bash
# Builds the Android parts Maven has no plug-in for: unpacks the AARs that maven-dependency-plugin
# copied to target/aar-files, puts their classes into target/classes, compiles the app's and the
# libraries' resources with Debian's aapt into R classes and one resource APK, and writes the
# test_config.properties through which Robolectric reads that APK.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
aars=$target/aars; mkdir -p "$aars"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for file in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  if [ "$file" -nt "$dir" ]; then rm -rf "$dir"; unzip -qo "$file" -d "$dir"; fi
done

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && [ "$jar" -nt "$target/classes/.aars" ] \
      && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar/res" ] || continue
  # aapt (v1) reads ids only as <item type="id">, and refuses a format on an android: attribute
  # inside a styleable.
  { grep -rlE '<id name=' "$aar/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  { grep -rlE '<attr format="[a-z]+" name="android:' "$aar/res" || true; } \
    | xargs -r sed -i -E 's#<attr format="[a-z]+" (name="android:[A-Za-z]+")#<attr \1#g'
  if [ -d "$aar/res/layout" ] && [ -f "$aar/res/values/values.xml" ] \
     && grep -q material_timepicker_ok_button "$aar/res/layout/"*.xml 2>/dev/null \
     && ! grep -q 'name="material_timepicker_ok_button"' "$aar/res/values/values.xml"; then
    sed -i 's#</resources>#<item type="id" name="material_clock_period_am_button"/><item type="id" name="material_timepicker_ok_button"/></resources>#' \
      "$aar/res/values/values.xml"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  res_args+=(-S "$aar/res")
  packages+=("$pkg")
done

touch "$target/classes/.aars"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.jaldario.easychecktr
PROPS
