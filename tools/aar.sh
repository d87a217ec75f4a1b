#!/usr/bin/env bash
# Called by Maven (antrun, validate) with the path of every AAR the build depends on. Maven puts
# no AAR on a class path, so this unpacks each one's classes into target/classes, links the app's
# resources together with theirs using Debian's aapt (target/resources.apk, which Robolectric
# loads), and compiles the libraries' R classes. The app's own R.java stays the one in src/main.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
out=target/aar
rm -rf "$out" target/generated-r
mkdir -p "$out" target/classes target/generated-r
res_args=(-S src/main/res)
packages=()
for aar in "$@"; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes -x 'META-INF/MANIFEST.MF'
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 knows neither the <id name="x"/> shorthand nor android:lStar (API 31)
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's|<id name=|<item type="id" name=|g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
        res_args+=(-S "$dir/res")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" --extra-packages "$extra" -J target/generated-r -F target/resources.apk
find target/generated-r -name R.java ! -path '*/ser/dhanu/secpccp/*' -print0 \
    | xargs -0 javac -nowarn -d target/classes
