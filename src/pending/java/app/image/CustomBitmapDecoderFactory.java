/*
 * Coil decoder factory that hands every fetched source to a BitmapFactoryDecoder with the given
 * options, without checking the source's format.
 */
package app.image;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.decode.Decoder;
import coil3.fetch.SourceFetchResult;
import coil3.request.Options;

public final class CustomBitmapDecoderFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceFetchResult sourceFetchResult, Options options, ImageLoader imageLoader) {
        // Each argument is null-checked first, so a null throws NullPointerException before any
        // decoder is created.
        sourceFetchResult.getClass();
        options.getClass();
        imageLoader.getClass();
        return new BitmapFactoryDecoder(sourceFetchResult.getSource(), options, null, null, 12, null);
    }
}
