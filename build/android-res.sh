#!/usr/bin/env bash
# Links the app's and its libraries' resources with Debian's aapt, puts the AARs' classes on the
# class path and writes Robolectric's test_config.properties. Maven runs it in generate-sources,
# after maven-dependency-plugin has copied every AAR into target/aar.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res-main $T/res-lib $T/r-full $T/generated-r
mkdir -p $T/classes $T/test-classes $T/res-main $T/res-lib $T/r-full $T/generated-r

# The AARs' code goes where javac, kotlinc and surefire already look.
for f in $T/aar/*.aar; do
  rm -rf "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"
done
for aar in $T/aar/*/; do
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
done

# The committed R.java keeps its ids: public.xml pins each resource the app defines to them.
cp -r src/main/res/. $T/res-main/
# Prints the resource's own name (R.java writes Theme.Mcjl as Theme_Mcjl), or fails when the app
# does not define it.
defined() {
  case $1 in
    id) echo "$2" ;;
    string|color|style|array|dimen)
      grep -rhos "<\([a-z]*-\)\?$1 name=\"${2//_/[._]}\"" $T/res-main/values*/ | head -1 | grep . | cut -d'"' -f2 ;;
    *) compgen -G "$T/res-main/$1*/$2.*" > /dev/null && echo "$2" ;;
  esac
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '/static final class/ {t = $5} /public static int/ {sub(/;/, "", $6); print t, $4, $6}' \
    src/main/java/com/lannorel/mcjl/R.java |
    while read -r type name id; do
      if [ "$type" = id ]; then echo "  <item type=\"id\" name=\"$name\" />"; fi
      if res=$(defined "$type" "$name"); then
        echo "  <public type=\"$type\" name=\"$res\" id=\"$id\" />"
      fi
    done
  echo '</resources>'
} > $T/res-main/values/public.xml

# Library resources newer than API 29 name framework attributes that API 29's framework-res
# lacks: their -v30 and later folders are left out, and android:lStar (API 31) is taken out of
# the declarations and put back into the R classes below.
libs=()
for aar in $T/aar/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$aar/R.txt" ]; then libs+=("$pkg=$aar/R.txt"); fi
  [ -d "$aar/res" ] || continue
  dest=$T/res-lib/$(basename "$aar")
  cp -r "$aar/res" "$dest"
  find "$dest" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
done
# aapt2's forms become aapt's: <id> tags as id items, fractions as dimen items, formats only on the libraries' own
# attributes, ids that layouts name before they are made, and each macro written out where it
# is used.
find $T/res-lib -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  s{<attr name="android:lStar"/>}{}g; s{ android:lStar="[^"]*"}{}g;
  s{<id name=}{<item type="id" name=}g;
  s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;'
find $T/res-lib -path '*/layout*/*.xml' -print0 | xargs -0 sed -i 's|"@id/|"@+id/|g'
for values in $(grep -l '<macro ' $T/res-lib/*/values/values.xml); do
  find "$(dirname "$(dirname "$values")")" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
    BEGIN { local $/; open my $f, "<", "'"$values"'"; my $x = <$f>;
      $m{$1} = $2 while $x =~ m{<macro name="([^"]*)">([^<]*)</macro>}g }
    s{\s*<macro name="[^"]*">[^<]*</macro>}{}g;
    1 while s{\@macro/(\w+)}{$m{$1}}g;'
done

args=(-S $T/res-main)
for d in $T/res-lib/*/; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 24 \
  -M src/main/AndroidManifest.xml "${args[@]}" -I $FRAMEWORK -J $T/r-full -F $T/resources.ap_

# ColorStateListItem gets android:lStar back, by its API 31 id, so that androidx.core finds the
# index it reads. The app itself compiles against the committed R.java; each library gets its
# own R from the full one.
perl -0pi -e '
  s{(int\[\] ColorStateListItem = \{\s*)((?:0x0101\w+,\s*)+)}{$1${2}0x01010647, };
  /ColorStateListItem_android_alpha = (\d+);/ and $at = $1 + 1;
  s{(ColorStateListItem_(?!android_)\w+ = )(\d+);}{$1 . ($2 >= $at ? $2 + 1 : $2) . ";"}ge;
  s{(ColorStateListItem_android_alpha = \d+;)}{$1\n        public static final int ColorStateListItem_android_lStar = $at;};
' $T/r-full/com/lannorel/mcjl/R.java
perl build/library-r.pl $T/r-full/com/lannorel/mcjl/R.java $T/generated-r "${libs[@]}"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lannorel.mcjl
EOF
