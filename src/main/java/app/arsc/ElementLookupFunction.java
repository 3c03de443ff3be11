/*
 * Maps an Element to the resource entry at a fixed index in its entries. It returns null when
 * there is no entry there, or when strict is set and the entry reports itself disabled. andThen
 * and compose delegate to the library's default Function implementations.
 */
package app.arsc;

import chunk.Element;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import value.XmlResource;

public final class ElementLookupFunction implements Function {
    public final int index;
    public final boolean strict;

    public ElementLookupFunction(int index, boolean strict) {
        this.index = index;
        this.strict = strict;
    }

    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o) {
        // With strict off, a disabled entry is still returned; only a missing entry gives null.
        XmlResource resource = ((Element) o).entries.getEntry(index);
        if (resource != null && (!strict || !resource.isDisabled())) {
            return resource;
        }
        return null;
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
