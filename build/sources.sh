#!/bin/bash
# Links the bring-up list's parts (folders or files under src/main/java) into one source root.
# Usage: sources.sh <dir> "<parts, separated by white space; words that start with # are headings>"
set -e
root=$(cd "$(dirname "$0")/.." && pwd)/src/main/java
dir=$1
parts=$2
# A pom.xml path in place of the list: the list is read from its <bringup.parts> (an argument
# of over 128 KB cannot be passed to a program).
case $parts in *pom.xml) parts=$(sed -n '/<bringup.parts>/,/<\/bringup.parts>/p' "$parts" | sed 's/<\/\?bringup.parts>//');; esac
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
