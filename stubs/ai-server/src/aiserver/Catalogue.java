package aiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Style catalogues, made from the query they answer; thumbnails are drawn by /thumbs/. */
final class Catalogue {
    private Catalogue() {}

    private static String slug(String s) { return s == null ? "" : s.toLowerCase().replaceAll("[^a-z0-9]+", "-"); }

    /** GET /category?project&styleType&isApp&segmentValue: categories of the project's styles of that type. */
    static Object categories(String base, Map<String, String> q) {
        String project = q.getOrDefault("project", ""), type = q.getOrDefault("styleType", "");
        if (project.isEmpty() || type.isEmpty()) throw new AiServer.Fail(400, "BAD_QUERY", "project and styleType are required");
        List<Object> items = new ArrayList<>();
        for (int c = 1; c <= 3; c++) {
            List<Object> styles = new ArrayList<>();
            for (int s = 1; s <= 4; s++) {
                String key = slug(type) + "-" + c + "-" + s;
                styles.add(Json.obj("_id", key, "key", key, "name", type + " " + c + "." + s, "mode", type, "project", project,
                        "styleType", type, "priority", s, "segmentId", q.getOrDefault("segmentValue", ""), "subscriptionType", s == 4 ? "premium" : "free",
                        "config", Json.obj(), "domain", Json.obj(), "thumbnailApp", List.of(Json.obj("url", base + "thumbs/" + key + ".png"))));
            }
            items.add(Json.obj("_id", slug(type) + "-" + c, "name", type + " " + c, "project", project, "priority", c,
                    "description", type + " styles, set " + c, "subscriptionType", "free", "styles", styles));
        }
        return Json.obj("data", Json.obj("items", items));
    }

    /** GET /style-external/styles?appName&sheet: the sheet's categories of styles. */
    static Object externalStyles(String base, Map<String, String> q) {
        String app = q.getOrDefault("appName", ""), sheet = q.getOrDefault("sheet", "");
        if (sheet.isEmpty()) throw new AiServer.Fail(400, "BAD_QUERY", "sheet is required");
        List<Object> out = new ArrayList<>();
        for (int c = 1; c <= 2; c++) {
            List<Object> data = new ArrayList<>();
            for (int s = 1; s <= 3; s++) {
                String id = slug(sheet) + "-" + c + "-" + s;
                data.add(Json.obj("styleId", id, "name", sheet + " " + c + "." + s, "orderIndex", (c - 1) * 3 + s, "orderIndexInCategory", s,
                        "isShow", 1, "category", sheet + " " + c, "positivePrompt", sheet + " style " + s, "negativePrompt", "", "environment", app,
                        "prompt", sheet + " outfit " + s, "style", slug(sheet), "contentStyle", "set " + c, "imageInput", 1, "imageOutput", 1,
                        "segmentId", "", "subscription", s == 3 ? "premium" : "free", "metaDataJson", "{}",
                        "thumbnails", List.of(base + "thumbs/" + id + ".png"), "thumbnailVideo", base + "thumbs/" + id + ".png"));
            }
            out.add(Json.obj("id", slug(sheet) + "-" + c, "name", sheet + " " + c, "data", data));
        }
        return out;
    }

    /** GET /api/aip-698s: a paged list of beauty presets. */
    static Object beautyStyles(String base, Map<String, String> q) {
        int page = parse(q.get("pagination[page]"), 1), size = parse(q.get("pagination[pageSize]"), 20), total = 6;
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size + 1; i <= Math.min(total, page * size); i++) {
            String now = AiServer.iso(0);
            data.add(Json.obj("id", String.valueOf(i), "documentId", "beauty-" + i, "name", "Beauty " + i, "isShow", i != total,
                    "metaDataJson", Json.obj("eyes", String.valueOf(i % 3), "smile", String.valueOf(i % 2), "smooth", i % 2 == 0, "denoise", true),
                    "thumbnailHome", base + "thumbs/beauty-" + i + ".png", "thumbnailBanner", base + "thumbs/beauty-banner-" + i + ".png",
                    "createdAt", now, "updatedAt", now, "publishedAt", now));
        }
        return Json.obj("data", data, "meta", Json.obj("pagination", Json.obj("page", page, "pageSize", size,
                "pageCount", (total + size - 1) / size, "total", total)));
    }

    private static int parse(String s, int def) {
        try { return s == null ? def : Math.max(1, Integer.parseInt(s)); } catch (NumberFormatException e) { return def; }
    }
}
