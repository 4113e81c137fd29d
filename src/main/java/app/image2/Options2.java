/*
 * Maps Option keys to values and acts as a cache key. updateDigest feeds each entry through its
 * option's updater, equals and hashCode delegate to the map, and getValue falls back to the
 * option's default when the option is absent.
 */
package app.image2;

import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

public final class Options2 implements CacheKey
{
    public final ArrayMap values = new ArrayMap(0);


    @Override
    public void updateDigest(MessageDigest messageDigest)
    {
        // Entries are visited by index in the map's own order, and each one is written to the same
        // digest.
        int i = 0;

        while (true)
        {
            SimpleArrayMap map = this.values;
            if (i >= map.size())
                break;

            Option option = (Option) map.keyAt(i);
            Object value = this.values.valueAt(i);


            OptionUpdater updater = option.updater;
            // Key bytes are computed once and cached on the option.
            if (option.keyBytes == null)
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            // Options created with Option.of use EMPTY_UPDATER, which writes nothing, so only
            // options with a real updater change the resulting digest.
            updater.update(option.keyBytes, value, messageDigest);

            ++i;
        }

    }

    public Object getValue(Option option)
    {
        SimpleArrayMap map = this.values;
        // containsKey is checked instead of testing get for null. An option explicitly mapped to
        // null therefore returns null, not its default. Because Option equality uses only the key
        // string, any Option with the same key finds the entry.
        if (map.containsKey(option))
            return map.get(option);

        return option.defaultValue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof Options2)
        {
            Options2 other = (Options2)o;

            return this.values.equals(other.values);

        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString()
    {
        return "Options{values=" + this.values + "}";
    }
}
