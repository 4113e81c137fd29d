package app.image2;

import java.security.MessageDigest;

/** Writes an option's key bytes and value into a digest. */
public interface OptionUpdater {
  /** Adds the key bytes and value to the digest. */
  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
