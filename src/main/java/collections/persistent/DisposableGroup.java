/*
 * Keeps a caller-supplied set and a vector of pending observer holders; when forgotten, each
 * pending observer leaves the set and is told it was forgotten, while remembering and abandoning
 * do nothing.
 */
package collections.persistent;

import runtime.ObserverHolder;
import runtime.RememberObserver;

import collection.MutableVector;

import java.util.Set;

public final class DisposableGroup implements RememberObserver {
    public final Set disposables;
    /**
     * Starts on a 16-slot backing array.
     */
    public final MutableVector pending = new MutableVector(new ObserverHolder[16]);

    public DisposableGroup(Set set) {
        this.disposables = set;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        MutableVector mutableVector = this.pending;
        Object[] objArr = mutableVector.content;
        // The size is read once, so holders appended while the loop runs are not visited.
        int i = mutableVector.size;
        // Each pending observer leaves the set before it is notified.
        for (int i2 = 0; i2 < i; i2++) {
            RememberObserver observer = ((ObserverHolder) objArr[i2]).observer;
            this.disposables.remove(observer);
            observer.onForgotten();
        }
    }

    @Override
    public final void onRemembered() {
    }
}
