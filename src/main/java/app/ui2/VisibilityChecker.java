/*
 * Runs one of four fixed actions on an IconSettingsConfig, chosen by mode. It can build settings
 * only when an adjustment differs from its default, count how many adjustments differ, or set the
 * config enabled or disabled.
 */
package app.ui2;

import java.util.Iterator;
import java.util.List;

import app.effect2.IconSettings;
import app.effect2.PresetShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityChecker implements Function0 {
    public final IconSettingsConfig $this_apply;
    public final int $switching_field;

    public VisibilityChecker(IconSettingsConfig iconSettingsConfig, int mode) {
        this.$switching_field = mode;
        this.$this_apply = iconSettingsConfig;
    }

    @Override
    public final Object invoke() {
        IconSettings noSettings = null;
        Unit unit = Unit.INSTANCE;
        int count = 0;
        IconSettingsConfig iconSettingsConfig = this.$this_apply;
        switch (this.$switching_field) {
            case 0:
                // Settings are built when the style is not NONE, spacing is not exactly 1.0f,
                // tinting is on or shadow is on. For example, spacing 1.0 with every other
                // adjustment off returns null.
                return iconSettingsConfig.getStyle() != PresetShape.NONE || iconSettingsConfig.spacing.g() != 1.0f || iconSettingsConfig.getTinted() || iconSettingsConfig.getShadow() ? iconSettingsConfig.buildSettings() : noSettings;
            case 1: {
                // Number of adjustments that differ from their defaults.
                List list = f5.m_2.N(new Boolean[]{iconSettingsConfig.getStyle() != PresetShape.NONE, !(iconSettingsConfig.spacing.g() == 1.0f), iconSettingsConfig.getTinted(), iconSettingsConfig.getShadow()});
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Each true entry adds one. With four entries the count is at most 4, so
                        // the negative-count branch is never reached. For example, style NONE,
                        // spacing 1.2, tinted and no shadow gives 2.
                        if ((Boolean) iterator.next() && ++count < 0) {
                            f5.p_2.c0();
                            throw null;
                        }
                    }
                }
                return count;
            }
            case 2:
                iconSettingsConfig.setEnabled(true);
                return unit;
            // Mode 3 and any other unlisted mode disable the config.
            default:
                iconSettingsConfig.setEnabled(false);
                return unit;
        }
    }
}
