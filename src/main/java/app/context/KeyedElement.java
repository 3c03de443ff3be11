/*
 * Wraps a Composer so it serves both as an item provider and as an execution-context element under
 * one static key. Lookup, key removal and combining contexts are delegated to the ContextElements
 * helpers. As a single element, fold applies the operation only once.
 */
package app.context;

import app.concurrent.ExecutorHolder;
import app.coroutine.ContextElement;
import app.coroutine.ContextKey;
import app.coroutine.ExecutionContext;
import app.functions.Function2;
import app.provider.ItemProvider;
import app.runtime.Composer;
import app.support.ContextElements;

import java.util.List;

public final class KeyedElement implements ItemProvider, ContextElement {
    /**
     * One key instance is shared by every element of this class and is returned from getKey.
     */
    public static final ExecutorHolder KEY = new ExecutorHolder(11);
    public final Composer source;

    public KeyedElement(Composer composer) {
        this.source = composer;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.getElement(this, key);
    }

    @Override
    public final List getItems(Integer index) {
        // The index argument is ignored, so the same whole list from the source comes back for any
        // index.
        return this.source.toList();
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds by applying the operation once, to the initial value and to
        // itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElements.plus(this, context);
    }
}
