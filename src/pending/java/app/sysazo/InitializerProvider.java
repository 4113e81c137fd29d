package app.sysazo;

import coil3.ImageLoader;
import coil3.RealImageLoaderKt;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;
import coil3.decode.BlackholeDecoder;
import coil3.disk.UtilsKt;
import coil3.network.NetworkFetcher;
import coil3.network.ktor3.KtorNetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.util.ServiceLoaderComponentRegistry;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.BeautyNavGraphKt;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy value source shared by many call sites. The variant fixes what one instance returns, and
 * the caller must cast the Object result.
 */
public final class InitializerProvider implements Function0<Object> {
    // Selects which value this provider produces.
    public final int variant;

    public InitializerProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 to 2 have no effect beyond returning Unit.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            // Reading a static field makes the JVM load and initialize AiPhotoVideoApplication if
            // that has not happened yet. The value itself is discarded.
            case 3: {
                Object companion = AiPhotoVideoApplication.Companion;
                return Unit.INSTANCE;
            }
            // Cases 4 to 26 only forward to library factory methods and return whatever those
            // produce.
            case 4:
                return ImageLoader.Builder.h();
            case 5:
                return ImageLoader.Builder.e();
            case 6:
                return RealImageLoaderKt.a();
            case 7:
                return RealImageLoaderKt.b();
            case 8:
                return LocalAsyncImageModelEqualityDelegateKt.a();
            case 9:
                return LocalAsyncImagePreviewHandlerKt.a();
            case 10:
                return BlackholeDecoder.Factory.a();
            case 11:
                return UtilsKt.a();
            case 12:
                return NetworkFetcher.Factory.e();
            case 13:
                return NetworkFetcher.Factory.c();
            case 14:
                return NetworkFetcher.Factory.b();
            case 15:
                return NetworkFetcher.Factory.d();
            case 16:
                return KtorNetworkFetcher.c();
            case 17:
                return KtorNetworkFetcher.l();
            case 18:
                return KtorNetworkFetcher.b();
            case 19:
                return KtorNetworkFetcher.i();
            case 20:
                return KtorNetworkFetcher.g();
            case 21:
                return KtorNetworkFetcher.j();
            case 22:
                return OkHttpNetworkFetcher.d();
            case 23:
                return OkHttpNetworkFetcher.a();
            case 24:
                return OkHttpNetworkFetcher.g();
            case 25:
                return ServiceLoaderComponentRegistry.b();
            case 26:
                return ServiceLoaderComponentRegistry.a();
            case 27:
                return BeautyNavGraphKt.createInitialValue();
            case 28:
                return new kotlinx.serialization.internal.EnumSerializer("app.permission.MediaCategory", app.permission.MediaCategory.values());
            // Every value not matched above, including negatives and anything from 29 up, yields
            // the Error destination.
            default:
                return Destination.Generation.GenerationData.Companion.serializer();
        }
    }
}
