#!/bin/bash
# Resource step: Debian's aapt compiles src/main/res with every unpacked AAR's res into the
# resource package that Robolectric loads, and writes R.java for the app's package, for each
# AAR's package and for the project's packages whose R the tree lacks.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
aars=$target/aar
gen=$target/generated-sources/r
out=$target/generated-resources/aapt
rm -rf "$gen" && mkdir -p "$gen" "$out/com/android/tools"
args=(-S "$base/src/main/res")
packages=()
for manifest in "$aars"/*/AndroidManifest.xml; do
    [ -e "$manifest" ] || continue
    d=$(dirname "$manifest")
    # The support library's res clash with androidx's (same attrs, other formats); its R is made
    # from the androidx resources of the same names. Its media-compat res stays.
    case $(basename "$d") in
        com.android.support.support-media-compat) ;;
        com.android.support.*) d=/nonexistent ;;
    esac
    [ -d "$d/res" ] && args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done
# The project's packages that use an R of their own that the tree does not hold.
while read -r p; do
    case $p in ""|"#"*) ;; *) packages+=("$p") ;; esac
done < "$base/build/r-packages.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}
echo "android_resource_apk=$out/resources.ap_" > "$out/com/android/tools/test_config.properties"
# The app's assets (fonts the pages load) go into the resource package, where Robolectric finds them.
if [ -d "$base/src/main/assets" ]; then
    (cd "$base/src/main" && find assets -type f | sort | xargs aapt add "$out/resources.ap_" > /dev/null)
fi
