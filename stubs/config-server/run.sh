#!/bin/sh
# Starts the local config server (stand-in for Remote Config's server) in the background and writes
# its pid to $CONFIG_SERVER_PIDFILE (default stubs/config-server/server.pid).
# Port: $CONFIG_SERVER_PORT (default 18081). Stop it with: kill "$(cat <pidfile>)"
HERE="$(cd "$(dirname "$0")" && pwd)"
PIDFILE="${CONFIG_SERVER_PIDFILE:-$HERE/server.pid}"
LOG="${CONFIG_SERVER_LOG:-$HERE/server.log}"
python3 "$HERE/server.py" >"$LOG" 2>&1 &
echo $! >"$PIDFILE"
# Wait until it answers (at most ~5 s).
PORT="${CONFIG_SERVER_PORT:-18081}"
i=0
while [ $i -lt 50 ]; do
  if python3 -c "import urllib.request,sys; urllib.request.urlopen('http://localhost:$PORT/config.json', timeout=1)" 2>/dev/null; then
    echo "config server running on port $PORT, pid $(cat "$PIDFILE")"
    exit 0
  fi
  i=$((i + 1))
  sleep 0.1
done
echo "config server did not start; see $LOG" >&2
exit 1
