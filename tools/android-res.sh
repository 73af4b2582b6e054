#!/usr/bin/env bash
# The Android step of the build: unpack the AARs' classes and link the resources with aapt.
#  - target/aar/main/*.aar: classes.jar and libs/*.jar into target/classes, res into target/aar-res
#  - target/aar/test/*.aar: classes into target/test-classes
#  - aapt (Debian's) writes R for the app and for every AAR package with a non-empty R.txt,
#    and the linked resources target/android/resources.ap_ that Robolectric loads.
# Only R files whose text changed are copied into target/generated-sources/r.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-res" "$t/android" "$t/generated-sources/r"

unz() { # unzip, where 1 (warnings) and 11 (an empty jar) are no failure
  local rc=0; unzip -q -o "$@" || rc=$?
  [ $rc -le 1 ] || [ $rc -eq 11 ]
}

unpack() { # aar, classes-dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$t/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unz "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  # the Alipay SDK's PayTask gives way to its stand-in in stubs/java
  if [ -f "$dir/classes.jar" ]; then unz "$dir/classes.jar" -d "$out" -x "META-INF/*" "com/alipay/sdk/app/PayTask*" >/dev/null 2>&1; fi
  for j in "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" -d "$out" -x "META-INF/*" >/dev/null 2>&1; fi
  done
  return 0
}

res_args=(); pkgs=()
for aar in "$t"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$t/classes"
  dir="$t/aar-res/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
for aar in "$t"/aar/test/*.aar; do  # the test scope repeats the main AARs: only the others
  if [ -f "$aar" ] && [ ! -f "$t/aar/main/$(basename "$aar")" ]; then unpack "$aar" "$t/test-classes"; fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen="$t/android/r-new"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$t/android/resources.ap_"
# aapt 1 refuses the assets' Chinese file names: jar adds them (UTF-8 names)
if [ -d "$base/src/main/assets" ]; then jar uf "$t/android/resources.ap_" -C "$base/src/main" assets; fi

# copy only the R files that changed, so an unchanged build does not recompile
(cd "$gen" && find . -name '*.java') | while read -r f; do
  dst="$t/generated-sources/r/$f"
  if ! cmp -s "$gen/$f" "$dst"; then mkdir -p "$(dirname "$dst")"; cp "$gen/$f" "$dst"; fi
done
