/*
 * Subtype of RawModel holding a component name and a prefix.
 */
package app.iconpack2

data class RawCalendar(
    val component: String,
    val prefix: String
) : RawModel()
