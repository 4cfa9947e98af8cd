#!/bin/bash
# Run from the project root: tools/relist.sh
# Recompute the "Not compiling yet" section of left-out.txt: start with none left out, then leave out
# every file with a compile error, until the build compiles. Files the first commit lacks go to the
# section "New files waiting for other gaps".
cd ${1:-.}
python3 - <<'PY'
s=open('left-out.txt').read()
for h in ('# New files waiting for other gaps','# Not compiling yet'):
    if h in s: s=s[:s.index(h)]
open('left-out.txt','w').write(s.rstrip()+'\n\n# Not compiling yet\n')
PY
for i in $(seq 1 40); do
  rm -rf app/target/classes; mvn -B -o compile -pl app -am > /tmp/relist-$$.log 2>&1
  if grep -q 'BUILD SUCCESS' /tmp/relist-$$.log; then echo "relist: compiles after $i rounds; $(grep -c '^src/' left-out.txt) files left out"; break; fi
  files=$(grep -E '^\[ERROR\] (file://)?/.*source-set/' /tmp/relist-$$.log | sed -E 's#.*source-set/([^:]*\.(kt|java)).*#\1#' | sort -u)
  n=$(echo "$files" | grep -c .)
  echo "round $i: $n files with errors"
  if [ "$n" = 0 ]; then grep -E '^\[ERROR\]' /tmp/relist-$$.log | head -20; exit 1; fi
  echo "$files" >> left-out.txt
done
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only $first > /tmp/relist-first-$$.txt
python3 - /tmp/relist-first-$$.txt <<'PY'
import sys
first=set(open(sys.argv[1]).read().split())
s=open('left-out.txt').read()
head,tail=s.split('# Not compiling yet',1)
files=sorted(set(l.strip() for l in tail.splitlines() if l.strip() and not l.startswith('#')))
new=[f for f in files if f not in first]; old=[f for f in files if f in first]
out=head.rstrip()+'\n'
if new: out+='\n# New files waiting for other gaps\n'+'\n'.join(new)+'\n'
out+='\n# Not compiling yet\n'+'\n'.join(old)+'\n'
open('left-out.txt','w').write(out)
PY
