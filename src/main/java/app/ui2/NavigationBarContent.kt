/*
 * Draws four navigation bar items in a fixed order, and each item is selected when selectedIndex
 * equals its tab index. The first three items call onSelect with 0, 1 and 3. The last item uses
 * TabItemContent for its icon and label and calls onSelect(2) or onTabClick, depending on
 * showLabels. Each click lambda is rebuilt only when its change checks are true or P() returns
 * h0.m_2.a.
 */
package app.ui2

class NavigationBarContent(val selectedIndex: Int, val onSelect: (Int) -> Unit, val showLabels: Boolean, val onTabClick: () -> Unit) : (D.s0_2, h0.s_2, Int) -> Unit {

    override operator fun invoke(navbarscope: D.s0_2, composer: h0.s_2, i: Int) {
        var changed = i
        // If bits 2 and 4 of i are both clear, one of them is set from composer.f(navbarscope).
        // For example, with i = 0 and a true result, changed becomes 4.
        if (changed and 6 == 0) {
            changed = changed or if (composer.f(navbarscope)) 4 else 2
        }
        // The mask test passes only when bits 2 and 16 are set and bit 1 is clear. For example, 18
        // passes and 19 does not. If composer.E() also holds, no items are drawn.
        if (changed and 0x13 == 18 && composer.E()) {
            composer.V()
        } else {
            composer.b0(5004770)
            val changed0 = composer.f(onSelect)
            var onClick0 = composer.P()
            if (changed0 || onClick0 === h0.m_2.a) {
                onClick0 = {
                    onSelect(0)
                }
                composer.m0(onClick0)
            }
            composer.p(false)
            // Only bits 1 to 3 of changed survive, and they are combined with the constant
            // 0x180c00. For example, changed = 4 gives 0x180c04. The same flags are passed to all
            // four items.
            val flags = 0x180c00 or (changed and 0xe)
            app.ui3.N2_2.b(navbarscope, selectedIndex==0, onClick0 as () -> Unit, NavigationBarSingletons.firstIcon, null, false, NavigationBarSingletons.firstLabel, false, null, composer, flags)

            composer.b0(5004770)
            val changed1 = composer.f(onSelect)
            var onClick1 = composer.P()
            if (changed1 || onClick1 === h0.m_2.a) {
                onClick1 = {
                    onSelect(1)
                }
                composer.m0(onClick1)
            }
            composer.p(false)
            app.ui3.N2_2.b(navbarscope, selectedIndex==1, onClick1 as () -> Unit, NavigationBarSingletons.secondIcon, null, false, NavigationBarSingletons.secondLabel, false, null, composer, flags)

            composer.b0(5004770)
            val changed2 = composer.f(onSelect)
            var onClick2 = composer.P()
            if (changed2 || onClick2 === h0.m_2.a) {
                onClick2 = {
                    onSelect(3)
                }
                composer.m0(onClick2)
            }
            composer.p(false)
            app.ui3.N2_2.b(navbarscope, selectedIndex==3, onClick2 as () -> Unit, NavigationBarSingletons.thirdIcon, null, false, NavigationBarSingletons.thirdLabel, false, null, composer, flags)

            // The colour is computed once and shared by the icon and label content of the last
            // item.
            val color = A0.x_2.b(0.38f, (composer.j(c0.k0_2.a) as c0.j0_2).q)
            composer.b0(-1746271574)
            // This lambda also reads showLabels and onTabClick, so all three inputs are checked.
            // The other items check only onSelect.
            val changed3 = composer.g(showLabels) or composer.f(onSelect) or composer.f(onTabClick)
            var onClick3 = composer.P()
            if (changed3 || onClick3 === h0.m_2.a) {
                onClick3 = {
                    if(showLabels) onSelect(2) else onTabClick()
                }
                composer.m0(onClick3)
            }
            composer.p(false)
            // TabItemContent with 0 fills the icon slot and with 1 fills the label slot, the same
            // slots the earlier items fill with their icon and label.
            app.ui3.N2_2.b(navbarscope, selectedIndex==2, onClick3 as () -> Unit, p0.i_2.d(298589068, TabItemContent(0, color, showLabels), composer), null, false,
                    p0.i_2.d(-449680023, TabItemContent(1, color, showLabels), composer), false, null, composer, flags)
        }
    }
}
