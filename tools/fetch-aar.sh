#!/usr/bin/env bash
# Usage: fetch-aar.sh <module target dir> <local repository> group:artifact:version ...
# For an AAR whose POM Maven cannot read (it imports a BOM the registry does not serve):
# dependency:get without transitive resolution still fetches the file; it lands in aar-files/
# beside the others. What the library needs is in android-deps' own list.
set -euo pipefail
target=$1 repo=$2; shift 2
mkdir -p "$target/aar-files"
for coord in "$@"; do
  IFS=: read -r g a v <<< "$coord"
  # run outside any project: there this goal leaves the unreadable POM alone
  (cd "$(mktemp -d)" && mvn -q -B dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false >/dev/null)
  cp "$repo/${g//.//}/$a/$v/$a-$v.aar" "$target/aar-files/"
done
