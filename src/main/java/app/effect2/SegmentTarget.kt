package app.effect2

/** A colour segment a SegmentLayer recolours, by its ColorSegment index. */
typealias SegmentTarget = Int
