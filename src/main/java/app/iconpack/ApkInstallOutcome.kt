/*
 * Holds an install's final status, optional detail, requested method (system by default) and each
 * attempt made.
 */
package app.iconpack

import app.iconpack2.InstallMethod

data class ApkInstallOutcome(
        val result: ApkInstallStatus,
        val detail: String? = null,
        val requestedMethod: InstallMethod = InstallMethod.SYSTEM,
        val attempts: List<ApkInstallAttempt> = emptyList(),
)
