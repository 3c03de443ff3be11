/*
 * Holds suspended state for SvgImportViewModel.loadBitmap: a bitmap, an int, and the label and
 * result fields that mark where to resume. On resume it records the result and calls loadBitmap
 * again with null, 0 and itself as the continuation.
 */
package app.main;

import android.graphics.Bitmap;

public final class BitmapContinuation extends k5.c_2 {
    public Bitmap bitmap;
    public int cachedInt;
    public int label;
    public Object result;
    public final SvgImportViewModel viewModel;

    public BitmapContinuation(SvgImportViewModel svgImportViewModel, k5.c_2 continuation) {
        this.viewModel = svgImportViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBitmap(null, 0, this);
    }
}
