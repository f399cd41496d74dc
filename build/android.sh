#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run at generate-sources after the AARs are copied
# to target/aars: unpack each AAR, put its classes.jar contents on the class path (target/classes),
# link the resources with Debian's aapt into com.DalbeLia.R, each AAR package's R and
# target/resources.apk, and build native-lib for the JVM into target/native.
# Arguments: framework-res.apk, the panel's default base address.
set -euo pipefail
framework_res=$1
panel_url=$2
target=target
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
	name=$(basename "$aar" .aar)
	dir="$target/aar/$name"
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir"
		unzip -q -o "$aar" -d "$dir"
		[ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
		# aapt v1 does not know the <id name="…"/> tag.
		find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
	fi
	package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
	# src/main/java/androidx/recyclerview/R.java is RecyclerView's R.
	if [ -n "$package" ] && [ "$package" != androidx.recyclerview ]; then
		packages+=("$package")
	fi
	if [ -d "$dir/res" ]; then
		res_args+=(-S "$dir/res")
	fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
	-I "$framework_res" -J "$target/generated-sources/r" -F "$target/resources.apk" --extra-packages "$extra"

java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
	-DPANEL_URL_DEFAULT="\"$panel_url\"" -o "$target/native/libnative-lib.so" src/main/cpp/native-lib.c
