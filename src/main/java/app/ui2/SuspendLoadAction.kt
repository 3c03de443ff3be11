package app.ui2

import app.main.LoaderFunctions
import app.drawable.Icon
import app.effect2.IconSet

// Suspending action that loads from the given source with the given icon set.
internal suspend fun SuspendLoadAction(loader: LoaderFunctions, source: Icon, iconSet: IconSet): Any? {
    // The result is returned untyped, so callers must cast it themselves.
    return loader.loadFromSource(source, iconSet)
}
