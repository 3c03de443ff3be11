// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.session

/** How a session ended. An Error carries the PackageInstaller status code and the system's message. */
sealed interface SessionResult {
    data object Success : SessionResult
    data class Error(val status: Int, val message: String?) : SessionResult
}
