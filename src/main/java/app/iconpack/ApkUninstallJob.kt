/*
 * Uninstalls the built icon pack by its package name through an Ackpine uninstall session, then
 * suspends until SessionResults turns the session into an ApkInstallOutcome.
 */
package app.iconpack

import ru.welsatia.ackpine.session.parameters.Confirmation
import ru.welsatia.ackpine.uninstaller.PackageUninstaller
import ru.welsatia.ackpine.uninstaller.parameters.UninstallParametersDslBuilder

internal class ApkUninstallJob(private val installer: PackageInstaller2, private val pack: BuiltIconPack) {
    suspend fun run(): ApkInstallOutcome {
        val uninstaller = PackageUninstaller.getInstance(installer.context)
        // Confirmation is set to IMMEDIATE rather than deferred.
        val session = uninstaller.createSession(UninstallParametersDslBuilder(pack.packageName).apply { setConfirmation(Confirmation.IMMEDIATE) }.build())
        return SessionResults.awaitSuccess(session, "ApkUninstaller")
    }
}
