package app.image2;

import android.text.TextUtils;

/**
 * A keyed option with a default value and an updater that writes it into a digest.
 *
 * @param <T> The type of data associated with the option.
 */
public final class Option<T> {

	public static final OptionUpdater EMPTY_UPDATER = (keyBytes, value, messageDigest) -> {
	};

	public final String key;

	public final T defaultValue;

	public final OptionUpdater updater;


	/**
	 * Filled lazily by Options2.updateDigest. Volatile so the cached bytes are visible across
	 * threads.
	 */
	public volatile byte[] keyBytes;

	public static <T> Option<T> of(T defaultValue, String key) {
		return new Option<T>(key, defaultValue, EMPTY_UPDATER);
	}

	public Option(String key, T defaultValue, OptionUpdater updater) {
		// Null or empty keys are rejected before any field is set.
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.defaultValue = defaultValue;
		this.updater = updater;
	}

	/**
	 * Identity is the key alone, so options with the same key and different defaults are equal.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o instanceof Option) {
			Option other = (Option) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return key.hashCode();
	}

	@Override
	public final String toString() {
		return "Option{key='" + key + "'}";
	}

}
