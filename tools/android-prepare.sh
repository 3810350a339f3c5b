#!/usr/bin/env bash
# Android build step for Maven, run by exec-maven-plugin in generate-sources (cwd = project dir),
# after maven-dependency-plugin has copied every AAR to target/aar/ (test-scope ones: target/aar-test/).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (test AARs -> target/test-classes), the class path that
#     javac, kotlinc and surefire already use. AAR res/ is kept (and patched for aapt v1) in target/aar/<name>/.
#  2. aapt (v1, Debian's) -> target/resources.ap_ (compiled res + manifest + assets) for Robolectric's binary
#     resource mode, and target/generated-sources/r: R.java for the app package, an R for every AAR package that has
#     res/ and for the extra packages in $1 (':'-separated), and BuildConfig.java (unless src/main/java has one).
#  3. target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where these are.
# ANDROID_R_MODE=full: give aapt --extra-packages (a full R.java copy per package) instead of the small R subclasses.
set -euo pipefail
EXTRA_PACKAGES="${1:-}"
T="${2:-target}"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "android-prepare: need aapt and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. classes
mkdir -p $T/classes $T/test-classes
unpack() { # $1 = dir of .aar files (from maven-dependency-plugin copy-dependencies), $2 = class output dir
  local aar d j
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
      # aapt2-only syntax that aapt v1 rejects, rewritten:
      #  <attr format="dimension" name="android:translationZ"/> in a declare-styleable -> no format on android: attrs
      #  <id name="x"/> -> <item type="id" name="x"/>
      [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/g' \
        -e 's/<id (name="[^"]*")/<item type="id" \1/g' {} +
      #  "@id/x" used before the "@+id/x" that defines it (forward reference in a layout) -> "@+id/x"
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF

# 2. aapt
MANIFEST=src/main/AndroidManifest.xml
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
res_args=(-S src/main/res)
packages="$EXTRA_PACKAGES"
for d in $T/aar/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue
  res_args+=(-S "${d}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done
packages=$(echo "$packages" | tr ':' '\n' | { grep -v -x -e '' -e "$APP_PACKAGE" || true; } | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
R_DIR=$T/generated-sources/r
rm -rf $R_DIR && mkdir -p $R_DIR
extra=(); [ "${ANDROID_R_MODE:-}" = full ] && [ -n "$packages" ] && extra=(--extra-packages "$packages")
aapt package -f -m --auto-add-overlay \
  -M $MANIFEST -I "$FRAMEWORK_RES" "${res_args[@]}" "${assets[@]}" \
  -J $R_DIR -F $T/resources.ap_ "${extra[@]}"
# R for the other packages: instead of aapt's --extra-packages (a full 2 MB copy of R.java per package,
# +5 s of kotlinc/javac), one tiny R per package whose nested classes extend the app's: javac and the JVM resolve
# static fields through the superclass, and library bytecode reads R fields by getstatic, never inlined.
if [ "${ANDROID_R_MODE:-}" != full ]; then
  APP_R=$R_DIR/${APP_PACKAGE//.//}/R.java
  sed -i 's/public static final class /public static class /' "$APP_R"
  types=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$APP_R")
  for pkg in ${packages//:/ }; do
    f=$R_DIR/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
    { echo "package $pkg;"; echo "public final class R {";
      for t in $types; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
      echo "}"; } > "$f"
  done
fi

# BuildConfig (AGP would generate it), unless the sources have one
if [ -z "$(find src/main/java -path "*/${APP_PACKAGE//.//}/BuildConfig.java" -print -quit)" ]; then
  vcode=$(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' $MANIFEST | head -1)
  vname=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
  cat > $R_DIR/${APP_PACKAGE//.//}/BuildConfig.java <<JAVA
package $APP_PACKAGE;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vcode:-1};
  public static final String VERSION_NAME = "${vname:-1.0}";
}
JAVA
fi

# 3. Robolectric config
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/$MANIFEST
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
