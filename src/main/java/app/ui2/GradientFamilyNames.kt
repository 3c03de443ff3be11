/*
 * Maps each gradient family to its label's string resource id; the when has no else, so a new
 * ResultState entry needs its own branch.
 */
package app.ui2

import app.R
import app.iconpack2.ResultState

/** The label of a gradient colour family on the gradient preset filter chips. */
val ResultState.displayName: Int
    get() = when (this) {
        ResultState.MONO -> R.string.gradient_family_mono
        ResultState.DARK -> R.string.gradient_family_dark
        ResultState.PASTEL -> R.string.gradient_family_pastel
        ResultState.WARM -> R.string.gradient_family_warm
        ResultState.COOL -> R.string.gradient_family_cool
    }
