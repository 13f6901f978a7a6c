#!/bin/sh
# Gradle's resource step, with Debian's aapt: the AARs' classes go to target/classes; the app's,
# Capacitor's and the AARs' res and assets to the apk that Robolectric loads; the libraries' R to target/r.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
S="-S src/main/res -S $C/res"
P=
mkdir -p target/classes target/r target/assets
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d
  unzip -q $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d target/classes; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# aapt 1 knows no <id> tag and no attribute newer than Android 10.
sed -i -e '/android:lStar/d' -e 's/<id /<item type="id" /' target/aar/*/res/values/values.xml
cp -r $C/assets/. src/main/assets/. target/assets
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $S -A target/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/recursos.ap_ \
  -m -J target/r --custom-package com.getcapacitor.android --extra-packages ${P#:}
