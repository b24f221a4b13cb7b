#!/usr/bin/env bash
# Android resource/AAR step for the plain-Maven build (called by maven-antrun-plugin
# in generate-sources).  Inputs: target/aar-main.txt, target/aar-test.txt (written
# by dependency:build-classpath, ':'-separated AAR paths in Maven resolution order).
# Outputs:
#   target/classes/                 classes.jar (+libs/*.jar) of compile/runtime AARs
#   target/test-classes/            classes.jar of test-only AARs (androidx.test:monitor)
#   target/generated-sources/r/     R.java for the app + every AAR package (aapt --extra-packages)
#   target/android/resources.ap_    binary resource apk (aapt package -F)
#   target/test-classes/com/android/tools/test_config.properties   (Robolectric)
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
T="${1:-$BASE/target}"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_PKG="com.zennemex.old.t9.keyboard"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

# aapt v1 (Debian, API 29) rejects some aapt2-era syntax in AAR res/values: rewrite it.
fix_res() {
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    # <id name="x"/>  ->  <item type="id" name="x"/>
    # <attr format="float" name="android:alpha"/> (format on a framework attr) -> drop format
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
}

unpack() {  # $1 = aar path, $2 = target dir (fresh unzip + res fix-ups, once per build dir)
  local aar="$1" d="$2"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then fix_res "$d/res"; fi
    touch "$d/.done"
  fi
}

extract_classes() {  # $1 = unpacked aar dir, $2 = destination classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null
  done
  return 0
}

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }

mapfile -t MAIN_AARS < <(read_list "$T/aar-main.txt")
mapfile -t TEST_AARS < <(read_list "$T/aar-test.txt")

declare -A IS_MAIN=()
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(com.aemerse.onboard)   # the onboarding stand-in's R (stubs/) holds the app's and libraries' resources
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN["$aar"]=1
  d="$T/aar/$(basename "$aar" .aar)"; unpack "$aar" "$d"
  extract_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
for aar in "${TEST_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  d="$T/aar/$(basename "$aar" .aar)"; unpack "$aar" "$d"
  extract_classes "$d" "$T/test-classes"
done

# aapt v1 does not accept forward references (@id/x before @+id/x) that aapt2 allows:
# pre-declare every @+id used anywhere as <item type="id"> in an extra res dir.
IDS_RES="$T/android/ids-res"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
RES_ARGS+=(-S "$IDS_RES")

EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"
echo "[build-res] ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs, R packages: ${EXTRA:-none}"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
aapt package -f -m \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  --auto-add-overlay \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "[build-res] done"
