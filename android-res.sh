#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
# Needs Debian's aapt + android-framework-res (apt-get install aapt android-framework-res).
# In:  target/aar/main/*.aar (compile+runtime AARs), target/aar/all/*.aar (all AARs incl. test scope),
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: AAR classes unzipped into target/classes (test-only AARs into target/test-classes),
#      R.java for the app and every library package in target/generated-sources/aapt,
#      target/android/app.ap_ (binary resources), and Robolectric's test_config.properties.
set -euo pipefail
T=target; A=$T/android; X=$T/aar/x; GEN=$T/generated-sources/aapt
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$A" "$X" "$GEN"; mkdir -p "$A" "$X" "$GEN" $T/classes $T/test-classes/com/android/tools

# 1. Unpack every AAR; put classes.jar (+ libs/*.jar) on the class path by unzipping into the output dirs.
for f in $T/aar/all/*.aar; do
  n=$(basename "$f" .aar); unzip -q -o "$f" -d "$X/$n"
  if [ -f "$T/aar/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$X/$n/classes.jar" "$X/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
done

# 2. Make AAR resources palatable to aapt v1 (they were written for aapt2 and API 31+):
#    <id name=x/> -> <item type="id">; no format="" on android: attrs; forward @id refs in layouts;
#    "30%" dimens; drop res/*-v31..v39 (they need API 31+ framework symbols).
rm -rf "$X"/*/res/*-v3[1-9]*
find "$X" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$X" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

# 3. androidx.core >= 1.7 declares android:lStar (API 31, id 0x01010647) which the API 29 framework lacks:
#    link against a tiny extra "android" package that defines just that attribute with its real id.
mkdir -p "$A/stub/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$A/stub/res/values/public.xml"
aapt package -f -x -M "$A/stub/AndroidManifest.xml" -S "$A/stub/res" -F "$A/stub.apk"

# 4. Manifest (app's own; library manifests are not merged) and one aapt run for R.txt, R.java (app) and app.ap_.
cp src/main/AndroidManifest.xml "$A/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$A/AndroidManifest.xml" | head -1)
S=(-S src/main/res); LIBS=()
for d in "$X"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "${d}res")
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$A/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -I "$A/stub.apk" -J "$GEN" --output-text-symbols "$A" -F "$A/app.ap_" 2>&1 | grep -v 'ResourceType W' || true
[ -f "$A/app.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 5. R.java per library package, holding only that library's own symbols (ids from the final R.txt;
#    a symbol that was dropped above gets 0 so that the field still exists).
for d in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); full[k]=v; next }
    { k=$2" "$3; if (k in seen) next; seen[k]=1
      v = (k in full) ? full[k] : ($1=="int[]" ? "{ }" : "0")
      types[$2]=1; body[$2]=body[$2] "    public static " ($1=="int[]"?"final int[] ":"final int ") $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in types) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' "$A/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# 6. kotlin-parcelize-compiler on Maven Central is built for kotlin-compiler-embeddable (IntelliJ classes
#    relocated to org.jetbrains.kotlin.com.intellij), but kotlin-maven-plugin runs the plain kotlin-compiler:
#    undo the relocation with jarjar (apt-get install libjarjar-java).
KP=$T/kotlin-plugins
if [ -f $KP/kotlin-parcelize-compiler.jar ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > $KP/rules.txt
  java -jar /usr/share/java/jarjar.jar process $KP/rules.txt $KP/kotlin-parcelize-compiler.jar $KP/parcelize-for-maven.jar
fi

# 7. Tell Robolectric where the merged manifest/resources/assets are (what AGP writes for includeAndroidResources).
mkdir -p "$A/assets"; [ -d src/main/assets ] && cp -r src/main/assets/. "$A/assets/"
P=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$P/$A/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/$A/assets
android_resource_apk=$P/$A/app.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: ${#S[@]} -S args, ${#LIBS[@]} library R classes, package $APP_PKG"
