/*
 * Packs five small suspend lambdas into one class, chosen by index. They return a.k's result for a
 * MediaStoreImage, build an ImageFolder from a MediaStoreFolder, repeat the image case, decide
 * from a SharingCommand, and pass a String to StringSink. Each call goes through invoke, then
 * create, which builds a fresh instance with the same index and stores the argument, then
 * invokeSuspend, which switches on index again. None of the bodies suspends, so every call returns
 * its value directly.
 */
package app.ai.generate;

import media.store.MediaStoreFolder;
import media.store.MediaStoreImage;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharingCommand;

import sink.StringSink;

/** Several suspend lambdas in one class; {@link #index} selects which body runs. */
public final class SuspendTaskLambda extends SuspendLambda implements Function2 {

    /**
     * Set only by create. invokeSuspend casts it according to index, so the index and the
     * argument's type must agree.
     */
    public Object argument;
    /**
     * Selects the body. Values 0 to 3 each have their own case, and any other value runs the
     * String body.
     */
    public final int index;

    public SuspendTaskLambda(int arity, int index, Continuation $completion) {
        super(arity, $completion);
        this.index = index;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        // Any index outside 0 to 3 becomes 4 in the copy, which still lands in the default branch
        // of invoke and invokeSuspend.
        switch (index) {
            case 0:
                {
                    SuspendTaskLambda lambda = new SuspendTaskLambda(2, 0, $completion);
                    lambda.argument = value;
                    return lambda;
                }
            case 1:
                {
                    SuspendTaskLambda lambda = new SuspendTaskLambda(2, 1, $completion);
                    lambda.argument = value;
                    return lambda;
                }
            case 2:
                {
                    SuspendTaskLambda lambda = new SuspendTaskLambda(2, 2, $completion);
                    lambda.argument = value;
                    return lambda;
                }
            case 3:
                {
                    SuspendTaskLambda lambda = new SuspendTaskLambda(2, 3, $completion);
                    lambda.argument = value;
                    return lambda;
                }
            default:
                {
                    SuspendTaskLambda lambda = new SuspendTaskLambda(2, 4, $completion);
                    lambda.argument = value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (index) {
            case 0:
                // Each branch casts p1 to the type its body expects, so a mismatched argument
                // fails here with ClassCastException before any body runs.
                return ((SuspendTaskLambda) create((MediaStoreImage) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskLambda) create((MediaStoreFolder) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskLambda) create((MediaStoreImage) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskLambda) create((SharingCommand) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTaskLambda) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (index) {
            case 0:
                {
                    MediaStoreImage image = (MediaStoreImage) this.argument;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure rethrows when the resumption value is a failed Result. invoke
                    // always passes Unit, so it only fires when the lambda is resumed some other
                    // way.
                    ResultKt.throwOnFailure($result);
                    return android.support.v4.media.session.a.k(image);
                }
            case 1:
                {
                    MediaStoreFolder folder = (MediaStoreFolder) this.argument;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // Copies id, name, path and count from the folder unchanged. Only the cover
                    // image goes through a.k, the same call cases 0 and 2 make.
                    return new ImageFolder(folder.id, folder.name, folder.path, android.support.v4.media.session.a.k(folder.coverImage), folder.count);
                }
            case 2:
                {
                    MediaStoreImage image = (MediaStoreImage) this.argument;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    return android.support.v4.media.session.a.k(image);
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // Returns true for STOP and STOP_AND_RESET_REPLAY_CACHE and false for START,
                    // boxed as a Boolean.
                    return (SharingCommand) this.argument != SharingCommand.START;
                }
            default:
                {
                    String text = (String) this.argument;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // Hands the text to StringSink and completes with Unit; this is the only body
                    // that yields no value of its own.
                    StringSink.accept(text);
                    return Unit.INSTANCE;
                }
        }
    }
}
