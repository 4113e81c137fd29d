package aiserver;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** The image work of the stand-in AI server: every output is computed from the request's input. */
final class Images {
    private Images() {}

    static final Set<String> OPERATIONS = Set.of("/api/v5.1/qwen-editing", "/api/v5/image-2-video", "/api/v5/image-ai",
            "/api/v5/art-premium", "/api/v5/image-enhance", "/api/v5/image-outpainting", "/api/v5/image-restore",
            "/api/v5/remove-background", "/api/v5/remove-object", "/api/v5/segment", "/api/v5/clothes-changing",
            "/api/v5/fitting", "/api/v5/beauty");
    static final Set<String> VIDEO_MODES = Set.of("i2v", "i2vp", "fusion", "muscle", "kissing", "passionateKissing", "hugging");
    static final int VIDEO_FPS = 10;

    static BufferedImage rgb(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, in.getWidth(), in.getHeight());
        g.drawImage(in, 0, 0, null);
        g.dispose();
        return out;
    }

    private static byte[] hash(String s) { return AiServer.sha(String.valueOf(s).getBytes(StandardCharsets.UTF_8)); }
    private static int u(byte b) { return b & 0xff; }
    private static int c(double v) { return (int) Math.max(0, Math.min(255, Math.round(v))); }
    private static int pack(int r, int g, int b) { return (c(r) << 16) | (c(g) << 8) | c(b); }

    private static BufferedImage copy(BufferedImage in) { return rgb(in); }

    /** Prompt-steered edit: keywords pick an effect, otherwise hue turn + tint from the prompt's hash; a frame in the prompt's colour. */
    static BufferedImage edit(BufferedImage in, String prompt) {
        String p = prompt == null ? "" : prompt.toLowerCase();
        byte[] h = hash(p);
        BufferedImage out = copy(in);
        int w = out.getWidth(), ht = out.getHeight();
        boolean gray = p.contains("black and white") || p.contains("gray") || p.contains("grey");
        boolean sepia = p.contains("sepia") || p.contains("vintage") || p.contains("old");
        boolean flip = p.contains("flip") || p.contains("mirror");
        double bright = p.contains("bright") ? 1.25 : p.contains("dark") || p.contains("night") ? 0.65 : 1.0;
        float hue = u(h[0]) / 255f;
        int tr = u(h[1]), tg = u(h[2]), tb = u(h[3]);
        double strength = 0.25 + u(h[4]) / 255.0 * 0.25;
        for (int y = 0; y < ht; y++) for (int x = 0; x < w; x++) {
            int sx = flip ? w - 1 - x : x;
            int px = in.getRGB(sx, y);
            int r = (px >> 16) & 255, g = (px >> 8) & 255, b = px & 255;
            if (gray || sepia) {
                double l = 0.299 * r + 0.587 * g + 0.114 * b;
                if (sepia) { r = c(l * 1.07 + 20); g = c(l * 0.9 + 8); b = c(l * 0.7); } else { r = g = b = c(l); }
            } else {
                float[] hsb = Color.RGBtoHSB(r, g, b, null);
                int rot = Color.HSBtoRGB((hsb[0] + hue) % 1f, Math.min(1f, hsb[1] * 1.15f), hsb[2]);
                r = c(((rot >> 16) & 255) * (1 - strength) + tr * strength);
                g = c(((rot >> 8) & 255) * (1 - strength) + tg * strength);
                b = c((rot & 255) * (1 - strength) + tb * strength);
            }
            out.setRGB(x, y, pack((int) (r * bright), (int) (g * bright), (int) (b * bright)));
        }
        Graphics2D g = out.createGraphics();
        g.setColor(new Color(tr, tg, tb));
        int bw = Math.max(4, Math.min(w, ht) / 40);
        g.setStroke(new BasicStroke(bw));
        g.drawRect(bw / 2, bw / 2, w - bw, ht - bw);
        g.dispose();
        return out;
    }

    /** The photos side by side at one height, blended across the seams, toned by the prompt. */
    static BufferedImage combine(List<BufferedImage> photos, String prompt) {
        int h = Math.min(768, photos.get(0).getHeight());
        int total = 0;
        List<Integer> widths = new ArrayList<>();
        for (BufferedImage p : photos) { int w = Math.max(1, p.getWidth() * h / p.getHeight()); widths.add(w); total += w; }
        BufferedImage out = new BufferedImage(total, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int x = 0, blend = h / 8;
        for (int i = 0; i < photos.size(); i++) {
            if (i > 0) {
                // overlap the previous photo with a fading copy of this one
                BufferedImage scaled = new BufferedImage(widths.get(i), h, BufferedImage.TYPE_INT_RGB);
                Graphics2D sg = scaled.createGraphics();
                sg.drawImage(photos.get(i), 0, 0, widths.get(i), h, null);
                sg.dispose();
                for (int k = 0; k < blend && k < widths.get(i); k++) {
                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) k / blend));
                    g.drawImage(scaled.getSubimage(k, 0, 1, h), x - blend + k, 0, null);
                }
                g.setComposite(AlphaComposite.SrcOver);
            }
            g.drawImage(photos.get(i), x, 0, widths.get(i), h, null);
            x += widths.get(i);
        }
        g.dispose();
        return prompt == null || prompt.isBlank() ? out : edit(out, prompt);
    }

    /** A picture drawn from the request alone: same request, same picture. */
    static BufferedImage textToImage(String key, int w, int h) {
        byte[] d = hash(key);
        Random rnd = new Random(((long) u(d[0]) << 40) ^ ((long) u(d[1]) << 32) ^ ((long) u(d[2]) << 24) ^ (u(d[3]) << 16) ^ (u(d[4]) << 8) ^ u(d[5]));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color top = Color.getHSBColor(rnd.nextFloat(), 0.5f + rnd.nextFloat() * 0.4f, 0.4f + rnd.nextFloat() * 0.5f);
        Color bottom = Color.getHSBColor(rnd.nextFloat(), 0.5f + rnd.nextFloat() * 0.4f, 0.3f + rnd.nextFloat() * 0.5f);
        g.setPaint(new GradientPaint(0, 0, top, 0, h, bottom));
        g.fillRect(0, 0, w, h);
        int shapes = 6 + rnd.nextInt(14);
        for (int i = 0; i < shapes; i++) {
            g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.4f + rnd.nextFloat() * 0.6f, 0.5f + rnd.nextFloat() * 0.5f));
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f + rnd.nextFloat() * 0.5f));
            double size = (0.08 + rnd.nextDouble() * 0.35) * Math.min(w, h);
            double cx = rnd.nextDouble() * w, cy = rnd.nextDouble() * h;
            if (rnd.nextBoolean()) g.fill(new Ellipse2D.Double(cx - size / 2, cy - size / 2, size, size));
            else g.fillRoundRect((int) (cx - size / 2), (int) (cy - size / 2), (int) size, (int) (size * (0.5 + rnd.nextDouble())), (int) (size / 5), (int) (size / 5));
        }
        g.dispose();
        return out;
    }

    /** Stylised: posterised colours, toned by the style/prompt hash. */
    static BufferedImage art(BufferedImage in, String style) {
        byte[] h = hash(style);
        int levels = 3 + u(h[0]) % 4;
        BufferedImage out = edit(in, style);
        for (int y = 0; y < out.getHeight(); y++) for (int x = 0; x < out.getWidth(); x++) {
            int p = out.getRGB(x, y);
            int step = 255 / (levels - 1);
            out.setRGB(x, y, pack(((p >> 16) & 255) / step * step, ((p >> 8) & 255) / step * step, (p & 255) / step * step));
        }
        return out;
    }

    private static BufferedImage convolve(BufferedImage in, float[] k) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            double r = 0, g = 0, b = 0;
            for (int j = -1; j <= 1; j++) for (int i = -1; i <= 1; i++) {
                int p = in.getRGB(Math.max(0, Math.min(w - 1, x + i)), Math.max(0, Math.min(h - 1, y + j)));
                float f = k[(j + 1) * 3 + i + 1];
                r += ((p >> 16) & 255) * f; g += ((p >> 8) & 255) * f; b += (p & 255) * f;
            }
            out.setRGB(x, y, pack((int) r, (int) g, (int) b));
        }
        return out;
    }

    private static final float[] BLUR = {1 / 16f, 2 / 16f, 1 / 16f, 2 / 16f, 4 / 16f, 2 / 16f, 1 / 16f, 2 / 16f, 1 / 16f};
    private static final float[] SHARPEN = {0, -1, 0, -1, 5, -1, 0, -1, 0};

    /** Sharpened and contrast-stretched. */
    static BufferedImage enhance(BufferedImage in) {
        BufferedImage s = convolve(in, SHARPEN);
        int lo = 255, hi = 0;
        for (int y = 0; y < s.getHeight(); y += 2) for (int x = 0; x < s.getWidth(); x += 2) {
            int p = s.getRGB(x, y), l = (((p >> 16) & 255) + ((p >> 8) & 255) + (p & 255)) / 3;
            lo = Math.min(lo, l); hi = Math.max(hi, l);
        }
        double scale = hi > lo ? 255.0 / (hi - lo) : 1;
        for (int y = 0; y < s.getHeight(); y++) for (int x = 0; x < s.getWidth(); x++) {
            int p = s.getRGB(x, y);
            s.setRGB(x, y, pack((int) ((((p >> 16) & 255) - lo) * scale), (int) ((((p >> 8) & 255) - lo) * scale), (int) (((p & 255) - lo) * scale)));
        }
        return s;
    }

    /** Denoised (blur) with a little more saturation. */
    static BufferedImage restore(BufferedImage in) {
        BufferedImage s = convolve(convolve(in, BLUR), BLUR);
        for (int y = 0; y < s.getHeight(); y++) for (int x = 0; x < s.getWidth(); x++) {
            int p = s.getRGB(x, y);
            float[] hsb = Color.RGBtoHSB((p >> 16) & 255, (p >> 8) & 255, p & 255, null);
            s.setRGB(x, y, Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * 1.2f), hsb[2]) & 0xffffff);
        }
        return s;
    }

    private static int border(BufferedImage in) {
        long r = 0, g = 0, b = 0; int n = 0;
        int w = in.getWidth(), h = in.getHeight();
        for (int x = 0; x < w; x++) for (int y : new int[] {0, h - 1}) { int p = in.getRGB(x, y); r += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255; n++; }
        for (int y = 0; y < h; y++) for (int x : new int[] {0, w - 1}) { int p = in.getRGB(x, y); r += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255; n++; }
        return pack((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static boolean isBackground(int p, int bg) {
        int dr = ((p >> 16) & 255) - ((bg >> 16) & 255), dg = ((p >> 8) & 255) - ((bg >> 8) & 255), db = (p & 255) - (bg & 255);
        return dr * dr + dg * dg + db * db < 60 * 60;
    }

    /** Pixels close to the border colour become transparent (PNG with alpha). */
    static BufferedImage removeBackground(BufferedImage in) {
        int bg = border(in);
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < in.getHeight(); y++) for (int x = 0; x < in.getWidth(); x++) {
            int p = in.getRGB(x, y) & 0xffffff;
            out.setRGB(x, y, isBackground(p, bg) ? 0 : (0xff000000 | p));
        }
        return out;
    }

    /** The canvas grown by the given fractions of the photo's size, filled by stretching its edges. */
    static BufferedImage outpaint(BufferedImage in, double left, double right, double up, double down, int maxSize) {
        int w = in.getWidth(), h = in.getHeight();
        int l = (int) (w * Math.max(0, left)), r = (int) (w * Math.max(0, right)), t = (int) (h * Math.max(0, up)), b = (int) (h * Math.max(0, down));
        if (l + r + t + b == 0) throw new AiServer.Fail(400, "BAD_SCALE", "nothing to expand: all scales are 0");
        BufferedImage out = new BufferedImage(w + l + r, h + t + b, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) for (int x = 0; x < out.getWidth(); x++) {
            int sx = Math.max(0, Math.min(w - 1, x - l)), sy = Math.max(0, Math.min(h - 1, y - t));
            out.setRGB(x, y, in.getRGB(sx, sy));
        }
        BufferedImage soft = convolve(convolve(out, BLUR), BLUR);
        Graphics2D g = soft.createGraphics();
        g.drawImage(in, l, t, null);
        g.dispose();
        int longEdge = Math.max(soft.getWidth(), soft.getHeight());
        if (maxSize > 0 && longEdge > maxSize) {
            double s = (double) maxSize / longEdge;
            BufferedImage scaled = new BufferedImage((int) (soft.getWidth() * s), (int) (soft.getHeight() * s), BufferedImage.TYPE_INT_RGB);
            Graphics2D sg = scaled.createGraphics();
            sg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            sg.drawImage(soft, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
            sg.dispose();
            return scaled;
        }
        return soft;
    }

    /** Bright mask pixels are filled in from the nearest unmasked pixels of their row. */
    static BufferedImage removeObject(BufferedImage in, BufferedImage mask) {
        BufferedImage out = copy(in);
        int w = in.getWidth(), h = in.getHeight();
        boolean[] m = new boolean[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int p = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
            m[y * w + x] = (((p >> 16) & 255) + ((p >> 8) & 255) + (p & 255)) / 3 > 127;
        }
        for (int y = 0; y < h; y++) {
            int x = 0;
            while (x < w) {
                if (!m[y * w + x]) { x++; continue; }
                int s = x;
                while (x < w && m[y * w + x]) x++;
                int a = s > 0 ? in.getRGB(s - 1, y) : (x < w ? in.getRGB(x, y) : border(in));
                int b = x < w ? in.getRGB(x, y) : a;
                for (int k = s; k < x; k++) {
                    double f = (k - s + 1.0) / (x - s + 1.0);
                    out.setRGB(k, y, pack((int) (((a >> 16) & 255) * (1 - f) + ((b >> 16) & 255) * f),
                            (int) (((a >> 8) & 255) * (1 - f) + ((b >> 8) & 255) * f), (int) ((a & 255) * (1 - f) + (b & 255) * f)));
                }
            }
        }
        return out;
    }

    /** The object differing from the border colour: its bounding box and outline points. */
    static List<Object> segment(BufferedImage in) {
        int bg = border(in), w = in.getWidth(), h = in.getHeight();
        int x0 = w, y0 = h, x1 = -1, y1 = -1;
        List<Object> outline = new ArrayList<>();
        int step = Math.max(1, h / 64);
        for (int y = 0; y < h; y++) {
            int first = -1, last = -1;
            for (int x = 0; x < w; x++) if (!isBackground(in.getRGB(x, y) & 0xffffff, bg)) { if (first < 0) first = x; last = x; }
            if (first < 0) continue;
            x0 = Math.min(x0, first); x1 = Math.max(x1, last); y0 = Math.min(y0, y); y1 = Math.max(y1, y);
            if (y % step == 0) { outline.add(Json.obj("x", first, "y", y)); outline.add(Json.obj("x", last, "y", y)); }
        }
        List<Object> out = new ArrayList<>();
        if (x1 >= 0) out.add(Json.obj("className", "object", "xLeft", x0, "yTop", y0, "xRight", x1, "yBottom", y1, "matrix", outline));
        return out;
    }

    /** The middle band (clothes) recoloured with the style's colour. */
    static BufferedImage clothes(BufferedImage in, String style) {
        byte[] h = hash(style);
        int tr = u(h[0]), tg = u(h[1]), tb = u(h[2]);
        BufferedImage out = copy(in);
        int w = out.getWidth(), ht = out.getHeight();
        for (int y = ht * 2 / 5; y < ht * 9 / 10; y++) for (int x = w / 5; x < w * 4 / 5; x++) {
            int p = out.getRGB(x, y);
            double l = (0.299 * ((p >> 16) & 255) + 0.587 * ((p >> 8) & 255) + 0.114 * (p & 255)) / 255.0;
            out.setRGB(x, y, pack((int) (tr * (0.4 + l)), (int) (tg * (0.4 + l)), (int) (tb * (0.4 + l))));
        }
        return out;
    }

    /** The garment photo laid over the body region its cloth type names. */
    static BufferedImage fitting(BufferedImage person, BufferedImage cloth, String clothType) {
        BufferedImage out = copy(person);
        int w = out.getWidth(), h = out.getHeight();
        int top = "lower_body".equals(clothType) ? h * 55 / 100 : h * 30 / 100;
        int bottom = "upper_body".equals(clothType) ? h * 60 / 100 : h * 92 / 100;
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.85f));
        g.drawImage(cloth, w / 4, top, w / 2, bottom - top, null);
        g.dispose();
        return out;
    }

    /** Smoothing / denoise / brightening / lip tint / body reshaping as the request asks. */
    static BufferedImage beauty(BufferedImage in, Map<String, Object> req) {
        BufferedImage out = copy(in);
        if (Boolean.TRUE.equals(req.get("smooth")) || Boolean.TRUE.equals(req.get("denoise"))) out = restore(out);
        double lift = 1 + (AiServer.num(req.get("eyes"), 0) + AiServer.num(req.get("smile"), 0) + AiServer.num(req.get("vLine"), 0)) / 100.0
                + (Boolean.TRUE.equals(req.get("teethWhitening")) ? 0.08 : 0);
        Color lips = null;
        try { if (req.get("lipsColor") instanceof String) lips = Color.decode((String) req.get("lipsColor")); } catch (NumberFormatException ignored) { }
        for (int y = 0; y < out.getHeight(); y++) for (int x = 0; x < out.getWidth(); x++) {
            int p = out.getRGB(x, y);
            int r = (int) (((p >> 16) & 255) * lift), g = (int) (((p >> 8) & 255) * lift), b = (int) ((p & 255) * lift);
            if (lips != null) { r = (r * 9 + lips.getRed()) / 10; g = (g * 9 + lips.getGreen()) / 10; b = (b * 9 + lips.getBlue()) / 10; }
            out.setRGB(x, y, pack(r, g, b));
        }
        if (req.get("bodySeed") instanceof Number) {
            double squeeze = 0.85 + (AiServer.num(req.get("bodySeed"), 0) % 10) / 100.0;
            BufferedImage body = new BufferedImage(out.getWidth(), out.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = body.createGraphics();
            g.drawImage(convolve(out, BLUR), 0, 0, null);
            int nw = (int) (out.getWidth() * squeeze);
            g.drawImage(out, (out.getWidth() - nw) / 2, 0, nw, out.getHeight(), null);
            g.dispose();
            out = body;
        }
        return out;
    }

    /** Two seconds of a slow zoom into the photo, turning towards the prompt's colours. */
    static List<BufferedImage> videoFrames(BufferedImage photo, String prompt) {
        int longEdge = 256;
        double s = (double) longEdge / Math.max(photo.getWidth(), photo.getHeight());
        int w = Math.max(16, (int) (photo.getWidth() * s) / 16 * 16), h = Math.max(16, (int) (photo.getHeight() * s) / 16 * 16);
        BufferedImage edited = edit(photo, prompt);
        List<BufferedImage> frames = new ArrayList<>();
        int n = VIDEO_FPS * 2;
        for (int i = 0; i < n; i++) {
            double t = (double) i / (n - 1), zoom = 1 + 0.25 * t;
            int cw = (int) (photo.getWidth() / zoom), ch = (int) (photo.getHeight() / zoom);
            int cx = (photo.getWidth() - cw) / 2, cy = (photo.getHeight() - ch) / 2;
            BufferedImage f = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = f.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(photo, 0, 0, w, h, cx, cy, cx + cw, cy + ch, null);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) t));
            g.drawImage(edited, 0, 0, w, h, cx, cy, cx + cw, cy + ch, null);
            g.dispose();
            frames.add(f);
        }
        return frames;
    }
}
