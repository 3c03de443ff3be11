/*
 * Six-argument callback that builds an IconPackFilter from the icon, checked flag and four texts,
 * then launches a PageSelectionLoader in the view model's coroutine scope.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.drawable.Icon
import app.launcher.AppInfo
import app.main.IconPackFilter
import app.main.MainViewModel2
import app.main.PageSelectionLoader
import kotlinx.coroutines.launch

internal class AppUpdateHandler(
    private val viewModel: MainViewModel2,
    private val appInfo: AppInfo,
    private val onDone: () -> Unit,
) : Function6<Icon?, Boolean, String?, String?, String?, String?, Unit> {
    override fun invoke(icon: Icon?, checked: Boolean, primaryText: String?, secondaryText: String?, loaderText: String?, filterText: String?) {
        val app = this.appInfo
        val filter = IconPackFilter(icon, filterText, checked, primaryText, secondaryText)
        this.viewModel.viewModelScope.launch {
            // loaderText goes only to the loader and never into the filter.
            val loader = PageSelectionLoader(this@AppUpdateHandler.viewModel, app, icon, loaderText, filter)
            loader.run()
        }
        // onDone runs as soon as launch returns, so it can fire before the loader's run has
        // finished.
        this.onDone()
    }
}
