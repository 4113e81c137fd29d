/*
 * Wraps a drawable and its URI as the legacy native ad image type that the mapper's setIcon and
 * setImages take, always reporting a scale of 1.0.
 */
package ads.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImage extends NativeAd.Image {

  public final Drawable drawable;
  public final Uri uri;
  public final double scale;

  public NativeImage(Drawable drawable, Uri uri) {
    this.drawable = drawable;
    this.uri = uri;
    scale = 1.0;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public double getScale() {
    return scale;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

}
