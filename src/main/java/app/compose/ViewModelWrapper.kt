package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model look-up compiled `hiltViewModel()` calls inline, with explicit-composer
 * signatures: the current store owner, its factory, and the view model of a class from them.
 */
object ViewModelWrapper {
    /** `LocalViewModelStoreOwner.current`; null when nothing provides one. */
    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? =
        (@Composable { LocalViewModelStoreOwner.current } as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)

    /**
     * The factory `hiltViewModel()` uses: the owner's default factory, which a Hilt activity's is
     * already (Hilt's view model factory over the activity's own); null for an owner without one.
     */
    @JvmStatic
    fun viewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    /** `viewModel(modelClass, owner, factory = factory, extras = extras)`, under the default key. */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer
    ): VM = (@Composable { viewModel(modelClass, owner, null, factory, extras) } as (Composer, Int) -> VM)(composer, 0)
}
