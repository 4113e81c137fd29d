#!/usr/bin/env bash
# Stand-in AI server (see src/aiserver/AiServer.java): builds it with the JDK if needed and starts it
# on 127.0.0.1:$AI_SERVER_PORT (default 18080) in the background, writing its pid to $AI_SERVER_PID
# (default target/ai-server.pid). Result files go under $AI_SERVER_DATA (default target/data).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
classes="$here/target/classes"
export AI_SERVER_PORT="${AI_SERVER_PORT:-18080}"
export AI_SERVER_DATA="${AI_SERVER_DATA:-$here/target/data}"
pidfile="${AI_SERVER_PID:-$here/target/ai-server.pid}"
mkdir -p "$classes" "$AI_SERVER_DATA" "$(dirname "$pidfile")"
if [ ! -f "$classes/aiserver/AiServer.class" ] || [ -n "$(find "$here/src" -name '*.java' -newer "$classes/aiserver/AiServer.class")" ]; then
  javac -d "$classes" "$here"/src/aiserver/*.java
fi
nohup java -cp "$classes" aiserver.AiServer > "$here/target/ai-server.log" 2>&1 &
echo $! > "$pidfile"
for _ in $(seq 1 50); do
  if curl -sf "http://127.0.0.1:$AI_SERVER_PORT/timestamp" > /dev/null 2>&1; then
    echo "ai-server up on 127.0.0.1:$AI_SERVER_PORT (pid $(cat "$pidfile"))"; exit 0
  fi
  sleep 0.2
done
echo "ai-server did not start; see $here/target/ai-server.log" >&2
exit 1
