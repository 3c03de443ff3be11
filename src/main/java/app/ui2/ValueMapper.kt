/*
 * Maps one argument to a value chosen by a kind code, such as string keys, integers divided by
 * eight, a restored settings holder or parsed sort orders. Several kinds ignore the argument and
 * return a fixed value or Unit. Apart from kind 21, a mismatched argument type throws
 * ClassCastException.
 */
package app.ui2

import A0.b0_2
import app.drawable.StyleDefaults
import app.effect2.PackIconPreview
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.iconpack.InstallerOption
import app.iconpack2.GradientPreset
import app.iconpack2.IconPack
import app.iconpack2.ModifierPreset
import app.launcher.AppInfo
import f5.B_2
import u.J_2
import u.K_2
import u.P_2
import u.Q_2
import u.Y
import u.a0
import v.e_2

internal class ValueMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0,
            2,
            14,
            15,
            16,
            17,
                -> G.d_2(Y2.e_2.c(G.v_2.b))

            // Kinds 1 and 3 prefix the same component key with s/ and e/, so one app yields two
            // distinct strings.
            1 -> "s/${(p1 as AppInfo).componentKey}"
            3 -> "e/${(p1 as AppInfo).componentKey}"
            4 -> (p1 as GradientPreset).name
            5,
            6,
                -> (p1 as IconPack).packageName

            7 -> p1 as Int
            8 -> {
                val spring = e_2.r(0.5f, 1500f, null, 4)
                val tween = e_2.r(1f, 400f, null, 4)
                u.B_2(
                    K_2.c(spring, 2).a(
                        P_2(
                            a0(null, Y(J_2(1) { it / 8 }, tween), null, null, null, 61),
                        ),
                    ),
                    K_2.d(e_2.r(1f, 1500f, null, 4), 2).a(
                        Q_2(
                            a0(null, Y(b0_2(24) { -it / 8 }, tween), null, null, null, 61),
                        ),
                    ),
                )
            }

            // Integer division truncates toward zero, so 20 gives 2 here and -2 in kind 10, while
            // 5 gives 0 in both.
            9 -> (p1 as Int) / 8
            10 -> (-(p1 as Int)) / 8
            11 -> (p1 as InstallerOption)
                .let { "${it.selection.method.name}:${it.selection.externalComponent}" }

            12 -> Unit
            13 -> (p1 as B_2).b as AppInfo
            18 -> ((p1 as B_2).b as AppInfo).componentKey
            19 -> "application"
            20 -> Unit
            21 -> {
                // A non-list argument yields a holder with its initial states untouched. In a
                // short list or one with wrongly typed elements, the index falls back to -1 and
                // alpha to 1.0f.
                val list = p1 as? List<*>
                val restored = SettingsHolder(null)
                if (list != null) {
                    restored.indexState.h((list.getOrNull(0) as? Int) ?: -1)
                    restored.primaryState.value = restoreStyle(list.getOrNull(1), StyleDefaults.primary)
                    restored.secondaryState.value = restoreStyle(list.getOrNull(2), StyleDefaults.secondary)
                    restored.alphaState.h((list.getOrNull(3) as? Float) ?: 1.0f)
                }
                restored
            }
            22 -> (p1 as SortOrder).name
            23 -> {
                val entries = ArrayList<SortOrder>()
                // Unknown and empty names are dropped and duplicates are kept, so an empty string
                // yields an empty list.
                for (part in (p1 as String).split(",")) {
                    val order = SortOrder.entries.firstOrNull { it.name == part }
                    if (order != null) {
                        entries.add(order)
                    }
                }
                f5.o_2.M0(entries)
            }
            24 -> (p1 as ModifierPreset).id
            25,
            27,
                -> (p1 as OnlineIcon).let { "${it.prefix}/${it.name}" }

            26 -> (p1 as IconifyCollection).prefix
            28 -> Unit
            else -> (p1 as PackIconPreview).source.id
        }
    }
}
