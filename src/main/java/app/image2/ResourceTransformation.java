package app.image2;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface that can adapt or otherwise transform a given resource.
 *
 * @param <T> The type of resource that will be adapted or transformed.
 */
public interface ResourceTransformation<T> extends CacheKey {
  /**
   * Transform the given resource.
   *
   * @param context Any context.
   * @param resource The resource to manipulate.
   * @param outWidth The width to attempt to resize or otherwise manipulate the given resource
   *     to/with.
   * @param outHeight The height to attempt to resize or otherwise manipulate the given resource
   *     to/with.
   */
  Resource<T> transform(
      Context context,
      Resource<T> resource,
      int outWidth,
      int outHeight);

}
