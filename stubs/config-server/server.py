#!/usr/bin/env python3
"""Local config server: stand-in for Firebase Remote Config's server (which cannot be had).

Serves GET /config.json: the flat key/value object in values.json, with every "${SERVER}" replaced
by this server's own base URL, so the style thumbnails it names are fetched from here too.
Serves GET /thumbnails/<rrggbb>.png: a small plain placeholder PNG of that one colour.
Port: env CONFIG_SERVER_PORT (default 18081), bound to localhost. Values file: env
CONFIG_SERVER_VALUES (default values.json beside this script); it is re-read on every request, so
an edit shows on the app's next fetch.
"""
import http.server
import os
import re
import struct
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(os.environ.get("CONFIG_SERVER_PORT", "18081"))
VALUES = os.environ.get("CONFIG_SERVER_VALUES", os.path.join(HERE, "values.json"))
BASE = "http://localhost:%d" % PORT
SIZE = 256


def solid_png(rgb, size=SIZE):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)

    row = b"\x00" + bytes(rgb) * size
    raw = zlib.compress(row * size, 9)
    header = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


class Handler(http.server.BaseHTTPRequestHandler):
    def send_body(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "no-store")
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        path = self.path.split("?", 1)[0]
        if path == "/config.json":
            with open(VALUES, encoding="utf-8") as f:
                text = f.read().replace("${SERVER}", BASE)
            self.send_body(200, text.encode("utf-8"), "application/json; charset=utf-8")
            return
        match = re.fullmatch(r"/thumbnails/([0-9a-fA-F]{6})\.png", path)
        if match:
            rgb = bytes.fromhex(match.group(1))
            self.send_body(200, solid_png(rgb), "image/png")
            return
        self.send_body(404, b"not found", "text/plain")

    do_HEAD = do_GET


if __name__ == "__main__":
    server = http.server.ThreadingHTTPServer(("localhost", PORT), Handler)
    print("config server on %s (values: %s)" % (BASE, VALUES), flush=True)
    server.serve_forever()
