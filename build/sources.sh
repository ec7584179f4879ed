#!/bin/bash
# Links the bring-up list's parts (folders or files under src/main/java) into one source root.
# Usage: sources.sh <dir> "<parts, separated by white space>"
set -e
root=$(cd "$(dirname "$0")/.." && pwd)/src/main/java
dir=$1
rm -rf "$dir"
mkdir -p "$dir"
for part in $2; do
    part=${part%/}
    [ -e "$root/$part" ] || { echo "bring-up part not found: $part" >&2; exit 1; }
    mkdir -p "$dir/$(dirname "$part")"
    ln -s "$root/$part" "$dir/$part"
done
