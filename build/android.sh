#!/usr/bin/env bash
# Called by the pom in generate-sources. Unpacks the AAR dependencies (their classes into
# target/classes, those of test-only AARs into target/test-classes), compiles the app's resources
# with those of the AARs with Debian's aapt (R classes into target/generated-sources/r, the
# resource package into target/resources.ap_, with the list of the packed libraries) and writes
# the test_config.properties that Robolectric reads.
set -euo pipefail
T=$1
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

unpack() { # unpack AAR CLASSES_DIR
  local name dir
  name=$(basename "$1" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
    for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ ! -d "$T/aar-res/$name" ]; then
    # aapt v1 reads these libraries' resources once three later forms are written in older ones.
    cp -r "$dir/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$T/aar-res/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
}

for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

sources=(-S "$ROOT/src/main/res"); packages=()
for res in "$T"/aar-res/*; do
  sources+=(-S "$res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$(basename "$res")/AndroidManifest.xml" | head -1)")
done
# The libraries the app packs (group:artifact:version), one a line, as a raw resource that the
# licences screen reads, as the licences plugin writes its metadata.
mkdir -p "$T/generated-res/raw"
sed -n -E 's/^ +([^: ]+):([^: ]+):[^: ]+:([^: ]+):(compile|runtime).*/\1:\2:\3/p' "$T/libraries.txt" | sort \
  > "$T/generated-res/raw/third_party_license_metadata"
sources+=(-S "$T/generated-res")
assets="$ROOT/src/main/assets"; [ -d "$assets" ] || assets="$T/assets"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${sources[@]}" -A "$assets" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.evriren.lighting
PROPS
