/*
 * Pairs an icon, possibly null, with whether its hash check rejected it.
 */
package app.iconpack

import app.drawable.Icon

data class ValidatedPackIcon(
    val icon: Icon?,
    val hashRejected: Boolean,
)
