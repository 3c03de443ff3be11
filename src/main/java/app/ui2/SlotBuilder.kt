/*
 * Selects one of five bodies by kind and applies each one to content. Kind 0 passes content to
 * I3.a_2.g, and kind 1 calls it with a string. Kinds 2 and 3 build a layout node around it with
 * different modifiers. Any other kind treats its result as a list and copies it.
 */
package app.ui2

import androidx.compose.foundation.layout.HorizontalAlignElement

class SlotBuilder : (Any?, Any?) -> Any? {
  @JvmField val kind: Int
  @JvmField val content: (Any?, Any?) -> Any?

  constructor(flags: Int, content: (Any?, Any?) -> Any?) {
    kind = 0
    this.content = content
  }

  /**
   * marker is not read; it only tells this constructor apart from the other one.
   */
  constructor(content: (Any?, Any?) -> Any?, kind: Int, marker: Byte) {
    this.kind = kind
    this.content = content
  }

  override fun invoke(k: Any?, t: Any?): Any? = when (kind) {
    0 -> { k as h0.s_2
      I3.a_2.g(
          content,
          k,
          h0.b_2.J(1),
        )

      e5.s_2.a }
    1 -> { k as a5.h_2
      content(
          k,
          t as String?,
        )

      e5.s_2.a }
    2 -> { k as h0.s_2
      val i = t as Int
      // When k.S returns false, the node is skipped, content is not called and k.V() runs instead.
      if (k.S(i and 1, (i and 3) != 2)) {
        val filled = androidx.compose.foundation.layout.a_2.m(t0.o_2.a, c0.i_2.f)
        val aligned = filled.b(HorizontalAlignElement(t0.c_2.B))
        val measurePolicy = D.n_2.d(t0.c_2.o, false)
        val id = h0.b_2.s(k)
        val localMap = k.l()
        val materialized = t0.a_2.c(k, aligned)
        val adsFrameWaker = T0.j_2.b
        k.f0()
        if (k.S) { k.k(adsFrameWaker) } else { k.p0() }
        h0.b_2.G(k, measurePolicy, T0.j_2.f)
        h0.b_2.G(k, localMap, T0.j_2.e)
        if (k.S || k.P() != id) { j3.q0_2.y(id, k, id, T0.j_2.g) }
        h0.b_2.G(k, materialized, T0.j_2.d)
        content(
            k,
            0,
          )

        k.p(true)
      } else {
        k.V()
      }
      e5.s_2.a }
    3 -> { k as h0.s_2
      val i = t as Int
      if (k.S(i and 1, (i and 3) != 2)) {
        val sized = androidx.compose.foundation.layout.d_2.b(
            t0.o_2.a,
            g0.M_2.i,
            0f,
            2,
          )

        val measurePolicy = D.n_2.d(t0.c_2.o, false)
        val id = h0.b_2.s(k)
        val localMap = k.l()
        val materialized = t0.a_2.c(k, sized)
        val adsFrameWaker = T0.j_2.b
        k.f0()
        if (k.S) { k.k(adsFrameWaker) } else { k.p0() }
        h0.b_2.G(k, measurePolicy, T0.j_2.f)
        h0.b_2.G(k, localMap, T0.j_2.e)
        if (k.S || k.P() != id) { j3.q0_2.y(id, k, id, T0.j_2.g) }
        h0.b_2.G(k, materialized, T0.j_2.d)
        content(
            k,
            0,
          )

        k.p(true)
      } else {
        k.V()
      }
      e5.s_2.a }
    else -> { k as q0.a_2
      // content must return a List here, or the cast throws.
      val list = content(
          k,
          t,
        ) as List<*>

      val size = list.size
      for (index in 0 until size) {
        val element = list[index]
        if (element != null) {
          val registry = k.p
          // With no registry every element passes; null elements are never checked.
          if (registry != null && !registry.c(element)) {
            throw IllegalArgumentException("item at index $index can't be saved: $element")
          }
        }
      }

      // An empty list yields null rather than an empty copy, so callers must handle null.
      if (list.isNotEmpty()) ArrayList(list) else null }
  }
}
