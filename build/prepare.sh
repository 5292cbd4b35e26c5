#!/usr/bin/env bash
# Build step between dependency copy and compilation (see ../shared/BUILD.md):
#  1. the AARs' classes (and libs/*.jar) unzipped into the compile output;
#  2. the AARs' res copied with aapt1's four rewrites, then one aapt run that makes R for
#     the app's packages and every AAR package, and the resources apk Robolectric reads;
#  3. the sources that are in the build copied to BUILD/src-in (build/excluded.txt lists the rest);
#  4. Robolectric's test_config.properties.
set -euo pipefail
B=$1
ONLY=${2:-}
TEST_ONLY=${3:-}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/aar-res"

# 1. classes of the AARs
if [ ! -f "$B/aars/.unzipped-kotlin-module" ] || [ "$B/aars" -nt "$B/aars/.unzipped-kotlin-module" ]; then
  for aar in "$B"/aars/*.aar; do
    unzip -qo "$aar" classes.jar 'libs/*.jar' -d "$B/aars/x" 2>/dev/null || true
    for j in "$B"/aars/x/classes.jar "$B"/aars/x/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x "META-INF/MANIFEST.MF" -d "$B/classes" 2>/dev/null || [ $? -eq 11 ]; fi
    done
    rm -rf "$B/aars/x"
  done
  touch "$B/aars/.unzipped-kotlin-module"
fi
if [ ! -f "$B/test-aars/.unzipped-kotlin-module" ] || [ "$B/test-aars" -nt "$B/test-aars/.unzipped-kotlin-module" ]; then
  for aar in "$B"/test-aars/*.aar; do
    unzip -qo "$aar" classes.jar -d "$B/test-aars/x" && unzip -qo "$B/test-aars/x/classes.jar" -x META-INF/MANIFEST.MF -d "$B/test-classes"
    rm -rf "$B/test-aars/x"
  done
  touch "$B/test-aars/.unzipped-kotlin-module"
fi

# 2. resources
PKGS=com.landetor.classes:com.landetor.common:com.landetor.core:com.landetor.ringtones
# aapt1 has no navigation resource type: the graphs go in as xml resources, and R gets a navigation class
# naming the same ids (NavInflater reads any xml resource)
rm -rf "$B/app-res" && cp -r "$ROOT/src/main/res" "$B/app-res"
NAV_GRAPHS=""
if [ -d "$B/app-res/navigation" ]; then
  mkdir -p "$B/app-res/xml"
  for f in "$B"/app-res/navigation/*.xml; do NAV_GRAPHS="$NAV_GRAPHS $(basename "$f" .xml)"; mv "$f" "$B/app-res/xml/"; done
  rmdir "$B/app-res/navigation"
  grep -rl '@navigation/' "$B/app-res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
RES_ARGS=(-S "$B/app-res")
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$B/aar-res/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")( format="[^"]*")#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
        -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g'
      find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  if [ -d "$d/res" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n -E '/package="/{s/.*package="([^"]+)".*/\1/p;q}' "$d/AndroidManifest.xml")
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
rm -rf "$B/generated-sources/r" && mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -I "$FRAMEWORK" \
  -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$B/generated-sources/r" --extra-packages "$PKGS" -F "$B/resources.apk"
if [ -n "$NAV_GRAPHS" ]; then
  python3 - "$NAV_GRAPHS" "$B/generated-sources/r" <<'PY'
import os, re, sys
names = sys.argv[1].split()
for path in [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[2]) for f in fs if f == 'R.java']:
    src = open(path).read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S)
    if not xml:
        continue
    fields = [l for l in xml.group(1).splitlines() if re.search(r'int (%s)=' % '|'.join(names), l)]
    if fields:
        nav = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
        src = src.replace('    public static final class xml {', nav + '    public static final class xml {', 1)
        open(path, 'w').write(src)
PY
fi

# 3. sources in the build (tests too: a quick check may name a few of them)
rm -rf "$B/src-in" "$B/test-in"
mkdir -p "$B/test-in"
copy_sources() {
python3 - "$@" <<'PY'
import fnmatch, os, shutil, sys
src, dst, excl_file, only = sys.argv[1:5]
excl = [l.strip() for l in open(excl_file) if l.strip() and not l.startswith('#')]
only = [g for g in only.split(',') if g]
for base, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(base, f), src)
        if any(fnmatch.fnmatch(rel, g) for g in excl):
            continue
        if only and not any(fnmatch.fnmatch(rel, g) for g in only):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(base, f), os.path.join(dst, rel))
PY
}
copy_sources "$ROOT/src/main/java" "$B/src-in" "$ROOT/build/excluded.txt" "$ONLY"
[ -d "$ROOT/src/test/java" ] && copy_sources "$ROOT/src/test/java" "$B/test-in" /dev/null "$TEST_ONLY"

# 4. Robolectric's binary resources
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.oblarex.funnysayingsringtones
PROPS
