/*
 * Moves from an offset to the next or previous start or end of a segment.
 */
package app.text;

public interface BoundaryFinder {
    int nextEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int previousStartBoundary(int offset);
}
