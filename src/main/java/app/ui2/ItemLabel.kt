/*
 * Composes a padded row with a weighted column and a trailing element from app.ui3.A1_2.b. The
 * column stacks three texts: a count built from amount, the labels (or emptyText when there are
 * none), and a count built from total. Each text takes its style from the typography local and its
 * colour from the colors local, both read through k.j.
 */
package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement

class ItemLabel(
  @JvmField val amount: Int,
  @JvmField val labels: g5.b_2<String>,
  @JvmField val emptyText: String,
  @JvmField val total: Int,
) : (Any?, Any?) -> Any? {
  override fun invoke(k: Any?, t: Any?): Any? = run {
    k as h0.s_2
    // The body runs when the low two bits of t are not 2, or when k.E() returns false; otherwise
    // k.V() runs. For example, t = 6 gives 6 and 3 = 2, so k.E() decides.
    if (((t as Number).toInt() and 3) != 2 || !k.E()) {
      val padded = androidx.compose.foundation.layout.a_2.o(t0.o_2.a, 16f, 12f)
      val rowPolicy = D.p0_2.a(D.h_2.a, t0.c_2.y, k, 48)
      val id = k.T
      // Folds the 64-bit id into 32 bits: id 0x1_0000_0002 xor 0x1 gives 0x1_0000_0003, which
      // toInt turns into 3.
      val hiddenPropsMap = (id xor (id ushr 32)).toInt()
      val rowLocals = k.l()
      val rowModifier = t0.a_2.c(k, padded)
      val adsFrameWaker = T0.j_2.b
      k.f0()
      if (k.S) { k.k(adsFrameWaker) } else { k.p0() }
      h0.b_2.G(k, rowPolicy, T0.j_2.f)
      h0.b_2.G(k, rowLocals, T0.j_2.e)
      if (k.S || k.P() != hiddenPropsMap) { j3.q0_2.y(hiddenPropsMap, k, hiddenPropsMap, T0.j_2.g) }
      h0.b_2.G(k, rowModifier, T0.j_2.d)
      if (!(1.0f > 0.0)) {
        E.a_2.a("invalid weight; must be greater than zero")
      }
      val weight = LayoutWeightElement(1f, true)
      val columnPolicy = D.v_2.a(
          D.h_2.c,
          t0.c_2.A,
          k,
          0,
        )

      val columnId = k.T
      val columnHash = (columnId xor (columnId ushr 32)).toInt()
      val columnLocals = k.l()
      val columnModifier = t0.a_2.c(k, weight)
      k.f0()
      if (k.S) { k.k(adsFrameWaker) } else { k.p0() }
      h0.b_2.G(k, columnPolicy, T0.j_2.f)
      h0.b_2.G(k, columnLocals, T0.j_2.e)
      if (k.S || k.P() != columnHash) { j3.q0_2.y(columnHash, k, columnHash, T0.j_2.g) }
      h0.b_2.G(k, columnModifier, T0.j_2.d)
      // amount is passed on its own and again as the only format argument.
      val countText = Z.g_2.I(
          2131689474,
          amount,
          k,
          arrayOf<Any>(amount),
        )

      val typographyLocal = app.ui3.W5_2.a
      val typography = (k.j(typographyLocal) as app.ui3.V5_2).i
      val colorsLocal = c0.k0_2.a
      c0.v5_2.b(
          countText, null, (k.j(colorsLocal) as c0.j0_2).i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          typography, k, 0, 0, 131066,
        )

      // An empty labels list shows emptyText; otherwise the labels and the " · " separator go to
      // f5.o_2.v0.
      val labelText = if (labels.isEmpty()) emptyText else f5.o_2.v0(labels, " \u00b7 ", null, null, null, 62)
      val labelStyle = (k.j(typographyLocal) as app.ui3.V5_2).l
      c0.v5_2.b(
          labelText, null, (k.j(colorsLocal) as c0.j0_2).i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          labelStyle, k, 0, 0, 131066,
        )

      val totalText = Z.g_2.I(
          2131689473,
          total,
          k,
          arrayOf<Any>(total),
        )

      val totalStyle = (k.j(typographyLocal) as app.ui3.V5_2).n
      c0.v5_2.b(
          totalText, null, (k.j(colorsLocal) as c0.j0_2).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          totalStyle, k, 0, 0, 131066,
        )

      // Pairs with the second k.f0() and closes the column, so the trailing element below is
      // placed in the row; the k.p(true) after it closes the row.
      k.p(true)
      app.ui3.A1_2.b(
          I3.a_2.O(),
          Z.g_2.K(
              2131755316,
              k,
            ),

          null,
          (k.j(colorsLocal) as c0.j0_2).i,
          k,
          0,
          4,
        )

      k.p(true)
    } else {
      k.V()
    }
    e5.s_2.a
  }
}
