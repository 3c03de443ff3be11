/*
 * Looks up the suggestion and then its rule in the watch DAO. It switches profiles through
 * applyPendingChanges only when the rule's profile differs from the current one, and selects the
 * suggestion only after that, so the selection lands on the rule's profile.
 */
package app.main

/**
 * Opens the watch suggestion [suggestionId] (the OPEN_SUGGESTION notification's extra): switches to
 * the profile of the rule it belongs to and selects it. A suggestion or rule that is gone changes
 * nothing.
 */
suspend fun syncPosition(controller: ImportController, suggestionId: Long) {
    val dao = controller.watchRepo.dao
    val suggestion = dao.loadSuggestion(suggestionId) ?: return
    val rule = dao.getRuleWithDetails(suggestion.ruleId) ?: return
    val profileId = rule.rule.profileId
    if (profileId != controller.currentProfileId()) {
        controller.applyPendingChanges(profileId, false, true)
    }
    controller.selectedSuggestionId.value = suggestionId
}
