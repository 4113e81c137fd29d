package app.image2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that adds its identifying bytes to a {@link MessageDigest}.
 */
public interface CacheKey {
  /**
   * Fixed charset so string ids turn into the same digest bytes on every device.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Adds all uniquely identifying "id" bytes for the current key to the given Digest.
   *
   * @param messageDigest The digest to update with id bytes.
   */
  void updateDigest(MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
