/*
 * Holds one shared d_2 constant built once from ButtonTextContent2.VARIANT_5, a false flag and a
 * fixed integer.
 */
package app.ui2;

import p0.d_2;

public abstract class ShapeLocals {
    public static final d_2 LocalCornerShape = new d_2(ButtonTextContent2.VARIANT_5, false, 700794093);
}
