// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.uninstaller.parameters

import ru.welsatia.ackpine.session.parameters.Confirmation

/** What an uninstall session removes, and how its confirmation is shown. */
class UninstallParameters(val packageName: String, val confirmation: Confirmation)
