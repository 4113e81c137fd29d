package app.image2;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data that will be decoded.
 * @param <Z> The type of resource that will be decoded.
 *
 */
public interface ResourceDecoder<T, Z> {

  boolean handles(T source, Options2 options) throws IOException;

  /**
   * width and height are the target dimensions for the decoded resource.
   */
  Resource<Z> decode(
          T source, int width, int height, Options2 options)
      throws IOException;
}
