// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.session

/** A package installer session: await starts it and suspends until the system reports its end. */
interface Session {
    suspend fun await(): SessionResult
}
