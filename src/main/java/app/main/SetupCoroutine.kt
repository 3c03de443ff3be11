/*
 * Ensures the setup default setting exists in the repository, passing 55.
 */
package app.main

import app.iconpack2.PackRepository
import app.prefs.SETUP_DEFAULT_KEY
import app.prefs.ensureSettings

suspend fun setupCoroutine(repository: PackRepository) {
    repository.ensureSettings(SETUP_DEFAULT_KEY, 55)
}
