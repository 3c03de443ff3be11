/*
 * Suspension state for SvgImportViewModel.loadThumbnail; resuming stores the result, sets the top
 * bit of continuationFlags and calls loadThumbnail again with itself, passing null and zero for
 * the other arguments.
 */
package app.main;

import O4.OnlineIcon;
import k5.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public int continuationFlags;
   public Object result;
   public OnlineIcon label;
   public String bitmapRequest;
   public int width;
   public int height;
   public final SvgImportViewModel owner;

    public ContinuationState(SvgImportViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.continuationFlags |= Integer.MIN_VALUE;
      return this.owner.loadThumbnail(null, 0, 0, this);
   }
}
