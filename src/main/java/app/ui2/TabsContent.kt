/*
 * Builds one of two picker layouts, chosen by variant, around the same selection list and loading
 * indicator. Each branch opens an outer box and then a scrolling column. It reads the four Y0_2
 * states, caches three callbacks keyed on the h0.a0 states and pack, and passes them with tabs to
 * PickerComposables.SelectionList. Variant 0 fills the available space. Any other variant takes
 * full width, caps the column at a share of screen height and puts a drag handle above the list.
 * In both branches the loading indicator goes into the outer box after the column closes, driven
 * by showHeader.
 */
package app.ui2

import android.content.res.Configuration
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.NodeUpdates
import app.dialog.PickerComposables
import app.state.StateReaders
import app.theme.AppShapes

/**
 * In invoke, variant 0 takes one branch and every other value, negatives included, takes the else
 * branch. The numeric codes given to the cached actions differ between the two branches.
 */
class TabsContent(
    val showHeader: Boolean,
    val pack: PackSelection,
    val tabs: List<*>,
    val tabsState: h0.a0<String>,
    val onTabSelected: h0.a0<String>,
    val onTabReset: h0.a0<String>,
    val tabCountState: h0.Y0_2<IconCategory>,
    val selectedTabState: h0.Y0_2<Int>,
    val selectedPageState: h0.Y0_2<Int>,
    val loadingState: h0.Y0_2<Boolean>,
    val variant: Int,
) : r5.e_2<Any?, Any?, Any?> {
    /**
     * Both branches return e5.s_2.a whether they draw or skip. Both cast composerArg to h0.s_2 and
     * flagsArg to Number, so any other argument type throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as h0.s_2
                // Skips only when the low two flag bits equal 2 and composer.E() is true. Flags 2
                // or 6 can skip, while flags 3 never does and always draws.
                if ((flagsArg as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    val modifier = t0.o_2.a
                    // This branch gives its outer box the FillElement from d_2.c, whereas the
                    // other branch calls d_2.e with 1.0f.
                    val surfaceModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = D.n_2.d(t0.c_2.o, false)
                    val boxKey = composer.T
                    // Xors the upper and lower halves of composer.T to get an Int. For T =
                    // 0x5_00000003 the result is 5 xor 3 = 6.
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val surfaceContainerModifier = t0.a_2.c(composer, surfaceModifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = T0.j_2.f
                    h0.b_2.G(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, boxLocals, setLocals)
                    val setHash = T0.j_2.g
                    // NodeUpdates.setCompositeKeyHash runs only when composer.S is true or
                    // composer.P() differs from boxHash. The measure policy and locals are set
                    // before this step and the modifier after it.
                    if (composer.S || composer.P() != boxHash) {
                        NodeUpdates.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, surfaceContainerModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    // Scrollable column with the selection list
                    val scrollModifier = androidx.compose.foundation.layout.a_2.n(
                        Z.h_2.B(modifier, Z.h_2.A(0, 1, composer), true),
                        12f
                    )
                    // The column passes D.h_2.g(10f) and t0.c_2.A to D.v_2.a. It reuses the
                    // constructor and the four T0.j_2 setters fetched for the outer box, so both
                    // nodes go through the same steps.
                    val columnPolicy = D.v_2.a(D.h_2.g(10f), t0.c_2.A, composer, 6)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = t0.a_2.c(composer, scrollModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
                    h0.b_2.G(composer, columnLocals, setLocals)
                    if (composer.S || composer.P() != columnHash) {
                        NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    h0.b_2.G(composer, columnModifier, setModifier)

                    // All four states are read after the column is opened, and their values go
                    // straight into SelectionList. selectedTabState is read through
                    // StateReaders.intValue rather than .value.
                    val activeCategory = tabCountState.value
                    val tabIndex = StateReaders.intValue(selectedTabState)
                    val selectedPage = selectedPageState.value
                    val loading = loadingState.value

                    // onTabsClick is rebuilt only when tabsState changes or composer.P() is the
                    // same object as empty. Its StateUpdateAction code is 18 here and 20 in the
                    // other branch.
                    composer.b0(5004770)
                    val tabsState = this.tabsState
                    val tabsChanged = composer.f(tabsState)
                    var onTabsClick = composer.P()
                    val empty = h0.m_2.a
                    if (tabsChanged || onTabsClick === empty) {
                        onTabsClick = StateUpdateAction(tabsState, 18)
                        composer.m0(onTabsClick)
                    }
                    composer.p(false)

                    // onSelectedClick is cached the same way, keyed only on onTabSelected, with
                    // code 19 here and 21 in the other branch.
                    composer.b0(5004770)
                    val onTabSelected = this.onTabSelected
                    val selectedChanged = composer.f(onTabSelected)
                    var onSelectedClick = composer.P()
                    if (selectedChanged || onSelectedClick === empty) {
                        onSelectedClick = StateUpdateAction(onTabSelected, 19)
                        composer.m0(onSelectedClick)
                    }
                    composer.p(false)

                    composer.b0(-1633490746)
                    val onTabReset = this.onTabReset
                    val pack = this.pack
                    // The reset action depends on both onTabReset and pack, so a change to either
                    // rebuilds it. PackUpdateAction gets 1 here and 2 in the other branch.
                    val resetChanged = composer.f(onTabReset) or composer.f(pack)
                    var onResetClick = composer.P()
                    if (resetChanged || onResetClick === empty) {
                        onResetClick = PackUpdateAction(pack, onTabReset, 1)
                        composer.m0(onResetClick)
                    }
                    composer.p(false)

                    // The three cached objects are cast to r5.a_2 at this call, so
                    // StateUpdateAction and PackUpdateAction must be r5.a_2 types.
                    PickerComposables.SelectionList(
                        pack,
                        activeCategory,
                        tabIndex,
                        selectedPage,
                        tabs,
                        loading,
                        onTabsClick as r5.a_2,
                        onSelectedClick as r5.a_2,
                        onResetClick as r5.a_2,
                        composer,
                        0
                    )
                    // The first composer.p(true) closes the column, so the indicator below is
                    // emitted into the outer box, with its modifier built by boxScope.a and
                    // t0.c_2.p. The second composer.p(true) closes the outer box.
                    composer.p(true)
                    val indicatorModifier = boxScope.a(modifier, t0.c_2.p)
                    PickerComposables.showLoadingIndicator(showHeader, indicatorModifier, composer, 0)
                    composer.p(true)
                }
                return e5.s_2.a
            }
            else -> {
                val composer = composerArg as h0.s_2
                if ((flagsArg as Number).toInt() and 3 == 2 && composer.E()) {
                    composer.V()
                } else {
                    // The cap is 0.43 of Configuration.screenHeightDp, read from the local
                    // configuration. For example, a screen 800 dp high gives 344.
                    val maxHeight = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp * 0.43f
                    val modifier = t0.o_2.a
                    val surfaceModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val boxPolicy = D.n_2.d(t0.c_2.o, false)
                    val boxKey = composer.T
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val surfaceContainerModifier = t0.a_2.c(composer, surfaceModifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = T0.j_2.f
                    h0.b_2.G(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, boxLocals, setLocals)
                    val setHash = T0.j_2.g
                    if (composer.S || composer.P() != boxHash) {
                        NodeUpdates.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, surfaceContainerModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    // Scrollable column limited to a share of the screen height
                    val scrollModifier = androidx.compose.foundation.layout.a_2.o(
                        Z.h_2.B(
                            androidx.compose.foundation.layout.d_2.i(modifier, 0.0f, maxHeight, 1),
                            Z.h_2.A(0, 1, composer),
                            true
                        ),
                        12f,
                        8f
                    )
                    val columnPolicy = D.v_2.a(D.h_2.g(10f), t0.c_2.A, composer, 6)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = t0.a_2.c(composer, scrollModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
                    h0.b_2.G(composer, columnLocals, setLocals)
                    if (composer.S || composer.P() != columnHash) {
                        NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    h0.b_2.G(composer, columnModifier, setModifier)

                    // Drag handle at the top of the sheet
                    val handleModifier = androidx.compose.foundation.a_2.b(
                        Z.a_2.h(androidx.compose.foundation.layout.d_2.n(modifier, 34f, 4f), AppShapes.handleShape),
                        (composer.j(c0.k0_2.a) as c0.j0_2).B,
                        A0.W_2.a
                    )
                    val centerHorizontally: t0.h_2 = t0.c_2.B
                    // HorizontalAlignElement with t0.c_2.B is appended after the handle's size,
                    // clip and background.
                    D.n_2.a(handleModifier.b(HorizontalAlignElement(centerHorizontally)), composer, 0)

                    // These reads come after the handle, and they take the same four states in the
                    // same way as in variant 0.
                    val activeCategory = tabCountState.value
                    val tabIndex = StateReaders.intValue(selectedTabState)
                    val selectedPage = selectedPageState.value
                    val loading = loadingState.value

                    composer.b0(5004770)
                    val tabsState = this.tabsState
                    val tabsChanged = composer.f(tabsState)
                    var onTabsClick = composer.P()
                    val empty = h0.m_2.a
                    if (tabsChanged || onTabsClick === empty) {
                        // Uses code 20 where variant 0 uses 18, and caches the action on tabsState
                        // alone.
                        onTabsClick = StateUpdateAction(tabsState, 20)
                        composer.m0(onTabsClick)
                    }
                    composer.p(false)

                    composer.b0(5004770)
                    val onTabSelected = this.onTabSelected
                    val selectedChanged = composer.f(onTabSelected)
                    var onSelectedClick = composer.P()
                    if (selectedChanged || onSelectedClick === empty) {
                        onSelectedClick = StateUpdateAction(onTabSelected, 21)
                        composer.m0(onSelectedClick)
                    }
                    composer.p(false)

                    composer.b0(-1633490746)
                    val onTabReset = this.onTabReset
                    val pack = this.pack
                    val resetChanged = composer.f(onTabReset) or composer.f(pack)
                    var onResetClick = composer.P()
                    if (resetChanged || onResetClick === empty) {
                        // Uses code 2 where variant 0 uses 1, and is rebuilt when onTabReset or
                        // pack changes.
                        onResetClick = PackUpdateAction(pack, onTabReset, 2)
                        composer.m0(onResetClick)
                    }
                    composer.p(false)

                    PickerComposables.SelectionList(
                        pack,
                        activeCategory,
                        tabIndex,
                        selectedPage,
                        tabs,
                        loading,
                        onTabsClick as r5.a_2,
                        onSelectedClick as r5.a_2,
                        onResetClick as r5.a_2,
                        composer,
                        0
                    )
                    // Closes the column, so the loading indicator below is emitted into the outer
                    // box.
                    composer.p(true)
                    val indicatorModifier = boxScope.a(modifier, t0.c_2.p)
                    PickerComposables.showLoadingIndicator(showHeader, indicatorModifier, composer, 0)
                    // Closes the outer box opened at the start of this branch.
                    composer.p(true)
                }
                return e5.s_2.a
            }
        }
    }
}
