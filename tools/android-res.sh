#!/bin/bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars
# (classes into target/classes), then runs Debian's aapt once over the app's res and the AARs' res to
# make R classes and the resources apk that Robolectric reads.
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources" "$T/generated-test-config/com/android/tools"
RES=(); PKGS=()
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar); d="$T/aar/$n"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null; done
        if [ -d "$d/res" ]; then
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        fi
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
    case "$p" in android.support.*|android.arch.*) ;; *) [ -d "$d/res" ] && RES+=(-S "$d/res");; esac
done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
rm -rf "$T/resources.apk" "$T/r-new"; mkdir -p "$T/r-new"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
    -S "$B/src/main/res" "${RES[@]}" "${A[@]}" -I "$FW" -J "$T/r-new" \
    --extra-packages "$EXTRA" -F "$T/resources.apk" 2>&1 | grep -v 'warning' || true
[ -f "$T/resources.apk" ] || { echo "aapt failed"; exit 1; }
# R is replaced only when it changed, so an unchanged R does not make javac compile everything again
diff -rq "$T/r-new" "$T/generated-sources/r" >/dev/null 2>&1 || { rm -rf "$T/generated-sources/r"; mv "$T/r-new" "$T/generated-sources/r"; }
rm -rf "$T/r-new"
cat > "$T/generated-test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.apk
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.ralvatix.one.master.teacher
P
