#!/bin/bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources.
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar and put their
#     classes (classes.jar, libs/*.jar) into target/classes, i.e. on every classpath;
#  2. copy the app's and the AARs' res/ and patch what aapt v1 (Android 10) with the
#     API-29 framework-res cannot read (see fix_res);
#  3. aapt: R classes for the app and for every AAR that has resources, and the
#     resource package target/android/resources.ap_ that Robolectric loads;
#  4. compile R into target/classes and write
#     target/test-classes/com/android/tools/test_config.properties.
# Needs: bash, perl, unzip, aapt, /usr/share/android-framework-res/framework-res.apk
# Usage: android-res.sh <basedir> <java.home> <package> <minSdk> <targetSdk> <versionName> [<build dir>]
set -euo pipefail
BASE=$(cd "$1" && pwd); JAVAC="$2/bin/javac"; PKG=$3; MIN_SDK=$4; TARGET_SDK=$5; VERSION=$6
T=${7:-$BASE/target}; W=$T/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

fix_res() {  # $1 = a copy of a res/ dir
  # Resources for API 30+ (android:lStar, @android:color/system_*, ...): aapt1 cannot link them.
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # aapt1 has no "navigation" type: graphs move to xml/, and navigation/<name> becomes an
  # alias of xml/<name>, so @navigation/x and R.navigation.x keep working.
  local nav f values others macros
  for nav in "$1"/navigation*; do
    [ -d "$nav" ] || continue
    mkdir -p "$1/xml${nav#"$1"/navigation}" "$1/values"
    for f in "$nav"/*.xml; do
      mv "$f" "$1/xml${nav#"$1"/navigation}/"
      f=$(basename "$f" .xml)
      echo "<item type=\"navigation\" name=\"$f\">@xml/$f</item>" >> "$1.nav"
    done
    rmdir "$nav"
  done
  if [ -f "$1.nav" ]; then
    { echo '<resources>'; sort -u "$1.nav"; echo '</resources>'; } > "$1/values/navigation_aliases.xml"
  fi
  values=$(find "$1" -path '*/values*/*.xml')
  others=$(find "$1" -name '*.xml' ! -path '*/values*/*')
  # <id name=x/> shorthand; fractions in <dimen>; format= on android: attrs;
  # core >= 1.7's <attr name="android:lStar"/> (API 31) becomes a local attr whose
  # R.styleable field keeps the name ColorStateListItem_android_lStar.
  [ -z "$values" ] || perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<dimen name="([^"]+)">([0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;' $values
  # aapt2 accepts forward references to ids that a later element declares with @+id.
  [ -z "$others" ] || perl -pi -e 's{"\@id/}{"\@+id/}g' $others
  # <macro> (material >= 1.6): inline every @macro/x, then drop the definitions.
  macros=$(grep -l '<macro ' $values /dev/null || true)
  if [ -n "$macros" ]; then
    perl -0ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' $macros > "$1.macros"
    perl -0pi -e 's{\s*<macro name="[^"]+">[^<]*</macro>}{}g' $macros
    grep -rl '@macro/' "$1" | xargs -r perl -pi -e \
      'BEGIN { open(M, "<", "'"$1.macros"'"); while (<M>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } }
       s{\@macro/(\w+)}{$m{$1}}g'
  fi
}

rm -rf "$W"; mkdir -p "$W/aar" "$W/gen" "$T/classes" "$T/test-classes/com/android/tools"

# Manifest: a Gradle-style one may lack package= and <uses-sdk> and may use ${applicationId}.
MANIFEST=$W/AndroidManifest.xml
PKG=$PKG MIN_SDK=$MIN_SDK TARGET_SDK=$TARGET_SDK perl -0pe '
    s{\$\{applicationId\}}{$ENV{PKG}}g;
    s{<manifest\b(?![^>]*\bpackage=)}{<manifest package="$ENV{PKG}"};
    s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN_SDK}" android:targetSdkVersion="$ENV{TARGET_SDK}"/>}
      unless /<uses-sdk/;' "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"

cp -r "$BASE/src/main/res" "$W/res-app"; fix_res "$W/res-app"
res_args=(-S "$W/res-app"); pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$W/aar/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x META-INF/MANIFEST.MF
  done
  if [ -d "$d/res" ]; then fix_res "$d/res"; res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
[ -d "$BASE/src/main/assets" ] && res_args+=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res_args[@]}" -I "$FRAMEWORK" \
     --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)" \
     -J "$W/gen" -F "$W/resources.ap_"
"$JAVAC" -nowarn -encoding UTF-8 -d "$T/classes" $(find "$W/gen" -name '*.java')

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $(ls "$T"/aar | wc -l) AARs, R for $PKG + ${#pkgs[@]} library packages -> $W/resources.ap_"
