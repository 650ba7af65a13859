#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Does what the Android Gradle plugin
# would do for AAR dependencies, well enough for javac/kotlinc and Robolectric:
#   1. unpacks each AAR listed by maven-dependency-plugin:build-classpath (target/aars/*.txt),
#   2. extracts its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#      because Maven never puts an .aar on a class path,
#   3. runs aapt v1 over the app's res/ plus every AAR's res/ (app first = highest priority), writing
#      R.java for the app and for every library package (libraries read their own R class), and the
#      compiled resources target/android/resources.ap_ that Robolectric loads (binary resources mode).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/android

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# the sources that are built: src/main/java less the files named in build-excluded.txt (first-commit
# files that don't compile yet); kotlin-maven-plugin has no excludes, so the build reads this copy
rm -rf "$TARGET/main-src"; cp -r "$BASEDIR/src/main/java" "$TARGET/main-src"
while IFS= read -r f; do
  case $f in src/main/java/*) rm -f "$TARGET/main-src/${f#src/main/java/}" ;; esac
done < "$BASEDIR/build-excluded.txt"

mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes" "$OUT/assets"
rm -rf "$GEN"; mkdir -p "$GEN"

# build-classpath writes one line, ':'-separated, in Maven's resolution order (dependents first)
paths() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(paths "$AARS/main.txt")
mapfile -t ALL < <(paths "$AARS/test.txt")

# AARs are built with aapt2, which accepts some values XML that aapt v1 rejects:
#  - <id name="x"/>                              -> <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/> inside a declare-styleable ("already defined") -> drop format
#  - <dimen name="x">30%</dimen> ("Fraction types not allowed")  -> <item type="dimen" format="fraction">
#  - forward references "@id/x" in layouts ("No resource found")  -> "@+id/x"
#  - res/*-v30 ... -v99 directories                                  -> removed
#  - android:lStar (API 31; core >= 1.7 declares it in styleable ColorStateListItem): renamed to a local
#    attr "android_lStar" (defined in target/android/compat-res) so that the R field
#    R.styleable.ColorStateListItem_android_lStar that core's code reads still exists; android:lStar="..."
#    in color XML is dropped (colour state lists then ignore lStar). Not needed for the versions in pom.xml.
fix_res_for_aapt1() {
  local f d
  [ -d "$1/res" ] || return 0
  # resources for API 30+ (e.g. material's values-v31 dynamic colours) name framework resources that
  # the API 29 framework-res.apk lacks; drop them (Robolectric then uses the default variants)
  for d in "$1"/res/*-v3[0-9] "$1"/res/*-v3[0-9]-* "$1"/res/*-v[4-9][0-9]*; do
    [ -d "$d" ] && rm -rf "$d"
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -E -i \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g' \
      -e 's#<item name="android:lStar">[^<]*</item>##g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      "$f"
  done
  # aapt v1 resolves "@id/x" only if x was declared earlier; "@+id/x" declares it on the spot
  for f in "$1"/res/*/*.xml; do
    [ -f "$f" ] || continue
    case $f in */res/values*) continue ;; esac
    grep -q '"@id/' "$f" && sed -i 's#"@id/#"@+id/#g' "$f"
    grep -q 'android:lStar=' "$f" && sed -E -i 's#android:lStar="[^"]*"##g' "$f"
  done
  return 0
}

# unpack an AAR once, into target/aars/<last two group segments>.<artifactId>-<version>/
unpack() {
  local aar=$1 g1 g2 dir
  g1=$(dirname "$(dirname "$(dirname "$aar")")")   # <repo>/<group path>
  g2=$(basename "$(dirname "$g1")"); g1=$(basename "$g1")
  dir=$AARS/$g2.$g1.$(basename "$aar" .aar)        # e.g. androidx.core.core-1.6.0
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fix_res_for_aapt1 "$dir"
    touch "$dir/.unpacked"
  fi
  UNPACKED=$dir
}

# extract classes.jar and libs/*.jar of an unpacked AAR into a class directory, once per build dir
extract_classes() {
  local dir=$1 dest=$2 stamp jar
  stamp=$dest/META-INF/aar-extracted/$(basename "$dir")   # lives and dies with the class directory
  [ -f "$stamp" ] && return 0
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  mkdir -p "$(dirname "$stamp")"; touch "$stamp"
}

declare -A IS_MAIN=()
RES_ARGS=(-S "$BASEDIR/src/main/res")
mkdir -p "$OUT/compat-res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$OUT/compat-res/values/attrs.xml"
PKGS=(${EXTRA_R_PACKAGES:-})   # further packages of the program that read an R class of their own
for aar in "${MAIN[@]}"; do
  IS_MAIN[$aar]=1
  unpack "$aar"; d=$UNPACKED
  extract_classes "$d" "$TARGET/classes"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PKGS+=("$pkg")
  fi
done
for aar in "${ALL[@]}"; do                         # test-scoped AARs (androidx.test:monitor, ...)
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  unpack "$aar"; extract_classes "$UNPACKED" "$TARGET/test-classes"
done
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

CMD=("$AAPT" package -f -m --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK_RES"
  "${RES_ARGS[@]}" -S "$OUT/compat-res"
  -A "$OUT/assets"
  -J "$GEN"
  ${EXTRA:+--extra-packages "$EXTRA"}
  -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"
if ! LOG=$("${CMD[@]}" 2>&1); then
  echo "android-res.sh: aapt failed; command in $OUT/aapt-command.txt" >&2
  echo "$LOG" >&2
  exit 1
fi
