package app.theme;

import Z.g_2;

import app.ui3.V5_2;

import f1.O_2;

import j1.l_2;

/**
 * Gives one body text style; the mask 32255 tells V5_2 to use its defaults for every other style.
 */
public abstract class DefaultTypography {
    public static final V5_2 defaultTypography;

    static {
        j1.b_2 fontFamily = j1.e_2.a;
        l_2 fontWeight = l_2.q;
        long fontSize = g_2.z(16);
        long lineHeight = g_2.z(24);
        long letterSpacing = g_2.y(0.5);
        // Text in this style uses 16 sp with 24 sp line height and 0.5 sp tracking.
        O_2 textStyle = new O_2(0L, fontSize, fontWeight, fontFamily, letterSpacing, 0, lineHeight, 16645977);
        defaultTypography = new V5_2(textStyle, 32255);
    }
}
