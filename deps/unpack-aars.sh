#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (paths in aars.txt / test-aars.txt if any, Maven order):
# their classes into classes/ (runtime) or test-classes/ (test only), the first copy of a class winning,
# and each AAR's res/, assets/, manifest and R.txt under aar/<n>-<name>/ for aapt.
set -euo pipefail
target=$1
rm -rf "$target/aar" "$target/aar-list.txt"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes"
unpack() { # aar-path dest-classes
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  n=$((n + 1))
  dir="$target/aar/$(printf %03d $n)-$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qn "$jar" -d "$dest"
  done
  echo "$dir" >> "$target/aar-list.txt"
  rm -rf "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/versions
}
n=0
tr ':' '\n' < "$target/aars.txt" | grep . > "$target/runtime-aars.txt" || true
while read -r aar; do unpack "$aar" "$target/classes"; done < "$target/runtime-aars.txt"
[ -f "$target/test-aars.txt" ] || exit 0
tr ':' '\n' < "$target/test-aars.txt" | grep . | grep -vxF -f "$target/runtime-aars.txt" | while read -r aar; do
  unpack "$aar" "$target/test-classes"
done
