/*
 * Draws one of many small UI pieces through one two-argument function object. invoke casts p1 to
 * the composer and p2 to an int of flags, a when on classId picks the body, and first and second
 * carry that body's data. Most bodies first test the low two bits of the flags together with
 * composer.E(). Handler-creating bodies read a slot with composer.P(), usually rebuild only when
 * an input changed or the slot holds the empty marker, and store the result with composer.m0. Row
 * and column bodies open a node with composer.f0(), set measure policy, locals, key hash and
 * modifier in that order, emit children, then call composer.p(true).
 */
package app.compose.layout

import D.K_2
import D.h_2
import D.n_2
import D.p0_2
import D.v_2
import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import app.common.AppChips
import app.detail.DetailItem
import app.info.BuildInfo
import app.launcher.AppInfo
import app.main.BoundReference
import app.main.MainLambdas
import app.main.MainViewModel
import app.model.Entry
import app.model.Item
import app.preset.Preset
import app.selection.AppKey
import app.theme.AppShapes
import app.ui.AppIcons
import app.ui.BitmapContent
import app.ui.DetailContent
import app.ui.DialogComposables
import app.ui.EntryComposables
import app.ui.PresetComposables
import app.ui.PresetModifiers
import app.ui.PreviewState
import app.ui.ResourceText
import app.ui.ScreenController
import app.ui.SearchComposables
import app.ui.StatusSource
import app.ui.Tab
import app.ui.TextContent
import app.ui.UiActions
import app.ui.UiComposables
import app.ui3.A1_2
import app.ui3.V5_2
import app.ui3.W5_2
import app.ui3.X2_2
import app.ui3.b6_2
import app.ui3.e5_2
import app.ui3.v5_2
import h0.Y0_2

/**
 * Several composable lambda bodies sharing one class; [classId] selects the body,
 * [first] and [second] are the captured values.
 */
class ComposeLambda2(val classId: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

  /**
   * Body for classId 18: a text button whose click handler is built from the Entry in first and
   * the h0.a0 in second, with EntryComposables.removeLabel as its content.
   */
  private fun renderContent(p1: Any?, p2: Any?): Any {
    val composer = p1 as h0.s_2
    // With p2 = 6, 6 and 3 gives 2, so if composer.E() is also true only composer.V() runs and no
    // button is emitted; flags such as 0, 1 or 3 always go to the else branch.
    if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
      composer.V()
    } else {
      composer.b0(-1633490746)
      val entry = first as Entry?
      val changedEntry = composer.f(entry)
      var onClick = composer.P()
      // A new UiActions is made only when the entry changed or the slot still holds the empty
      // marker h0.m_2.a; otherwise the object read from composer.P() is used again, so the button
      // keeps one handler while the entry stays the same.
      if (changedEntry || onClick === h0.m_2.a) {
        onClick = UiActions(4, entry, second as h0.a0?)
        composer.m0(onClick)
      }
      val click = onClick as Function0<*>
      // Pairs with the composer.b0 call above, so that group wraps only the handler lookup and not
      // the button.
      composer.p(false)
      c0.l0_2.j(click, null, false, null, null, EntryComposables.removeLabel, composer, 1572864, 62)
    }
    return Unit
  }

  /**
   * Dispatches on classId; p1 must be an h0.s_2 and p2 a Number, or the casts throw
   * ClassCastException. Every path, including the delegation to renderContent, ends by returning
   * Unit.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Shared starting modifier that several bodies extend; fullAlpha is the alpha used when a
    // preview is not loading, and empty is compared by identity to tell an unfilled slot.
    val modifier = t0.o_2.a
    val fullAlpha = 1.0f
    val empty = h0.m_2.a
    when (classId) {
      0 -> {
        val composer = p1 as h0.s_2
        val changed = (p2 as Number).toInt()
        // composer.S gets the lowest flag bit and whether the low two bits differ from 2: changed
        // = 2 passes (0, false), while 0, 1 or 3 pass true as the second argument. The body runs
        // only when S returns true.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          (first as p0.d_2).b(second as androidx.compose.foundation.layout.c_2?, composer, 0)
        } else {
          composer.V()
        }
      }
      1 -> {
        val composer = p1 as h0.s_2
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          val itemContent = first as H.N_2
          val provider = itemContent.b.invoke() as H.P_2
          val holder = second as H.M_2
          // holder.c is the cached position of holder.a; it is checked against the current count
          // and the key actually stored at that position before being used.
          var index = holder.c
          val count = provider.a()
          val key = holder.a
          // the cached index may be stale once the items changed; look the key up again
          if (index >= count || !provider.b(index).equals(key)) {
            // Only a successful lookup overwrites the cache. Example: cached 5 with count 3 fails
            // the bound test, d(key) returns 2, holder.c becomes 2 and item 2 is drawn; if d
            // returns -1, holder.c keeps its old value and the else branch runs.
            index = provider.d(key)
            if (index != -1) {
              holder.c = index
            }
          }
          if (index != -1) {
            // Each branch opens a group with its own key, so the present and absent cases never
            // share slots.
            composer.b0(-1664741271)
            H.K_2.d(provider, itemContent.a, index, holder.a, composer, 0)
            composer.p(false)
          } else {
            composer.b0(-1664505826)
            composer.p(false)
          }
          // The K_2 object holding holder is rebuilt when composer.h reports holder changed or the
          // slot is empty, then handed to h0.b_2.d together with key.
          val changedHolder = composer.h(holder)
          var disposeEffect = composer.P()
          if (changedHolder || disposeEffect === empty) {
            disposeEffect = K_2(6, holder)
            composer.m0(disposeEffect)
          }
          h0.b_2.d(key, disposeEffect as Function1<*, *>, composer)
        } else {
          composer.V()
        }
      }
      2 -> {
        val composer = p1 as h0.s_2
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          (first as p0.d_2).b(second as H.p0_2?, composer, 0)
        } else {
          composer.V()
        }
      }
      3 -> {
        val composer = p1 as h0.s_2
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          // The state built from a BoundReference to the data member of the T.f_2 in first is
          // recreated only when composer.f reports that first changed.
          val changedMenu = composer.f(first as T.f_2?)
          var dataState = composer.P()
          if (changedMenu || dataState === empty) {
            val menu = first as T.f_2?
            dataState = h0.b_2.r(BoundReference(0, menu, T.f_2::class.java, "data",
                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                1))
            composer.m0(dataState)
          }
          // The state's current value is read on every pass and passed with second to R.n_2.a; it
          // may be null.
          val data = (dataState as Y0_2).value as P.c_2?
          R.n_2.a(second as P.g_2?, data, composer, 0)
        } else {
          composer.V()
        }
      }
      4 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // The outer column's modifier wraps the shared base with d_2.i (given 430f) and the
          // value from Z.h_2.A(0, 1, composer).
          val scrollModifier = Z.h_2.B(androidx.compose.foundation.layout.d_2.i(modifier, 0.0f, 430f, 1),
              Z.h_2.A(0, 1, composer), true)
          val spacing = h_2.g(12f)
          val start = t0.c_2.A
          val columnPolicy = v_2.a(spacing, start, composer, 6)
          val keyHash = composer.T
          // Folds the 64-bit composer.T into an int by xoring its high half into its low half: T =
          // 0x1_0000_0002 gives 0x1_0000_0003, and toInt keeps 3.
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = t0.a_2.c(composer, scrollModifier)
          val constructor = T0.j_2.b
          // emit the column node
          composer.f0()
          // When composer.S is true the node is created from T0.j_2.b through composer.k;
          // otherwise composer.p0() is called instead.
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = T0.j_2.f
          // The measure policy, local map and key hash are applied before the modifier, the same
          // order every layout body here uses.
          h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
          val setLocals = T0.j_2.e
          h0.b_2.G(composer, localMap, setLocals)
          val setKeyHash = T0.j_2.g
          // The key hash is written only when composer.S is true or the stored value differs, so a
          // matching hash skips the j3.q0_2.y call.
          if (composer.S || composer.P() != hash) {
            j3.q0_2.y(hash, composer, hash, setKeyHash)
          }
          val setModifier = T0.j_2.d
          h0.b_2.G(composer, materialized, setModifier)
          composer.b0(-1286115012)
          val version = first as String?
          val info = second as BuildInfo
          // The inner column appears only if a version is given or details has a non-whitespace
          // character; version null with details "  " skips it entirely.
          if (version != null || !info.details.isBlank()) {
            val innerPolicy = v_2.a(h_2.g(2f), start, composer, 6)
            val innerKeyHash = composer.T
            val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
            val innerLocalMap = composer.l()
            val innerMaterialized = t0.a_2.c(composer, modifier)
            composer.f0()
            if (composer.S) {
              composer.k(constructor)
            } else {
              composer.p0()
            }
            h0.b_2.G(composer, innerPolicy, setMeasurePolicy)
            h0.b_2.G(composer, innerLocalMap, setLocals)
            if (composer.S || composer.P() != innerHash) {
              j3.q0_2.y(innerHash, composer, innerHash, setKeyHash)
            }
            h0.b_2.G(composer, innerMaterialized, setModifier)
            // Each optional text sits in its own keyed group, so the groups are emitted even when
            // the text inside is skipped.
            composer.b0(89527063)
            if (version != null) {
              // Formats string resource 2131755092 with the version as its single argument.
              v5_2.b(Z.g_2.L(2131755092, arrayOf<Any?>(version), composer), null, 0L, 0L, null, null, 0L, null,
                  0L, 0, false, 0, 0, (composer.j(W5_2.a) as V5_2).i, composer, 0, 0, 131070)
            }
            composer.p(false)
            composer.b0(89536033)
            if (!info.details.isBlank()) {
              // Formats resource 2131755091 with info.details and draws it in colour s from the
              // c0.k0_2.a local.
              val detailsText = Z.g_2.L(2131755091, arrayOf<Any?>(info.details), composer)
              val detailsStyle = (composer.j(W5_2.a) as V5_2).l
              v5_2.b(detailsText, null, (composer.j(c0.k0_2.a) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false,
                  0, 0, detailsStyle, composer, 0, 0, 131066)
            }
            composer.p(false)
            // Closes the inner column opened by the composer.f0() inside the condition.
            composer.p(true)
          }
          // Closes the group opened by composer.b0(-1286115012), whether or not the inner column
          // was emitted.
          composer.p(false)
          val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
          val panelShape = AppShapes.panel
          val colorSchemeLocal = c0.k0_2.a
          // Full-width surface using AppShapes.panel and colour F, whose content MainLambdas(4,
          // info) is wrapped by p0.i_2.d under a fixed key.
          e5_2.a(fillWidth, panelShape, (composer.j(colorSchemeLocal) as c0.j0_2).F, 0L, 0.0f, 0.0f, null,
              p0.i_2.d(-1671408346, MainLambdas(4, info), composer), composer, 12582966, 120)
          val note = ResourceText.annotatedStringResource(2131755375, 6, composer, arrayOf<Any?>())
          val noteStyle = (composer.j(W5_2.a) as V5_2).k
          v5_2.c(note, null, (composer.j(colorSchemeLocal) as c0.j0_2).w, 0L, 0L, 0L, 0, false, 0, 0, null, null, noteStyle,
              composer, 0, 262138)
          // Closes the outer column opened at the top of this body.
          composer.p(true)
        }
      }
      5 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val alignment = t0.c_2.B
          val base = t0.o_2.a
          val columnPolicy = v_2.a(h_2.c, alignment, composer, 48)
          val keyHash = composer.T
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = t0.a_2.c(composer, base)
          val constructor = T0.j_2.b
          // emit the column node
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          h0.b_2.G(composer, columnPolicy, T0.j_2.f)
          h0.b_2.G(composer, localMap, T0.j_2.e)
          val setKeyHash = T0.j_2.g
          if (composer.S || composer.P() != hash) {
            j3.q0_2.y(hash, composer, hash, setKeyHash)
          }
          h0.b_2.G(composer, materialized, T0.j_2.d)
          val buildStepContent = UiComposables.buildStepContent
          // Passes first and UiComposables.buildStepContent to Z.g_2.a under the label
          // "buildStep".
          Z.g_2.a(first as String?, null, null, "buildStep", buildStepContent, composer, 27648, 6)
          // A null pair from buildProgress leaves out both the bar and the count label; only the
          // empty keyed group is emitted.
          val progress = (second as MainViewModel).buildProgress.value as Pair<*, *>?
          composer.b0(1141080171)
          if (progress != null) {
            // Both halves go through Number.toInt, so Int or Long values work; Pair(3, 10) gives
            // the label "3 / 10".
            val current = (progress.first as Number).toInt()
            val total = (progress.second as Number).toInt()
            composer.b0(-1633490746)
            // Uses or instead of ||, so both composer.d calls run on every pass even when the
            // first already reports a change.
            val changedValues = composer.d(total) or composer.d(current)
            var fractionProvider = composer.P()
            if (changedValues || fractionProvider === empty) {
              // F.F_2 receives total before current; the same object is reused until either number
              // changes.
              fractionProvider = F.F_2(total, current, 1)
              composer.m0(fractionProvider)
            }
            val fraction = fractionProvider as Function0<*>
            composer.p(false)
            // The bar fills the width and gets the top inset from a_2.r.
            b6_2.a(fraction,
                androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(base,
                1.0f), 0.0f, 12f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0.0f, 0.0f, null, 0.0f, 0.0f,
                composer, 48, 2044)
            val label = "$current / $total"
            val labelStyle = (composer.j(W5_2.a) as V5_2).n
            val labelColor = (composer.j(c0.k0_2.a) as c0.j0_2).s
            v5_2.b(label, androidx.compose.foundation.layout.a_2.r(base, 0.0f, 6f, 0.0f, 0.0f, 13), labelColor, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064)
          }
          // The first composer.p(false) closes the progress group opened by b0(1141080171); the
          // composer.p(true) after it closes the column.
          composer.p(false)
          composer.p(true)
        }
      }
      6 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // The button is enabled only while the list in first is non-empty; second is its click
          // handler and may be null.
          val enabled = !(first as List<*>).isEmpty()
          val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
          val buttonContent = UiComposables.actionButtonContent
          c0.l0_2.b(second as Function0<*>?, fillWidth, enabled, null, null, null, null, null, buttonContent, composer,
              805306416, 504)
        }
      }
      7 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else if ((first as Tab?) === (second as Tab?)) {
          A1_2.b(D6.e_2.Q(), null, null, 0L, composer, 48, 12)
        }
      }
      8 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // Column whose spacing comes from h_2.g(12f), holding a preset-styled strip followed by
          // a text field.
          val columnPolicy = v_2.a(h_2.g(12f), t0.c_2.A, composer, 6)
          val keyHash = composer.T
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = t0.a_2.c(composer, modifier)
          val constructor = T0.j_2.b
          // emit the column node
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          h0.b_2.G(composer, columnPolicy, T0.j_2.f)
          h0.b_2.G(composer, localMap, T0.j_2.e)
          val setKeyHash = T0.j_2.g
          if (composer.S || composer.P() != hash) {
            j3.q0_2.y(hash, composer, hash, setKeyHash)
          }
          h0.b_2.G(composer, materialized, T0.j_2.d)
          // The strip is full width, sized through d_2.g(…, 36f), clipped by Z.a_2.h to
          // AppShapes.strip and styled by presetBackground from the Preset in first.
          n_2.a(PresetModifiers.presetBackground(Z.a_2.h(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier,
              1.0f), 36f), AppShapes.strip), first as Preset?, composer), composer, 0)
          val query = second as h0.a0
          // The field shows the current value of the h0.a0 in second.
          val text = query.value as String?
          val keyboardOptions = M.d0_2(7, 119)
          composer.b0(5004770)
          var onValueChange = composer.P()
          // The change handler is made only when the slot holds the empty marker, with no change
          // check on query, so it is created once and reused on later passes.
          if (onValueChange === empty) {
            onValueChange = M.n_2(query, 8)
            composer.m0(onValueChange)
          }
          val onChange = onValueChange as Function1<*, *>
          composer.p(false)
          // The field uses SearchComposables.searchLabel and the M.d0_2 options built above.
          X2_2.a(text, onChange, null, false, false, null, SearchComposables.searchLabel, null, null, null, null, null, false, null,
              keyboardOptions, null, true, 0, 0, null, null, composer, 1572912, 12779520, 0, 8224700)
          composer.p(true)
        }
      }
      9 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          composer.b0(-1633490746)
          val controller = first as ScreenController?
          val changedController = composer.h(controller)
          val item = second as Item?
          val changedAny = changedController or composer.f(item)
          var onClick = composer.P()
          if (changedAny || onClick === empty) {
            // The handler G.m_2(13, controller, item) backs a text button labelled by
            // DialogComposables.confirmLabel.
            onClick = G.m_2(13, controller, item)
            composer.m0(onClick)
          }
          val click = onClick as Function0<*>
          composer.p(false)
          c0.l0_2.j(click, null, false, null, null, DialogComposables.confirmLabel, composer, 1572864, 62)
        }
      }
      10 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val shape = AppShapes.card
          val color = (composer.j(c0.k0_2.a) as c0.j0_2).G
          val base = t0.o_2.a
          composer.b0(5004770)
          var onClick = composer.P()
          // Built once from the h0.a0 in first, with no change check, and reused while the slot
          // stays filled.
          if (onClick === empty) {
            val dialogState = first as h0.a0?
            onClick = F.l_2(dialogState, 22)
            composer.m0(onClick)
          }
          val click = onClick as Function0<*>
          composer.p(false)
          // The click handler is attached to the base modifier before it is passed to the card
          // surface.
          val clickable = androidx.compose.foundation.a_2.d(base, false, null, null, click, 15)
          val bitmap = second as Bitmap?
          e5_2.a(clickable, shape, color, 0L, 0.0f, 0.0f, null, p0.i_2.d(-998559765, BitmapContent(bitmap, 0), composer), composer,
              12582960, 120)
        }
      }
      11 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // Passes first and second straight to A1_2.b with no other content.
          A1_2.b(first as G0.f_2?, second as String?, null, 0L, composer, 0, 12)
        }
      }
      12 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val shape = AppShapes.card
          val color = (composer.j(c0.k0_2.a) as c0.j0_2).G
          // The click handler in first goes unchanged into the modifier; a null handler is passed
          // as is.
          val clickable = androidx.compose.foundation.a_2.d(t0.o_2.a, false, null, null, first as Function0<*>?, 15)
          val detail = second as DetailItem?
          e5_2.a(clickable, shape, color, 0L, 0.0f, 0.0f, null, p0.i_2.d(-33708179, DetailContent(detail, 0), composer), composer,
              12582960, 120)
        }
      }
      13 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val title = second as String?
          val content = p0.i_2.d(-1964301523, TextContent(title, 2), composer)
          c0.l0_2.u(first as Function0<*>?, null, false, null, null, null, content, composer, 805306368, 510)
        }
      }
      14 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // second is read as a state holding a PreviewState; a loaded bitmap takes priority over
          // the app icon.
          val previewState: Y0_2 = second as h0.a0
          val bitmap = (previewState.value as PreviewState).bitmap
          if (bitmap != null) {
            composer.b0(1011212684)
            // The bitmap is wrapped by A0.h_2 and F0.a_2, then clipped to AppShapes.image.
            val image = A0.h_2(bitmap)
            Z.g_2.c(F0.a_2(image), null, Z.a_2.h(androidx.compose.foundation.layout.d_2.c, AppShapes.image),
                null, null, 0.0f, composer, 432, 120)
            composer.p(false)
          } else {
            composer.b0(1011489235)
            // Falls back to the icon of the AppInfo in first; if that is null nothing is drawn
            // inside the group.
            val icon = AppIcons.rememberAppIcon(first as AppInfo?, 0.0f, composer, 2)
            if (icon != null) {
              // dimmed while a new preview is loading
              Z.g_2.c(F0.a_2(icon), null,
                  Z.i_2.j(Z.a_2.h(androidx.compose.foundation.layout.d_2.c, AppShapes.image),
                  if ((previewState.value as PreviewState).loading) 0.35f else fullAlpha), null, null, 0.0f, composer, 48, 120)
            }
            composer.p(false)
          }
        }
      }
      15 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          val bitmapState: Y0_2 = second as h0.a0
          // Three branches, each with its own group key: the state's bitmap, then the A0.h_2 in
          // first, then an empty group when both are null.
          if ((bitmapState.value as Bitmap?) != null) {
            composer.b0(1727139571)
            val value = bitmapState.value as Bitmap?
            val image = A0.h_2(value!!)
            Z.g_2.c(F0.a_2(image), null, Z.a_2.h(androidx.compose.foundation.layout.d_2.c, AppShapes.image),
                null, null, 0.0f, composer, 432, 120)
            composer.p(false)
          } else {
            // first is already an A0.h_2, so it is passed to F0.a_2 without wrapping.
            val icon = first as A0.h_2?
            if (icon != null) {
              composer.b0(1727433730)
              Z.g_2.c(F0.a_2(icon), null,
                  Z.a_2.h(androidx.compose.foundation.layout.d_2.c, AppShapes.image), null, null, 0.0f,
                  composer, 432, 120)
              composer.p(false)
            } else {
              composer.b0(1727675902)
              composer.p(false)
            }
          }
        }
      }
      16 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // Row inset by a_2.o(modifier, 16f, 12f) with children centred on t0.c_2.y.
          val padded = androidx.compose.foundation.layout.a_2.o(modifier, 16f, 12f)
          val centerVertically = t0.c_2.y
          val rowPolicy = p0_2.a(h_2.a, centerVertically, composer, 48)
          val keyHash = composer.T
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = t0.a_2.c(composer, padded)
          val constructor = T0.j_2.b
          // emit the row node
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = T0.j_2.f
          h0.b_2.G(composer, rowPolicy, setMeasurePolicy)
          val setLocals = T0.j_2.e
          h0.b_2.G(composer, localMap, setLocals)
          val setKeyHash = T0.j_2.g
          if (composer.S || composer.P() != hash) {
            j3.q0_2.y(hash, composer, hash, setKeyHash)
          }
          val setModifier = T0.j_2.d
          h0.b_2.G(composer, materialized, setModifier)
          if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
          }
          // LayoutWeightElement(1.0f, true) gives the inner column weight 1 with fill on, so it
          // takes the row width left over by the element emitted after it.
          val weight = LayoutWeightElement(1.0f, true)
          val columnPolicy = v_2.a(h_2.c, t0.c_2.A, composer, 0)
          val innerKeyHash = composer.T
          val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
          val innerLocalMap = composer.l()
          val innerMaterialized = t0.a_2.c(composer, weight)
          // emit the weighted column node
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
          h0.b_2.G(composer, innerLocalMap, setLocals)
          if (composer.S || composer.P() != innerHash) {
            j3.q0_2.y(innerHash, composer, innerHash, setKeyHash)
          }
          h0.b_2.G(composer, innerMaterialized, setModifier)
          // Title from resource 2131755304 in style i, followed by the text in first in the
          // primary colour.
          val title = Z.g_2.K(2131755304, composer)
          val typographyLocal = W5_2.a
          v5_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as V5_2).i, composer, 0,
              0, 131070)
          val bodyStyle = (composer.j(typographyLocal) as V5_2).k
          val colorSchemeLocal = c0.k0_2.a
          val primary = (composer.j(colorSchemeLocal) as c0.j0_2).a
          v5_2.b(first as String?, null, primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
          // Chooses one of two string resources depending on whether StatusSource.isActive()
          // returns true.
          val status = Z.g_2.K(if ((second as StatusSource).isActive()) 2131755306 else 2131755305, composer)
          val statusStyle = (composer.j(typographyLocal) as V5_2).l
          v5_2.b(status, null, (composer.j(colorSchemeLocal) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
              0, 0, 131066)
          // Closes the weighted column; the composer.p(true) after A1_2.b closes the row.
          composer.p(true)
          // A1_2.b gets I3.a_2.O(), the same resource string as the title, and colour s.
          A1_2.b(I3.a_2.O(), Z.g_2.K(2131755304, composer), null, (composer.j(colorSchemeLocal) as c0.j0_2).s, composer, 0, 4)
          composer.p(true)
        }
      }
      17 -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          composer.b0(-1633490746)
          val onSelect = first as Function1<*, *>?
          val changedSelect = composer.f(onSelect)
          val preset = second as Preset?
          val changedAny = changedSelect or composer.h(preset)
          var onClick = composer.P()
          if (changedAny || onClick === empty) {
            onClick = G.m_2(18, onSelect, preset)
            composer.m0(onClick)
          }
          val click = onClick as Function0<*>
          composer.p(false)
          // Button whose content is PresetComposables.applyLabel.
          c0.l0_2.b(click, null, false, null, null, null, null, null, PresetComposables.applyLabel, composer, 805306368, 510)
        }
      }
      18 -> return renderContent(p1, p2)
      else -> {
        val composer = p1 as h0.s_2
        if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
          composer.V()
        } else {
          // An empty selection emits nothing, not even the row node.
          val selection = first as r0.p_2
          if (!selection.isEmpty()) {
            // Full-width row modifier built with Z.h_2.B and Z.h_2.A, then given a top inset of
            // 10f through a_2.r.
            val scrollable = androidx.compose.foundation.layout.a_2.r(Z.h_2.B(androidx.compose.foundation.layout.d_2.e(modifier,
                1.0f), Z.h_2.A(0, 1, composer), false), 0.0f, 10f, 0.0f, 0.0f, 13)
            val rowPolicy = p0_2.a(h_2.g(6f), t0.c_2.x, composer, 6)
            val keyHash = composer.T
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = t0.a_2.c(composer, scrollable)
            val constructor = T0.j_2.b
            // emit the row node
            composer.f0()
            if (composer.S) {
              composer.k(constructor)
            } else {
              composer.p0()
            }
            h0.b_2.G(composer, rowPolicy, T0.j_2.f)
            h0.b_2.G(composer, localMap, T0.j_2.e)
            val setKeyHash = T0.j_2.g
            if (composer.S || composer.P() != hash) {
              j3.q0_2.y(hash, composer, hash, setKeyHash)
            }
            h0.b_2.G(composer, materialized, T0.j_2.d)
            composer.b0(-1193160424)
            @Suppress("UNCHECKED_CAST")
            for (key in r0.q_2.e(selection).c as Iterable<AppKey>) {
              // A fresh iterator per key makes this a linear search, so work grows as keys times
              // installed apps.
              val iterator = (second as List<*>).iterator()
              var match: Any?
              // find the installed app matching the selected key
              do {
                if (!iterator.hasNext()) {
                  match = null
                  break
                }
                match = iterator.next()
                val app = match as AppInfo
              } while (!app.packageName.equals(key.packageName) || !app.className.equals(key.className))
              val foundApp = match as AppInfo?
              val label = foundApp?.label ?: key.packageName
              val shortLabel = AppChips.shortLabel(7, label)
              composer.b0(-1633490746)
              // The remove handler is rebuilt only when composer.f reports the key changed; the
              // selection it captures is not part of that check.
              val changedKey = composer.f(key)
              var onRemove = composer.P()
              if (changedKey || onRemove === empty) {
                onRemove = UiActions(10, selection, key)
                composer.m0(onRemove)
              }
              val remove = onRemove as Function0<*>
              composer.p(false)
              AppChips.AppChip(shortLabel, foundApp, null, remove, composer, 384)
            }
            // The composer.p(false) closes the chip loop group from b0(-1193160424), and the
            // composer.p(true) closes the row.
            composer.p(false)
            composer.p(true)
          }
        }
      }
    }
    // Every body above returns Unit through here except case 18, which returns the Unit from
    // renderContent.
    return Unit
  }
}
