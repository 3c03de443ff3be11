/*
 * Supplies three kinds of two-argument composition lambdas, each taking a h0.s_2 and an Int of
 * change bits; each public constructor maps its arguments onto the shared fields and fixes kind to
 * 0, 1 or 2. Kind 0 wraps a WallpaperPreviewContent in DynamicColorScheme.Theme. Kind 1 hands an
 * X.e_2 block to h0.b_2.a together with U0.v0_2.s.a's value for the view. Kind 2 emits a 44-unit
 * clipped clickable item that shows either an icon or a PresetShapeDrawer canvas. Kinds 0 and 2
 * call V instead when the low two bits equal 2 and E() returns true, while kind 1 lets S decide.
 */
package app.main

import app.canvas.PresetShapeDrawer
import app.theme.DynamicColorScheme
import app.effect2.PresetShape
import dev.sytaTia.zalmeren.WallpaperPreviewActivity

/**
 * payload and extra are kept as Any?, so each branch casts them back to the types its public
 * constructor took; a mismatch fails with ClassCastException.
 */
class PreviewContent private constructor(val kind: Int, val selected: Boolean, val target: Any?, val color: Long, val payload: Any?, val extra: Any?) : (Any?, Any?) -> Any? {
  constructor(selected: Boolean, activity: WallpaperPreviewActivity, color: Long, firstKeys: Set<*>, secondKeys: Set<*>) : this(0, selected, activity, color, firstKeys, secondKeys)
  constructor(view: U0.X0_2, color: Long, selected: Boolean, modifier: t0.r_2, state: X.l_2) : this(1, selected, view, color, modifier, state)
  constructor(selected: Boolean, onClick: () -> Unit, shape: PresetShape, description: String, color: Long) : this(2, selected, onClick, color, shape, description)
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when(kind){
      0 -> {
        val composer = p1 as h0.s_2
        // With p2 = 6 the low bits are 2, so E() is asked; with p2 = 7 they are 3, and the content
        // is emitted without asking.
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val activity = target as WallpaperPreviewActivity
          val firstKeys = payload as Set<*>
          val secondKeys = extra as Set<*>
          val previewColor = color
          val content = p0.i_2.d(-1183724015, WallpaperPreviewContent(activity, previewColor, firstKeys, secondKeys, 0), composer)
          DynamicColorScheme.Theme(selected, false, content, composer, 384, 2)
        }
        return Unit
      }
      1->{
        val composer = p1 as h0.s_2
        val changed = (p2 as Number).toInt()
        // S gets the lowest bit and whether the low two bits differ from 2; when it returns false,
        // V is called and nothing is emitted.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          val providedView = U0.v0_2.s.a(target as U0.X0_2)
          val modifier = payload as t0.r_2
          val state = extra as X.l_2
          val contentColor = color
          val flag = selected
          val content = p0.i_2.d(1260045569, X.e_2(contentColor, flag, modifier, state), composer)
          h0.b_2.a(providedView, content, composer, 56)
        } else {
          composer.V()
        }
        return Unit
      }
      else->{
        val composer = p1 as h0.s_2
        if(((p2 as Number).toInt() and 3)==2 && composer.E()){
          composer.V()
        }else {
          val modifier = t0.o_2.a
          // The item is 44 units and clipped to L.f_2.a, the same shape the border below uses.
          val sized = androidx.compose.foundation.layout.d_2.m(modifier, 44)
          val circle = L.f_2.a
          val clipped = Z.a_2.h(sized, circle)
          // This b0 and the p(false) after the border bracket the border read, whether or not
          // selected is true.
          composer.b0(1964219028)
          // A border is drawn only around the selected item
          val border = if (selected)
            Z.b_2.f(modifier, 2, (composer.j(c0.k0_2.a) as c0.j0_2).a, circle)
          else modifier
          composer.p(false)
          // target is the onClick lambda from the third constructor.
          val clickable = androidx.compose.foundation.a_2.d(clipped.b(border), false, null, null, target as () -> Unit, 15)
          val measurePolicy = D.n_2.d(t0.c_2.s, false)
          val keyHash = composer.T
          // Folds the Long key into an Int by xoring its two halves, e.g. 0x0000000500000003 gives
          // 5 xor 3 = 6.
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = t0.a_2.c(composer, clickable)
          val constructor = T0.j_2.b
          composer.f0()
          // f0 is matched by the p(true) at the end of this branch; in between, k receives the
          // constructor when S is set, otherwise p0 is called.
          if(composer.S){
            composer.k(constructor)
          }else{
            composer.p0()
          }
          h0.b_2.G(composer, measurePolicy, T0.j_2.f)
          h0.b_2.G(composer, localMap, T0.j_2.e)
          val setHash = T0.j_2.g
          // The hash is written through j3.q0_2.y when S is set or when P() returns a different
          // value.
          if(composer.S || composer.P() != hash){
            j3.q0_2.y(hash, composer, hash, setHash)
          }
          h0.b_2.G(composer, materialized, T0.j_2.d)
          val shape = payload as PresetShape
          val tint = color
          // NONE draws an icon at 26 units with extra, the description string, passed along; any
          // other shape draws a 30-unit canvas, and each path closes its own b0 with p(false).
          if(shape == PresetShape.NONE){
            composer.b0(1607558647)
            val icon = I3.a_2.Q()
            val iconModifier = androidx.compose.foundation.layout.d_2.m(modifier, 26)
            app.ui3.A1_2.b(icon, extra as String, iconModifier, tint, composer, 384, 0)
            composer.p(false)
          }else{
            composer.b0(1607804539)
            val canvasModifier = androidx.compose.foundation.layout.d_2.m(modifier, 30)
            composer.b0(-1633490746)
            // The operator is or, not ||, so d and e are both called every time, and a change in
            // either the shape's ordinal or the tint rebuilds the block.
            val changed = composer.d(shape.ordinal) or composer.e(tint)
            var drawBlock = composer.P()
            // The block from P() is reused unless something changed or P() returned h0.m_2.a; in
            // that case a new PresetShapeDrawer is passed to m0.
            if(changed || drawBlock === h0.m_2.a){
              drawBlock = PresetShapeDrawer(shape, tint, 2)
              composer.m0(drawBlock)
            }
            val onDraw = drawBlock as (Any?) -> Unit
            composer.p(false)
            Z.d_2.e(canvasModifier, onDraw, composer, 6)
            composer.p(false)
          }
          composer.p(true)
        }
        return Unit
      }
    }
  }
}
