#!/bin/bash
# Unpacks AAR dependencies (lists written by maven-dependency-plugin), puts their
# classes on Maven's class path, and runs aapt to make R.java and resources.ap_.
set -euo pipefail
T=target
PKG=pl.misator.android.germanirregularverbs.free
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aapt

list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

# unpack AAR $1 into target/aar, extract its jars into $2, print the unpacked dir
unpack() {
  local d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  # aapt 10 rejects format= on android: attrs inside declare-styleable
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' \
    -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  echo "$d"
}

RES=(); EXTRA=()
for aar in $(list $T/aar-main.txt); do
  d=$(unpack "$aar" $T/classes)
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $(list $T/aar-test.txt); do
  grep -qF "$aar" $T/aar-main.txt || unpack "$aar" $T/test-classes >/dev/null
done

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --custom-package $PKG \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" -F $T/aapt/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=$PKG
P
