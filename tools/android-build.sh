#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run in generate-sources after the AARs are unpacked:
# AAR classes onto the class path, the viewpagerindicator apklib sources, and aapt (R.java for the app,
# the Opal SDK and each library with res; the resource apk and test_config.properties for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
target=$root/target
libs=$target/android-libs
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" \
    "$target/generated-sources/apklib"

res_args=(-S src/main/res)
packages=co.syvitro.opal.sdk
for archive in "$libs"/*.aar "$libs"/*.apklib; do
    name=$(basename "$archive")
    lib=$libs/${name%.*}
    rm -rf "$lib" && unzip -qo "$archive" -d "$lib"
    if [ -f "$lib/classes.jar" ]; then
        # androidx.test's AARs come with Robolectric and belong to the tests alone
        case "$name" in
            androidx.test.*) unzip -qo "$lib/classes.jar" -d "$target/test-classes" ;;
            *) unzip -qo "$lib/classes.jar" -d "$target/classes" ;;
        esac
    fi
    if [ -d "$lib/src" ]; then
        # apklib: its sources are built with the app; these three need a newer LinearLayout than the code's API
        cp -r "$lib/src/." "$target/generated-sources/apklib/"
        rm -f "$target/generated-sources/apklib/com/viewpagerindicator/"{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
    fi
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
        res_args+=(-S "$lib/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    fi
done

# assets: the app's own, plus the fonts the code asks for, copied from Debian's fonts-roboto-unhinted
assets=$target/merged-assets
fonts=/usr/share/fonts/truetype/roboto/unhinted
rm -rf "$assets" && mkdir -p "$assets/fonts"
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets/"
for font in RobotoCondensed-Regular RobotoCondensed-Bold RobotoCondensed-Light; do cp "$fonts/$font.ttf" "$assets/fonts/"; done
cp "$fonts/RobotoTTF/Roboto-Thin.ttf" "$assets/fonts/"
aapt package -f -m --auto-add-overlay "${res_args[@]}" -A "$assets" --extra-packages "$packages" \
    -I "$framework" -M src/main/AndroidManifest.xml -J "$target/generated-sources/r" -F "$target/resources.ap_"

rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.dalvodex.mdjs
EOF
