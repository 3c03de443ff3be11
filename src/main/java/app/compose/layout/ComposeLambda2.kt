@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.layout

import androidx.compose.ui.draw.clip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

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
import androidx.compose.material3.Typography
import app.ui3.W5_2
import app.ui3.X2_2
import app.ui3.b6_2
import app.ui3.v5_2
import androidx.compose.runtime.State

/**
 * Several composable lambda bodies sharing one class; [classId] selects the body,
 * [first] and [second] are the captured values.
 */
class ComposeLambda2(val classId: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

  /**
   * Body for classId 18: a remove button whose click action is rebuilt only when the captured
   * entry changes or nothing is remembered yet.
   */
  private fun renderContent(p1: Any?, p2: Any?): Any {
    val composer = p1 as androidx.compose.runtime.Composer
    // Bits 0 and 1 of the changed flags equal to 2 means no argument changed, so when the composer
    // also allows skipping, the whole body is skipped.
    if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceGroup(-1633490746)
      val entry = first as Entry?
      val changedEntry = composer.changed(entry)
      var onClick = composer.rememberedValue()
      // Comparing against the empty sentinel covers the first composition, when no action has been
      // remembered at this slot yet.
      if (changedEntry || onClick === androidx.compose.runtime.Composer.Empty) {
        onClick = UiActions(4, entry, second as androidx.compose.runtime.MutableState?)
        composer.updateRememberedValue(onClick)
      }
      val click = onClick as Function0<*>
      composer.endReplaceGroup()
      app.compose.IconButtonWrapper.IconButton(click, null, false, null, null, EntryComposables.removeLabel, composer, 1572864, 62)
    }
    return Unit
  }

  /**
   * p1 is the composer and p2 the changed flags; each branch casts first and second to the types
   * that body expects, so a wrong pairing of classId and captures fails with a ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val modifier = androidx.compose.ui.Modifier
    val fullAlpha = 1.0f
    val empty = androidx.compose.runtime.Composer.Empty
    when (classId) {
      0 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        // The first argument is bit 0 of the flags and the second says whether any argument
        // changed; the body runs only when this returns true.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          (first as androidx.compose.runtime.internal.ComposableLambdaImpl).b(second as androidx.compose.foundation.layout.c_2?, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          val itemContent = first as H.N_2
          val provider = itemContent.b.invoke() as H.P_2
          val holder = second as H.M_2
          // The holder caches the last known index for its key, so the common case avoids a
          // lookup.
          var index = holder.c
          val count = provider.a()
          val key = holder.a
          // the cached index may be stale once the items changed; look the key up again
          if (index >= count || !provider.b(index).equals(key)) {
            index = provider.d(key)
            // A lookup result of -1 means the key is gone; the stale index stays cached and
            // nothing is rendered for it below.
            if (index != -1) {
              holder.c = index
            }
          }
          if (index != -1) {
            // Both branches open and close a group so the slot table keeps the same shape whether
            // or not the item is present.
            composer.startReplaceGroup(-1664741271)
            H.K_2.d(provider, itemContent.a, index, holder.a, composer, 0)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-1664505826)
            composer.endReplaceGroup()
          }
          val changedHolder = composer.changedInstance(holder)
          var disposeEffect = composer.rememberedValue()
          // The dispose effect is keyed on the item key, so it is recreated whenever the key
          // changes, and the callback is rebuilt when the holder changes.
          if (changedHolder || disposeEffect === empty) {
            disposeEffect = K_2(6, holder)
            composer.updateRememberedValue(disposeEffect)
          }
          h0.b_2.d(key, disposeEffect as Function1<*, *>, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          (first as androidx.compose.runtime.internal.ComposableLambdaImpl).b(second as H.p0_2?, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          val changedMenu = composer.changed(first as T.f_2?)
          var dataState = composer.rememberedValue()
          // The derived state is created once for each menu instance and then read through the
          // state's value on every recomposition.
          if (changedMenu || dataState === empty) {
            val menu = first as T.f_2?
            dataState = h0.b_2.r(BoundReference(0, menu, T.f_2::class.java, "data",
                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                1))
            composer.updateRememberedValue(dataState)
          }
          val data = (dataState as State).value as P.c_2?
          R.n_2.a(second as P.g_2?, data, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The column's height is capped at 430 and made vertically scrollable.
          val scrollModifier = Z.h_2.B(androidx.compose.foundation.layout.d_2.i(modifier, 0.0f, 430f, 1),
              Z.h_2.A(0, 1, composer), true)
          val spacing = h_2.g(12f)
          val start = androidx.compose.ui.Alignment.Start
          val columnPolicy = v_2.a(spacing, start, composer, 6)
          val keyHash = composer.compositeKeyHashCode
          // This folds the 64-bit compound key into an Int by xor-ing the high half onto the low
          // half before truncating.
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(scrollModifier)
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          // emit the column node
          composer.startReusableNode()
          // While inserting, the node is created with the constructor; otherwise the existing node
          // is reused.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
          app.compose.NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
          val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
          app.compose.NodeUpdates.set(composer, localMap, setLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          // The key hash is written only when inserting or when it differs from the remembered
          // one, which avoids a redundant set on every pass.
          if (composer.inserting || composer.rememberedValue() != hash) {
            app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setKeyHash)
          }
          val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
          app.compose.NodeUpdates.set(composer, materialized, setModifier)
          composer.startReplaceGroup(-1286115012)
          val version = first as String?
          val info = second as BuildInfo
          // The inner block appears only when there is a version or non-blank details; a blank
          // details string with a null version renders nothing here.
          if (version != null || !info.details.isBlank()) {
            val innerPolicy = v_2.a(h_2.g(2f), start, composer, 6)
            val innerKeyHash = composer.compositeKeyHashCode
            val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            app.compose.NodeUpdates.set(composer, innerPolicy, setMeasurePolicy)
            app.compose.NodeUpdates.set(composer, innerLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerHash) {
              app.compose.NodeUpdates.setCompositeKeyHash(innerHash, composer, innerHash, setKeyHash)
            }
            app.compose.NodeUpdates.set(composer, innerMaterialized, setModifier)
            composer.startReplaceGroup(89527063)
            if (version != null) {
              app.compose.TextWrapper.Text(app.compose.StringResourceWrapper.stringResource(2131755092, arrayOf<Any?>(version), composer), null, 0L, 0L, null, null, 0L, null,
                  0L, 0, false, 0, 0, (composer.consume(W5_2.a) as Typography).titleSmall, composer, 0, 0, 131070)
            }
            // Each conditional text sits in its own group, ending with p(false), so the slot table
            // stays stable whether or not the text is shown.
            composer.endReplaceGroup()
            composer.startReplaceGroup(89536033)
            if (!info.details.isBlank()) {
              val detailsText = app.compose.StringResourceWrapper.stringResource(2131755091, arrayOf<Any?>(info.details), composer)
              val detailsStyle = (composer.consume(W5_2.a) as Typography).bodySmall
              app.compose.TextWrapper.Text(detailsText, null, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                  0, 0, detailsStyle, composer, 0, 0, 131066)
            }
            composer.endReplaceGroup()
            // p(true) closes the inner column node, and the following p(false) closes the group
            // that was opened before the condition.
            composer.endNode()
          }
          composer.endReplaceGroup()
          val fillWidth = modifier.fillMaxWidth(1.0f)
          val panelShape = AppShapes.panel
          val colorSchemeLocal = androidx.compose.material3.LocalColorScheme
          app.compose.SurfaceWrapper.Surface(fillWidth, panelShape, (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).surfaceContainer, 0L, 0.0f, 0.0f, null,
              app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-1671408346, MainLambdas(4, info), composer), composer, 12582966, 120)
          val note = ResourceText.annotatedStringResource(2131755375, 6, composer, arrayOf<Any?>())
          val noteStyle = (composer.consume(W5_2.a) as Typography).bodyMedium
          v5_2.c(note, null, (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).error, 0L, 0L, 0L, 0, false, 0, 0, null, null, noteStyle,
              composer, 0, 262138)
          composer.endNode()
        }
      }
      5 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val alignment = androidx.compose.ui.Alignment.CenterHorizontally
          val base = androidx.compose.ui.Modifier
          val columnPolicy = v_2.a(h_2.c, alignment, composer, 48)
          val keyHash = composer.compositeKeyHashCode
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(base)
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          // emit the column node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          app.compose.NodeUpdates.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
          app.compose.NodeUpdates.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != hash) {
            app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setKeyHash)
          }
          app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
          val buildStepContent = UiComposables.buildStepContent
          Z.g_2.a(first as String?, null, null, "buildStep", buildStepContent, composer, 27648, 6)
          // A null progress pair means no build is running, so the bar and its label are left out.
          val progress = (second as MainViewModel).buildProgress.value as Pair<*, *>?
          composer.startReplaceGroup(1141080171)
          if (progress != null) {
            val current = (progress.first as Number).toInt()
            val total = (progress.second as Number).toInt()
            composer.startReplaceGroup(-1633490746)
            // Both values are tracked, so a change in either the total or the current count
            // rebuilds the fraction provider.
            val changedValues = composer.changed(total) or composer.changed(current)
            var fractionProvider = composer.rememberedValue()
            if (changedValues || fractionProvider === empty) {
              fractionProvider = F.F_2(total, current, 1)
              composer.updateRememberedValue(fractionProvider)
            }
            val fraction = fractionProvider as Function0<*>
            composer.endReplaceGroup()
            b6_2.a(fraction,
                base.fillMaxWidth(1.0f).padding(start = 0.0f.dp, top = 12f.dp, end = 0.0f.dp, bottom = 0.0f.dp), 0L, 0L, null, null, 0.0f, 0.0f, null, 0.0f, 0.0f,
                composer, 48, 2044)
            // The label shows raw counts, for example 3 / 10, and is independent of how the
            // fraction itself is computed.
            val label = "$current / $total"
            val labelStyle = (composer.consume(W5_2.a) as Typography).labelMedium
            val labelColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
            app.compose.TextWrapper.Text(label, base.padding(start = 0.0f.dp, top = 6f.dp, end = 0.0f.dp, bottom = 0.0f.dp), labelColor, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064)
          }
          composer.endReplaceGroup()
          composer.endNode()
        }
      }
      6 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The button is disabled while the list is empty.
          val enabled = !(first as List<*>).isEmpty()
          val fillWidth = modifier.fillMaxWidth(1.0f)
          val buttonContent = UiComposables.actionButtonContent
          app.compose.ButtonWrapper.Button(second as Function0<*>?, fillWidth, enabled, null, null, null, null, null, buttonContent, composer,
              805306416, 504)
        }
      }
      7 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else if ((first as Tab?) === (second as Tab?)) {
          app.compose.IconWrapper.Icon(D6.e_2.Q(), null, null, 0L, composer, 48, 12)
        }
      }
      8 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val columnPolicy = v_2.a(h_2.g(12f), androidx.compose.ui.Alignment.Start, composer, 6)
          val keyHash = composer.compositeKeyHashCode
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(modifier)
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          // emit the column node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          app.compose.NodeUpdates.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
          app.compose.NodeUpdates.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != hash) {
            app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setKeyHash)
          }
          app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
          n_2.a(PresetModifiers.presetBackground(modifier.fillMaxWidth(1.0f).height(36f.dp).clip(AppShapes.strip), first as Preset?, composer), composer, 0)
          val query = second as androidx.compose.runtime.MutableState
          val text = query.value as String?
          val keyboardOptions = M.d0_2(7, 119)
          composer.startReplaceGroup(5004770)
          var onValueChange = composer.rememberedValue()
          // This callback is keyed on nothing, so it is created once and keeps the query state
          // captured on the first composition.
          if (onValueChange === empty) {
            onValueChange = M.n_2(query, 8)
            composer.updateRememberedValue(onValueChange)
          }
          val onChange = onValueChange as Function1<*, *>
          composer.endReplaceGroup()
          X2_2.a(text, onChange, null, false, false, null, SearchComposables.searchLabel, null, null, null, null, null, false, null,
              keyboardOptions, null, true, 0, 0, null, null, composer, 1572912, 12779520, 0, 8224700)
          composer.endNode()
        }
      }
      9 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(-1633490746)
          val controller = first as ScreenController?
          val changedController = composer.changedInstance(controller)
          val item = second as Item?
          val changedAny = changedController or composer.changed(item)
          var onClick = composer.rememberedValue()
          // The action is rebuilt when either the controller or the item changes.
          if (changedAny || onClick === empty) {
            onClick = G.m_2(13, controller, item)
            composer.updateRememberedValue(onClick)
          }
          val click = onClick as Function0<*>
          composer.endReplaceGroup()
          app.compose.IconButtonWrapper.IconButton(click, null, false, null, null, DialogComposables.confirmLabel, composer, 1572864, 62)
        }
      }
      10 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val shape = AppShapes.card
          val color = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).surfaceContainerHigh
          val base = androidx.compose.ui.Modifier
          composer.startReplaceGroup(5004770)
          var onClick = composer.rememberedValue()
          // Created once; a later change to the captured dialog state does not rebuild the click
          // action.
          if (onClick === empty) {
            val dialogState = first as androidx.compose.runtime.MutableState?
            onClick = F.l_2(dialogState, 22)
            composer.updateRememberedValue(onClick)
          }
          val click = onClick as Function0<*>
          composer.endReplaceGroup()
          val clickable = androidx.compose.foundation.a_2.d(base, false, null, null, click, 15)
          val bitmap = second as Bitmap?
          app.compose.SurfaceWrapper.Surface(clickable, shape, color, 0L, 0.0f, 0.0f, null, app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-998559765, BitmapContent(bitmap, 0), composer), composer,
              12582960, 120)
        }
      }
      11 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          app.compose.IconWrapper.Icon(first as androidx.compose.ui.graphics.vector.ImageVector?, second as String?, null, 0L, composer, 0, 12)
        }
      }
      12 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val shape = AppShapes.card
          val color = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).surfaceContainerHigh
          val clickable = androidx.compose.foundation.a_2.d(androidx.compose.ui.Modifier, false, null, null, first as Function0<*>?, 15)
          val detail = second as DetailItem?
          app.compose.SurfaceWrapper.Surface(clickable, shape, color, 0L, 0.0f, 0.0f, null, app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-33708179, DetailContent(detail, 0), composer), composer,
              12582960, 120)
        }
      }
      13 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val title = second as String?
          val content = app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-1964301523, TextContent(title, 2), composer)
          app.compose.TextButtonWrapper.TextButton(first as Function0<*>?, null, false, null, null, null, content, composer, 805306368, 510)
        }
      }
      14 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val previewState: State = second as androidx.compose.runtime.MutableState
          val bitmap = (previewState.value as PreviewState).bitmap
          // A loaded preview bitmap takes priority, and the app icon is only a fallback.
          if (bitmap != null) {
            composer.startReplaceGroup(1011212684)
            val image = A0.h_2(bitmap)
            Z.g_2.c(F0.a_2(image), null, androidx.compose.ui.Modifier.fillMaxSize().clip(AppShapes.image),
                null, null, 0.0f, composer, 432, 120)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1011489235)
            val icon = AppIcons.rememberAppIcon(first as AppInfo?, 0.0f, composer, 2)
            if (icon != null) {
              // dimmed while a new preview is loading
              Z.g_2.c(F0.a_2(icon), null,
                  Z.i_2.j(androidx.compose.ui.Modifier.fillMaxSize().clip(AppShapes.image),
                  if ((previewState.value as PreviewState).loading) 0.35f else fullAlpha), null, null, 0.0f, composer, 48, 120)
            }
            composer.endReplaceGroup()
          }
        }
      }
      15 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val bitmapState: State = second as androidx.compose.runtime.MutableState
          // The bitmap state takes priority over the captured icon, and when both are null an
          // empty group is still recorded.
          if ((bitmapState.value as Bitmap?) != null) {
            composer.startReplaceGroup(1727139571)
            val value = bitmapState.value as Bitmap?
            val image = A0.h_2(value!!)
            Z.g_2.c(F0.a_2(image), null, androidx.compose.ui.Modifier.fillMaxSize().clip(AppShapes.image),
                null, null, 0.0f, composer, 432, 120)
            composer.endReplaceGroup()
          } else {
            val icon = first as A0.h_2?
            if (icon != null) {
              composer.startReplaceGroup(1727433730)
              Z.g_2.c(F0.a_2(icon), null,
                  androidx.compose.ui.Modifier.fillMaxSize().clip(AppShapes.image), null, null, 0.0f,
                  composer, 432, 120)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(1727675902)
              composer.endReplaceGroup()
            }
          }
        }
      }
      16 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val padded = modifier.padding(horizontal = 16f.dp, vertical = 12f.dp)
          val centerVertically = androidx.compose.ui.Alignment.CenterVertically
          val rowPolicy = p0_2.a(h_2.a, centerVertically, composer, 48)
          val keyHash = composer.compositeKeyHashCode
          val hash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(padded)
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          // emit the row node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
          app.compose.NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
          val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
          app.compose.NodeUpdates.set(composer, localMap, setLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != hash) {
            app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setKeyHash)
          }
          val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
          app.compose.NodeUpdates.set(composer, materialized, setModifier)
          // The condition is constant for a weight of 1.0, so this error path is never taken here.
          if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
          }
          // The weight of 1 with fill makes the text column take the space left over beside the
          // trailing icon.
          val weight = LayoutWeightElement(1.0f, true)
          val columnPolicy = v_2.a(h_2.c, androidx.compose.ui.Alignment.Start, composer, 0)
          val innerKeyHash = composer.compositeKeyHashCode
          val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
          val innerLocalMap = composer.currentCompositionLocalMap
          val innerMaterialized = composer.materialize(weight)
          // emit the weighted column node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          app.compose.NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
          app.compose.NodeUpdates.set(composer, innerLocalMap, setLocals)
          if (composer.inserting || composer.rememberedValue() != innerHash) {
            app.compose.NodeUpdates.setCompositeKeyHash(innerHash, composer, innerHash, setKeyHash)
          }
          app.compose.NodeUpdates.set(composer, innerMaterialized, setModifier)
          val title = app.compose.StringResourceWrapper.stringResource(2131755304, composer)
          val typographyLocal = W5_2.a
          app.compose.TextWrapper.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0,
              0, 131070)
          val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
          val colorSchemeLocal = androidx.compose.material3.LocalColorScheme
          val primary = (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).primary
          app.compose.TextWrapper.Text(first as String?, null, primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
          // The status text follows isActive at the time of composition.
          val status = app.compose.StringResourceWrapper.stringResource(if ((second as StatusSource).isActive()) 2131755306 else 2131755305, composer)
          val statusStyle = (composer.consume(typographyLocal) as Typography).bodySmall
          app.compose.TextWrapper.Text(status, null, (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
              0, 0, 131066)
          // The first p(true) closes the weighted column, and the second closes the outer row
          // after the icon.
          composer.endNode()
          app.compose.IconWrapper.Icon(I3.a_2.O(), app.compose.StringResourceWrapper.stringResource(2131755304, composer), null, (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant, composer, 0, 4)
          composer.endNode()
        }
      }
      17 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(-1633490746)
          val onSelect = first as Function1<*, *>?
          val changedSelect = composer.changed(onSelect)
          val preset = second as Preset?
          val changedAny = changedSelect or composer.changedInstance(preset)
          var onClick = composer.rememberedValue()
          // The action is rebuilt when either the select callback or the preset changes.
          if (changedAny || onClick === empty) {
            onClick = G.m_2(18, onSelect, preset)
            composer.updateRememberedValue(onClick)
          }
          val click = onClick as Function0<*>
          composer.endReplaceGroup()
          app.compose.ButtonWrapper.Button(click, null, false, null, null, null, null, null, PresetComposables.applyLabel, composer, 805306368, 510)
        }
      }
      18 -> return renderContent(p1, p2)
      else -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val selection = first as r0.p_2
          // An empty selection emits no row at all.
          if (!selection.isEmpty()) {
            val scrollable = Z.h_2.B(modifier.fillMaxWidth(1.0f), Z.h_2.A(0, 1, composer), false).padding(start = 0.0f.dp, top = 10f.dp, end = 0.0f.dp, bottom = 0.0f.dp)
            val rowPolicy = p0_2.a(h_2.g(6f), androidx.compose.ui.Alignment.Top, composer, 6)
            val keyHash = composer.compositeKeyHashCode
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(scrollable)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // emit the row node
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            app.compose.NodeUpdates.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            app.compose.NodeUpdates.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
              app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setKeyHash)
            }
            app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1193160424)
            @Suppress("UNCHECKED_CAST")
            for (key in r0.q_2.e(selection).c as Iterable<AppKey>) {
              // A fresh iterator for each key makes this a linear scan of the app list per chip,
              // for a cost of selection size times list size.
              val iterator = (second as List<*>).iterator()
              var match: Any?
              // find the installed app matching the selected key
              do {
                // When the scan runs out, match stays null and the chip falls back to the key's
                // package name as its label.
                if (!iterator.hasNext()) {
                  match = null
                  break
                }
                match = iterator.next()
                val app = match as AppInfo
              } while (!app.packageName.equals(key.packageName) || !app.className.equals(key.className))
              val foundApp = match as AppInfo?
              val label = foundApp?.label ?: key.packageName
              // The label is shortened before it is shown on the chip.
              val shortLabel = AppChips.shortLabel(7, label)
              composer.startReplaceGroup(-1633490746)
              val changedKey = composer.changed(key)
              var onRemove = composer.rememberedValue()
              // Each chip's remove action is rebuilt when its key changes, and it removes that key
              // from the selection.
              if (changedKey || onRemove === empty) {
                onRemove = UiActions(10, selection, key)
                composer.updateRememberedValue(onRemove)
              }
              val remove = onRemove as Function0<*>
              composer.endReplaceGroup()
              AppChips.AppChip(shortLabel, foundApp, null, remove, composer, 384)
            }
            composer.endReplaceGroup()
            composer.endNode()
          }
        }
      }
    }
    return Unit
  }
}
