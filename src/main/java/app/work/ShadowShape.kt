/*
 * Runs suspending steps strictly one after another, stopping at the first install outcome that is
 * not a success.
 */
package app.work

import app.iconpack.ApkInstallOutcome
import app.iconpack.ApkInstallStatus

/** Runs install steps one after another (InstallAndUninstallJob: uninstall the old pack, then install). */
object ShadowShape {
    /**
     * Runs the steps in order and returns the last one's result. A step that ends in an
     * ApkInstallOutcome other than SUCCESS stops the run, and its outcome is returned.
     */
    suspend fun runInOrder(vararg steps: suspend () -> Any?): Any? {
        var result: Any? = null
        // Each step starts only after the previous one returns; with no steps the result is null.
        for (step in steps) {
            result = step()
            // For example, an uninstall step that returns a non-SUCCESS outcome means the install
            // step never runs; results of any other type never stop the run.
            if (result is ApkInstallOutcome && result.result != ApkInstallStatus.SUCCESS) return result
        }
        return result
    }
}
