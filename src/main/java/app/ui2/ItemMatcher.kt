/*
 * Finds the first stored item whose name equals keyState and whose payload equals settingsState.
 * If either input is null, it returns at once.
 */
package app.ui2

import androidx.compose.runtime.MutableState

suspend fun ItemMatcher(
    itemStore: PresetStore,
    keyState: MutableState<String?>,
    settingsState: MutableState<String?>,
    foundIds: MutableState<Set<Long>>,
    resultIdState: MutableState<Long?>,
) {
    val key = keyState.value ?: return
    val iconName = settingsState.value ?: return

    // Skip items whose ids were already matched
    val match = itemStore.getItems().firstOrNull { item ->
        item.id !in foundIds.value &&
        item.name == key &&
        item.payload == iconName
    }

    // On a match it records the id and clears both inputs and foundIds, so the search does not
    // repeat. With no match, every state is left as it was.
    if (match != null) {
        resultIdState.value = match.id
        keyState.value = null
        settingsState.value = null
        foundIds.value = emptySet()
    }
}
