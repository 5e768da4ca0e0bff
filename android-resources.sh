#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the .aar libraries that maven-dependency-plugin copied
# (their classes onto the class paths), then makes R.java and the resource package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/target"

unpack() { # folder of .aar files, folder their classes go to
  for aar in "aars/$1"/*.aar; do
    dir="aars/$1/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
  done
}
unpack main classes
unpack test test-classes

resources=(-S ../src/main/res)
packages=()
for dir in aars/main/*/; do
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
