/*
 * Acts as a lazy initializer for AppInfo, where caseIndex picks the value to build. Case 0 returns
 * a plain String sort key, and the other cases wrap a field of the target in Compose mutable
 * state, so callers must cast to match the case.
 */
package app.launcher

import androidx.compose.runtime.mutableStateOf
import java.text.Normalizer
import java.util.Locale

internal class LabelProvider(
    private val caseIndex: Int,
    val target: AppInfo
) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Sort key: app name without combining marks, lower-cased
                val result: String = Normalizer.normalize(target.appName, Normalizer.Form.NFD)
                return AppInfo.DIACRITICS.replace(result, "")
                    .lowercase(Locale.ROOT)
            }

            1 -> return mutableStateOf(target.isHidden)
            2 -> return mutableStateOf(target.appName)
            else -> return mutableStateOf(target.originalName)
        }
    }
}
