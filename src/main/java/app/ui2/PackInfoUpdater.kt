/*
 * Handles a submitted name, description and pack label. When the repository reports updated keys,
 * it stores the three values and raises the confirmation flag. Otherwise it clears the failed flag
 * and creates the profile at once.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.main.MainViewModel2

class PackInfoUpdater(
    val repository: MainViewModel2,
    val nameState: MutableState<String?>,
    val descriptionState: MutableState<String?>,
    val packLabelState: MutableState<String?>,
    val confirmState: MutableState<Boolean?>,
    val failedState: MutableState<Boolean?>
) : (String, String, String) -> Unit {
    override fun invoke(name: String, description: String, packLabel: String) {
        if (!repository.updatedKeys().isEmpty()) {
            nameState.value = name
            descriptionState.value = description
            packLabelState.value = packLabel
            confirmState.value = true
        } else {
            failedState.value = false
            repository.createProfile(name, description, packLabel, false)
        }
    }
}
