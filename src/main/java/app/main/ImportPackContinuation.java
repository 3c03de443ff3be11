/*
 * Suspension state for MainViewModel2.importBackup: on resume it stores the result in
 * pendingResult, sets the top bit of continuationFlags and calls importBackup again with null and
 * itself.
 */
package app.main;

import app.backup.BackupImportStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportPackContinuation extends ContinuationImpl {
   public int continuationFlags;
   public final MainViewModel2 viewModel;
    public Object pendingResult;
    public BackupImportStatus pendingInfo;

    public ImportPackContinuation(MainViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      this.continuationFlags |= Integer.MIN_VALUE;
      return this.viewModel.importBackup(null, this);
   }
}
