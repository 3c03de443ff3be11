#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes), compiles app and library resources with Debian's aapt 1 (R classes
# and the resource apk Robolectric reads), and copies the sources that are not listed
# in excluded-sources.txt to target/app-src for the compilers.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/app-src"
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/app-src"

packages=()
res_dirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # A KMP root artifact may still carry old classes; its -android variant has the real ones.
  if [ -f "$T/aars/$name-android.aar" ]; then continue; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' >/dev/null
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    # aapt 1 reads no <id name=.../> and knows no attributes past API 29.
    find "$T/aar-res/$name" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
    res_dirs+=(-S "$T/aar-res/$name")
  fi
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Test-only AARs (androidx.test) go on the test class path.
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/aars/$name.aar" ] && continue
  mkdir -p "$T/aar/$name"
  unzip -q -o "$aar" -d "$T/aar/$name"
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$T/test-classes" -x 'META-INF/MANIFEST.MF' >/dev/null
done

extra=$(printf '%s\n' "${packages[@]}" app dev.sytaTia.renkinpack pack.unified | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/app-src" -F "$T/app-res.apk"

# Sources in the build: everything under src/main/java but the lines of excluded-sources.txt.
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt | sort -u > "$T/excluded.txt"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) \
  | comm -23 - "$T/excluded.txt" | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "${f#src/main/java/}")"
    ln -s "$PWD/$f" "$T/app-src/${f#src/main/java/}"
  done
# Stand-ins for outside code that no registry serves (stubs/, see README).
(cd stubs/src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")"
    ln -s "$PWD/stubs/src/main/java/$f" "$T/app-src/$f"
  done
