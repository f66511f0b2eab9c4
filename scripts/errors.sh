#!/usr/bin/env bash
# Compiles every Java file of src/main/java and stubs/ at once (the not-yet-built list ignored) and
# prints javac's errors, so that each part can see what its files still lack. Classes that only
# Kotlin files define count as missing here until `mvn compile` has put them in target/classes.
# Usage: scripts/errors.sh [path-prefix ...]   (only errors in files under those prefixes)
set -uo pipefail
cd "$(dirname "$0")/.."
[ -d target/aars ] || mvn -q -B generate-sources >/dev/null
bash scripts/resources.sh >/dev/null
[ -f target/cp.txt ] && [ target/cp.txt -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" -proc:none -nowarn -Xmaxerrs 100000 \
  -encoding UTF-8 --release 17 @"$out/files" > "$out/log" 2>&1
sed -i 's#^src/main/java/##' "$out/log"
if [ $# -gt 0 ]; then
  pat=$(printf '^%s|' "$@" | sed 's/|$//')
  awk -v pat="$pat" '/^[^ ].*\.(java|kt):[0-9]+: / { keep = ($0 ~ pat) } keep' "$out/log"
else
  cat "$out/log"
fi
echo "errors in the whole tree: $(grep -c ': error:' "$out/log")" >&2
rm -rf "$out"
