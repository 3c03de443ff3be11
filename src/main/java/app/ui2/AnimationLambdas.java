package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AnimationLambdas {
    public static final ComposableLambdaImpl defaultSpec;

    static {
        defaultSpec = new ComposableLambdaImpl(2080039937, false, ComposableVariant.variantR);
    }
}
