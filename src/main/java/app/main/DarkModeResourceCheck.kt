package app.main

import android.content.res.Resources

// Ignores the resources and always reports the given dark mode
internal fun DarkModeResourceCheck(darkMode: Boolean): (Resources) -> Boolean {
    // The lambda captures the flag, so a changed setting needs a new lambda.
    return {
        darkMode
    }
}
