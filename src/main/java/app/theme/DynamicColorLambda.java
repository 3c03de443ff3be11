/*
 * Captures the arguments of one DynamicColorScheme.DynamicColorTheme call so that invoke can
 * replay it with whichever composer it is handed. The changed value given at construction is
 * passed on every call.
 */
package app.theme;

public final class DynamicColorLambda implements r5.e_2 {
   public final p0.d_2 $content;
   public final boolean $dynamicColor;
   public final boolean $isDarkTheme;
   public final int $$changed;


   public DynamicColorLambda(boolean dynamicColor, boolean isDarkTheme, p0.d_2 content, int flags, int changed) {
      this.$dynamicColor = dynamicColor;
      this.$isDarkTheme = isDarkTheme;
      this.$content = content;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      h0.s_2 composer = (h0.s_2)composerArg;
      ((Integer)changedArg).intValue();
      DynamicColorScheme.DynamicColorTheme(this.$dynamicColor, this.$isDarkTheme, this.$content, composer, h0.b_2.J(385), this.$$changed);
      return e5.s_2.a;
   }
}
