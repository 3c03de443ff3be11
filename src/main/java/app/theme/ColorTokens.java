package app.theme;

import L.f_2;

public abstract class ColorTokens {
   /**
    * Each token is built by f_2.a from the number in its name and is created once, when the class
    * loads.
    */
   public static final L.e_2 token28 = f_2.a(28);
   public static final L.e_2 token20 = f_2.a(20);
   public static final L.e_2 token16 = f_2.a(16);
   public static final L.e_2 token12 = f_2.a(12);
   public static final L.e_2 token14 = f_2.a(14);
   public static final L.e_2 token8 = f_2.a(8);
}
