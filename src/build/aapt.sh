#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied on the class path and makes R and the
# resources apk from src/main/res and the AARs' res/ with Debian's aapt.
# Usage: aapt.sh BUILD_DIR GEN_DIR [main|test]
set -euo pipefail
build=$1 gen=$2 mode=${3:-main}
root=$(cd "$(dirname "$0")/../.." && pwd)

unpack() { # aar dir classes
  mkdir -p "$2" "$3"
  unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$3"; fi
  done
}

if [ "$mode" = test ]; then
  for aar in "$build"/aar/test/*.aar; do
    if [ -e "$aar" ]; then unpack "$aar" "$build/aar/unpacked-test/$(basename "$aar" .aar)" "$build/test-classes"; fi
  done
  exit 0
fi

rm -rf "$build/aar/unpacked"
mkdir -p "$gen"
res=() packages=()
for aar in $(ls "$build"/aar/main/*.aar | sort); do
  dir="$build/aar/unpacked/$(basename "$aar" .aar)"
  unpack "$aar" "$dir" "$build/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 fix-ups: <id> tags, android: attrs redefined with a format, forward @id references
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done
assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$build/resources.ap_" --custom-package ru.ralbelor.alias --extra-packages "$extra"
