/*
 * Continuation object for DownloadSheetLambdas.loadResult. It holds the state that suspend
 * function keeps between resumptions, and on resume it re-enters loadResult with itself.
 */
package app.ai.generate;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Wrapper around the continuation so the suspend owner can be invoked through ContinuationImpl. */
public final class OwnerContinuation extends ContinuationImpl {
  public int savedInt;
  public Object result;
  public int label;
  public final DownloadSheetLambdas owner;

  public OwnerContinuation(DownloadSheetLambdas owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering. A finished value is wrapped in a Result,
    // while the suspension marker is passed through untouched.
    label |= 0x80000000;
    Object value = owner.loadResult(this);
    return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
  }
}
