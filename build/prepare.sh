#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) before compiling: unpacks the AARs that Maven copied to target/aars
# (vlayout jetified first), puts their classes where javac and surefire see them, and makes R for the app
# and every library package with Debian's aapt, plus the resource package and config Robolectric loads.
# Argument: framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1

t=$PWD/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  # androidx.test's AARs (Robolectric's) serve the tests only
  dest=$t/classes
  [[ $name == monitor-* || $name == espresso-* ]] && dest=$t/test-classes
  if [ ! -d "$dir" ]; then
    if [[ $name == vlayout-* ]]; then
      java -cp "$t/jetifier/*" build/Jetify.java "$aar" "$t/aar/$name-jetified.aar"
      aar=$t/aar/$name-jetified.aar
    fi
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  fi
  if [ "$dest" = "$t/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cylavo.geego
PROPS
