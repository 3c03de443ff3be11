// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.uninstaller.parameters

import ru.welsatia.ackpine.session.parameters.Confirmation

/** Builds the UninstallParameters of one package; the confirmation is IMMEDIATE unless set. */
class UninstallParametersDslBuilder(private val packageName: String) {
    /**
     * The default is IMMEDIATE, whereas Ackpine's builders default to DEFERRED.
     */
    private var confirmation = Confirmation.IMMEDIATE

    fun setConfirmation(confirmation: Confirmation) {
        this.confirmation = confirmation
    }

    fun build(): UninstallParameters = UninstallParameters(packageName, confirmation)
}
