/*
 * Supplies a LongSpanWriter segment to callers.
 */
package app.varint;

public interface SegmentProvider {
    LongSpanWriter getSegment();
}
