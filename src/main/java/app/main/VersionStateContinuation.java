/*
 * Suspension state for MainViewModel2.loadVersionState: resuming stores the result in resultValue,
 * sets the top bit of continuationFlags and calls loadVersionState again with 0L and itself.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;
import java.util.Set;

public final class VersionStateContinuation extends ContinuationImpl {
   public int continuationFlags;
   public long timeoutMillis;
   public final MainViewModel2 owner;
   public Set pendingSet;
   public Object resultValue;

    public Map pendingMap;

    public VersionStateContinuation(MainViewModel2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.continuationFlags |= Integer.MIN_VALUE;
      return this.owner.loadVersionState(0L, this);
   }
}
