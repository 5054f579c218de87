#!/usr/bin/env bash
# The Android part of the Maven build (pom.xml calls it):
#   resources       unpacks the AARs that Maven copied to target/aar (their classes into target/classes),
#                   then compiles src/main/res with the AARs' res through Debian's aapt: the R classes
#                   go to target/generated-sources/r, the resource APK to target/resources.ap_
#   compile listed  compiles src/main/java, stubs/ and the R classes, less build/not-compiling.txt
#   compile whole   compiles every file, whatever fails, and prints javac's whole error list
#   relist          recomputes build/not-compiling.txt: compiles, lists the failing files, repeats
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target
list=build/not-compiling.txt
framework=/usr/share/android-framework-res/framework-res.apk

resources() {
    local res=() packages=()
    mkdir -p "$target/classes" "$target/generated-sources/r"
    for aar in "$target"/aar/*.aar; do
        local dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] || continue
                unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? = 11 ]
            done
        fi
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res+=(-S "$dir/res")
        fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
    local extra
    extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml -I "$framework" \
        -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
        --extra-packages "$extra" \
        -J "$target/generated-sources/r" -F "$target/resources.ap_"
}

# Prints the sources to compile: every file, or every file less the list.
sources() {
    { { find "$top/src/main/java" "$top/stubs" -name '*.java' 2>/dev/null || true; } | sort |
        if [ "$1" = whole ]; then cat; else grep -vxFf <(sed "s|^|$top/|" "$list") || true; fi
      find "$target/generated-sources/r" -name '*.java'; }
}

javac_run() { # out-dir sources-file extra-options...
    local out=$1 files=$2; shift 2
    mkdir -p "$out"
    javac -J-Xmx6g -encoding UTF-8 -source 8 -target 8 -nowarn -Xlint:none -proc:none \
        -XDshould-stop.ifError=FLOW -sourcepath '' \
        -cp "$target/classes:$(cat "$target/classpath.txt")" -d "$out" "$@" @"$files"
}

compile() {
    sources "$1" > "$target/sources.txt"
    if [ "$1" = whole ]; then
        javac_run "$target/whole-tree-classes" "$target/sources.txt" -Xmaxerrs 1000000 -Xmaxwarns 0 || true
    else
        javac_run "$target/classes" "$target/sources.txt" -Xmaxerrs 1000000
    fi
}

relist() {
    : > "$list"
    while true; do
        sources listed > "$target/sources.txt"
        if javac_run "$target/relist-classes" "$target/sources.txt" -Xmaxerrs 1000000 > "$target/relist.log" 2>&1; then
            break
        fi
        local before
        before=$(wc -l < "$list")
        grep -oE "^$top/[^:]+\.java(:[0-9]+: error)" "$target/relist.log" | sed -E "s|^$top/||; s|:[0-9]+: error$||" |
            grep -v '^target/' | sort -u >> "$list" || true
        sort -u -o "$list" "$list"
        if [ "$(wc -l < "$list")" = "$before" ]; then
            cat "$target/relist.log" >&2
            echo "relist: errors outside the app's files" >&2
            exit 1
        fi
    done
    rm -rf "$target/relist-classes"
    echo "$(wc -l < "$list") files do not compile yet"
}

"$@"
