/*
 * Suspension state for MainViewModel2.handleInstallResult: resuming stores the result in
 * listResult, sets the top bit of listFlags and re-enters with null, null, false and itself.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallResultContinuation extends ContinuationImpl {
   public int listFlags;
   public Object listResult;
   public final MainViewModel2 viewModel;
   public PendingPackInstall listOwner;
   public Object listInput;

    public InstallResultContinuation(MainViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.listResult = result;
      this.listFlags |= Integer.MIN_VALUE;
      return this.viewModel.handleInstallResult(null, null, false, this);
   }
}
