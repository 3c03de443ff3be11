/*
 * Holds suspended state for GlobalOptionsViewModel.applyModifier, keeping an AppInfo, a name and
 * an Icon alongside label and result. On resume it calls applyModifier with three nulls and
 * itself.
 */
package app.main;

import app.drawable.Icon;
import app.launcher.AppInfo;

public final class SaveStateContinuation extends k5.c_2 {
    public AppInfo appInfo;
    public String name;
    public Icon icon;
    public int label;
    public Object result;
    public final GlobalOptionsViewModel viewModel;

    public SaveStateContinuation(GlobalOptionsViewModel globalOptionsViewModel, k5.c_2 continuation) {
        this.viewModel = globalOptionsViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.applyModifier(null, null, null, this);
    }
}
