package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composition local for the corner shape, with ButtonTextContent2.VARIANT_5 as its default.
 */
public abstract class ShapeLocals {
    public static final ComposableLambdaImpl LocalCornerShape = new ComposableLambdaImpl(700794093, false, ButtonTextContent2.VARIANT_5);
}
