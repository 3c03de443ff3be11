/*
 * Picks the Material colour scheme for a Compose theme and composes content inside it. Two
 * fallback schemes, light and dark, are built once at class load from ColorPalette constants. Each
 * call of DynamicColorTheme first settles darkTheme, reading the night-mode bits of the current
 * Configuration when the caller left it defaulted. It then reads the scheme from system colour
 * resources or from an E5_2 object, or falls back to a static scheme. The chosen scheme, A2_2.a
 * and DefaultTypography's shared style go to V1_2.a with content, and a ListListener carrying the
 * call's values is stored on the restart scope.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui3.A2_2;
import app.ui3.E5_2;
import app.ui3.V1_2;
import app.ui3.j0_2;
import app.ui3.k0_2;
import app.ui3.l0_2;

import h0.s0_2;
import h0.s_2;

public abstract class DynamicColorScheme {
    /**
     * Fallback light scheme shared by every call, used when dynamicColor is false or the device
     * runs below API 31.
     */
    public static final j0_2 lightColorScheme;
    /**
     * Dark counterpart of lightColorScheme, chosen under the same conditions when darkTheme is
     * true.
     */
    public static final j0_2 darkColorScheme;

    static {
        // The locals follow ColorPalette's light constants in argument order; inversePrimary,
        // surfaceTint, outlineVariant and scrim are read inline in the call.
        long primary = ColorPalette.lightPrimary;
        long onPrimary = ColorPalette.lightOnPrimary;
        long primaryContainer = ColorPalette.lightPrimaryContainer;
        long onPrimaryContainer = ColorPalette.lightOnPrimaryContainer;
        long secondary = ColorPalette.lightSecondary;
        long onSecondary = ColorPalette.lightOnSecondary;
        long secondaryContainer = ColorPalette.lightSecondaryContainer;
        long onSecondaryContainer = ColorPalette.lightOnSecondaryContainer;
        long tertiary = ColorPalette.lightTertiary;
        long onTertiary = ColorPalette.lightOnTertiary;
        long tertiaryContainer = ColorPalette.lightTertiaryContainer;
        long onTertiaryContainer = ColorPalette.lightOnTertiaryContainer;
        long error = ColorPalette.lightError;
        long errorContainer = ColorPalette.lightErrorContainer;
        long onError = ColorPalette.lightOnError;
        long onErrorContainer = ColorPalette.lightOnErrorContainer;
        long background = ColorPalette.lightBackground;
        long onBackground = ColorPalette.lightOnBackground;
        long surface = ColorPalette.lightSurface;
        long onSurface = ColorPalette.lightOnSurface;
        long surfaceVariant = ColorPalette.lightSurfaceVariant;
        long onSurfaceVariant = ColorPalette.lightOnSurfaceVariant;
        long outline = ColorPalette.lightOutline;
        long inverseOnSurface = ColorPalette.lightInverseOnSurface;
        long inverseSurface = ColorPalette.lightInverseSurface;
        // Slots follow the same order as the API 34 calls in DynamicColorTheme, except that the
        // static schemes pass their own error and scrim colours and put 0L in the nineteen
        // trailing slots that the API 34 branches fill with surface levels and fixed-colour roles.
        lightColorScheme = k0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer,
                ColorPalette.lightInversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
                onSurface, surfaceVariant, onSurfaceVariant, ColorPalette.lightSurfaceTint, inverseSurface,
                inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
                ColorPalette.lightOutlineVariant, ColorPalette.lightScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 65535);
        long darkPrimary = ColorPalette.darkPrimary;
        long darkOnPrimary = ColorPalette.darkOnPrimary;
        long darkPrimaryContainer = ColorPalette.darkPrimaryContainer;
        long darkOnPrimaryContainer = ColorPalette.darkOnPrimaryContainer;
        long darkSecondary = ColorPalette.darkSecondary;
        long darkOnSecondary = ColorPalette.darkOnSecondary;
        long darkSecondaryContainer = ColorPalette.darkSecondaryContainer;
        long darkOnSecondaryContainer = ColorPalette.darkOnSecondaryContainer;
        long darkTertiary = ColorPalette.darkTertiary;
        long darkOnTertiary = ColorPalette.darkOnTertiary;
        long darkTertiaryContainer = ColorPalette.darkTertiaryContainer;
        long darkOnTertiaryContainer = ColorPalette.darkOnTertiaryContainer;
        long darkError = ColorPalette.darkError;
        long darkErrorContainer = ColorPalette.darkErrorContainer;
        long darkOnError = ColorPalette.darkOnError;
        long darkOnErrorContainer = ColorPalette.darkOnErrorContainer;
        long darkBackground = ColorPalette.darkBackground;
        long darkOnBackground = ColorPalette.darkOnBackground;
        long darkSurface = ColorPalette.darkSurface;
        long darkOnSurface = ColorPalette.darkOnSurface;
        long darkSurfaceVariant = ColorPalette.darkSurfaceVariant;
        long darkOnSurfaceVariant = ColorPalette.darkOnSurfaceVariant;
        long darkOutline = ColorPalette.darkOutline;
        long darkInverseOnSurface = ColorPalette.darkInverseOnSurface;
        long darkInverseSurface = ColorPalette.darkInverseSurface;
        // Built through k0_2.c rather than k0_2.f, the same split the dark and light dynamic
        // branches use, with the dark ColorPalette constants in identical slot positions.
        darkColorScheme = k0_2.c(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer,
                ColorPalette.darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer,
                darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer,
                darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface,
                darkSurfaceVariant, darkOnSurfaceVariant, ColorPalette.darkSurfaceTint, darkInverseSurface,
                darkInverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline,
                ColorPalette.darkOutlineVariant, ColorPalette.darkScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 65535);
    }

    /**
     * Composable theme entry point written against the raw composer protocol, where $changed and
     * defaultsFlags are bit masks from the caller. Bit 0 of defaultsFlags marks darkTheme as not
     * supplied, in which case it is taken from the system before the scheme is resolved and passed
     * with content to V1_2.a.
     */
    public static final void DynamicColorTheme(boolean darkTheme, boolean dynamicColor, p0.d_2 content,
            s_2 $composer, int $changed, int defaultsFlags) {
        $composer.d0(1333598193);
        // Records darkTheme's state for the mask test below and only ever holds 2 or 4.
        int $dirty;
        // $dirty is 4 only when darkTheme was supplied (defaultsFlags bit 0 clear) and
        // $composer.g(darkTheme) returns true; otherwise it is 2, and in the defaulted case g is
        // never called.
        if ((defaultsFlags & 1) == 0 && $composer.g(darkTheme)) {
            $dirty = 4;
        } else {
            $dirty = 2;
        }
        // Worked masks: with $changed = 0x80 and $dirty = 2, 0x80|0x02|0x30 = 0xB2 and 0xB2 & 0x93
        // = 0x92 = 146, so this branch is taken if $composer.E() is also true; with $dirty = 4 the
        // result is 0x90 and the else path runs. Equality needs bit 7 set and bit 0 clear in
        // $changed, plus bit 1 from $changed or $dirty.
        if ((($changed | $dirty | 0x30) & 0x93) == 146 && $composer.E()) {
            // On this branch no scheme is built and V1_2.a is not called; control goes straight to
            // the restart-scope step at the end.
            $composer.V();
        } else {
            $composer.X();
            // When bit 0 of $changed is set and $composer.B() returns false, the default step
            // below is passed over, so darkTheme and dynamicColor keep the caller's values; the
            // scheme is still built afterwards.
            if (($changed & 1) != 0 && !$composer.B()) {
                $composer.V();
            } else {
                // Without an explicit value, follow the system night mode.
                if ((defaultsFlags & 1) != 0) {
                    // uiMode & 0x30 keeps Configuration's night-mode bits, and 32 (0x20) is
                    // UI_MODE_NIGHT_YES; for example uiMode 0x21 gives 0x20 and a dark theme,
                    // while 0x11 gives 0x10 and a light one.
                    darkTheme = (((Configuration) $composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32;
                }
                dynamicColor = true;
            }
            $composer.q();
            $composer.b0(1687618263);
            j0_2 colorScheme;
            // Six outcomes: dark or light from system resources on API 34 and up, dark or light
            // from E5_2 fields on API 31 to 33, and the static dark or light scheme otherwise.
            if (dynamicColor) {
                int sdkInt = Build.VERSION.SDK_INT;
                // System colors are available from Android 12; Android 14 exposes every role as a resource,
                // older versions derive the roles from the tonal palette.
                if (sdkInt >= 31) {
                    // The Context is read from the composition rather than passed in, and every
                    // system colour in the four dynamic branches is resolved against it.
                    Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
                    if (darkTheme) {
                        if (sdkInt >= 34) {
                            // Each role is read with l0_2.C from the context and an
                            // android.R.color id, giving the long colour value the scheme call
                            // takes; this branch reads the _dark variant of each id.
                            long primary = l0_2.C(context, android.R.color.system_primary_dark);
                            long onPrimary = l0_2.C(context, android.R.color.system_on_primary_dark);
                            long primaryContainer = l0_2.C(context, android.R.color.system_primary_container_dark);
                            long onPrimaryContainer = l0_2.C(context, android.R.color.system_on_primary_container_dark);
                            // Inverse roles come from the opposite theme: inversePrimary takes the
                            // light primary here, and inverseSurface and inverseOnSurface below
                            // take the light surface pair.
                            long inversePrimary = l0_2.C(context, android.R.color.system_primary_light);
                            long secondary = l0_2.C(context, android.R.color.system_secondary_dark);
                            long onSecondary = l0_2.C(context, android.R.color.system_on_secondary_dark);
                            long secondaryContainer = l0_2.C(context, android.R.color.system_secondary_container_dark);
                            long onSecondaryContainer = l0_2.C(context, android.R.color.system_on_secondary_container_dark);
                            long tertiary = l0_2.C(context, android.R.color.system_tertiary_dark);
                            long onTertiary = l0_2.C(context, android.R.color.system_on_tertiary_dark);
                            long tertiaryContainer = l0_2.C(context, android.R.color.system_tertiary_container_dark);
                            long onTertiaryContainer = l0_2.C(context, android.R.color.system_on_tertiary_container_dark);
                            long background = l0_2.C(context, android.R.color.system_background_dark);
                            long onBackground = l0_2.C(context, android.R.color.system_on_background_dark);
                            long surface = l0_2.C(context, android.R.color.system_surface_dark);
                            long onSurface = l0_2.C(context, android.R.color.system_on_surface_dark);
                            long surfaceVariant = l0_2.C(context, android.R.color.system_surface_variant_dark);
                            long onSurfaceVariant = l0_2.C(context, android.R.color.system_on_surface_variant_dark);
                            long inverseSurface = l0_2.C(context, android.R.color.system_surface_light);
                            long inverseOnSurface = l0_2.C(context, android.R.color.system_on_surface_light);
                            long outline = l0_2.C(context, android.R.color.system_outline_dark);
                            long outlineVariant = l0_2.C(context, android.R.color.system_outline_variant_dark);
                            // These seven surface levels fill slots that the static schemes leave
                            // at 0L.
                            long surfaceBright = l0_2.C(context, android.R.color.system_surface_bright_dark);
                            long surfaceDim = l0_2.C(context, android.R.color.system_surface_dim_dark);
                            long surfaceContainer = l0_2.C(context, android.R.color.system_surface_container_dark);
                            long surfaceContainerHigh = l0_2.C(context, android.R.color.system_surface_container_high_dark);
                            long surfaceContainerHighest = l0_2.C(context, android.R.color.system_surface_container_highest_dark);
                            long surfaceContainerLow = l0_2.C(context, android.R.color.system_surface_container_low_dark);
                            long surfaceContainerLowest = l0_2.C(context, android.R.color.system_surface_container_lowest_dark);
                            // The error slots and the slot where the static schemes pass scrim get
                            // 0L here, surfaceTint takes the dark primary, and the twelve
                            // fixed-colour roles are read inline; the fixed ids have no light or
                            // dark suffix, so both API 34 branches read the same ids.
                            colorScheme = k0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer,
                                    inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                                    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background,
                                    onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                    l0_2.C(context, android.R.color.system_primary_dark), inverseSurface,
                                    inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                                    surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                    l0_2.C(context, android.R.color.system_primary_fixed),
                                    l0_2.C(context, android.R.color.system_primary_fixed_dim),
                                    l0_2.C(context, android.R.color.system_on_primary_fixed),
                                    l0_2.C(context, android.R.color.system_on_primary_fixed_variant),
                                    l0_2.C(context, android.R.color.system_secondary_fixed),
                                    l0_2.C(context, android.R.color.system_secondary_fixed_dim),
                                    l0_2.C(context, android.R.color.system_on_secondary_fixed),
                                    l0_2.C(context, android.R.color.system_on_secondary_fixed_variant),
                                    l0_2.C(context, android.R.color.system_tertiary_fixed),
                                    l0_2.C(context, android.R.color.system_tertiary_fixed_dim),
                                    l0_2.C(context, android.R.color.system_on_tertiary_fixed),
                                    l0_2.C(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                        } else {
                            // On API 31 to 33 the dark roles come from fields of the E5_2 object
                            // that l0_2.y returns; the light branch below reads other fields of
                            // the same type for the same roles, for example primary is palette.x
                            // here and palette.y there.
                            E5_2 palette = l0_2.y(context);
                            // Passed last, in the slot the API 34 dark call fills with
                            // system_on_tertiary_fixed.
                            long onTertiaryFixed = palette.P;
                            long primary = palette.x;
                            long onPrimary = palette.A;
                            long primaryContainer = palette.z;
                            long onPrimaryContainer = palette.w;
                            long inversePrimary = palette.y;
                            long secondary = palette.E;
                            long onSecondary = palette.H;
                            long secondaryContainer = palette.G;
                            long onSecondaryContainer = palette.D;
                            long tertiary = palette.L;
                            long onTertiary = palette.O;
                            long tertiaryContainer = palette.N;
                            long onTertiaryContainer = palette.K;
                            // background and onBackground are reused in the slots the API 34 call
                            // fills with surface and onSurface, onBackground again for
                            // inverseSurface and background for surfaceDim, so these roles match
                            // here.
                            long background = palette.s;
                            long onBackground = palette.g;
                            long surfaceVariant = palette.l;
                            // Slot order matches the API 34 dark call: surfaceTint is primary, the
                            // error slots stay 0L, the slot after outlineVariant gets palette.u,
                            // and each fixed-colour slot reuses a local, for example primaryFixed
                            // gets onPrimaryContainer and primaryFixedDim gets primary.
                            colorScheme = k0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer,
                                    inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                                    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background,
                                    onBackground, background, onBackground, surfaceVariant, palette.i, primary,
                                    onBackground, palette.o, 0L, 0L, 0L, 0L, palette.j, surfaceVariant, palette.u,
                                    palette.m, palette.q, palette.p, palette.n, palette.r, palette.t, background,
                                    onPrimaryContainer, primary, palette.B, primaryContainer, onSecondaryContainer,
                                    secondary, palette.I, secondaryContainer, onTertiaryContainer, tertiary,
                                    onTertiaryFixed, tertiaryContainer, 62914560, 0);
                        }
                    } else if (sdkInt >= 34) {
                        // Light counterpart of the API 34 dark branch: each id swaps to its _light
                        // variant, and the inverse roles read the _dark ids.
                        long primary = l0_2.C(context, android.R.color.system_primary_light);
                        long onPrimary = l0_2.C(context, android.R.color.system_on_primary_light);
                        long primaryContainer = l0_2.C(context, android.R.color.system_primary_container_light);
                        long onPrimaryContainer = l0_2.C(context, android.R.color.system_on_primary_container_light);
                        long inversePrimary = l0_2.C(context, android.R.color.system_primary_dark);
                        long secondary = l0_2.C(context, android.R.color.system_secondary_light);
                        long onSecondary = l0_2.C(context, android.R.color.system_on_secondary_light);
                        long secondaryContainer = l0_2.C(context, android.R.color.system_secondary_container_light);
                        long onSecondaryContainer = l0_2.C(context, android.R.color.system_on_secondary_container_light);
                        long tertiary = l0_2.C(context, android.R.color.system_tertiary_light);
                        long onTertiary = l0_2.C(context, android.R.color.system_on_tertiary_light);
                        long tertiaryContainer = l0_2.C(context, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainer = l0_2.C(context, android.R.color.system_on_tertiary_container_light);
                        long background = l0_2.C(context, android.R.color.system_background_light);
                        long onBackground = l0_2.C(context, android.R.color.system_on_background_light);
                        long surface = l0_2.C(context, android.R.color.system_surface_light);
                        long onSurface = l0_2.C(context, android.R.color.system_on_surface_light);
                        long surfaceVariant = l0_2.C(context, android.R.color.system_surface_variant_light);
                        long onSurfaceVariant = l0_2.C(context, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = l0_2.C(context, android.R.color.system_surface_dark);
                        long inverseOnSurface = l0_2.C(context, android.R.color.system_on_surface_dark);
                        long outline = l0_2.C(context, android.R.color.system_outline_light);
                        long outlineVariant = l0_2.C(context, android.R.color.system_outline_variant_light);
                        long surfaceBright = l0_2.C(context, android.R.color.system_surface_bright_light);
                        long surfaceDim = l0_2.C(context, android.R.color.system_surface_dim_light);
                        long surfaceContainer = l0_2.C(context, android.R.color.system_surface_container_light);
                        long surfaceContainerHigh = l0_2.C(context, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighest = l0_2.C(context, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLow = l0_2.C(context, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowest = l0_2.C(context, android.R.color.system_surface_container_lowest_light);
                        // Same slot layout as the dark call but built through k0_2.f, the function
                        // the static light scheme also uses; surfaceTint takes the light primary.
                        colorScheme = k0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                surfaceVariant, onSurfaceVariant,
                                l0_2.C(context, android.R.color.system_primary_light), inverseSurface,
                                inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright,
                                surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim,
                                l0_2.C(context, android.R.color.system_primary_fixed),
                                l0_2.C(context, android.R.color.system_primary_fixed_dim),
                                l0_2.C(context, android.R.color.system_on_primary_fixed),
                                l0_2.C(context, android.R.color.system_on_primary_fixed_variant),
                                l0_2.C(context, android.R.color.system_secondary_fixed),
                                l0_2.C(context, android.R.color.system_secondary_fixed_dim),
                                l0_2.C(context, android.R.color.system_on_secondary_fixed),
                                l0_2.C(context, android.R.color.system_on_secondary_fixed_variant),
                                l0_2.C(context, android.R.color.system_tertiary_fixed),
                                l0_2.C(context, android.R.color.system_tertiary_fixed_dim),
                                l0_2.C(context, android.R.color.system_on_tertiary_fixed),
                                l0_2.C(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        E5_2 palette = l0_2.y(context);
                        // Passed last, in the slot the API 34 light call fills with
                        // system_on_tertiary_fixed_variant.
                        long onTertiaryFixedVariant = palette.N;
                        long primary = palette.y;
                        long onPrimary = palette.v;
                        long primaryContainer = palette.w;
                        long onPrimaryContainer = palette.B;
                        long inversePrimary = palette.x;
                        long secondary = palette.F;
                        long onSecondary = palette.C;
                        long secondaryContainer = palette.D;
                        long onSecondaryContainer = palette.I;
                        long tertiary = palette.M;
                        long onTertiary = palette.J;
                        long tertiaryContainer = palette.K;
                        long onTertiaryContainer = palette.P;
                        // background and onBackground also fill the surface and onSurface slots,
                        // background fills the surfaceBright slot, and surfaceVariant doubles as
                        // the surfaceContainerHighest slot.
                        long background = palette.b;
                        long onBackground = palette.r;
                        long surfaceVariant = palette.g;
                        // Fixed-colour slots reuse container and accent locals in light-theme
                        // order, for example primaryFixed gets primaryContainer, primaryFixedDim
                        // gets inversePrimary and onPrimaryFixed gets onPrimaryContainer;
                        // surfaceTint is primary and the error slots stay 0L.
                        colorScheme = k0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                tertiaryContainer, onTertiaryContainer, background, onBackground, background,
                                onBackground, surfaceVariant, palette.l, primary, palette.o, palette.d, 0L, 0L, 0L, 0L,
                                palette.k, palette.i, palette.u, background, palette.e, palette.f, surfaceVariant,
                                palette.c, palette.a, palette.h, primaryContainer, inversePrimary, onPrimaryContainer,
                                palette.z, secondaryContainer, palette.E, onSecondaryContainer, palette.G,
                                tertiaryContainer, palette.L, onTertiaryContainer, onTertiaryFixedVariant, 62914560,
                                0);
                    }
                } else {
                    // Below API 31 no system colours are read, so the static scheme matching
                    // darkTheme is used even though dynamicColor is true.
                    colorScheme = darkTheme ? DynamicColorScheme.darkColorScheme : lightColorScheme;
                }
            } else {
                // With dynamicColor false the API level is not checked at all.
                colorScheme = darkTheme ? DynamicColorScheme.darkColorScheme : lightColorScheme;
            }
            $composer.p(false);
            // Passes the resolved scheme, A2_2.a, the static DefaultTypography style and content
            // to V1_2.a on the same composer, so no Typography is built per call.
            V1_2.a(colorScheme, A2_2.a, DefaultTypography.defaultTypography, content, $composer, 27648);
        }
        // Lets the runtime run this call again with the same arguments on recomposition.
        s0_2 scope = $composer.u();
        if (scope != null) {
            // The stored ListListener captures darkTheme and dynamicColor as they stand after the
            // default step, so it holds a darkTheme read from uiMode, along with the original
            // $changed and defaultsFlags.
            scope.d = new ListListener(darkTheme, dynamicColor, content, $changed, defaultsFlags);
        }
    }
}
