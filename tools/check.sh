#!/bin/bash
# Developer helper: compile (or run tests) in a private build directory so that several
# people can build the same tree at once.  Usage: tools/check.sh NAME [maven goals/args...]
# Default goal: compile.  Output: /tmp/build-NAME.log; errors are printed.
N=${1:?name}; shift; [ $# -eq 0 ] && set -- compile
cd "$(dirname "$0")/.."
mvn -B -o -Dbuild.dir=/tmp/build-$N "$@" > /tmp/build-$N.log 2>&1; rc=$?
grep -E "\[ERROR\] (file:|/)|Tests run:|FAIL|BUILD" /tmp/build-$N.log | head -${LINES_MAX:-200}
exit $rc
