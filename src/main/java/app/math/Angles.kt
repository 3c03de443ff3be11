package app.math

/** A stored whole-degree angle as degrees in 0 until 360; -90 becomes 270. */
fun toAngleDegrees(value: Int): Float = (((value % 360) + 360) % 360).toFloat()
