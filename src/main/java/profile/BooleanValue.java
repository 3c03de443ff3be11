/*
 * Wraps one fixed boolean and hands it out, autoboxed, through getValue.
 */
package profile;

import h0.Y0_2;

public final class BooleanValue implements Y0_2 {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
