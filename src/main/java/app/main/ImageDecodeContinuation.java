/*
 * Holds suspended state for SvgImportViewModel.loadSvg, keeping an OnlineIcon alongside label and
 * result. On resume it records the result and calls loadSvg with null and itself.
 */
package app.main;

import app.iconify.OnlineIcon;

public final class ImageDecodeContinuation extends k5.c_2 {
    public OnlineIcon icon;
    public int label;
    public Object result;
    public final SvgImportViewModel viewModel;

    public ImageDecodeContinuation(SvgImportViewModel svgImportViewModel, k5.c_2 continuation) {
        this.viewModel = svgImportViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSvg(null, this);
    }
}
