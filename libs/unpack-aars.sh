#!/usr/bin/env bash
# Unpacks each AAR in $1/files: classes.jar and libs/*.jar into $2 (keeping META-INF/*.kotlin_module),
# res/ and AndroidManifest.xml into $1/<name>/ for aapt. $1/packages lists the AARs' packages.
set -euo pipefail
aar=$1 out=$2
mkdir -p "$out"
: > "$aar/packages"
for f in "$aar"/files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aar/$name"
  mkdir -p "$dir"
  unzip -qo "$f" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$dir/res" ] && [ -n "$pkg" ] && echo "$pkg $dir/res" >> "$aar/packages"
done
true
