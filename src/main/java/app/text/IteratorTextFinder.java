/*
 * Finds character boundaries in a fixed text with the platform's character BreakIterator and
 * returns the iterator's results unchanged.
 */
package app.text;

import segment.CharacterSegmentFinder;

import java.text.BreakIterator;

public final class IteratorTextFinder extends CharacterSegmentFinder {
    public final BreakIterator breakIterator;

    public IteratorTextFinder(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        // The text is copied through toString here, so later changes to a mutable CharSequence are
        // not seen.
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    /**
     * Returns BreakIterator.DONE (-1) when no boundary follows; an offset outside the text throws
     * IllegalArgumentException.
     */
    @Override
    public final int followingBoundary(int offset) {
        return this.breakIterator.following(offset);
    }

    /**
     * Returns BreakIterator.DONE (-1) when no boundary precedes; an offset outside the text throws
     * IllegalArgumentException.
     */
    @Override
    public final int precedingBoundary(int offset) {
        return this.breakIterator.preceding(offset);
    }
}
