package app.main

import android.content.Context
import androidx.lifecycle.ViewModel
import app.iconify.IconCache

/** View model over the Iconify cache; DependencyProvider builds it with the application context. */
class IconCacheViewModel(
    private val iconCache: IconCache,
    private val context: Context,
) : ViewModel()
