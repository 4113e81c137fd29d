/*
 * Resumption object for CategoryMergeSource.emit. It stores the value it is resumed with, sets the
 * sign bit of label, and re-enters emit with a null value and itself. It returns emit's result
 * unwrapped, including the suspension marker.
 */
package app.events;

import app.welvevan.CategoryMergeSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Wrapper around the continuation so emit can be invoked through ContinuationImpl. */
public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final CategoryMergeSource owner;

  public EmitContinuation(CategoryMergeSource categoryMergeSource, Continuation continuation) {
    super(continuation);
    owner = categoryMergeSource;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
