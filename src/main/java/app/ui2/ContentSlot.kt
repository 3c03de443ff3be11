/*
 * Holds the arguments for one of two composable bodies and runs the chosen one when invoked with a
 * composer and a flags value. kind is fixed by whichever constructor ran, and it says how the four
 * untyped fields are cast back. Kind 0 hands them to TagChip.show, and kind 1 builds a layout node
 * around d0.z0_2.b with a cached layer block.
 */
package app.ui2

class ContentSlot : (Any?, Any?) -> Any? {
  @JvmField val kind: Int
  @JvmField val key: Any?
  @JvmField val color: Long
  @JvmField val style: Any?
  @JvmField val config: Any?

  constructor(text: String?, color: Long, onClick: (() -> Unit)?, modifier: t0.o_2?, flags: Int) {
    kind = 0
    key = text
    this.color = color
    style = onClick
    config = modifier
  }

  constructor(layerState: v.l0_2?, color: Long, textStyle: f1.O_2?, content: p0.d_2?) {
    kind = 1
    key = layerState
    this.color = color
    style = textStyle
    config = content
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Any?, n: Any?): Any? = when (kind) {
    0 -> { composer as h0.s_2
      TagChip.show(
          key as String?,
          color,
          style as (() -> Unit)?,
          config as t0.o_2?,
          composer,
          h0.b_2.J(385),
        )

      e5.s_2.a }
    else -> { composer as h0.s_2
      val flags = n as Int
      // When composer.S returns false, the node is skipped and composer.V() runs instead; with
      // flags 2 the low two bits equal 2, so the second argument is false.
      if (composer.S(flags and 1, (flags and 3) != 2)) {
        val modifier = t0.o_2.a
        val layerState = key as v.l0_2
        val changed = composer.f(layerState)
        var block = composer.P()
        // The block is rebuilt and stored only when layerState changed or the stored slot is
        // h0.m_2.a; otherwise the stored block is reused.
        if (changed || block === h0.m_2.a) {
          block = d0.r0_2(layerState, 0)
          composer.m0(block)
        }
        val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, block as (Any?) -> Unit)
        val measurePolicy = D.n_2.d(t0.c_2.o, false)
        val keyHash = h0.b_2.s(composer)
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, layerModifier)
        val adsFrameWaker = T0.j_2.b
        composer.f0()
        if (composer.S) { composer.k(adsFrameWaker) } else { composer.p0() }
        h0.b_2.G(composer, measurePolicy, T0.j_2.f)
        h0.b_2.G(composer, localMap, T0.j_2.e)
        if (composer.S || composer.P() != keyHash) { j3.q0_2.y(keyHash, composer, keyHash, T0.j_2.g) }
        h0.b_2.G(composer, materialized, T0.j_2.d)
        d0.z0_2.b(
            color,
            style as f1.O_2?,
            config as p0.d_2?,
            composer,
            0,
          )

        composer.p(true)
      } else {
        composer.V()
      }
      e5.s_2.a }
  }
}
