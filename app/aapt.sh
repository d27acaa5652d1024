#!/usr/bin/env bash
# aapt, once: R for the app's package and each AAR's package, and the resource apk Robolectric reads.
# $1 manifest, $2 app res, $3 "package res-dir" list from the libs module, $4 R output, $5 resource apk.
set -euo pipefail
manifest=$1 res=$2 list=$3 gen=$4 apk=$5
args=() pkgs=()
while read -r pkg dir; do args+=(-S "$dir"); pkgs+=("$pkg"); done < "$list"
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F "$apk"
