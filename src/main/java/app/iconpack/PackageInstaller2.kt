/*
 * Holds the context and services used for icon pack installs. Its companion routes each install to
 * one of InstallMethodHandler's paths according to the selected method.
 */
package app.iconpack

import android.content.Context
import app.iconpack2.InstallMethod
import app.launcher.IconPackCatalog

class PackageInstaller2(
    val context: Context,
    val source: IconPackManager,
    val repository: app.iconpack2.PackRepository,
    val resolver: SourceRegistry,
    packRepository: PackRepository,
    val settings: IconPackCatalog
) {

    companion object {

        suspend fun installPackage(installer: PackageInstaller2, pack: BuiltIconPack, selection: InstallerSelection): ApkInstallOutcome {
            val handler = InstallMethodHandler(installer.context)
            val uri = pack.uri
            val pkg = pack.packageName
            // The package's current state is queried once before dispatch and passed to whichever
            // path runs.
            val state = handler.queryState(pkg)

            return when (selection.method) {
                InstallMethod.SHIZUKU -> handler.installViaMethod(uri, pkg, state, selection.method, emptyList())
                InstallMethod.SYSTEM -> handler.installViaDialog(uri, pkg, state)
                // PACKAGE_INSTALLER and EXTERNAL share the session path and are the only ones
                // given the selection's external component; SHIZUKU gets an empty list.
                InstallMethod.PACKAGE_INSTALLER -> handler.installViaSession(uri, pkg, state, selection.externalComponent)
                InstallMethod.EXTERNAL -> handler.installViaSession(uri, pkg, state, selection.externalComponent)
            }
        }

    }

}
