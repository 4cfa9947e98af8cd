#!/bin/bash
# Run from the project root: tools/errors-all.sh . /tmp/errors.txt
# Compile every first-commit file (only the permanent exclusions of left-out.txt stay out) and write
# the compiler's errors to $2 (default /tmp/errors-all-$USER.txt) as "path:line:col message". Changes no tracked file.
cd ${1:-.}
out=${2:-/tmp/errors-all.txt}
list=$(mktemp)
sed '/^# \(Not compiling yet\|New files waiting for other gaps\)/,$d' left-out.txt > $list
rm -rf app/target/classes; mvn -B -o compile -pl app -am -Dleft.out=$list > $out.log 2>&1
grep -E '^\[ERROR\] (file://)?/.*source-set/' $out.log | sed -E 's#^\[ERROR\] (file://)?/.*source-set/##' > $out
echo "$(wc -l < $out) errors in $(cut -d: -f1 $out | sort -u | wc -l) files -> $out (full log $out.log)"
rm -f $list
