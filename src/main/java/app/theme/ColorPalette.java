package app.theme;

import A0.W_2;

public abstract class ColorPalette {
   /**
    * Each constant is the ARGB value in its name, passed through W_2.e. Names with an Alt suffix
    * hold the same value as the plain name, for example colorFFA83912Alt, colorFFA83912Alt2 and
    * colorFFA83912 all start from 4289214738L. Changing one of them does not change its twins, so
    * edit every copy together. Every value has alpha FF, so each colour is fully opaque. The long
    * literals are written with an L suffix because they exceed the int range, and 4278190080L is
    * 0xFF000000. Both W_2.e and the order of these fields run during class initialization. Any
    * failure in W_2.e therefore stops the whole class from loading.
    */
   public static final long colorFFA83912Alt = W_2.e((long)4289214738L);
   public static final long colorFFD8C2BC = W_2.e((long)4292395708L);
   public static final long colorFF000000 = W_2.e((long)4278190080L);
   public static final long colorFFFFB59EAlt = W_2.e((long)4294948254L);
   public static final long colorFF5E1700 = W_2.e((long)4284356352L);
   public static final long colorFF852400 = W_2.e((long)4286915584L);
   public static final long colorFFFFDBD0Alt2 = W_2.e((long)4294958032L);
   public static final long colorFFE7BDB1 = W_2.e((long)4293377457L);
   public static final long colorFF442A22 = W_2.e((long)4282657314L);
   public static final long colorFF5D4037 = W_2.e((long)4284301367L);
   public static final long colorFFFFDBD0Alt3 = W_2.e((long)4294958032L);
   public static final long colorFFD7C68D = W_2.e((long)4292331149L);
   public static final long colorFF3A3005 = W_2.e((long)4282003461L);
   public static final long colorFF52461A = W_2.e((long)4283581978L);
   public static final long colorFFF4E2A7Alt = W_2.e((long)4294238887L);
   public static final long colorFFFFB4AB = W_2.e((long)4294948011L);
   public static final long colorFF93000A = W_2.e((long)4287823882L);
   public static final long colorFF690005 = W_2.e((long)4285071365L);
   public static final long colorFFFFDAD6Alt = W_2.e((long)4294957782L);
   public static final long colorFF201A18Alt2 = W_2.e((long)4280293912L);
   public static final long colorFFEDE0DC = W_2.e((long)4293779676L);
   public static final long colorFF201A18Alt3 = W_2.e((long)4280293912L);
   public static final long colorFFEDE0DCAlt = W_2.e((long)4293779676L);
   public static final long colorFF53433FAlt = W_2.e((long)4283646783L);
   public static final long colorFFD8C2BCAlt = W_2.e((long)4292395708L);
   public static final long colorFFA08C87 = W_2.e((long)4288711815L);
   public static final long colorFFA83912 = W_2.e((long)4289214738L);
   public static final long colorFF201A18Alt4 = W_2.e((long)4280293912L);
   public static final long colorFFFFFFFF = W_2.e((long)4294967295L);
   public static final long colorFFEDE0DCAlt2 = W_2.e((long)4293779676L);
   public static final long colorFFFFDBD0 = W_2.e((long)4294958032L);
   public static final long colorFFA83912Alt2 = W_2.e((long)4289214738L);
   public static final long colorFF3A0B00 = W_2.e((long)4281993984L);
   public static final long colorFFFFB59EAlt2 = W_2.e((long)4294948254L);
   public static final long colorFF77574D = W_2.e((long)4286011213L);
   public static final long colorFF53433FAlt2 = W_2.e((long)4283646783L);
   public static final long colorFFFFFFFFAlt = W_2.e((long)4294967295L);
   public static final long colorFF000000Alt = W_2.e((long)4278190080L);
   public static final long colorFFFFDBD0Alt = W_2.e((long)4294958032L);
   public static final long colorFF34C759 = W_2.e((long)4281648985L);
   public static final long colorFF2C160E = W_2.e((long)4281079310L);
   public static final long colorFFFF9500 = W_2.e((long)4294939904L);
   public static final long colorFF6B5E2F = W_2.e((long)4285226543L);
   public static final long colorFFFF3B30 = W_2.e((long)4294916912L);
   public static final long colorFFFFFFFFAlt2 = W_2.e((long)4294967295L);
   public static final long colorFFDAA520 = W_2.e((long)4292519200L);
   public static final long colorFFF4E2A7 = W_2.e((long)4294238887L);
   public static final long colorFFFFEFB0 = W_2.e((long)4294963120L);
   public static final long colorFF221B00 = W_2.e((long)4280425216L);
   public static final long colorFFBA1A1A = W_2.e((long)4290386458L);
   public static final long colorFFFFDAD6 = W_2.e((long)4294957782L);
   public static final long colorFFFFFFFFAlt3 = W_2.e((long)4294967295L);
   public static final long colorFF410002 = W_2.e((long)4282449922L);
   public static final long colorFFFFFBFF = W_2.e((long)4294966271L);
   public static final long colorFF201A18 = W_2.e((long)4280293912L);
   public static final long colorFFFFFBFFAlt = W_2.e((long)4294966271L);
   public static final long colorFF201A18Alt = W_2.e((long)4280293912L);
   public static final long colorFFF5DED7 = W_2.e((long)4294303447L);
   public static final long colorFF53433F = W_2.e((long)4283646783L);
   public static final long colorFF85736E = W_2.e((long)4286935918L);
   public static final long colorFFFBEEEA = W_2.e((long)4294700778L);
   public static final long colorFF362F2D = W_2.e((long)4281741101L);
   public static final long colorFFFFB59E = W_2.e((long)4294948254L);

   static {
      // Conversions whose results are not kept.
      W_2.e(4278190080L);
      W_2.e(4278190080L);
      W_2.e(4291317800L);
   }
}
