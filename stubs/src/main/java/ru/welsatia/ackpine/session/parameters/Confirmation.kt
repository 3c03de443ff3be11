// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.session.parameters

/** When the system's confirmation of a session is shown: IMMEDIATE starts it as soon as the system asks. */
enum class Confirmation {
    /**
     * Only IMMEDIATE exists here; Ackpine also has DEFERRED, which posts a notification.
     */
    IMMEDIATE,
}
