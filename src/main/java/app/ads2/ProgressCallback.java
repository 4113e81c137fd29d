/*
 * Reports progress as copied and total counts, and signals completion separately.
 */
package app.ads2;

public interface ProgressCallback {
    void onProgress(int copied, int total);
    void onDone();
}
