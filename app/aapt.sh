#!/usr/bin/env bash
# Compiles a module's manifest and resources (the app's, or the earlier version's in legacy/) with the libraries' (unpacked by deps/) through Debian's aapt:
# the app's R, each library package's R (from that AAR's R.txt with the final ids), resources.ap_ and
# the test config that points Robolectric at them.
set -euo pipefail
main=$1 deps=$2 target=$3 framework=$4
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/res" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

# aapt1 rewrites, on copies: ids as items, first id references as @+id, no format on android: attrs in styleables,
# navigation graphs as xml, and core's android:lStar attr left out (restored in R.txt below).
rewrite() { # src-res dest-res
  cp -r "$1" "$2"
  find "$2" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e '/<attr name="android:lStar"/d' {} +
  find "$2" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  if [ -d "$2/navigation" ]; then mkdir -p "$2/xml"; mv "$2"/navigation/* "$2/xml/"; rmdir "$2/navigation"; fi
  grep -rl '@navigation/' "$2" | xargs -r sed -i 's#@navigation/#@xml/#g' || true
}
args=()
rewrite "$main/res" "$work/res/app"
args+=(-S "$work/res/app")
if [ -d "$main/assets" ]; then args+=(-A "$main/assets"); fi
i=0
while read -r dir; do
  i=$((i + 1))
  if [ -d "$dir/res" ]; then rewrite "$dir/res" "$work/res/$i"; args+=(-S "$work/res/$i"); fi
  if [ -d "$dir/assets" ]; then args+=(-A "$dir/assets"); fi
done < "$deps/aar-list.txt"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --output-text-symbols "$work"

python3 "$(dirname "$0")/library-r.py" "$work/R.txt" "$deps/aar-list.txt" "$target/generated-sources/r"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalvivex.mealreminder
PROPS
