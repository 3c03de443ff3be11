/*
 * Wraps one suspend call that asks the content state holder to refresh its secondary content,
 * using the view model and icon set it was built with.
 */
package app.ui2

import app.effect2.IconSet
import app.main.MainViewModel2

class DeferredActionJob(
    private val repository: ContentStateHolder,
    private val params: MainViewModel2,
    private val iconSet: IconSet
) {
    suspend operator fun invoke() {
        repository.refreshSecondary(params, iconSet)
    }
}
