#!/usr/bin/env bash
# The start command: builds, then runs the program from its launcher activity under Robolectric (the host),
# printing each screen it reaches and writing its PNG under target/screens/.
cd "$(dirname "$0")/.." && mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
