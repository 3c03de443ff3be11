/*
 * Packs many small callbacks into one Function1: the constructor's index selects which branch of a
 * when expression runs on every call. Branches format values into strings, hand back package names
 * or paths, build Compose enter/exit transitions, give lazy-grid items a full-row span, compute
 * slide offsets, or set semantics properties on a receiver.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.core.model.AppModel
import app.editor.master.RuleEntry
import app.iconpack.PackChange
import app.iconpack2.IconPack
import java.io.File
import kotlin.math.roundToInt

/**
 * switchCaseIndex is fixed at construction. Each branch casts p1 to the type it needs, so an
 * argument of another type throws ClassCastException.
 */
class LambdaDispatcher(val switchCaseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switchCaseIndex) {
            0 -> (p1 as PackChange).app.packageName
            // roundToInt rounds halves toward positive infinity, so 12.5f gives "13 px"; NaN
            // throws.
            1 -> (p1 as Float).roundToInt().toString() + " px"
            2 -> (p1 as Float).roundToInt().toString()
            // Formats with the default locale, so 3.14159f may show as "3.1" or "3,1".
            3 -> String.format("%.1f", p1 as Float)
            4 -> p1 as Float
            // Ignores p1. The enter side fades in while scaling up from 0.6 on a bouncy spring;
            // the exit side fades out faster and shrinks to 0.6.
            5 -> (fadeIn(spring(stiffness = 1500f)) + scaleIn(spring(dampingRatio = 0.5f), initialScale = 0.6f)) togetherWith
                (fadeOut(spring(stiffness = 10000f)) + scaleOut(spring(stiffness = 400f), targetScale = 0.6f))
            // Taking maxLineSpan makes the item fill a whole grid row.
            6 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            7 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            8 -> (p1 as File).absolutePath
            9 -> (p1 as IconPack).packageName
            10 -> (p1 as AppModel).packageName
            11 -> p1 as AppModel
            12 -> (p1 as RuleEntry).rule.packageName
            13 -> (p1 as RuleEntry).rule.packageName
            14 -> {
                // targetState must be a Boolean, or the cast below throws.
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Slides horizontally in one direction or the other depending on the target state
                if (scope.targetState as Boolean) {
                    (slideInHorizontally(spring(stiffness = 400f)) { it / 5 } + fadeIn()) togetherWith
                        (slideOutHorizontally(spring(stiffness = 400f)) { -it / 5 } + fadeOut())
                } else {
                    (slideInHorizontally(spring(stiffness = 400f)) { -it / 5 } + fadeIn()) togetherWith
                        (slideOutHorizontally(spring(stiffness = 400f)) { it / 5 } + fadeOut())
                }
            }
            // Integer division truncates toward zero, so 503 becomes -503 / 5 = -100.
            15 -> -(p1 as Int) / 5
            16 -> -(p1 as Int) / 5
            17 -> Unit
            18 -> {
                val anchors = p1 as T0.N_2
                // shr 32 keeps the upper half of the Long before it is converted to Float.
                anchors.c(c0.z_2.f, (anchors.a().F() shr 32).toInt().toFloat())
                anchors.c(c0.z_2.e, 0.0f)
                Unit
            }
            19 -> {
                c1.w_2.f(p1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            20 -> {
                c1.w_2.f(p1 as SemanticsPropertyReceiver, 1)
                Unit
            }
            21 -> {
                (p1 as y0.l_2).a()
                Unit
            }
            22 -> {
                c1.w_2.g(p1 as SemanticsPropertyReceiver)
                Unit
            }
            23 -> {
                c1.w_2.g(p1 as SemanticsPropertyReceiver)
                Unit
            }
            24 -> Unit
            25 -> {
                c1.w_2.f(p1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            26 -> {
                c1.w_2.f(p1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            // Returns true whatever p1 is.
            27 -> true
            28 -> {
                c1.w_2.g(p1 as SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                (p1 as SemanticsPropertyReceiver)[c1.u_2.w] = Unit
                Unit
            }
        }
    }
}
