/*
 * Writes data to a file using the given options and returns a boolean outcome.
 */
package app.image2;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options2 options);
}
