/*
 * Finds cursor positions from a text and its paint through TextRunCompat. Each query passes the
 * whole text and its full length along with the offset, so the paint-based helpers measure against
 * the complete run and not a slice.
 */
package app.text;

import compat.TextRunCompat;

import segment.CharacterSegmentFinder;

import android.text.TextPaint;

public final class StaticTextFinder extends CharacterSegmentFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public StaticTextFinder(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int followingBoundary(int offset) {
        CharSequence charSequence = this.text;
        // The length is read again on every call instead of being stored at construction.
        int length = charSequence.length();
        return TextRunCompat.cursorAfter(this.paint, charSequence, length, offset);
    }

    @Override
    public final int precedingBoundary(int offset) {
        // Mirrors followingBoundary but moves backward through the same whole-text context.
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        return TextRunCompat.cursorBefore(this.paint, charSequence, length, offset);
    }
}
