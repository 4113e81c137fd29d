#!/usr/bin/env bash
# Usage: unpack-aars.sh <module target dir>
# Reads <target>/aar-files/*.aar (put there by dependency:copy-dependencies) and
#  - merges each AAR's classes.jar and libs/*.jar into <target>/classes, so the
#    module's jar carries every AAR's classes;
#  - keeps each AAR's res/ and AndroidManifest.xml under <target>/aar/<name>/;
#  - writes <target>/aar-packages.txt: "<package> <res dir or ->" for each AAR
#    that has resources (res/ or a non-empty R.txt), for aapt.
set -euo pipefail
target=$1
classes=$target/classes
# unzip exits 11 when an -x pattern matches nothing: that is fine here
uz() { local rc=0; unzip "$@" 2> >(grep -v "^caution: excluded filename not matched" >&2) || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $* failed: $rc" >&2; exit $rc; }; }
mkdir -p "$classes/META-INF"
: > "$target/aar-packages.txt.tmp"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  rm -rf "$dir"; mkdir -p "$dir"
  uz -qq -o "$aar" -d "$dir" -x 'jni/*' 'assets/*' 'lint.jar' 'proguard.txt' 'public.txt' 'aapt/*' 'annotations.zip' 'META-INF/*' 
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Each Kotlin library has META-INF/<module>.kotlin_module, which the Kotlin
    # compiler needs to find top-level functions. Two AARs may use the same
    # file name (e.g. core_release.kotlin_module), so give each a unique name.
    uz -qq -o "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'module-info.class' 'META-INF/versions/*'
    for km in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$jar" "$km" > "$classes/META-INF/${name}_$(basename "$jar" .jar)_$(basename "$km")"
    done
  done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  res=-
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res=$dir/res; fi
  # the library's code reads <package>.R if it has resources (R.txt lists them)
  if [ "$res" != - ] || [ -s "$dir/R.txt" ]; then
    echo "$pkg $res" >> "$target/aar-packages.txt.tmp"
  fi
done

# Make the libraries' res/ digestible for Debian's aapt (v1, Android 10):
# 1. aapt v1 rejects the short form <id name=".."/> (AAPT2 accepts it).
find "$target/aar" -path '*/res/values*' -name '*.xml' \
  -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
# 2. aapt v1 knows no <macro> (AAPT2, material 1.6+): inline each @macro/x and drop
#    the definitions. It also rejects a format on a framework attribute
#    (<attr format=".." name="android:x"/> in constraintlayout): drop the format.
python3 - "$target/aar" <<'PY'
import glob, re, sys
for res in glob.glob(sys.argv[1] + "/*/res"):
    files = glob.glob(res + "/**/*.xml", recursive=True)
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        t = open(f).read()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(5):
            u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
        u = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', u)
        if u != t:
            open(f, "w").write(u)
PY
# 3. aapt v1 takes no forward @id/x in a layout (AAPT2 does): make each one @+id/x.
#    Resource folders for API 30+ (-v31 ...) name framework values that API 29's
#    framework-res lacks: drop them (the base folders still hold every resource).
find "$target/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
find "$target/aar" -path '*/res/*' -maxdepth 4 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
# 4. framework-res.apk is API 29: attributes added later (android:lStar, API 31,
#    in androidx.core's ColorStateListItem) cannot be linked. Inside a
#    <declare-styleable>, android:X becomes a local attribute android_X, so the
#    field R.styleable.<Styleable>_android_X that library code reads still
#    exists; a style <item name="android:X"> line is dropped.
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt dump resources "$fw" 2>/dev/null | grep -o 'spec resource 0x0101[0-9a-f]* android:attr/[A-Za-z0-9_]*' \
  | sed 's#.*attr/##' | sort -u > "$target/framework-attrs.txt"
[ -s "$target/framework-attrs.txt" ] || { echo "cannot list attributes of $fw (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
missing=$( (grep -rhoE '(attr|item) name="android:[A-Za-z0-9_]+"' "$target"/aar/*/res 2>/dev/null || true) \
  | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$target/framework-attrs.txt")
for a in $missing; do
  echo "unpack-aars: android:$a is newer than $(basename "$fw"): rewritten"
  grep -rlE "name=\"android:$a\"" "$target"/aar/*/res | xargs sed -i -E \
    -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" \
    -e "/<item name=\"android:$a\"/d"
done
mv "$target/aar-packages.txt.tmp" "$target/aar-packages.txt"
echo "unpack-aars: $(ls "$target"/aar-files/*.aar | wc -l) AARs -> $classes"
