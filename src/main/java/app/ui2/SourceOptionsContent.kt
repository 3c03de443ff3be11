/*
 * Holds its inputs as Any? fields and casts them back in invoke according to mode. The first
 * secondary constructor sets mode 0 and stores a click callback, attributes and an edit type. The
 * second sets mode 1 and stores an optional collection, an OnlineIcon and an API state. Both modes
 * share the name and selection states and the long value kept in seed.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.iconpack2.ImageEditType
import app.main.IconifyApiMessageState
import app.main.IconifyApiState
import app.theme.ColorTokens

// Mode 0 draws the confirm button, mode 1 the collection status column.
class SourceOptionsContent(val mode: Int, val onAction: Any?, val nameState: MutableState<String>, val seed: Long, val config: Any?, val type: Any?, val selectedState: MutableState<Set<String>>) : (h0.s_2, Int) -> Unit {

    /**
     * Arguments are reordered: color goes to seed, supportType to config, type to type, loading to
     * nameState and editable to selectedState.
     */
    constructor(color: Long, type: ImageEditType, supportType: Attributes, loading: MutableState<String>, editable: MutableState<Set<String>>, onClick: (PackageName, Boolean?) -> Unit) : this(0, onClick, loading, color, supportType, type, editable)

    /**
     * Here source fills onAction, value fills config and qualifiedName fills type. That is why
     * mode 1 casts these fields to IconifyCollection?, OnlineIcon and
     * MutableState<IconifyApiState>.
     */
    constructor(source: IconifyCollection?, loading: MutableState<String>, color: Long, value: OnlineIcon, editable: MutableState<Set<String>>, qualifiedName: MutableState<IconifyApiState>) : this(1, source, loading, color, value, qualifiedName, editable)

    override operator fun invoke(composer: h0.s_2, i: Int) {
        // The test passes when the low two bits of i equal 2, for example i = 6. In that case,
        // only composer.V() runs.
        if(i and 3 == 2 && composer.E()) {
            composer.V()
        } else {
            if(mode==0) {
                composer.b0(-1224400529)
                // All six captured inputs are checked: the edit type by its ordinal and seed as a
                // long.
                val negative = composer.f(onAction) or composer.f(nameState) or composer.f(config as Attributes) or composer.d((type as ImageEditType).ordinal) or composer.e(seed) or composer.f(selectedState)
                var value = composer.P()
                if(negative || value===h0.m_2.a) {
                    // A new ConfirmSourceOptions is built only when a check is true or the stored
                    // value is h0.m_2.a.
                    value = ConfirmSourceOptions(seed, type as ImageEditType, config as Attributes, nameState, selectedState, onAction as (PackageName, Boolean?) -> Unit)
                    composer.m0(value)
                }
                composer.p(false)
                // The button is enabled only when the name has non-blank text and the selection is
                // not empty. A name of only spaces keeps it disabled even when entries are
                // selected.
                c0.l0_2.u(value as () -> Unit, null, !nameState.value.isBlank() && !selectedState.value.isEmpty(), null, null, null, ComposableSingletons.buttonContent, composer, 805306368, 506)
            } else {
                val alignment = t0.c_2.B
                val horizontal = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1f)
                val vertical = D.v_2.a(D.h_2.c, alignment, composer, 48)
                val modifier = composer.T
                // Folds the 64-bit composer.T into an Int by XOR-ing its high and low halves. For
                // example, 0x0000000100000002 gives 3.
                val value = (modifier xor (modifier ushr 32)).toInt()
                val value1 = composer.l()
                val modifier1 = t0.a_2.c(composer, horizontal)
                val function0 = T0.j_2.b
                composer.f0()
                if(composer.S)
                    composer.k(function0)
                else
                    composer.p0()
                h0.b_2.G(composer, vertical, T0.j_2.f)
                h0.b_2.G(composer, value1, T0.j_2.e)
                val function1 = T0.j_2.g
                // j3.q0_2.y runs when composer.S is set or when P() differs from the folded value.
                if(composer.S||composer.P()!=value)
                    j3.q0_2.y(value, composer, value, function1)
                h0.b_2.G(composer, modifier1, T0.j_2.d)
                // StatusContent gets the name state, seed, the OnlineIcon from config, the
                // selection state and the API state from type.
                c0.e5_2.a(null, ColorTokens.roundedShape, ((composer.j(c0.k0_2.a) as c0.j0_2).G), 0L, 0f, 0f, null, p0.i_2.d(1353607485, StatusContent(nameState, seed, config as OnlineIcon, selectedState, type as MutableState<IconifyApiState>), composer), composer, 12582960, 121)
                composer.b0(-733956242)
                // A null collection skips the title line entirely.
                val collection = onAction as IconifyCollection?
                if(collection!=null) {
                    composer.b0(-733952495)
                    val name = collection.label
                    // An empty label falls back to a string resource. The text shown is the title,
                    // a middle dot, then that label.
                    val icon = if(name.length==0) Z.g_2.K(0x7f10029b, composer) else name
                    composer.p(false)
                    c0.v5_2.b(collection.title+" · "+icon, androidx.compose.foundation.layout.a_2.r(t0.o_2.a, 0f, 10f, 0f, 0f, 13), (composer.j(c0.k0_2.a) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).n), composer, 48, 0, 0x1fff8)
                }
                composer.p(false)
                composer.b0(-733941717)
                // The message line is drawn only while the API state holds an
                // IconifyApiMessageState.
                if((type as MutableState<IconifyApiState>).value is IconifyApiMessageState)
                    c0.v5_2.c(AnnotatedResources.annotatedStringResource(0x7f100291, 6, composer, arrayOf<Any?>()), androidx.compose.foundation.layout.a_2.r(t0.o_2.a, 0f, 10f, 0f, 0f, 13), (composer.j(c0.k0_2.a) as c0.j0_2).s, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).l), composer, 48, 0x3fff8)
                composer.p(false)
                composer.p(true)
            }
            return
        }
    }
}
