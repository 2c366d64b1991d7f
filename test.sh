#!/usr/bin/env bash
# Builds, then plays the game stand-in and checks what it prints.
cd "$(dirname "$0")" && mvn -q -B package dependency:copy-dependencies || exit 1
passed=0 failed=0

# check ENV INPUT TEXT [ABSENT]: types INPUT, waits for a sweep, ends the input, looks for TEXT and not ABSENT.
check() {
	out=$( (printf "$2"; sleep 7) | timeout 30 java -cp 'target/classes:target/dependency/*' net.minecraft.Minecraft $1 2>&1)
	if grep -qz "$3" <<< "$out" && { [ -z "$4" ] || ! grep -q "$4" <<< "$out"; }; then
		((passed++))
	else
		((failed++))
		echo "FAILED: $1 '$2' did not print '$3':"$'\n'"$out"
	fi
}

rm -rf config
check SERVER 'nope\nmemorysweep\n' 'Unknown command: nope.*Sweeping: heap [0-9.]*G.*Swept'
check CLIENT 'memorysweep\n' 'Swept.*No sweep: average heap use stayed under'
sed -i 's/"minMemoryUsage": 80/"minMemoryUsage": 0/' config/memorysweep.json5
check CLIENT '' 'Swept: heap'
sed -i 's/"silent": false/"silent": true/' config/memorysweep.json5
check CLIENT '' 'Garbage Collection executed' 'Swept'
check SERVER '' 'INFO .* Garbage Collection executed'
echo "$passed passed, $failed failed"
((failed == 0))
