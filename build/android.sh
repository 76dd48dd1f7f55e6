#!/bin/bash
# Android build steps Maven lacks: unpack the AARs that copy-dependencies left in target/aars (classes onto
# the class paths, res to aapt), link all res with aapt into R classes and the resources apk, and write
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/android
mkdir -p $T/aar $T/android/gen $T/android/assets $T/classes $T/test-classes/com/android/tools
res_args=()
packages=com.zm.sport_zy:com.ys.peaswalk

unpack() { # $1: folder of AARs, $2: where their classes go
  for aar in "$1"/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$package" in android.support.*|android.arch.*) ;; *)
      if [ -d "$dir/res" ]; then
        # aapt 1 reads neither <id name=...>, format= on android: attrs in styleables, nor "@id/" before its definition.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's/<id name=/<item type="id" name=/g' \
          -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
          -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$dir/res")
      fi ;;
    esac
    if [ -s "$dir/R.txt" ]; then packages="$packages:$package"; fi
  done
}
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  -J $T/android/gen --custom-package com.qn.dcp --extra-packages "$packages" -F $T/android/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/android/gen -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/android/assets
android_custom_package=com.qn.dcp
EOF
