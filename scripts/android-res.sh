#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (classes onto the class path) and runs Debian's aapt over the
# app's res/ and the libraries' res/: R classes in target/generated-sources/r, target/resources.ap_.
set -euo pipefail
base=$1 target=$2
cd "$base"
stamp=$target/android-res.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target"/aar-main.txt "$target"/aar-test.txt -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi
unpack() { # list-file dir classes-dir
  local n=0
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    n=$((n + 1)); d=$2/$(printf '%03d' $n)-$(basename "$aar" .aar)
    mkdir -p "$d" "$3"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$3"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
    echo "$d"
  done
}
rm -rf "$target/aar"
main=$(unpack "$target/aar-main.txt" "$target/aar/main" "$target/classes")
# test-only AARs (not in the main list)
{ tr ':' '\n' < "$target/aar-test.txt"; echo; } | grep -vxFf <({ tr ':' '\n' < "$target/aar-main.txt"; echo; } | sed '/^$/d') | sed '/^$/d' | paste -sd: > "$target/aar-test-only.txt" || true
unpack "$target/aar-test-only.txt" "$target/aar/test" "$target/test-classes" > /dev/null
args=() pkgs=()
for d in $main; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$extra" --output-text-symbols "$target" -F "$target/resources.ap_"
touch "$stamp"
echo "android resources built"
