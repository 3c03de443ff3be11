/*
 * Wraps a primary RenderSource and an optional secondary one. Reads come from the primary, writes
 * go to both, and update copies the primary's current value into the secondary.
 */
package app.varint;

import app.tree.Updatable;

import values.RenderSource;

public final class Link implements RenderSource, Updatable {
    public final RenderSource reference1;
    /**
     * Stays null until something assigns it, for example DualLink.assign. While it is null, writes
     * reach only the primary.
     */
    public RenderSource reference2;

    public Link(RenderSource renderSource) {
        this.reference1 = renderSource;
        this.reference2 = null;
    }

    @Override
    public final int get() {
        return this.reference1.get();
    }

    @Override
    public final void setValue(int value) {
        this.reference1.setValue(value);
        RenderSource renderSource = this.reference2;
        if (renderSource != null) {
            renderSource.setValue(value);
        }
    }

    @Override
    public final void update() {
        setValue(this.reference1.get());
    }

    @Override
    public final String toString() {
        RenderSource renderSource = this.reference1;
        int value = renderSource.get();
        RenderSource renderSource2 = this.reference2;
        if (renderSource2 == null) {
            return Integer.toString(value);
        }
        // Prints one number while the two sources agree. A primary of 5 with a secondary of 7, for
        // example, prints both sources.
        if (value == renderSource2.get()) {
            return Integer.toString(value);
        }
        return "reference1=" + renderSource + ", reference2=" + this.reference2;
    }
}
