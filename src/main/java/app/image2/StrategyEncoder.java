package app.image2;

/**
 * An interface for writing data to a {@link java.io.File}.
 *
 * @param <T> The type of the data that will be written.
 */
public interface StrategyEncoder<T> extends FileEncoder {
  /**
   * Returns the encode strategy to use with the given options.
   */
  int getEncodeStrategy(Options2 options);
}
