/*
 * Gathers several unrelated callback implementations in one class with no instance fields, so each
 * method stands alone. Recomposition events are logged with parameter details through
 * safeToString. A JSON profile response becomes a j0 passed to k0.d.g().a. A purchase success
 * feeds true into AppScopes.purchaseFlow, the flow ImageFlowProvider and AltImageFlowProvider
 * transform. The largest method, d, encodes text as a Data Matrix symbol: mode encoders build
 * codewords, which are padded, given error correction, placed diagonally into a module array,
 * framed per region and scaled into a 200 by 200 output when they fit.
 */
package app.calendar;

import android.net.Uri;
import android.util.Log;

import com.facebook.internal.i0;
import com.facebook.j0;
import com.facebook.k0;
import com.google.android.gms.internal.play_billing.zzjg;
import com.velririo.billing.listener.VslBillingListener;

import app.core.scope.AppScopes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;

import kotlin.text.CharsKt;

import m8.QrMatrix;

import org.json.JSONObject;

import p7.PromptStringBuilder;

import pg.CodewordEncoder;
import pg.ObjectPool;

import r2.ComposeNodeHelper;

import app.ui.compose.u1_2;

import ve.RecompositionListener;
import ve.RecompositionParam;
import ve.RecompositionScope;

import a1.BitMatrixGrid;

import yc.SymbolInfo;

public final class LibraryViewModel implements kotlin.coroutines.g_2, i0, VslBillingListener, aa.e_2, lc.m_2, RecompositionListener, sc.d {
    public static LibraryViewModel instance;

    /**
     * Gives loggable text without letting a failing toString escape: null becomes "null", and if
     * toString throws, the simple class name, "@" and the hash code in base 16 are passed to w_2.o
     * for the fallback text. For example, hash code 255 contributes "ff".
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Throwable t) {
            String simpleName = obj.getClass().getSimpleName();
            String num = Integer.toString(obj.hashCode(), CharsKt.checkRadix(16));
            num.getClass();
            return androidx.compose.foundation.text.input.internal.w_2.o(simpleName, "@", num);
        }
    }

    /**
     * Reads one boolean adapter setting by reflection: the static getInstance of AdapterSettings,
     * then getBoolean with the restrict-multiple-ads key and false as default. setAccessible lets
     * non-public methods be called. A missing class or method, refused access, an exception inside
     * either invoked method, or a null settings object or value (getClass() throws
     * NullPointerException) all give false.
     */
    public static boolean isMintegralRestrictMultipleAds() {
        try {
            Method getInstance = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings").getDeclaredMethod("getInstance", new Class[0]);
            getInstance.setAccessible(true);
            Object settings = getInstance.invoke(null, new Object[0]);
            Method getBoolean = settings.getClass().getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            getBoolean.setAccessible(true);
            Object value = getBoolean.invoke(settings, "adapter:mintegral_android_restrict_multiple_ads", Boolean.FALSE);
            value.getClass();
            return ((Boolean) value).booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
            return false;
        }
    }

    @Override // ve.RecompositionListener
    public void onRecomposition(RecompositionScope recompositionScope) {
        recompositionScope.getClass();
        // The header gets a suffix from ComposeNodeHelper.join of " (tag: ", the tag and ")" only
        // when the tag is non-empty; an empty tag adds nothing.
        String tagSuffix = recompositionScope.tag().length() > 0 ? ComposeNodeHelper.join(" (tag: ", recompositionScope.tag(), ")") : "";
        Log.d("Recomposition", "[Recomposition #" + recompositionScope.id() + "] " + recompositionScope.name() + tagSuffix);
        int index = 0;
        for (Object obj : recompositionScope.params()) {
            // index is counted apart from the for-each; if it has wrapped negative past
            // Integer.MAX_VALUE, throwIndexOverflow is called before the parameter is read.
            int next = index + 1;
            if (index < 0) {
                kotlin.collections.w_2.throwIndexOverflow();
            }
            RecompositionParam recompositionParam = (RecompositionParam) obj;
            String prefix = index == recompositionScope.params().size() - 1 ? "" : "";
            // A changed parameter shows its previous and current values, otherwise it is labelled
            // stable or unstable with its current value. Every value goes through safeToString, so
            // one bad toString cannot stop the logging of the rest.
            String state = recompositionParam.isChanged() ? "changed (" + safeToString(recompositionParam.previousValue()) + "" + safeToString(recompositionParam.value()) + ")" : recompositionParam.isStable() ? ComposeNodeHelper.join("stable (", safeToString(recompositionParam.value()), ")") : ComposeNodeHelper.join("unstable (", safeToString(recompositionParam.value()), ")");
            Log.d("Recomposition", prefix + " " + recompositionParam.name() + ": " + recompositionParam.typeName() + " " + state);
            index = next;
        }
        // The unstable-parameter summary line is written only when that collection is non-empty.
        if (!((Collection) recompositionScope.unstableParams()).isEmpty()) {
            Log.d("Recomposition", "  └─ Unstable parameters: " + recompositionScope.unstableParams());
        }
    }

    @Override // aa.e_2
    public Object apply(Object obj) {
        return ((zzjg) obj).zzQ();
    }

    @Override // com.facebook.internal.i0
    public void b(JSONObject json) {
        Uri pictureUri;
        // A null JSON object leaves userId null, which logs the warning and returns before any
        // other field is read.
        String userId = json != null ? json.optString("") : null;
        if (userId == null) {
            Log.w("", "No user ID returned on Me request");
            return;
        }
        String link = json.optString("link");
        // optString without a fallback gives "" rather than null for a missing key, so link is
        // never null here and is always parsed.
        Uri linkUri = link != null ? Uri.parse(link) : null;
        // A null fallback makes a missing picture give null, so pictureUri stays null instead of
        // parsing an empty value.
        String picture = json.optString("profile_picture", null);
        if (picture != null) {
            pictureUri = Uri.parse(picture);
        } else {
            pictureUri = null;
        }
        // The user id, the four name fields and both URIs go into a new j0, handed to k0.d.g().a
        // with true.
        k0.d.g().a(new j0(userId, json.optString("first_name"), json.optString("middle_name"), json.optString("last_name"), json.optString("name"), linkUri, pictureUri), true);
    }

    @Override // sc.d
    public vc.b d(String contents, int format, EnumMap hints) {
        // Empty contents skip everything and reach the "Found empty contents" call, returning
        // null.
        if (!contents.isEmpty()) {
            // Only format value 6 is encoded; any other reaches the message that names it through
            // PromptStringBuilder.formatName.
            if (format == 6) {
                yc.e_2 shape = (yc.e_2) hints.get(sc.a.DATA_MATRIX_SHAPE);
                yc.e_2 defaultShape = yc.e_2.FORCE_NONE;
                // Without a shape hint the symbol shape falls back to FORCE_NONE.
                if (shape == null) {
                    shape = defaultShape;
                }
                // A MIN_SIZE or a MAX_SIZE hint takes the okio.b.n() branch and returns null, so
                // only hint maps holding neither size are encoded.
                if (hints.get(sc.a.MIN_SIZE) == null) {
                    if (hints.get(sc.a.MAX_SIZE) == null) {
                        // Six step objects indexed by mode number; encoding starts in mode 0 and
                        // each pass runs encodeStepArr[mode].c(context).
                        yc.b[] encodeStepArr = {new CodewordEncoder(18), new CalendarItemStyle(18), new yc.f_2(0), new yc.f_2(1), new PromptContinuation(), new ObjectPool(18)};
                        androidx.core.app.y_2 context = new androidx.core.app.y_2();
                        byte[] bytes = contents.getBytes(StandardCharsets.ISO_8859_1);
                        StringBuilder sb = new StringBuilder(bytes.length);
                        int length = bytes.length;
                        for (int i = 0; i < length; i++) {
                            char ch = (char) (bytes[i] & 255);
                            // Characters are narrowed to single ISO-8859-1 bytes, and an
                            // unmappable character becomes '?'; a '?' byte whose source char is
                            // not '?' therefore marks text outside that charset and reaches the
                            // error call.
                            if (ch == '?' && contents.charAt(i) != '?') {
                                androidx.media3.exoplayer.source.chunk.a.i("Message contains characters outside ISO-8859-1 encoding.");
                                throw null;
                            }
                            sb.append(ch);
                        }
                        context.a = sb.toString();
                        context.e = defaultShape;
                        context.f = new StringBuilder(contents.length());
                        // -1 means no mode change is pending; the loop below adopts any
                        // non-negative value a step leaves here and resets it to -1.
                        context.c = -1;
                        StringBuilder codewords = (StringBuilder) context.f;
                        context.e = shape;
                        if (contents.startsWith("") && contents.endsWith("")) {
                            context.e((char) 236);
                            context.d_3 = 2;
                            context.b += 7;
                        } else if (contents.startsWith("") && contents.endsWith("")) {
                            context.e((char) 237);
                            context.d_3 = 2;
                            context.b += 7;
                        }
                        int mode = 0;
                        // Repeats while context.b() is true; after each step a non-negative
                        // context.c switches the mode used for the next pass.
                        while (context.b()) {
                            encodeStepArr[mode].c(context);
                            int newMode = context.c;
                            if (newMode >= 0) {
                                context.c = -1;
                                mode = newMode;
                            }
                        }
                        int codewordCount = codewords.length();
                        // context.d receives the current codeword count, after which the
                        // SymbolInfo in context.g supplies the data capacity compared against
                        // below.
                        context.d(codewords.length());
                        int capacity = ((SymbolInfo) context.g).b;
                        // Codeword 254 is appended only when room remains and the final mode is
                        // none of 0, 4 and 5.
                        if (codewordCount < capacity && mode != 0 && mode != 5 && mode != 4) {
                            context.e((char) 254);
                        }
                        // The first free slot gets 129; every further slot up to capacity gets a
                        // pad value computed from its position.
                        if (codewords.length() < capacity) {
                            codewords.append((char) 129);
                        }
                        while (codewords.length() < capacity) {
                            // Pads depend on the 1-based position p: ((p * 149) % 253) + 130,
                            // minus 254 when above 254. Example: length 3 gives p 4, 596 % 253 =
                            // 90, pad 220; length 4 gives 239, 369 is over 254, so 115.
                            int pseudoRandom = ((codewords.length() + 1) * 149) % 253;
                            int pad = pseudoRandom + 130;
                            if (pad > 254) {
                                pad = pseudoRandom - 124;
                            }
                            codewords.append((char) pad);
                        }
                        String data = codewords.toString();
                        // The symbol is looked up again for the final length, and that length must
                        // equal its data capacity; otherwise the mismatch message is reached and
                        // null returned.
                        SymbolInfo lookup = SymbolInfo.e(data.length(), shape);
                        int regionHeight = lookup.e;
                        int regionWidth = lookup.d;
                        int[] eccTable = yc.c_2.a_4;
                        int dataCapacity = lookup.b;
                        int eccCount = lookup.c;
                        if (data.length() == dataCapacity) {
                            StringBuilder withEcc = new StringBuilder(dataCapacity + eccCount);
                            withEcc.append(data);
                            int blockCount = lookup.c();
                            // With one block the error correction for all data is simply appended
                            // after it.
                            if (blockCount == 1) {
                                withEcc.append(yc.c_2.a(eccCount, data));
                            } else {
                                // For several blocks the builder is stretched to its initial
                                // capacity, dataCapacity + eccCount (data never exceeded it), so
                                // error codewords can be written by index.
                                withEcc.setLength(withEcc.capacity());
                                int[] dataSizes = new int[blockCount];
                                int[] errorSizes = new int[blockCount];
                                int[] startPositions = new int[blockCount];
                                for (int block = 0; block < blockCount; block++) {
                                    int blockNumber = block + 1;
                                    dataSizes[block] = lookup.a(blockNumber);
                                    errorSizes[block] = lookup.h;
                                    startPositions[block] = 0;
                                    if (block > 0) {
                                        startPositions[block] = startPositions[block - 1] + dataSizes[block];
                                    }
                                }
                                for (int block = 0; block < blockCount; block++) {
                                    int blockSize = dataSizes[block];
                                    StringBuilder blockData = new StringBuilder(blockSize);
                                    // Data is interleaved: block b takes every blockCount-th
                                    // codeword starting at b. With 2 blocks and 6 data codewords,
                                    // block 0 gets 0, 2, 4 and block 1 gets 1, 3, 5.
                                    for (int d = block; d < dataCapacity; d += blockCount) {
                                        blockData.append(data.charAt(d));
                                    }
                                    String ecc = yc.c_2.a(errorSizes[block], blockData.toString());
                                    int eccIndex = 0;
                                    // Error codewords are interleaved the same way after the data:
                                    // block b's i-th one lands at dataCapacity + b + i *
                                    // blockCount.
                                    for (int e = block; e < errorSizes[block] * blockCount; e += blockCount) {
                                        withEcc.setCharAt(dataCapacity + e, ecc.charAt(eccIndex));
                                        eccIndex++;
                                    }
                                }
                            }
                            String encoded = withEcc.toString();
                            int numCols = lookup.b() * regionWidth;
                            int numRows = lookup.d() * regionHeight;
                            QrMatrix qrMatrix = new QrMatrix();
                            qrMatrix.codewords = encoded;
                            qrMatrix.numCols = numCols;
                            qrMatrix.numRows = numRows;
                            byte[] bits = new byte[numCols * numRows];
                            qrMatrix.bits = bits;
                            // -1 marks a module not yet placed; the sweeps below only fill cells
                            // still negative.
                            Arrays.fill(bits, (byte) -1);
                            int stride = qrMatrix.numCols;
                            byte[] placed = (byte[]) qrMatrix.bits;
                            int pos = 0;
                            int col = 0;
                            // The diagonal walk starts at row 4, column 0; pos is the codeword
                            // whose eight bits are placed next, and it advances once per
                            // placement.
                            int row = 4;
                            int secondLastRow;
                            do {
                                // Four corner patterns apply only when the walk stands at these
                                // exact start points and the column count fits the stated test;
                                // each one places codeword pos bit by bit (last argument 1 to 8)
                                // before moving to the next codeword.
                                if (row == numRows && col == 0) {
                                    int lastRow = numRows - 1;
                                    qrMatrix.placeCorner(lastRow, 0, pos, 1);
                                    qrMatrix.placeCorner(lastRow, 1, pos, 2);
                                    qrMatrix.placeCorner(lastRow, 2, pos, 3);
                                    qrMatrix.placeCorner(0, numCols - 2, pos, 4);
                                    int lastCol = numCols - 1;
                                    qrMatrix.placeCorner(0, lastCol, pos, 5);
                                    qrMatrix.placeCorner(1, lastCol, pos, 6);
                                    qrMatrix.placeCorner(2, lastCol, pos, 7);
                                    qrMatrix.placeCorner(3, lastCol, pos, 8);
                                    pos++;
                                }
                                secondLastRow = numRows - 2;
                                if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
                                    qrMatrix.placeCorner(numRows - 3, 0, pos, 1);
                                    qrMatrix.placeCorner(secondLastRow, 0, pos, 2);
                                    qrMatrix.placeCorner(numRows - 1, 0, pos, 3);
                                    qrMatrix.placeCorner(0, numCols - 4, pos, 4);
                                    qrMatrix.placeCorner(0, numCols - 3, pos, 5);
                                    qrMatrix.placeCorner(0, numCols - 2, pos, 6);
                                    int lastCol = numCols - 1;
                                    qrMatrix.placeCorner(0, lastCol, pos, 7);
                                    qrMatrix.placeCorner(1, lastCol, pos, 8);
                                    pos++;
                                }
                                if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
                                    qrMatrix.placeCorner(numRows - 3, 0, pos, 1);
                                    qrMatrix.placeCorner(secondLastRow, 0, pos, 2);
                                    qrMatrix.placeCorner(numRows - 1, 0, pos, 3);
                                    qrMatrix.placeCorner(0, numCols - 2, pos, 4);
                                    int lastCol = numCols - 1;
                                    qrMatrix.placeCorner(0, lastCol, pos, 5);
                                    qrMatrix.placeCorner(1, lastCol, pos, 6);
                                    qrMatrix.placeCorner(2, lastCol, pos, 7);
                                    qrMatrix.placeCorner(3, lastCol, pos, 8);
                                    pos++;
                                }
                                if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                                    int lastRow = numRows - 1;
                                    qrMatrix.placeCorner(lastRow, 0, pos, 1);
                                    int lastCol = numCols - 1;
                                    qrMatrix.placeCorner(lastRow, lastCol, pos, 2);
                                    int thirdLastCol = numCols - 3;
                                    qrMatrix.placeCorner(0, thirdLastCol, pos, 3);
                                    int secondLastCol = numCols - 2;
                                    qrMatrix.placeCorner(0, secondLastCol, pos, 4);
                                    qrMatrix.placeCorner(0, lastCol, pos, 5);
                                    qrMatrix.placeCorner(1, thirdLastCol, pos, 6);
                                    qrMatrix.placeCorner(1, secondLastCol, pos, 7);
                                    qrMatrix.placeCorner(1, lastCol, pos, 8);
                                    pos++;
                                }
                                // Sweep upward and to the right
                                while (true) {
                                    if (row < numRows && col >= 0 && placed[row * stride + col] < 0) {
                                        qrMatrix.placeModule(row, col, pos);
                                        pos++;
                                    }
                                    int nextRow = row - 2;
                                    int nextCol = col + 2;
                                    if (nextRow < 0 || nextCol >= numCols) {
                                        break;
                                    }
                                    row = nextRow;
                                    col = nextCol;
                                }
                                // From the last cell visited, one row down and five columns right
                                // starts the down-left sweep.
                                row--;
                                col += 5;
                                // Sweep downward and to the left
                                while (true) {
                                    if (row >= 0 && col < numCols && placed[row * stride + col] < 0) {
                                        qrMatrix.placeModule(row, col, pos);
                                        pos++;
                                    }
                                    int nextRow = row + 2;
                                    int nextCol = col - 2;
                                    if (nextRow >= numRows || nextCol < 0) {
                                        break;
                                    }
                                    row = nextRow;
                                    col = nextCol;
                                }
                                // Five rows down and one column left starts the next up-right
                                // sweep; the walk ends only once row and column have both passed
                                // the grid.
                                row += 5;
                                col--;
                            } while (row < numRows || col < numCols);
                            int lastCol = numCols - 1;
                            int lastRow = numRows - 1;
                            // If the bottom-right module is still free after all codewords, it and
                            // its diagonal neighbour up and to the left are set to 1.
                            if (placed[lastRow * stride + lastCol] < 0) {
                                byte set = (byte) 1;
                                placed[lastRow * stride + lastCol] = set;
                                numCols -= 2;
                                placed[secondLastRow * stride + numCols] = set;
                            }
                            int dataWidth = lookup.b() * regionWidth;
                            int dataHeight = lookup.d() * regionHeight;
                            // Each region of regionWidth by regionHeight data modules gets a
                            // one-module frame, so each dimension grows by two per region; one 8
                            // by 8 region gives a 10 by 10 grid.
                            int fullWidth = (lookup.b() * regionWidth) + (lookup.b() << 1);
                            int fullHeight = (lookup.d() * regionHeight) + (lookup.d() << 1);
                            BitMatrixGrid bitMatrixGrid = new BitMatrixGrid(fullWidth, fullHeight);
                            int matrixY = 0;
                            for (int y = 0; y < dataHeight; y++) {
                                int regionRow = y % regionHeight;
                                // At the top of each region row a full-width line is drawn that is
                                // set at even x, giving alternating modules.
                                if (regionRow == 0) {
                                    int borderX = 0;
                                    for (int x = 0; x < fullWidth; x++) {
                                        bitMatrixGrid.setModule(borderX, matrixY, x % 2 == 0);
                                        borderX++;
                                    }
                                    matrixY++;
                                }
                                int matrixX = 0;
                                for (int x = 0; x < dataWidth; x++) {
                                    int regionCol = x % regionWidth;
                                    // Each region starts with a solid module, then copies placed
                                    // bits (1 means set), and ends with a module that alternates
                                    // with row parity, which is why matrixX jumps by two there.
                                    if (regionCol == 0) {
                                        bitMatrixGrid.setModule(matrixX, matrixY, true);
                                        matrixX++;
                                    }
                                    bitMatrixGrid.setModule(matrixX, matrixY, placed[(y * stride) + x] == 1);
                                    int nextX = matrixX + 1;
                                    if (regionCol == regionWidth - 1) {
                                        bitMatrixGrid.setModule(nextX, matrixY, y % 2 == 0);
                                        matrixX += 2;
                                    } else {
                                        matrixX = nextX;
                                    }
                                }
                                matrixY++;
                                // After a region's last data row a solid full-width line closes
                                // it.
                                if (regionRow == regionHeight - 1) {
                                    int borderX = 0;
                                    for (int x = 0; x < fullWidth; x++) {
                                        bitMatrixGrid.setModule(borderX, matrixY, true);
                                        borderX++;
                                    }
                                    matrixY++;
                                }
                            }
                            int width = bitMatrixGrid.width;
                            int height = bitMatrixGrid.height;
                            int outputWidth = Math.max(200, width);
                            int outputHeight = Math.max(200, height);
                            // The grid is scaled by the largest whole factor that fits and
                            // centred. Example: a 24 by 24 grid gives multiple min(8, 8) = 8,
                            // drawn size 192, so left and top are (200 - 192) / 2 = 4.
                            int multiple = Math.min(outputWidth / width, outputHeight / height);
                            int left = (outputWidth - (width * multiple)) / 2;
                            int top = (outputHeight - (height * multiple)) / 2;
                            vc.b output;
                            // A grid above 200 in either dimension is drawn at its own size with
                            // no offset; multiple is then 1, since the larger side's ratio is 1.
                            if (200 >= height && 200 >= width) {
                                output = new vc.b(200, 200);
                            } else {
                                output = new vc.b(width, height);
                                left = 0;
                                top = 0;
                            }
                            // Every int in output.d is zeroed before any module is drawn.
                            int[] outputBits = output.d;
                            int bitsLength = outputBits.length;
                            for (int k = 0; k < bitsLength; k++) {
                                outputBits[k] = 0;
                            }
                            for (int inputY = 0; inputY < height; inputY++) {
                                int outputX = left;
                                for (int inputX = 0; inputX < width; inputX++) {
                                    if (bitMatrixGrid.get(inputX, inputY) == 1) {
                                        // Each module equal to 1 calls output.d with its top-left
                                        // pixel position and multiple as both sizes; outputX and
                                        // top advance by multiple per module and per row.
                                        output.d(outputX, top, multiple, multiple);
                                    }
                                    outputX += multiple;
                                }
                                top += multiple;
                            }
                            return output;
                        }
                        androidx.media3.exoplayer.source.chunk.a.i("The number of codewords does not match the selected symbol");
                        return null;
                    }
                    okio.b.n();
                    return null;
                }
                okio.b.n();
                return null;
            }
            androidx.media3.exoplayer.source.chunk.a.i("Can only encode DATA_MATRIX, but got ".concat(PromptStringBuilder.formatName(format)));
            return null;
        }
        androidx.media3.exoplayer.source.chunk.a.i("Found empty contents");
        return null;
    }

    @Override // com.facebook.internal.i0
    public void e(com.facebook.o_2 error) {
        // Logs the error passed in; nothing is retried or rethrown.
        Log.e("", "Got unexpected exception: " + error);
    }

    @Override // lc.m_2
    public Object n() {
        return new ArrayList();
    }

    @Override // com.velririo.billing.listener.VslBillingListener
    public void onClose(String str) {
        str.getClass();
    }

    @Override // com.velririo.billing.listener.VslBillingListener
    public void onContinueWithAd(String str) {
        str.getClass();
    }

    @Override // com.velririo.billing.listener.VslBillingListener
    public void onPurchaseSuccess(String str) {
        str.getClass();
        u1_2 purchaseFlow = AppScopes.purchaseFlow;
        Boolean bool = Boolean.TRUE;
        purchaseFlow.getClass();
        purchaseFlow.l(null, bool);
    }
}
