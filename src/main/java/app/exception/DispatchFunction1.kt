/*
 * Maps one Any? argument to a result chosen by a fixed integer kind, so one class serves as many
 * unrelated single-argument lambdas. Some kinds build F.E_2, G.C_2, I.c_2 and M.I0_2 from lists
 * laid out the way DispatchFunction2 returns them for the same types. Other kinds measure
 * distances in text from an X.U_2, read ResolveInfo fields, query text-processing activities or
 * format bytes as two hex digits. Each branch casts p1 to the type it expects, so an argument of
 * the wrong type throws ClassCastException.
 */
package app.exception

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import catalog.Entry
import lookup.NameLookup
import kotlin.coroutines.CoroutineContext

/**
 * kind is fixed at construction and picks the branch on every call; kinds 0 to 28 have their own
 * branches and any other value checks NameLookup.
 */
class DispatchFunction1(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Both arguments are discarded, so this constructor always produces kind 3, which returns Unit
     * for any input.
     */
    constructor(ignoredKind: Int, ignoredOwner: F.s_2) : this(3)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns p1 only when it is a ContextElement; any other element, or null, gives null.
        0 -> (p1 as CoroutineContext.Element?) as? ContextElement
        1 -> {
            // The cast is the only check: a non-Int throws and an Int yields null. Kinds 5 and 6
            // follow the same pattern but return an empty list and -1.
            p1 as Int
            null
        }
        2 -> {
            val list = p1 as List<*>
            // Reads the two values in the order DispatchFunction2 kind 5 writes them; any Number
            // is accepted and truncated by toInt, so 2.7 becomes 2.
            F.E_2(
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt()
            )
        }
        3 -> Unit
        4 -> {
            val list = p1 as List<*>
            // Same as kind 2, but for G.C_2 and the list from DispatchFunction2 kind 8.
            G.C_2(
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt()
            )
        }
        5 -> {
            p1 as Int
            emptyList<Any?>()
        }
        6 -> {
            p1 as Int
            -1
        }
        7 -> {
            val list = p1 as List<*>
            val page = list[0] as Int
            val offset = list[1] as Float
            // Unlike kinds 2 and 4, these casts are exact, so list[0] must be an Int and list[1] a
            // Float. The whole list, including the offset that DispatchFunction2 kind 13 clamps,
            // is also passed on to I.b_2.
            I.c_2(page, offset, I.b_2(0, list))
        }
        8 -> p1 as J2.l_2
        9 -> {
            (p1 as c1.l_2).e(c1.u_2.e, Unit)
            Unit
        }
        10 -> {
            val entry = p1 as Entry
            entry.item.label + " (" + entry.kind.name + ")"
        }
        11 -> Unit
        12 -> Unit
        13 -> {
            val state = p1 as X.U_2
            val text = state.g.p
            // Only the low 32 bits of f are used as the position, and kinds 14 to 18 mask it the
            // same way.
            val end = (state.f and 0xffffffffL).toInt()
            // Steps back one code point when no helper is present or it finds no offset.
            val previous =
                if (end > 0) {
                    val found = M.a0.s()?.b(text, end - 1) ?: -1
                    if (found < 0) Character.offsetByCodePoints(text, end, -1) else found
                } else -1
            // Example: for text "ab" with end 2 and no helper result, previous is 1 and the result
            // is k1.e_2(1, 0); at end 0 the result is null.
            if (previous == -1)
                null
            else
                k1.e_2((state.f and 0xffffffffL).toInt() - previous, 0)
        }
        14 -> {
            val state = p1 as X.U_2
            val text = state.g.p
            // A result of -1 means there is no next position and gives null; otherwise the forward
            // distance goes in the second argument.
            val next = M.a0.o((state.f and 0xffffffffL).toInt(), text)
            if (next == -1)
                null
            else
                k1.e_2(0, next - (state.f and 0xffffffffL).toInt())
        }
        15 -> {
            val state = p1 as X.U_2
            // A null from e() yields null. Kinds 15 and 17 put a backward distance first, and 16
            // and 18 put a forward distance second; with position 10 and e() 4 this gives
            // k1.e_2(6, 0).
            state.e()?.toInt()?.let {
                k1.e_2((state.f and 0xffffffffL).toInt() - it, 0)
            }
        }
        16 -> {
            val state = p1 as X.U_2
            state.d()?.toInt()?.let {
                k1.e_2(0, it - (state.f and 0xffffffffL).toInt())
            }
        }
        17 -> {
            val state = p1 as X.U_2
            state.c()?.toInt()?.let {
                k1.e_2((state.f and 0xffffffffL).toInt() - it, 0)
            }
        }
        18 -> {
            val state = p1 as X.U_2
            state.b()?.toInt()?.let {
                k1.e_2(0, it - (state.f and 0xffffffffL).toInt())
            }
        }
        19 -> {
            val list = p1 as List<*>
            // Decodes the list that DispatchFunction2 kind 14 writes: a Float first, then true
            // only for Vertical.
            val orientation =
                if (list[1] as Boolean)
                    z.G0_2.Vertical
                else
                    z.G0_2.Horizontal
            M.I0_2(orientation, list[0] as Float)
        }
        20 -> {
            val range = p1 as f1.e_2
            val item = range.a
            val styles = if (item is f1.n_2) item.a() else null
            // Styled links get an extra range carrying their style.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                // When the style's a is null, a new f1.F_2() is used instead.
                val style = (range.a as f1.n_2).a()?.a ?: f1.F_2()
                f5.p_2.V(range, f1.e_2(style, range.b, range.c))
            } else f5.p_2.V(range)
        }
        21 -> {
            (p1 as c1.l_2).e(c1.u_2.z, Unit)
            Unit
        }
        22 -> (p1 as ResolveInfo).activityInfo.exported
        23 -> (p1 as ResolveInfo).activityInfo.packageName
        24 -> "%02x".format(p1 as Byte)
        25 -> "%02x".format(p1 as Byte)
        26 -> {
            val context = p1 as Context
            context
                .packageManager
                .queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                .filter {
                    // Activities in the app's own package are always kept; others must be exported
                    // and either require no permission or one the app already holds.
                    context.packageName == it.activityInfo.packageName ||
                            it.activityInfo.exported && it.activityInfo.permission.let { permission ->
                                permission == null ||
                                        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                            }
                }
        }

        27 -> t5.a_2.b0(A0.W_2.c(p1 as Int))
        // Masking with 0xff turns a negative byte into 0 to 255 before it is formatted.
        28 -> "%02x".format((p1 as Byte).toInt() and 0xff)
        else -> NameLookup.find(p1 as String) != null
    }
}
