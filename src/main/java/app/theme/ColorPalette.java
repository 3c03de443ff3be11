/*
 * Holds the app's colours as Compose Color values, built once when the class is first used. Each
 * literal is an ARGB number 0xAARRGGBB, and the hex in each field name matches it; for example,
 * 4289214738L is 0xFFA83912, with alpha FF, red A8, green 39 and blue 12. Every literal has alpha
 * FF, so every colour here is fully opaque. The class is abstract and has only static members, so
 * callers read the fields directly. Fields are set in the order written, and the static block runs
 * after them.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
   /**
    * The stored long is Compose's packed Color value, not the literal itself, so compare it with
    * other Color values rather than with the ARGB number. Alpha FF sets bit 31, so each literal is
    * above Integer.MAX_VALUE and needs the L suffix.
    */
   public static final long colorFFA83912Alt = ColorKt.Color((long)4289214738L);
   public static final long colorFFD8C2BC = ColorKt.Color((long)4292395708L);
   /**
    * 0xFF000000 has all three colour channels at zero with full alpha, which gives opaque black;
    * colorFF000000Alt holds the same literal.
    */
   public static final long colorFF000000 = ColorKt.Color((long)4278190080L);
   public static final long colorFFFFB59EAlt = ColorKt.Color((long)4294948254L);
   public static final long colorFF5E1700 = ColorKt.Color((long)4284356352L);
   public static final long colorFF852400 = ColorKt.Color((long)4286915584L);
   public static final long colorFFFFDBD0Alt2 = ColorKt.Color((long)4294958032L);
   public static final long colorFFE7BDB1 = ColorKt.Color((long)4293377457L);
   public static final long colorFF442A22 = ColorKt.Color((long)4282657314L);
   public static final long colorFF5D4037 = ColorKt.Color((long)4284301367L);
   public static final long colorFFFFDBD0Alt3 = ColorKt.Color((long)4294958032L);
   public static final long colorFFD7C68D = ColorKt.Color((long)4292331149L);
   public static final long colorFF3A3005 = ColorKt.Color((long)4282003461L);
   public static final long colorFF52461A = ColorKt.Color((long)4283581978L);
   public static final long colorFFF4E2A7Alt = ColorKt.Color((long)4294238887L);
   public static final long colorFFFFB4AB = ColorKt.Color((long)4294948011L);
   public static final long colorFF93000A = ColorKt.Color((long)4287823882L);
   public static final long colorFF690005 = ColorKt.Color((long)4285071365L);
   public static final long colorFFFFDAD6Alt = ColorKt.Color((long)4294957782L);
   /**
    * Each field ending in Alt, Alt2, Alt3 or Alt4 holds the same literal as the field with the
    * base name. For example, colorFF201A18 and its four Alt variants all use 4280293912L, so they
    * compare equal.
    */
   public static final long colorFF201A18Alt2 = ColorKt.Color((long)4280293912L);
   public static final long colorFFEDE0DC = ColorKt.Color((long)4293779676L);
   public static final long colorFF201A18Alt3 = ColorKt.Color((long)4280293912L);
   public static final long colorFFEDE0DCAlt = ColorKt.Color((long)4293779676L);
   public static final long colorFF53433FAlt = ColorKt.Color((long)4283646783L);
   public static final long colorFFD8C2BCAlt = ColorKt.Color((long)4292395708L);
   public static final long colorFFA08C87 = ColorKt.Color((long)4288711815L);
   public static final long colorFFA83912 = ColorKt.Color((long)4289214738L);
   public static final long colorFF201A18Alt4 = ColorKt.Color((long)4280293912L);
   /**
    * 4294967295L is 0xFFFFFFFF, the largest unsigned 32-bit value, which gives opaque white; the
    * three Alt variants repeat it.
    */
   public static final long colorFFFFFFFF = ColorKt.Color((long)4294967295L);
   public static final long colorFFEDE0DCAlt2 = ColorKt.Color((long)4293779676L);
   public static final long colorFFFFDBD0 = ColorKt.Color((long)4294958032L);
   public static final long colorFFA83912Alt2 = ColorKt.Color((long)4289214738L);
   public static final long colorFF3A0B00 = ColorKt.Color((long)4281993984L);
   public static final long colorFFFFB59EAlt2 = ColorKt.Color((long)4294948254L);
   public static final long colorFF77574D = ColorKt.Color((long)4286011213L);
   public static final long colorFF53433FAlt2 = ColorKt.Color((long)4283646783L);
   public static final long colorFFFFFFFFAlt = ColorKt.Color((long)4294967295L);
   public static final long colorFF000000Alt = ColorKt.Color((long)4278190080L);
   public static final long colorFFFFDBD0Alt = ColorKt.Color((long)4294958032L);
   /**
    * 4281648985L is 0xFF34C759: red 0x34 = 52, green 0xC7 = 199 and blue 0x59 = 89.
    */
   public static final long colorFF34C759 = ColorKt.Color((long)4281648985L);
   public static final long colorFF2C160E = ColorKt.Color((long)4281079310L);
   /**
    * 4294939904L is 0xFFFF9500, with full red, green 0x95 = 149 and no blue.
    */
   public static final long colorFFFF9500 = ColorKt.Color((long)4294939904L);
   public static final long colorFF6B5E2F = ColorKt.Color((long)4285226543L);
   public static final long colorFFFF3B30 = ColorKt.Color((long)4294916912L);
   public static final long colorFFFFFFFFAlt2 = ColorKt.Color((long)4294967295L);
   public static final long colorFFDAA520 = ColorKt.Color((long)4292519200L);
   public static final long colorFFF4E2A7 = ColorKt.Color((long)4294238887L);
   public static final long colorFFFFEFB0 = ColorKt.Color((long)4294963120L);
   public static final long colorFF221B00 = ColorKt.Color((long)4280425216L);
   /**
    * 4290386458L is 0xFFBA1A1A: red 186, and green and blue both 26.
    */
   public static final long colorFFBA1A1A = ColorKt.Color((long)4290386458L);
   public static final long colorFFFFDAD6 = ColorKt.Color((long)4294957782L);
   public static final long colorFFFFFFFFAlt3 = ColorKt.Color((long)4294967295L);
   public static final long colorFF410002 = ColorKt.Color((long)4282449922L);
   /**
    * 0xFFFFFBFF differs from white only in the green channel, which is FB instead of FF.
    */
   public static final long colorFFFFFBFF = ColorKt.Color((long)4294966271L);
   public static final long colorFF201A18 = ColorKt.Color((long)4280293912L);
   public static final long colorFFFFFBFFAlt = ColorKt.Color((long)4294966271L);
   public static final long colorFF201A18Alt = ColorKt.Color((long)4280293912L);
   public static final long colorFFF5DED7 = ColorKt.Color((long)4294303447L);
   public static final long colorFF53433F = ColorKt.Color((long)4283646783L);
   public static final long colorFF85736E = ColorKt.Color((long)4286935918L);
   public static final long colorFFFBEEEA = ColorKt.Color((long)4294700778L);
   public static final long colorFF362F2D = ColorKt.Color((long)4281741101L);
   public static final long colorFFFFB59E = ColorKt.Color((long)4294948254L);

   static {
      // Conversions whose results are not kept.
      ColorKt.Color(4278190080L);
      ColorKt.Color(4278190080L);
      ColorKt.Color(4291317800L);
   }
}
