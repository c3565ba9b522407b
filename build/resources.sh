#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path (target/classes)
# and builds the app's resources with theirs into target/resources.ap_ and R classes for every package.
set -e
cd target/aar
res="" pkgs=""
for f in *.aar; do
  d=${f%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "../$f")
  [ -f "$d/classes.jar" ] && (cd ../classes && jar xf "../aar/$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd ../classes && jar xf "../aar/$j"); done
  if [ -d "$d/res" ]; then
    res="$res -S target/aar/$d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ --extra-packages "com.talratra.guang:com.talratra.guang.base:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang.antiaddictionsdk:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource:com.talratra.guang.adsource.sigmobsource:com.talratra.guang.adsource.baidusource${pkgs}"
# Robolectric finds the built resources through this file on the test class path.
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
