package app.ui2

class NavigationBarContent(val selectedIndex: Int, val onSelect: (Int) -> Unit, val showLabels: Boolean, val onTabClick: () -> Unit) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(navbarscope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int) {
        var changed = i
        // Low bits 6 carry the scope's change state; when unset it is probed, 4 meaning changed
        // and 2 unchanged.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(navbarscope)) 4 else 2
        }
        // With no relevant changes and the composer able to skip, the whole bar is skipped.
        if (changed and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(5004770)
            val changed0 = composer.changed(onSelect)
            var onClick0 = composer.rememberedValue()
            // The click lambda is cached and rebuilt only when onSelect changes or nothing is
            // cached yet.
            if (changed0 || onClick0 === androidx.compose.runtime.Composer.Empty) {
                onClick0 = {
                    onSelect(0)
                }
                composer.updateRememberedValue(onClick0)
            }
            composer.endReplaceGroup()
            // Call flags reuse the scope bits from the incoming mask so children can skip by the
            // same rule.
            val flags = 0x180c00 or (changed and 0xe)
            app.ui3.N2_2.b(navbarscope, selectedIndex==0, onClick0 as () -> Unit, NavigationBarSingletons.firstIcon, null, false, NavigationBarSingletons.firstLabel, false, null, composer, flags)

            composer.startReplaceGroup(5004770)
            val changed1 = composer.changed(onSelect)
            var onClick1 = composer.rememberedValue()
            if (changed1 || onClick1 === androidx.compose.runtime.Composer.Empty) {
                onClick1 = {
                    onSelect(1)
                }
                composer.updateRememberedValue(onClick1)
            }
            composer.endReplaceGroup()
            app.ui3.N2_2.b(navbarscope, selectedIndex==1, onClick1 as () -> Unit, NavigationBarSingletons.secondIcon, null, false, NavigationBarSingletons.secondLabel, false, null, composer, flags)

            composer.startReplaceGroup(5004770)
            val changed2 = composer.changed(onSelect)
            var onClick2 = composer.rememberedValue()
            if (changed2 || onClick2 === androidx.compose.runtime.Composer.Empty) {
                onClick2 = {
                    onSelect(3)
                }
                composer.updateRememberedValue(onClick2)
            }
            composer.endReplaceGroup()
            app.ui3.N2_2.b(navbarscope, selectedIndex==3, onClick2 as () -> Unit, NavigationBarSingletons.thirdIcon, null, false, NavigationBarSingletons.thirdLabel, false, null, composer, flags)

            // Tab content uses the theme colour at 38% alpha.
            val color = A0.x_2.b(0.38f, (composer.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).onSurface)
            composer.startReplaceGroup(-1746271574)
            val changed3 = composer.changed(showLabels) or composer.changed(onSelect) or composer.changed(onTabClick)
            var onClick3 = composer.rememberedValue()
            if (changed3 || onClick3 === androidx.compose.runtime.Composer.Empty) {
                // With labels shown the last tab selects index 2, otherwise it only calls
                // onTabClick without changing selection.
                onClick3 = {
                    if(showLabels) onSelect(2) else onTabClick()
                }
                composer.updateRememberedValue(onClick3)
            }
            composer.endReplaceGroup()
            app.ui3.N2_2.b(navbarscope, selectedIndex==2, onClick3 as () -> Unit, p0.i_2.d(298589068, TabItemContent(0, color, showLabels), composer), null, false,
                    p0.i_2.d(-449680023, TabItemContent(1, color, showLabels), composer), false, null, composer, flags)
        }
    }
}
