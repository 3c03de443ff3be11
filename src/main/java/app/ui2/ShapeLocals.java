package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composition local for the corner shape, with ButtonTextContent2.VARIANT_5 as its default.
 */
public abstract class ShapeLocals {
    public static final d_2 LocalCornerShape = new d_2(ButtonTextContent2.VARIANT_5, false, 700794093);
}
