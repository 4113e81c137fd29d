#!/usr/bin/env bash
# Usage: aapt.sh <app module dir> <app target dir> <main aar-packages.txt> <test aar-packages.txt>
# One Debian `aapt package` run over the app's res/ and every library's res/:
#  - R.java for the app package and (--extra-packages) for each library package
#    whose code reads its own R; test-only libraries' R goes to the test sources;
#  - a resources APK (resources.arsc + binary manifest) for Robolectric;
#  - com/android/tools/test_config.properties, which Robolectric reads to find
#    the manifest and that APK.
set -euo pipefail
app=$1 target=$2 main_list=$3 test_list=$4
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest=$app/src/main/AndroidManifest.xml
app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
gen=$target/generated-sources/aapt
gen_test=$target/generated-test-sources/aapt
out=$target/aapt
rm -rf "$gen" "$gen_test" "$out"; mkdir -p "$gen" "$gen_test" "$out"

res_args=(-S "$app/src/main/res")      # first -S wins: app resources override libraries'
pkgs=()
for list in "$main_list" "$test_list"; do
  while read -r pkg res; do
    [ "$pkg" = "$app_pkg" ] && continue
    # src/main/java holds this package's R (its one id keeps its value)
    [ "$pkg" = androidx.compose.ui.graphics ] && continue
    pkgs+=("$pkg")
    [ "$res" != - ] && res_args+=(-S "$res")
  done < "$list"
done
# the in-house SDKs' code reads R classes of their own packages, made from the same res/
pkgs+=(com.velririo.ads com.velririo.ads.compose com.velririo.tutorial com.velririo.billing com.elrino.rates com.elrino.signature)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" \
  -I "$fw" \
  -J "$gen" --extra-packages "$extra" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R classes of test-only libraries belong to the test sources
while read -r pkg res; do
  grep -q "^$pkg " "$main_list" && continue
  src=$gen/${pkg//.//}/R.java
  [ -f "$src" ] || continue
  mkdir -p "$gen_test/${pkg//.//}"; mv "$src" "$gen_test/${pkg//.//}/R.java"
done < "$test_list"

props=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$props"
cat > "$props/test_config.properties" <<PROPS
android_merged_manifest=$(cd "$(dirname "$manifest")" && pwd)/AndroidManifest.xml
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: R for $app_pkg + ${#pkgs[@]} library packages; $(du -h "$out/resources.ap_" | cut -f1) resources APK"
