#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes where javac, kotlinc and the tests see them,
# and links every library's resources with the app's through Debian's aapt2 into R classes and the
# resource apk that Robolectric reads.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
M2=${M2_REPO:-$HOME/.m2/repository}/org/ow2/asm
ASM=$M2/asm/9.11.1/asm-9.11.1.jar:$M2/asm-commons/9.11.1/asm-commons-9.11.1.jar
X=$T/aar-x
C=$T/aapt
mkdir -p "$X" "$C" "$T/classes" "$T/lib-jars"
packages=()
libs=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$X/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        i=0
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            case $name in
                refresh-*) java -cp "$ASM" "$ROOT/build/Jetify.java" "$jar" "$T/lib-jars/$name-$i.jar" ;;
                *) cp "$jar" "$T/lib-jars/$name-$i.jar" ;;
            esac
            i=$((i+1))
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$C/$name.zip"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$C/$name.zip" ]; then libs+=("$C/$name.zip"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for jar in "$T"/lib-jars/*.jar; do
    stamp=$T/lib-jars/.$(basename "$jar").done
    [ -f "$stamp" ] || { (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*'); touch "$stamp"; }
done
# the project's own modules keep their R classes in their own packages
packages+=(com.lanbeno.image com.lanbeno.widget com.lanbeno.base)
rm -f "$C/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$C/app.zip"
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" \
    --manifest "$ROOT/src/main/AndroidManifest.xml" \
    --java "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --auto-add-overlay "${assets[@]}" "${libs[@]}" -R "$C/app.zip"
