#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (from the project dir).
#  - unzips each AAR listed by maven-dependency-plugin (target/aars.txt) into target/aar/<name>/
#  - puts every AAR's classes.jar and libs/*.jar into target/classes (compile + test class path)
#  - tools/ResPrep.java rewrites the library res/ so aapt v1 + API 29 framework accept them
#  - aapt (v1, Debian) compiles app res + all library res: R.java for the app package (final ids),
#    R.txt, and a resource APK (target/resources.ap_) for Robolectric
#  - tools/ResPrep.java rgen: R.java for each library package from its R.txt with the app's ids
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
T=${1:-target}
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# AARs resolved by Maven (dependency:list -> target/aars.txt: "  group:artifact:aar:version:scope:/path/x.aar")
AARS=$(sed -n 's/^ *\([^: ]*\):\([^: ]*\):aar:\([^: ]*\):[a-z]*:\(\/[^ ]*\.aar\).*/\1.\2-\3 \4/p' "$T/aars.txt" | sort)
[ -n "$AARS" ] || { echo "no AARs in $T/aars.txt" >&2; exit 1; }

# AAR classes go into target/classes (on kotlinc/javac/surefire class path). When the AAR set changes, wipe
# target/classes first so no class of an old version survives (this forces a full recompile of the app).
if [ "$(cat "$T/aars.stamp" 2>/dev/null)" != "$AARS" ]; then
  rm -rf "$T/classes" "$T/aar"
  mkdir -p "$T/classes" "$T/aar"
  while read -r name path; do
    d="$T/aar/$name"
    unzip -q -o "$path" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
  done <<< "$AARS"
  rm -f "$T/classes/META-INF/MANIFEST.MF"
  echo "$AARS" > "$T/aars.stamp"
fi

rm -rf "$T/generated-sources/aapt" "$T/res-prep"
mkdir -p "$T/generated-sources/aapt"
S_ARGS=(-S src/main/res)
for r in stubs/*/res; do if [ -d "$r" ]; then S_ARGS+=(-S "$r"); fi; done
A_ARGS=()
[ -d src/main/assets ] && A_ARGS+=(-A src/main/assets)
RGEN_ARGS=()
PREP_ARGS=()
while read -r name path; do
  d="$T/aar/$name"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then RGEN_ARGS+=("$pkg=$d/R.txt"); fi
  if [ -d "$d/res" ]; then PREP_ARGS+=("$d/res" "$T/res-prep/$name"); fi
  if [ -d "$d/assets" ]; then A_ARGS+=(-A "$d/assets"); fi
done <<< "$AARS"
# public android resources of the framework aapt links against ("type/name" per line)
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x\([4-7c-f]\)[0-9a-f]*$/\1/p' > "$T/framework-public.txt"
java tools/ResPrep.java "$T/framework-public.txt" 29 "${PREP_ARGS[@]}"
for r in "$T"/res-prep/*; do if [ -n "$(ls -A "$r")" ]; then S_ARGS+=(-S "$r"); fi; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
# R for every library package: only the symbols in the AAR's R.txt, values from the app's table
java tools/ResPrep.java rgen "$T/R.txt" "$T/generated-sources/aapt" "${RGEN_ARGS[@]}"

# Robolectric reads com/android/tools/test_config.properties from the test class path
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$(cd "$T" && pwd)/resources.ap_"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)"
} > "$T/test-classes/com/android/tools/test_config.properties"
