#!/bin/bash
# Unpacks each AAR that maven-dependency-plugin copied into <dir> (as group.artifact.aar) into
# <dir>/group.artifact/, so that its classes.jar, res/ and AndroidManifest.xml can be used.
set -e
dir=$1
for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    out=${aar%.aar}
    rm -rf "$out"
    mkdir -p "$out"
    (cd "$out" && unzip -q -o "$aar")
    # An AAR with no code still needs a classes.jar for the class path entry.
    [ -f "$out/classes.jar" ] || (cd "$out" && mkdir -p empty && jar cf classes.jar -C empty .)
    # Debian's aapt reads no <id name=".."/> (lifecycle 2.3, savedstate 1.1 write it).
    if [ -f "$out/res/values/values.xml" ]; then sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$out/res/values/values.xml"; fi
done
