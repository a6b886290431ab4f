#!/usr/bin/env bash
# Puts the classes of each AAR that Maven copied into target/aar on the class path (target/classes)
# and links the app's resources with appcompat's into target/resources.apk and R.java.
set -e
cd target
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes generated-sources/r
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "aar-x/$name"
  if [ -f "aar-x/$name/classes.jar" ]; then
    unzip -qo "aar-x/$name/classes.jar" -d classes
  fi
done
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.appcompat:androidx.core:androidx.coordinatorlayout \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S aar-x/appcompat/res -S aar-x/core/res -S aar-x/coordinatorlayout/res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.apk
