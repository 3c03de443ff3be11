/*
 * Holds suspended state for SuggestionViewModel.loadWithCount, keeping a long count and an
 * arbitrary state object alongside label and result. On resume it re-enters loadWithCount with 0L
 * and itself.
 */
package app.main;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long count;
    public Object state;
    public Object result;
    public int label;
    public final SuggestionViewModel viewModel;

    public FetchContinuation(SuggestionViewModel suggestionViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.viewModel = suggestionViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadWithCount(0L, this);
    }
}
