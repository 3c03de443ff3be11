/*
 * Suspension state for MainViewModel2.runInstall: on resume it stores the result in fetchResult,
 * sets the top bit of fetchFlags and calls runInstall again with null and itself.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallPackContinuation extends ContinuationImpl {
   public int fetchFlags;
   public MainViewModel2 fetchRepo;
   public Object fetchResult;
   public final MainViewModel2 viewModel;
   public PendingPackInstall fetchOwner;

    public InstallPackContinuation(MainViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.fetchResult = result;
      this.fetchFlags |= Integer.MIN_VALUE;
      return this.viewModel.runInstall(null, this);
   }
}
