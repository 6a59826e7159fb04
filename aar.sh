#!/bin/sh
# Called by the build with every AAR dependency: puts their classes into target/classes and
# compiles src/main/res with their resources into R.java (for this app and each library) and target/res.apk.
set -e
rm -rf target/aar && mkdir -p target/aar target/classes target/generated-sources/r
res= packages= n=0
for aar in "$@"; do
    n=$((n + 1)) && dir=target/aar/$n
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J target/generated-sources/r -F target/res.apk
