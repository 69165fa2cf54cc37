#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aars, puts their
# classes on the class paths, links the app's and the libraries' resources with Debian's aapt
# (R classes into target/generated-sources/r, the resource table into target/resources.ap_) and
# tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=$PWD/target
exploded=$target/aars/exploded
rm -rf "$exploded" "$target/generated-sources/r"
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    dir=$exploded/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        # These two R classes are kept in src/main/java with their own numbers.
        case $package in
            androidx.cardview|androidx.navigation.common) ;;
            *) packages+=("$package") ;;
        esac
    fi
done

# aapt v1 does not read some aapt2-style resources of the AARs: rewrite the unpacked copies.
find "$exploded" -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' {} +
find "$exploded" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

for aar in "$target"/aars/test/*.aar; do
    dir=$exploded/test-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renrozo.lecturevideos
PROPERTIES
