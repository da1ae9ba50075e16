#!/usr/bin/env bash
# Run by Maven from target/: unzips each copied AAR, puts its classes beside the app's (test AARs
# beside the tests'), and has aapt build R and resources.ap_, the resource table Robolectric loads.
# Arguments: the project folder, the framework-res.apk to link against, the AAR packages for R.
set -euo pipefail
base=$1 framework=$2 packages=$3
res=()
for aar in aar/main/*.aar aar/test/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out=classes
  case $aar in aar/test/*) out=test-classes ;; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" \
  -J generated-sources/r -F resources.ap_ --extra-packages "$packages"
