package aiserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes frames as an H.264 (Baseline, every frame an IDR picture of I_PCM macroblocks) MP4 file.
 * Uncompressed macroblocks keep the encoder tiny while any H.264 decoder (media3/MediaCodec) plays it.
 */
final class Mp4 {
    private Mp4() {}

    /** Bit writer for RBSP data. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;
        void u(int bits, int v) { for (int k = bits - 1; k >= 0; k--) bit((v >>> k) & 1); }
        void bit(int b) { cur = (cur << 1) | b; if (++n == 8) { out.write(cur); cur = 0; n = 0; } }
        void ue(int v) { int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x); u(len - 1, 0); u(len, x); }
        void se(int v) { ue(v <= 0 ? -2 * v : 2 * v - 1); }
        void align0() { while (n != 0) bit(0); }
        void trailing() { bit(1); align0(); }
        byte[] bytes() { return out.toByteArray(); }
    }

    /** NAL header byte + RBSP with emulation-prevention bytes inserted. */
    private static byte[] nal(int refIdc, int type, byte[] rbsp) {
        ByteArrayOutputStream o = new ByteArrayOutputStream(rbsp.length + rbsp.length / 64 + 8);
        o.write((refIdc << 5) | type);
        int zeros = 0;
        for (byte b : rbsp) {
            int v = b & 0xff;
            if (zeros >= 2 && v <= 3) { o.write(3); zeros = 0; }
            o.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return o.toByteArray();
    }

    static byte[] sps(int mbW, int mbH) {
        Bits b = new Bits();
        b.u(8, 66); b.u(8, 0xC0); b.u(8, 30); // Baseline, constraint_set0/1, level 3.0
        b.ue(0);          // seq_parameter_set_id
        b.ue(0);          // log2_max_frame_num_minus4
        b.ue(2);          // pic_order_cnt_type
        b.ue(1);          // max_num_ref_frames
        b.u(1, 0);        // gaps_in_frame_num_value_allowed_flag
        b.ue(mbW - 1); b.ue(mbH - 1);
        b.u(1, 1);        // frame_mbs_only_flag
        b.u(1, 1);        // direct_8x8_inference_flag
        b.u(1, 0);        // frame_cropping_flag
        b.u(1, 0);        // vui_parameters_present_flag
        b.trailing();
        return nal(3, 7, b.bytes());
    }

    static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); b.ue(0);         // pps id, sps id
        b.u(1, 0); b.u(1, 0);     // CAVLC, no bottom_field_pic_order
        b.ue(0);                  // num_slice_groups_minus1
        b.ue(0); b.ue(0);         // num_ref_idx_l0/l1_default_active_minus1
        b.u(1, 0); b.u(2, 0);     // weighted pred / bipred
        b.se(0); b.se(0); b.se(0);// pic_init_qp/qs, chroma_qp_index_offset
        b.u(1, 1);                // deblocking_filter_control_present_flag
        b.u(1, 0); b.u(1, 0);     // constrained_intra_pred, redundant_pic_cnt_present
        b.trailing();
        return nal(3, 8, b.bytes());
    }

    private static int clip(int v) { return Math.max(1, Math.min(255, v)); }

    /** One IDR slice with every macroblock coded as I_PCM (4:2:0 samples of the frame). */
    static byte[] idrSlice(BufferedImage img, int idrPicId) {
        int w = img.getWidth(), h = img.getHeight(), mbW = w / 16, mbH = h / 16;
        int[] rgb = img.getRGB(0, 0, w, h, null, 0, w);
        int[] y = new int[w * h];
        int[] cb = new int[(w / 2) * (h / 2)], cr = new int[(w / 2) * (h / 2)];
        for (int j = 0; j < h; j++) for (int i = 0; i < w; i++) {
            int p = rgb[j * w + i], r = (p >> 16) & 255, g = (p >> 8) & 255, bl = p & 255;
            y[j * w + i] = clip((66 * r + 129 * g + 25 * bl + 128 >> 8) + 16);
        }
        for (int j = 0; j < h / 2; j++) for (int i = 0; i < w / 2; i++) {
            int r = 0, g = 0, bl = 0;
            for (int dj = 0; dj < 2; dj++) for (int di = 0; di < 2; di++) {
                int p = rgb[(2 * j + dj) * w + 2 * i + di];
                r += (p >> 16) & 255; g += (p >> 8) & 255; bl += p & 255;
            }
            r /= 4; g /= 4; bl /= 4;
            cb[j * (w / 2) + i] = clip((-38 * r - 74 * g + 112 * bl + 128 >> 8) + 128);
            cr[j * (w / 2) + i] = clip((112 * r - 94 * g - 18 * bl + 128 >> 8) + 128);
        }
        Bits b = new Bits();
        b.ue(0);              // first_mb_in_slice
        b.ue(7);              // slice_type: I (all slices)
        b.ue(0);              // pic_parameter_set_id
        b.u(4, 0);            // frame_num
        b.ue(idrPicId);       // idr_pic_id
        b.u(1, 0); b.u(1, 0); // no_output_of_prior_pics, long_term_reference
        b.se(0);              // slice_qp_delta
        b.ue(1);              // disable_deblocking_filter_idc
        for (int my = 0; my < mbH; my++) for (int mx = 0; mx < mbW; mx++) {
            b.ue(25);         // mb_type I_PCM
            b.align0();       // pcm_alignment_zero_bits
            for (int j = 0; j < 16; j++) for (int i = 0; i < 16; i++) b.u(8, y[(my * 16 + j) * w + mx * 16 + i]);
            for (int[] c : new int[][] {cb, cr})
                for (int j = 0; j < 8; j++) for (int i = 0; i < 8; i++) b.u(8, c[(my * 8 + j) * (w / 2) + mx * 8 + i]);
        }
        b.trailing();
        return nal(3, 5, b.bytes());
    }

    /** Writes the frames (all of the same size, multiples of 16) as an MP4 at fps frames a second. */
    static byte[] write(List<BufferedImage> frames, int fps) throws IOException {
        int w = frames.get(0).getWidth(), h = frames.get(0).getHeight();
        byte[] sps = sps(w / 16, h / 16), pps = pps();
        List<byte[]> samples = new ArrayList<>();
        for (int k = 0; k < frames.size(); k++) {
            byte[] n = idrSlice(frames.get(k), k % 2);
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            new DataOutputStream(s).writeInt(n.length);
            s.write(n);
            samples.add(s.toByteArray());
        }
        byte[] ftyp = box("ftyp", cat(str("isom"), i32(512), str("isom"), str("iso2"), str("avc1"), str("mp41")));
        byte[] moov = moov(w, h, fps, samples, sps, pps, 0);
        int mdatOffset = ftyp.length + moov.length + 8;
        moov = moov(w, h, fps, samples, sps, pps, mdatOffset);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] s : samples) data.write(s);
        return cat(ftyp, moov, box("mdat", data.toByteArray()));
    }

    private static byte[] moov(int w, int h, int fps, List<byte[]> samples, byte[] sps, byte[] pps, int offset) throws IOException {
        int timescale = 1000, delta = 1000 / fps, duration = delta * samples.size();
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        byte[] mvhd = full("mvhd", 0, 0, cat(i32(0), i32(0), i32(timescale), i32(duration), i32(0x00010000), i16(0x0100),
                new byte[10], ints(matrix), new byte[24], i32(2)));
        byte[] tkhd = full("tkhd", 0, 3, cat(i32(0), i32(0), i32(1), i32(0), i32(duration), new byte[8], i16(0), i16(0),
                i16(0), i16(0), ints(matrix), i32(w << 16), i32(h << 16)));
        byte[] mdhd = full("mdhd", 0, 0, cat(i32(0), i32(0), i32(timescale), i32(duration), i16(0x55C4), i16(0)));
        byte[] hdlr = full("hdlr", 0, 0, cat(i32(0), str("vide"), new byte[12], "VideoHandler\0".getBytes("US-ASCII")));
        byte[] vmhd = full("vmhd", 0, 1, new byte[8]);
        byte[] dinf = box("dinf", full("dref", 0, 0, cat(i32(1), full("url ", 0, 1, new byte[0]))));
        byte[] avcC = box("avcC", cat(new byte[] {1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1}, i16(sps.length), sps,
                new byte[] {1}, i16(pps.length), pps));
        byte[] name = new byte[32];
        byte[] avc1 = box("avc1", cat(new byte[6], i16(1), new byte[16], i16(w), i16(h), i32(0x00480000), i32(0x00480000),
                i32(0), i16(1), name, i16(0x0018), i16(-1), avcC));
        byte[] stsd = full("stsd", 0, 0, cat(i32(1), avc1));
        byte[] stts = full("stts", 0, 0, cat(i32(1), i32(samples.size()), i32(delta)));
        byte[] stsc = full("stsc", 0, 0, cat(i32(1), i32(1), i32(samples.size()), i32(1)));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] s : samples) sizes.write(i32(s.length));
        byte[] stsz = full("stsz", 0, 0, cat(i32(0), i32(samples.size()), sizes.toByteArray()));
        byte[] stco = full("stco", 0, 0, cat(i32(1), i32(offset)));
        byte[] stbl = box("stbl", cat(stsd, stts, stsc, stsz, stco));
        byte[] minf = box("minf", cat(vmhd, dinf, stbl));
        byte[] mdia = box("mdia", cat(mdhd, hdlr, minf));
        return box("moov", cat(mvhd, box("trak", cat(tkhd, mdia))));
    }

    private static byte[] box(String type, byte[] body) throws IOException { return cat(i32(body.length + 8), str(type), body); }
    private static byte[] full(String type, int version, int flags, byte[] body) throws IOException {
        return box(type, cat(i32((version << 24) | flags), body));
    }
    private static byte[] str(String s) { return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII); }
    private static byte[] i32(int v) { return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }
    private static byte[] i16(int v) { return new byte[] {(byte) (v >>> 8), (byte) v}; }
    private static byte[] ints(int[] a) throws IOException { ByteArrayOutputStream o = new ByteArrayOutputStream(); for (int v : a) o.write(i32(v)); return o.toByteArray(); }
    private static byte[] cat(byte[]... parts) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p);
        return o.toByteArray();
    }
}
