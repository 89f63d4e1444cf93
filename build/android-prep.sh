#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs that Maven copied (classes onto the class paths,
# res for aapt), rewrites AAR resources that aapt 1 cannot read, links the app's resources with
# Debian's aapt, and writes the R classes (the app's, one per extra package, one per AAR package).
# Arguments: project dir, build dir, app package, extra R packages (colon-separated).
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3; EXTRA_PKGS=${4:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR_DIR=$TARGET/aar; GEN=$TARGET/generated-sources/r
mkdir -p "$AAR_DIR" "$TARGET/classes" "$TARGET/test-classes" "$GEN" "$TARGET/rtxt"

# aapt 1 fixes for resources made for aapt 2.
fix_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g'
  find "$res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# Unpack one AAR once (a cksum stamp skips unchanged ones); its classes go to the given class folder.
unpack() {
  local aar=$1 classes=$2 name dir stamp sum
  # The stamp lives beside the unpacked classes, so deleting the class folder unpacks again.
  name=$(basename "$aar" .aar); dir=$AAR_DIR/$name; stamp=$classes/.aar-stamps/$name
  sum="2 $(cksum < "$aar")"
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ]; then return 0; fi
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # Classes, and the Kotlin module files that make the AARs' top-level functions visible to kotlinc.
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" >/dev/null 2>&1 || true
    fi
  done
  if [ -d "$dir/res" ]; then fix_res "$dir/res"; fi
  mkdir -p "$classes/.aar-stamps"; echo "$sum" > "$stamp"
}

MAIN_AARS=()
for aar in "$TARGET"/aar-main/*.aar; do [ -f "$aar" ] || continue; unpack "$aar" "$TARGET/classes"; MAIN_AARS+=("$aar"); done
for aar in "$TARGET"/aar-test/*.aar; do [ -f "$aar" ] || continue; unpack "$aar" "$TARGET/test-classes"; done

# Link: the app's res first (in aapt 1 the first -S wins), then every main AAR's res.
RES_ARGS=(); if [ -d "$BASE/src/main/res" ]; then RES_ARGS+=(-S "$BASE/src/main/res"); fi
for aar in "${MAIN_AARS[@]}"; do
  d=$AAR_DIR/$(basename "$aar" .aar)/res
  if [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then RES_ARGS+=(-S "$d"); fi
done
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$TARGET/rtxt" -F "$TARGET/resources.ap_"

APP_R=$GEN/${APP_PKG//.//}/R.java
# Extra packages that hold no AAR: a full copy of the app's R.
IFS=':' read -ra EXTRAS <<< "$EXTRA_PKGS"
for pkg in "${EXTRAS[@]}"; do
  [ -n "$pkg" ] || continue
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package $APP_PKG;/package $pkg;/" "$APP_R" > "$GEN/${pkg//.//}/R.java"
done

# One R per AAR package, holding that AAR's own symbols with the app's ids (AARs of one package merge).
declare -A TXTS=()
for aar in "${MAIN_AARS[@]}"; do
  dir=$AAR_DIR/$(basename "$aar" .aar)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  TXTS[$pkg]="${TXTS[$pkg]:-} $dir/R.txt"
done
for pkg in "${!TXTS[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASE/build/r-from-txt.awk" "$TARGET/rtxt/R.txt" ${TXTS[$pkg]} > "$GEN/${pkg//.//}/R.java"
done
