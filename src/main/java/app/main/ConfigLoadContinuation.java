/*
 * Holds suspended state for SuggestionViewModel.cancelNotifications, keeping an Application, a
 * list and an IconHelper across suspension alongside label and result. On resume it records the
 * result and re-enters cancelNotifications with null and itself.
 */
package app.main;

import android.app.Application;
import app.codec.IconHelper;

import java.util.List;

public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Application application;
    public List items;
    public IconHelper helper;
    public int label;
    public Object result;
    public final SuggestionViewModel viewModel;

    public ConfigLoadContinuation(SuggestionViewModel suggestionViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.viewModel = suggestionViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.cancelNotifications(null, this);
    }
}
