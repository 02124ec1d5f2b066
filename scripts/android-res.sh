#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes into
# target/classes, and links their res/ with the app's through Debian's aapt:
# R.java for the app and for each library package, and target/resources.ap_ for Robolectric.
# Every resource id that src/main/java/ru/melronia/tiktok/downloader/R$*.java records is
# pinned with a generated public.xml, but attr and anim (see step 3).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=ru.melronia.tiktok.downloader
RDIR=src/main/java/${APP_PKG//.//}

# 1. unpack each AAR once
stamp=$( (ls $T/aar; cat scripts/android-res.sh) | md5sum | cut -c1-32)
if [ "$(cat $T/aar-unpacked/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar-unpacked
  mkdir -p $T/aar-unpacked $T/classes
  for aar in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions (the -ktx extensions) through these
      [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    done
    # Debian's aapt reads no <id> tag, no format on an android: attribute, and (at API 29) no
    # attribute of a later API: normalise the library's values to what it reads
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e '/android:(lStar|windowSplashScreen|windowLayoutInDisplayCutoutMode)/d'
      # nor an @id/ that a later line declares
      find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
  done
  echo "$stamp" > $T/aar-unpacked/.stamp
fi

# 2. link the resources
res_args=() pkgs=()
for d in $T/aar-unpacked/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
link() { # $1: extra res dir first (public.xml) or ""
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/symbols
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml ${1:+-S "$1"} -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" \
    --output-text-symbols $T/symbols -F $T/resources.ap_
}
link ""
# 3. pin the ids that R$*.java records, for the resources that exist
mkdir -p $T/public-res/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for f in "$RDIR"/R\$*.java; do
    type=${f##*R\$}; type=${type%.java}
    # aapt needs attr as the first type, 0x7f01, which R$anim gives to anim: those two float
    [[ $type =~ ^(styleable|attr|anim)$ ]] && continue
    grep -oE 'int [A-Za-z0-9_]+ = [0-9]+' "$f" | while read -r _ name _ val; do
      if grep -q "^int $type $name " $T/symbols/R.txt; then
        printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$val"
        # aapt counts an id only from values, not from a layout's @+id
        if [ "$type" = id ]; then printf '  <item type="id" name="%s"/>\n' "$name"; fi
      fi
    done
  done
  echo '</resources>'
} > $T/public-res/values/public.xml
link $T/public-res
# androidx.core reads ColorStateListItem_android_lStar, whose attribute step 1 took out for API 29:
# point it at the library's own lStar
find $T/generated-sources/r -name R.java -print0 | xargs -0 grep -l "ColorStateListItem_lStar = " \
  | xargs -r sed -i -E "s#(public static final int ColorStateListItem_lStar = ([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \2;#"

# 4. Robolectric reads the linked resources through this file
mkdir -p $T/classes/com/android/tools src/main/assets
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
