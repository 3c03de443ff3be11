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
        // Names are captured before the new preset is saved
        val names = LinkedHashSet<String>()
        for (preset in manager.presets()) {
            names.add(preset.name)
        }
        knownNames.value = names
        // Saving after the snapshot means a brand-new name is left out of knownNames.
        manager.save(name, payload)
        selectedName.value = name
        payloadDescription.value = payloadText(payload)
        // The dialog closes only after the save call returns; an exception from save leaves it
        // open.
        dialogVisible.value = false
    }
}
