#!/bin/sh
# Run by pom.xml in generate-sources, from the project folder. maven-dependency-plugin has copied
# the AARs to target/aar/ (main) and target/aar-test/ (test only). This script
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) on the class path by unzipping
#     them into target/classes (test-only AARs into target/test-classes);
#  2. runs aapt: R.java with final ids for the app and for every AAR package that has resources
#     (--extra-packages), and target/resources.ap_ for Robolectric's binary resources mode.
set -eu
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f $FRAMEWORK ]; then
  echo "android-res.sh: installing Debian's aapt and android-framework-res"
  if [ "$(id -u)" = 0 ]; then SUDO=; else SUDO=sudo; fi
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

unpack() { # $1 = folder of .aar files, $2 = class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

RES_ARGS="-S src/main/res"
PACKAGES=""
for dir in $T/aar/*/; do
  if [ -n "$(ls -A "${dir}res" 2>/dev/null)" ]; then
    RES_ARGS="$RES_ARGS -S ${dir}res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
    PACKAGES="${PACKAGES:+$PACKAGES:}$pkg"
  fi
done

mkdir -p $T/generated-sources/r
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  $RES_ARGS \
  -I $FRAMEWORK \
  -J $T/generated-sources/r \
  --extra-packages "$PACKAGES" \
  -F $T/resources.ap_
