/*
 * Gathers several unrelated services behind one class: a style factory that validates theme
 * attributes, crash-report upload, C40 text encoding into two-codeword chunks, a stream loader
 * factory, a clock, container creation and media data-source binding. The encoder path runs
 * encode, then encodeChar per character, then encodeChunk for each full triple, and ends with
 * flushRemaining; all of them share the cursor and output buffer held in ctx. The integer type
 * field is read only by newContainer.
 */
package app.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import app.util.compat.CompatUtils;

import collect.ContainerFactory;
import collect.LinkedContainer;

import com.facebook.i0;
import com.facebook.internal.h0;
import com.facebook.internal.j0;

import connection.ConnectionManager;

import encoder.EncodeStep;
import encoder.SymbolInfo;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.StreamLoader;
import loader.UrlModel;

import media.MediaSourceBinder;

import report.ErrorReport;

import shape.CornerSize;
import shape.ShapeModel;

import styles.Styleables;

import ui.UiEvent;

import upload.ReportUploadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.l0;

import org.json.JSONArray;

public class CalendarItemStyle implements LoaderFactory, ConnectionManager, ContainerFactory, MediaSourceBinder, EncodeStep {
    public final int type;

    public CalendarItemStyle(int type) {
        this.type = type;
    }

    /**
     * Reads the style's attributes, but only the four insets affect the outcome: the colours, the
     * size at index 8 and the shape model are read and then discarded. The returned object always
     * has type 1. It throws if styleResId is 0 or if any inset is negative.
     */
    public static CalendarItemStyle create(Context context, int styleResId) {
        UiEvent.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM);
        // Rect takes left, top, right, bottom, so attribute 2 becomes top and attribute 1 becomes
        // right.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        CompatUtils.getColorStateList(context, obtainStyledAttributes, 4);
        CompatUtils.getColorStateList(context, obtainStyledAttributes, 9);
        CompatUtils.getColorStateList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new CornerSize(0)).build();
        obtainStyledAttributes.recycle();
        CalendarItemStyle loggerRuntime = new CalendarItemStyle(1);
        UiEvent.checkArgumentNonnegative(rect.left);
        UiEvent.checkArgumentNonnegative(rect.top);
        UiEvent.checkArgumentNonnegative(rect.right);
        UiEvent.checkArgumentNonnegative(rect.bottom);
        return loggerRuntime;
    }

    public static void log(i0 behavior, String tag, String format, Object... args) {
        // The getClass call makes a null tag throw NullPointerException; the other arguments are
        // unused.
        tag.getClass();
        // Only takes the SDK lock; nothing is written here.
        synchronized (com.facebook.t_2.b) {
        }
    }

    /**
     * Nothing is sent when j0.z() is true. Otherwise each filtered file becomes an ErrorReport,
     * invalid reports are dropped, the rest are sorted, and up to five of them go out under
     * "crash_reports".
     */
    public static void uploadCrashReports() {
        if (j0.z()) {
            return;
        }
        File reportsDir = com.facebook.applinks.b.f();
        // File.listFiles returns null when the path is not a readable directory, so both the
        // missing-directory case and the null case fall back to an empty array.
        File[] listFiles = reportsDir == null ? new File[0] : reportsDir.listFiles(new h0(3));
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList arrayList = new ArrayList(listFiles.length);
        for (File candidate : listFiles) {
            arrayList.add(com.facebook.appevents.n_2.i(candidate));
        }
        ArrayList validReports = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ErrorReport) next).isValid()) {
                validReports.add(next);
            }
        }
        List<ErrorReport> sortedWith = CollectionsKt.sortedWith(validReports, new androidx.compose.ui.node.a(10));
        JSONArray jSONArray = new JSONArray();
        // At most the first five reports are sent.
        Iterator indexIterator = kotlin.ranges.f_2.k(0, Math.min(sortedWith.size(), 5)).iterator();
        while (indexIterator.hasNext()) {
            // The iterator is cast to l0 so that nextInt yields primitive indices 0 up to
            // min(size, 5) minus one.
            jSONArray.put(sortedWith.get(((l0) indexIterator).nextInt()));
        }
        // The callback receives the whole sorted list, not only the reports placed in the array.
        com.facebook.applinks.b.t("crash_reports", jSONArray, new ReportUploadCallback(sortedWith, 1));
    }

    // Packs three C40 values into two output characters.
    public static void encodeChunk(androidx.core.app.y_2 ctx, StringBuilder sb) {
        // For example, values 14, 15 and 16 give 14*1600 + 15*40 + 16 + 1 = 23017, which yields
        // the codewords 89 (23017 / 256) and 233 (23017 % 256).
        char[] cArr = {(char) (((sb.charAt(0) * 1600) + (sb.charAt(1) * 40) + sb.charAt(2) + 1) / 256), (char) (((sb.charAt(0) * 1600) + (sb.charAt(1) * 40) + sb.charAt(2) + 1) % 256)};
        ((StringBuilder) ctx.f).append(new String(cArr));
        // The caller must ensure sb holds at least three values, otherwise charAt throws.
        sb.delete(0, 3);
    }

    /**
     * Appends the C40 values for one character and returns how many were appended. Space, digits
     * and capitals take one value (3, 4 to 13, 14 to 39); other ASCII takes a shift value of 0, 1
     * or 2 plus an index. Characters above 127 take the pair 1, 30 and then recurse on c minus
     * 128, so char 193 gives 1, 30, 14 and returns 3.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            sb.append((char) 1);
            sb.append((char) 30);
            return encodeChar((char) (c - 128), sb) + 2;
        }
    }

    @Override
    public void encode(androidx.core.app.y_2 ctx) {
        StringBuilder buffer = new StringBuilder();
        while (ctx.b()) {
            char c = ctx.a();
            ctx.b++;
            int encodeChar = encodeChar(c, buffer);
            // Each complete triple costs two codewords, on top of those already in ctx.f. For
            // example, 7 buffered values with 10 codewords already written give 2*2 + 10 = 14.
            int length = ((buffer.length() / 3) << 1) + ((StringBuilder) ctx.f).length();
            ctx.d(length);
            int available = ((SymbolInfo) ctx.g).dataCapacity - length;
            if (!ctx.b()) {
                // Backtrack characters that do not fit into the remaining space.
                StringBuilder removed = new StringBuilder();
                // Because available < 2 || available > 2 is the same as available != 2, a trailing
                // pair of values is dropped, and its character un-read, unless exactly two
                // codewords remain.
                if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                    int bufferLength = buffer.length();
                    buffer.delete(bufferLength - encodeChar, bufferLength);
                    ctx.b--;
                    encodeChar = encodeChar(ctx.a(), removed);
                    ctx.g = null;
                }
                // A lone trailing value keeps being removed unless it came from a character of at
                // most three values and exactly one codeword is free.
                while (buffer.length() % 3 == 1 && (encodeChar <= 3 && available != 1 || encodeChar > 3)) {
                    int bufferLength = buffer.length();
                    buffer.delete(bufferLength - encodeChar, bufferLength);
                    ctx.b--;
                    encodeChar = encodeChar(ctx.a(), removed);
                    ctx.g = null;
                }
                break;
            }
            // This check runs only on triple boundaries. When the result differs from getLimit()
            // the loop stops, with ctx.c reset to 0.
            if (buffer.length() % 3 == 0 && com.facebook.applinks.b.o(ctx.a, ctx.b, getLimit()) != getLimit()) {
                ctx.c = 0;
                break;
            }
        }
        flushRemaining(ctx, buffer);
    }

    @Override
    public Loader buildLoader(LoaderRegistry registry) {
        // Builds a UrlModel-to-InputStream loader from the registry and wraps it in a StreamLoader
        // with argument 1.
        return new StreamLoader(registry.build(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public int getLimit() {
        return 1;
    }

    /**
     * Falls back to k_2.d.i() when no settings are found for the current value of t_2.b().
     */
    public synchronized com.facebook.internal.k_2 getErrorClassification() {
        com.facebook.internal.u_2 settings = com.facebook.internal.x_2.b(com.facebook.t_2.b());
        if (settings == null) {
            return com.facebook.internal.k_2.d.i();
        }
        return settings.e;
    }

    /**
     * Chooses a case by the buffered length mod 3 and writes 254 only in the listed conditions. An
     * unmatched case is reported and returns early without resetting ctx.c.
     */
    public void flushRemaining(androidx.core.app.y_2 ctx, StringBuilder sb) {
        int length = ((sb.length() / 3) << 1) + ((StringBuilder) ctx.f).length();
        ctx.d(length);
        int available = ((SymbolInfo) ctx.g).dataCapacity - length;
        if (sb.length() % 3 == 2) {
            // Pads the pair to a full triple. For example, 14, 15 becomes 14, 15, 0, giving 23001,
            // which encodes as 89 and 217.
            sb.append((char) 0);
            while (sb.length() >= 3) {
                encodeChunk(ctx, sb);
            }
            if (ctx.b()) {
                ctx.e((char) 254);
            }
        } else if (available == 1 && sb.length() % 3 == 1) {
            while (sb.length() >= 3) {
                encodeChunk(ctx, sb);
            }
            if (ctx.b()) {
                ctx.e((char) 254);
            }
            // Steps the cursor back one character, leaving the single buffered value unwritten.
            ctx.b--;
        } else if (sb.length() % 3 == 0) {
            while (sb.length() >= 3) {
                encodeChunk(ctx, sb);
            }
            if (available > 0 || ctx.b()) {
                ctx.e((char) 254);
            }
        } else {
            com.skydoves.cloudy.internals.render.a.i("Unexpected case. Please report!");
            return;
        }
        ctx.c = 0;
    }

    /**
     * A null str throws. Otherwise the key is mapped to the marker "ACCESS_TOKEN_REMOVED" in
     * z_2.d; the inner lock on this is reentrant.
     */
    public void clearAccessToken(String str) {
        synchronized (this) {
            str.getClass();
            synchronized (com.facebook.t_2.b) {
            }
            synchronized (this) {
                str.getClass();
                com.facebook.internal.z_2.d.put(str, "ACCESS_TOKEN_REMOVED");
            }
        }
    }

    @Override
    public void setSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public Object newContainer() {
        // Type 10 yields an insertion-ordered LinkedHashSet, and every other type, including the 1
        // set by create, yields LinkedContainer(true).
        switch (this.type) {
            case 10:
                return new LinkedHashSet();
            default:
                return new LinkedContainer(true);
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // As with setSource, obj must be a ParcelFileDescriptor.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }
}
