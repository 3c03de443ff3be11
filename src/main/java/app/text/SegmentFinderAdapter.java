/*
 * Adapts a SortKey to Android's SegmentFinder. Each of the four boundary queries is passed to the
 * delegate with the same offset, and its result is returned as is. Boundary rules and not-found
 * values are therefore exactly those of SortKey.
 */
package app.text;

import ui.input.SortKey;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final SortKey delegate;

    public SegmentFinderAdapter(SortKey sortKey) {
        this.delegate = sortKey;
    }

    @Override // android.text.SegmentFinder
    public final int nextEndBoundary(int offset) {
        return this.delegate.nextEndBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int nextStartBoundary(int offset) {
        return this.delegate.nextStartBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousEndBoundary(int offset) {
        return this.delegate.previousEndBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousStartBoundary(int offset) {
        return this.delegate.previousStartBoundary(offset);
    }
}
