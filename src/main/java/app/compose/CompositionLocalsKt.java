/*
 * Holds one shared C_2 instance built from ListListener.defaultFactory.
 */
package app.compose;

import h0.C_2;

public abstract class CompositionLocalsKt {
    public static final C_2 compositionLocal = new C_2(ListListener.defaultFactory);
}
