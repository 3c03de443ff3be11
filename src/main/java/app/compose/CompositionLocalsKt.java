package app.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocalsKt {
    /**
     * Created once and shared by all users. Its default comes from ListListener.defaultFactory.
     */
    public static final ProvidableCompositionLocal compositionLocal = new ProvidableCompositionLocal(ListListener.defaultFactory);
}
