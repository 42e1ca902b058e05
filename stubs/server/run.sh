#!/bin/sh
cd "$(dirname "$0")/../.." || exit 1
javac -d stubs/server/out $(find stubs/server/src -name '*.java') && java -cp stubs/server/out server.StubServer "${1:-8686}"
