@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class ContentSlot : (Any?, Any?) -> Any? {
  @JvmField val kind: Int
  @JvmField val key: Any?
  @JvmField val color: Long
  @JvmField val style: Any?
  @JvmField val config: Any?

  constructor(text: String?, color: Long, onClick: (() -> Unit)?, modifier: androidx.compose.ui.Modifier?, flags: Int) {
    kind = 0
    key = text
    this.color = color
    style = onClick
    config = modifier
  }

  constructor(layerState: v.l0_2?, color: Long, textStyle: androidx.compose.ui.text.TextStyle?, content: androidx.compose.runtime.internal.ComposableLambdaImpl?) {
    kind = 1
    key = layerState
    this.color = color
    style = textStyle
    config = content
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Any?, n: Any?): Any? = when (kind) {
    0 -> { composer as androidx.compose.runtime.Composer
      TagChip.show(
          key as String?,
          color,
          style as (() -> Unit)?,
          config as androidx.compose.ui.Modifier?,
          composer,
          androidx.compose.runtime.updateChangedFlags(385),
        )

      Unit }
    else -> { composer as androidx.compose.runtime.Composer
      val flags = n as Int
      // This skips the body only when the low flag bits say it can be skipped. Otherwise it emits
      // it, and the else branch calls V instead.
      if (composer.S(flags and 1, (flags and 3) != 2)) {
        val modifier = androidx.compose.ui.Modifier
        val layerState = key as v.l0_2
        val changed = composer.f(layerState)
        var block = composer.P()
        // The layer block is rebuilt only when layerState changed or nothing is cached yet, then
        // stored for reuse on later passes.
        if (changed || block === androidx.compose.runtime.Composer.Empty) {
          block = d0.r0_2(layerState, 0)
          composer.m0(block)
        }
        val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, block as (Any?) -> Unit)
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash = h0.b_2.s(composer)
        val localMap = composer.l()
        val materialized = composer.materialize(layerModifier)
        val adsFrameWaker = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.f0()
        // The node is created on first composition and reused after that. The keyed update at 259
        // runs only on first composition or when the stored hash differs.
        if (composer.S) { composer.k(adsFrameWaker) } else { composer.p0() }
        app.compose.NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.compose.NodeUpdates.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.S || composer.P() != keyHash) { app.compose.NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash) }
        app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        d0.z0_2.b(
            color,
            style as androidx.compose.ui.text.TextStyle?,
            config as androidx.compose.runtime.internal.ComposableLambdaImpl?,
            composer,
            0,
          )

        // Closes the node opened by f0. The open and close calls must stay paired.
        composer.p(true)
      } else {
        composer.V()
      }
      Unit }
  }
}
