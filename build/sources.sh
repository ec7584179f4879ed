#!/bin/bash
# Links the bring-up list's parts (folders or files under src/main/java) into one source root.
# Usage: sources.sh <dir>; the parts are pom.xml's bringup.parts, separated by white space (words
# that start with # are headings). The list is read from the file: it is too long for one argument.
set -e
root=$(cd "$(dirname "$0")/.." && pwd)/src/main/java
dir=$1
parts=$(sed -n '/<bringup.parts>/,/<\/bringup.parts>/p' "$root/../../../pom.xml" | sed 's/<\/\?bringup.parts>//')
rm -rf "$dir"
mkdir -p "$dir"
# Shortest first, so that a folder is linked before any part below it, which it then holds.
for part in $(printf '%s\n' $parts | grep -v '^#' | awk '{ print length, $0 }' | sort -n | cut -d' ' -f2-); do
    part=${part%/}
    [ -e "$root/$part" ] || { echo "bring-up part not found: $part" >&2; exit 1; }
    [ -e "$dir/$part" ] && continue
    mkdir -p "$dir/$(dirname "$part")"
    ln -s "$root/$part" "$dir/$part"
done
