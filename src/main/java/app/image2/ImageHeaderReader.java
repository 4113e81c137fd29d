/*
 * Declares header inspection for images read either from an InputStream or from a ByteBuffer, with
 * one overload per source for each query: image type, orientation and alpha. The orientation and
 * alpha queries also take Glide's ArrayPool, which lets implementations borrow byte arrays instead
 * of allocating them.
 */
package app.image2;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reads the image type, orientation and alpha information from image headers.
 */
public interface ImageHeaderReader {

  ImageType getType(InputStream is) throws IOException;

  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(InputStream is, ArrayPool byteArrayPool)
      throws IOException;

  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
          throws IOException;

  boolean hasAlpha(InputStream is, ArrayPool byteArrayPool) throws IOException;

  boolean hasAlpha(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}
