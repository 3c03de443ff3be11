/*
 * Handles saving a named preset. invoke stores the preset through the manager, then updates the
 * shared Compose states so the UI shows the new name list, the saved preset selected with its
 * description, and a closed dialog.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.preset.PresetPayload
import app.util.payloadText

class ComposeLambdaHolder2(
    private val manager: PresetManager,
    private val knownNames: MutableState<Set<String>>,
    private val selectedName: MutableState<String>,
    private val payloadDescription: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>
) {
    operator fun invoke(name: String, payload: PresetPayload) {
        // Names are captured after the new preset is saved, so a brand-new name is among them
        manager.save(name, payload)
        // LinkedHashSet keeps the manager's preset order and drops repeated names.
        val names = LinkedHashSet<String>()
        for (preset in manager.presets()) {
            names.add(preset.name)
        }
        knownNames.value = names
        selectedName.value = name
        payloadDescription.value = payloadText(payload)
        dialogVisible.value = false
    }
}
