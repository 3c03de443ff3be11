package app.drawable

/**
 * A node of the mutable vector tree: a VectorGroup or a VectorPath.
 */
abstract class VectorNode
