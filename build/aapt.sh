#!/usr/bin/env bash
# Unpacks the aars that Maven copied under target/aars, puts their classes on the class path and
# packages every resource with Debian's aapt into the apk that Robolectric reads.
#   usage: aapt.sh <target dir> <framework-res.apk> <resource apk to write>
set -euo pipefail
target=$1 framework=$2 apk=$3
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
res=() packages=()
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  classes="$target/test-classes"
  [ -f "$target/aars/main/$name.aar" ] && classes="$target/classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ "$classes" = "$target/classes" ] || continue
  if [ -d "$dir/res" ]; then
    # aapt1 knows ids only as <item type="id" .../>
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  # each library with resources reads them through an R class of its own package; the committed
  # androidx.lifecycle.viewmodel.savedstate.R stands for its own; appcompat's is the custom package
  package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.lifecycle.viewmodel.savedstate ] && [ "$package" != androidx.appcompat ]; then
    packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" --custom-package androidx.appcompat --extra-packages "$extra" \
  -F "$apk"
