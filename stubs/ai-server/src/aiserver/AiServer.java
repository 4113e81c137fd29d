package aiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the AI image server the app's AI client (com.elrino.aigenerate) talks to.
 * It answers every endpoint the client calls, in the shapes its models decode, and computes each
 * answer from what it receives: uploaded photos are really edited (see Images), text-to-image
 * pictures are drawn from the request, image-to-video jobs yield an H.264 MP4 built from the photo.
 * Listens on 127.0.0.1:$AI_SERVER_PORT (default 18080); files live under $AI_SERVER_DATA.
 */
public final class AiServer {
    private final Path data;
    private final long videoDelayMs;
    private final Map<String, Map<String, Object>> videos = new ConcurrentHashMap<>();
    private final Deque<Map<String, Object>> recent = new ArrayDeque<>();

    AiServer(Path data, long videoDelayMs) throws IOException {
        this.data = data;
        this.videoDelayMs = videoDelayMs;
        Files.createDirectories(data.resolve("uploads"));
        Files.createDirectories(data.resolve("results"));
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(env("AI_SERVER_PORT", "18080"));
        Path data = Paths.get(env("AI_SERVER_DATA", "data")).toAbsolutePath();
        AiServer server = new AiServer(data, Long.parseLong(env("AI_SERVER_VIDEO_DELAY_MS", "3000")));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        System.out.println("ai-server listening on 127.0.0.1:" + port + ", data in " + data);
    }

    private static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** An answer that is not 200: HTTP status and JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String errorCode;
        Fail(int status, String errorCode, String message) { super(message); this.status = status; this.errorCode = errorCode; }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        record(ex, method, path, body);
        try {
            if (method.equals("GET") && path.equals("/timestamp")) { json(ex, 200, timestamp()); return; }
            if (method.equals("PUT") && path.startsWith("/upload/")) { json(ex, 200, upload(path.substring(8), body)); return; }
            if (method.equals("GET") && (path.startsWith("/results/") || path.startsWith("/thumbs/"))) { file(ex, path); return; }
            if (method.equals("GET") && path.endsWith("/presigned-link")) { json(ex, 200, presignedLink(ex, path)); return; }
            if (method.equals("GET") && path.startsWith("/api/v5/image-2-video/video/")) { json(ex, 200, videoInfo(ex, path.substring(28))); return; }
            if (method.equals("GET") && path.equals("/category")) { json(ex, 200, Catalogue.categories(base(ex), query)); return; }
            if (method.equals("GET") && path.equals("/style-external/styles")) { json(ex, 200, Catalogue.externalStyles(base(ex), query)); return; }
            if (method.equals("GET") && path.equals("/api/aip-698s")) { json(ex, 200, Catalogue.beautyStyles(base(ex), query)); return; }
            if (path.equals("/api/v1/vsl/report")) { json(ex, 200, report(method, body)); return; }
            if (method.equals("GET") && path.equals("/_requests")) { synchronized (recent) { json(ex, 200, new ArrayList<>(recent)); } return; }
            if (method.equals("POST")) {
                Object answer = operation(ex, path, body);
                if (answer != null) { json(ex, 200, answer); return; }
            }
            throw new Fail(404, "NOT_FOUND", "no endpoint " + method + " " + path);
        } catch (Fail f) {
            json(ex, f.status, Json.obj("statusCode", f.status, "errorCode", f.errorCode, "message", f.getMessage(),
                    "path", path, "timestamp", iso(System.currentTimeMillis())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Json.obj("statusCode", 500, "errorCode", "INTERNAL", "message", String.valueOf(e.getMessage()), "path", path));
        }
    }

    private void record(HttpExchange ex, String method, String path, byte[] body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("method", method);
        r.put("path", ex.getRequestURI().toString());
        Map<String, Object> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> {
            String lk = k.toLowerCase(Locale.ROOT);
            if (lk.startsWith("x-api-") || lk.equals("app-name") || lk.equals("app-version") || lk.equals("country-code") || lk.equals("device"))
                headers.put(lk, String.join(",", v));
        });
        r.put("headers", headers);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.put("body", ct != null && ct.contains("json") ? new String(body, StandardCharsets.UTF_8) : body.length + " bytes");
        synchronized (recent) {
            recent.addLast(r);
            while (recent.size() > 200) recent.removeFirst();
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> timestamp() {
        long now = System.currentTimeMillis();
        return Json.obj("data", Json.obj("timestamp", now, "timestring", iso(now)));
    }

    /** A new upload slot on this server: url to PUT the photo to, path to name it in requests. */
    private Map<String, Object> presignedLink(HttpExchange ex, String path) {
        String op = path.substring(0, path.length() - "/presigned-link".length());
        if (!Images.OPERATIONS.contains(op)) throw new Fail(404, "UNKNOWN_OPERATION", "no upload links for " + op);
        String id = UUID.randomUUID().toString().replace("-", "");
        return Json.obj("statusCode", 200, "message", "OK",
                "data", Json.obj("url", base(ex) + "upload/" + id, "path", "uploads/" + id),
                "timestamp", System.currentTimeMillis());
    }

    private Map<String, Object> upload(String id, byte[] body) throws IOException {
        if (!id.matches("[0-9a-f]{32}")) throw new Fail(404, "UNKNOWN_UPLOAD", "unknown upload link");
        if (body.length == 0) throw new Fail(400, "NO_FILE", "no file in the upload");
        if (ImageIO.read(new ByteArrayInputStream(body)) == null) throw new Fail(415, "NOT_AN_IMAGE", "the upload is not a PNG or JPEG image");
        Files.write(data.resolve("uploads").resolve(id), body);
        return Json.obj("statusCode", 200, "message", "uploaded", "size", body.length);
    }

    private Map<String, Object> report(String method, byte[] body) throws IOException {
        Path log = data.resolve("reports.jsonl");
        if (method.equals("GET")) {
            List<Object> all = new ArrayList<>();
            if (Files.exists(log)) for (String line : Files.readAllLines(log)) all.add(Json.parse(line));
            return Json.obj("statusCode", 200, "data", all);
        }
        Object received = body.length == 0 ? null : Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(received instanceof Map)) throw new Fail(400, "BAD_REPORT", "the report must be a JSON object");
        Map<String, Object> entry = Json.obj("receivedAt", iso(System.currentTimeMillis()), "report", received);
        Files.writeString(log, Json.write(entry) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return Json.obj("statusCode", 200, "message", "report recorded");
    }

    /** The POST operations; null when the path is none of them. */
    @SuppressWarnings("unchecked")
    private Object operation(HttpExchange ex, String path, byte[] body) throws IOException {
        String base = base(ex);
        if (path.equals("/api/v1/image-inpainting") || path.equals("/api/v4/beauty")) {
            BufferedImage img = body.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(body));
            if (img == null) throw new Fail(400, "NO_FILE", "the body must be a PNG or JPEG image");
            BufferedImage out = path.contains("beauty") ? Images.beauty(img, Json.obj("smooth", true)) : Images.restore(img);
            return Json.obj("statusCode", 200, "message", "OK", "data", save(base, "legacy", out, body));
        }
        Object parsed = body.length == 0 ? null : Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) throw new Fail(400, "BAD_REQUEST", "the body must be a JSON object");
        Map<String, Object> req = (Map<String, Object>) parsed;
        switch (path) {
            case "/api/v5.1/qwen-editing": {
                List<BufferedImage> photos = photos(req.get("files"));
                String mode = str(req.get("mode"));
                String prompt = str(req.get("positivePrompt"));
                BufferedImage out;
                if ("IMAGE_EDITING".equals(mode)) {
                    if (photos.size() != 1) throw new Fail(400, "BAD_MODE", "IMAGE_EDITING takes exactly one file");
                    out = Images.edit(photos.get(0), prompt);
                } else if ("COMBINE_IMAGES".equals(mode)) {
                    if (photos.size() < 2) throw new Fail(400, "BAD_MODE", "COMBINE_IMAGES takes two or more files");
                    out = Images.combine(photos, prompt);
                } else throw new Fail(400, "BAD_MODE", "unknown mode: " + mode);
                return Json.obj("statusCode", 200, "message", "OK", "data", save(base, "qwen", out, Json.write(req)),
                        "timestamp", System.currentTimeMillis(), "correlationId", UUID.randomUUID().toString());
            }
            case "/api/v5/premium/text-2-image": {
                String prompt = str(req.get("positivePrompt"));
                if (prompt == null || prompt.isBlank()) throw new Fail(400, "NO_PROMPT", "positivePrompt is required");
                int w = clamp(num(req.get("width"), 512), 64, 1024), h = clamp(num(req.get("height"), 512), 64, 1024);
                String key = Json.write(Json.obj("p", prompt, "s", req.get("styleId"), "n", req.get("negativePrompt"), "w", w, "h", h, "seed", req.get("seed")));
                Map<String, Object> file = save(base, "t2i", Images.textToImage(key, w, h), key);
                return Json.obj("status", "200", "message", "OK", "data", file);
            }
            case "/api/v5/image-2-video":
                return startVideo(ex, req);
            default:
                break;
        }
        String op = path;
        if (!Images.OPERATIONS.contains(op)) return null;
        BufferedImage out;
        switch (op) {
            case "/api/v5/image-ai":
            case "/api/v5/art-premium":
                out = Images.art(photo(req.get("file")), str(req.get("styleId")) + "|" + str(req.get("style")) + "|" + str(req.get("positivePrompt")) + "|" + req.get("seed"));
                break;
            case "/api/v5/image-enhance": out = Images.enhance(photo(req.get("file"))); break;
            case "/api/v5/image-restore": out = Images.restore(photo(req.get("file"))); break;
            case "/api/v5/remove-background": out = Images.removeBackground(photo(req.get("file"))); break;
            case "/api/v5/image-outpainting":
                out = Images.outpaint(photo(req.get("file")), dbl(req.get("leftScale")), dbl(req.get("rightScale")),
                        dbl(req.get("upScale")), dbl(req.get("downScale")), num(req.get("maxSize"), 2048));
                break;
            case "/api/v5/remove-object": out = Images.removeObject(photo(req.get("file")), photo(req.get("mask"))); break;
            case "/api/v5/segment":
                return Json.obj("statusCode", 200, "message", "OK", "data", Images.segment(photo(req.get("file"))));
            case "/api/v5/clothes-changing":
                out = Images.clothes(photo(req.get("file")), str(req.get("style")) + "|" + str(req.get("contentStyle")) + "|" + str(req.get("positivePrompt")));
                break;
            case "/api/v5/fitting":
                out = Images.fitting(photo(req.get("inputImage")), photo(req.get("clothImage")), str(req.get("clothType")));
                break;
            case "/api/v5/beauty": out = Images.beauty(photo(req.get("file")), req); break;
            default: return null;
        }
        return Json.obj("statusCode", 200, "message", "OK", "data", save(base, op.substring(op.lastIndexOf('/') + 1), out, Json.write(req)),
                "timestamp", System.currentTimeMillis());
    }

    private Map<String, Object> startVideo(HttpExchange ex, Map<String, Object> req) {
        String mode = str(req.get("mode"));
        if (mode == null || !Images.VIDEO_MODES.contains(mode)) throw new Fail(400, "BAD_MODE", "unknown video mode: " + mode);
        List<String> files = paths(req.get("files"));
        BufferedImage photo = photo(files.get(0));
        String id = UUID.randomUUID().toString();
        Map<String, Object> job = new ConcurrentHashMap<>();
        job.put("createdAt", System.currentTimeMillis());
        job.put("photo", photo);
        job.put("prompt", String.valueOf(req.get("positivePrompt")) + "|" + mode);
        videos.put(id, job);
        String appName = ex.getRequestHeaders().getFirst("App-name");
        return Json.obj("statusCode", 200, "message", "OK", "timestamp", System.currentTimeMillis(),
                "data", Json.obj("appName", appName == null ? "" : appName, "videoId", id, "file", files.get(0), "mode", mode,
                        "notificationId", req.get("notificationId"), "notificationProvider", req.get("notificationProvider"),
                        "positivePrompt", req.get("positivePrompt"), "width", photo.getWidth(), "height", photo.getHeight()));
    }

    /** PROCESSING until the job is videoDelayMs old, then COMPLETED with the MP4 made from the photo. */
    private Map<String, Object> videoInfo(HttpExchange ex, String id) throws IOException {
        Map<String, Object> job = videos.get(id);
        if (job == null) throw new Fail(404, "VIDEO_NOT_FOUND", "no video " + id);
        Map<String, Object> result;
        if (System.currentTimeMillis() - (Long) job.get("createdAt") < videoDelayMs) {
            result = Json.obj("videoStatus", "PROCESSING");
        } else {
            synchronized (job) {
                if (!job.containsKey("url")) {
                    String name = "video_" + id + ".mp4";
                    Files.write(data.resolve("results").resolve(name),
                            Mp4.write(Images.videoFrames((BufferedImage) job.get("photo"), (String) job.get("prompt")), Images.VIDEO_FPS));
                    job.put("url", base(ex) + "results/" + name);
                }
            }
            result = Json.obj("videoStatus", "COMPLETED", "resultFile", job.get("url"));
        }
        return Json.obj("statusCode", 200, "message", "OK", "data", Json.obj("videoId", id, "result", result));
    }

    // ---------------------------------------------------------------- helpers

    private List<BufferedImage> photos(Object files) {
        List<BufferedImage> out = new ArrayList<>();
        for (String p : paths(files)) out.add(photo(p));
        return out;
    }

    private static List<String> paths(Object files) {
        List<String> out = new ArrayList<>();
        if (files instanceof List) for (Object o : (List<?>) files) if (o instanceof String && !((String) o).isEmpty()) out.add((String) o);
        if (out.isEmpty()) throw new Fail(400, "NO_FILE", "no file given");
        return out;
    }

    /** The uploaded photo a request names by the path its presigned link gave. */
    private BufferedImage photo(Object path) {
        if (!(path instanceof String) || ((String) path).isEmpty()) throw new Fail(400, "NO_FILE", "no file given");
        String p = (String) path;
        if (!p.matches("uploads/[0-9a-f]{32}")) throw new Fail(404, "FILE_NOT_FOUND", "file not found: " + p);
        Path f = data.resolve(p);
        try {
            BufferedImage img = Files.exists(f) ? ImageIO.read(f.toFile()) : null;
            if (img == null) throw new Fail(404, "FILE_NOT_FOUND", "file not found: " + p);
            return Images.rgb(img);
        } catch (IOException e) {
            throw new Fail(404, "FILE_NOT_FOUND", "file not found: " + p);
        }
    }

    /** Saves a result PNG under a name derived from its input, so the same request gives the same file. */
    private Map<String, Object> save(String base, String kind, BufferedImage img, Object key) throws IOException {
        String name = kind + "_" + hex(key instanceof byte[] ? (byte[]) key : String.valueOf(key).getBytes(StandardCharsets.UTF_8)).substring(0, 24) + ".png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Files.write(data.resolve("results").resolve(name), png.toByteArray());
        return Json.obj("url", base + "results/" + name, "path", "results/" + name);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty() || name.contains("..")) throw new Fail(404, "NOT_FOUND", "no file");
        byte[] bytes;
        if (path.startsWith("/thumbs/")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(Images.textToImage("thumb|" + name, 256, 256), "png", png);
            bytes = png.toByteArray();
        } else {
            Path f = data.resolve("results").resolve(name);
            if (!Files.exists(f)) throw new Fail(404, "NOT_FOUND", "no file " + name);
            bytes = Files.readAllBytes(f);
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    /** This server's address as the client reached it (its Host header). */
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String str(Object o) { return o == null ? null : String.valueOf(o); }
    static int num(Object o, int def) { return o instanceof Number ? ((Number) o).intValue() : def; }
    static double dbl(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0.0; }
    static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static byte[] sha(byte[] in) {
        try { return MessageDigest.getInstance("SHA-256").digest(in); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String hex(byte[] in) {
        StringBuilder b = new StringBuilder();
        for (byte x : sha(in)) b.append(String.format("%02x", x));
        return b.toString();
    }
}
