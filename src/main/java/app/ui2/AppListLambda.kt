/*
 * Renders one row of a lazy list per call, and the kind field picks which of six row layouts to
 * build: color segments, a title row with icon pack chips, icon collections, installer options,
 * app toggles or rules. The list calls invoke with the item scope or index in the first two
 * arguments, then the Composer and the caller's change flags. Each branch folds its own change
 * bits into those flags and skips the row when nothing changed. The four captured fields carry
 * list data, selection and callbacks, and their types differ by kind, so each branch casts them as
 * it needs. Click handlers live in remembered slots and are rebuilt only when their keyed inputs
 * change.
 */
package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import app.collections.CollectionEntry
import app.dao.RuleWithDetails
import app.dialog.PageListContent
import app.dialog.SelectedChip
import app.dialog.ShowToggleRow
import app.dialog.SwitchRow
import app.dialog.shortenLabel
import app.dialog.stateValue
import app.effect2.ColorSegment
import app.iconify.IconifyCollection
import app.iconpack.InstallerOption
import app.iconpack.InstallerSelection
import app.iconpack2.IconPack
import app.iconpack2.InstallMethod
import app.installer.InstallerState
import app.launcher.AppInfo
import app.main.SvgImportViewModel
import app.rules.RuleRow
import app.rules.roundValue
import app.toggle.ToggleHandler
import app.ui3.LocalThemeTypography
import app.ui3.ThemeTypography
import app.ui3.ThemedListItem
import app.ui3.ThemedText
import common.horizontalScroll
import common.rememberScrollState
import common.stringResource
import composables.rememberComposableLambda
import errors.throwIllegalArgument
import input.InputController
import keys.updateCompositeKeyHash
import layout.boxMeasurePolicy
import layout.defaultArrangement
import layout.rowMeasurePolicy
import layout.spacedArrangement
import lists.ItemScope
import lists.ListState
import node.keyHashSetter
import node.localMapSetter
import node.measurePolicySetter
import node.modifierSetter
import node.nodeConstructor
import runtime.Composer
import runtime.EMPTY_SLOT
import runtime.StateHolder
import runtime.setNodeValue
import snapshots.StateList
import snapshots.readableRecord
import ui.ModifierRoot
import ui.boxAlignment
import ui.chipRowAlignment
import ui.materializeModifier
import ui.rowAlignment
import units.Dimension

/**
 * The four untyped fields mean different things for each kind. Passing a value of the wrong type
 * for the given kind fails with a ClassCastException at the first cast in invoke.
 */
class AppListLambda(
    val items: List<Any?>,
    val selected: Any?,
    val extra: Any?,
    val state: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

  /**
   * Builds kind 5, which no explicit branch matches, so it runs the else branch: rules come from
   * selected and the selected rule id from the state holder.
   */
  constructor(selected: ArrayList<Any?>, items: List<Any?>, extra: ArrayList<Any?>, state: StateHolder) : this(items, selected, extra, state, 5)
  /**
   * Builds kind 4, the title row with pack selection; the parameters arrive in a different order
   * than the primary constructor but land in the same-named fields.
   */
  constructor(selected: StateList, extra: StateHolder, items: List<Any?>, state: ArrayList<Any?>) : this(items, selected, extra, state, 4)

  /**
   * Every branch treats arg2 as the Composer and arg3 as the caller's change flags, and always
   * returns Unit; arg0 and arg1 differ by kind.
   */
  override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any {
    val items = items
    val empty = EMPTY_SLOT
    val unitValue = Unit
    val extra = extra
    val state = state
    val selected = selected
    when (kind) {
      3 -> {
        val index = (arg1 as Number).toInt()
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        // Only bit 0, the index bits (16 unchanged, 32 changed) and the caller's 128 bit are
        // tested, and arg0 is never checked. Example: the caller passes 0x80 and the index is
        // unchanged, giving 0x90; 0x90 and 0x91 equals 144, so the row is skipped when the
        // composer is skipping.
        if ((((if ((changedFlags and 0x30) == 0) changedFlags or (if (composer.changedInt(index)) 32 else 16) else changedFlags) and 0x91) != 144)
            || !composer.isSkipping()) {
          // Here items holds packed color ints, and the first segment in selected whose color
          // equals this one supplies the percentage.
          val color = (items[index] as Number).toInt()
          val segmentIterator = (selected as List<*>).iterator()
          var match: Any? = null
          while (segmentIterator.hasNext()) {
            val next = segmentIterator.next()
            if ((next as ColorSegment).color == color) {
              match = next
              break
            }
          }
          val segment = match as ColorSegment?
          // Shows the segment's share as a percentage, or the raw color when no segment matches.
          val label = if (segment != null) {
            "${roundValue(segment.fraction * 100)}%"
          } else {
            // Masking with 0xffffff drops the top byte, so 0xFF3366CC prints as #3366CC, always
            // six hex digits.
            String.format("#%06X", 0xffffff and color)
          }
          composer.startReplaceGroup(-1746271574)
          val onChange = extra as Function1<*, *>
          val changed = composer.changed(onChange)
          val colors = state as List<*>
          // The handler is rebuilt when the callback, the colors list instance or the color
          // changes; otherwise the remembered one is reused, so the click target keeps its
          // identity across recompositions.
          val invalid = changed or composer.changedInstance(colors) or composer.changedInt(color)
          var onClick = composer.rememberedValue()
          if (invalid || onClick === empty) {
            onClick = ColorClickAction(onChange, colors, color, 2)
            composer.updateRememberedValue(onClick)
          }
          val clickAction = onClick as Function0<*>
          composer.end(false)
          // The same label feeds two TextContent lambdas (variants 9 and 10) and the color feeds
          // the swatch lambda, each remembered under its own fixed key.
          ThemedListItem(clickAction, rememberComposableLambda(-277488425, TextContent(label, 9), composer), null, false,
              rememberComposableLambda(1639893723, ColorSwatchContent(color, 5), composer),
              rememberComposableLambda(-1101986212, TextContent(label, 10), composer), null, null, null, null, composer, 14156166)
          return unitValue
        }
        // With nothing changed, the composer skips past this row's group and keeps what it emitted
        // earlier.
        composer.skipToGroupEnd()
        return unitValue
      }

      4 -> {
        // In this kind arg0 is the index and arg1 is a Dimension whose value is passed as the
        // second number to the row modifier.
        val index = (arg0 as Number).toInt()
        val topPadding = (arg1 as Dimension).value
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        var dirty: Int
        if ((changedFlags and 6) == 0) {
          dirty = changedFlags or (if (composer.changedInt(index)) 4 else 2)
        } else {
          dirty = changedFlags
        }
        // The index bits use 2/4 and the padding bits 16/32. Together with the caller's 128 bit,
        // 146 means all three are unchanged and no force bit is set, which is the only case that
        // skips.
        val flags = if ((changedFlags and 0x30) == 0) dirty or (if (composer.changedFloat(topPadding)) 32 else 16) else dirty
        if ((flags and 0x93) == 146 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val modifierRoot = ModifierRoot
          val rowModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(modifierRoot,
              1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13)
          val rowPolicy = rowMeasurePolicy(defaultArrangement, rowAlignment, composer, 48)
          val rowKey = composer.compoundKeyHash
          // Folds the 64-bit compound key into an Int by xoring its halves, e.g.
          // 0x0000000100000002 gives 3. The node's key hash is written only while inserting or
          // when this value differs from the remembered one.
          val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
          val rowLocals = composer.currentCompositionLocalMap()
          val materializedRow = materializeModifier(composer, rowModifier)
          // Emits the layout node for the title row.
          composer.startReusableNode()
          if (composer.inserting) {
            // A node is created only while inserting; on recomposition the existing node is reused
            // and the setters below update its properties in place.
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          setNodeValue(composer, rowPolicy, measurePolicySetter)
          setNodeValue(composer, rowLocals, localMapSetter)
          if (composer.inserting || composer.rememberedValue() != rowHash) {
            updateCompositeKeyHash(rowHash, composer, rowHash, keyHashSetter)
          }
          setNodeValue(composer, materializedRow, modifierSetter)
          val title = stringResource(2131755932, composer)
          val typographyLocal = LocalThemeTypography
          val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyStyle
          if (!(1.0f > 0.0)) {
            throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // The title takes the remaining row width (weight 1, fill true), which leaves the switch
          // emitted after it at its own size.
          ThemedText(title, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false,
              0, 0, titleStyle, composer, 0, 0, 131068)
          val toggleState = extra as StateHolder
          val checked = stateValue(toggleState)
          composer.startReplaceGroup(5004770)
          var onCheckedChange = composer.rememberedValue()
          // Only the empty-slot check guards this, so the handler is created once and kept for the
          // life of the slot, bound to the toggleState seen at that time.
          if (onCheckedChange === empty) {
            onCheckedChange = ToggleStateAction(toggleState, 27)
            composer.updateRememberedValue(onCheckedChange)
          }
          val toggleAction = onCheckedChange as Function1<*, *>
          composer.end(false)
          androidx.compose.material3.c_2.a(checked, toggleAction, null, false, null, composer, 48, 124)
          // Closes the title row node, so everything after it is emitted outside the row.
          composer.end(true)
          // The hint, page list and chips appear only while the toggle holds false; when it is
          // true, nothing more is emitted after the row.
          if (!(toggleState.value as Boolean)) {
            val hint = stringResource(2131755364, composer)
            val hintStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyStyle
            val spacing = 8f
            ThemedText(hint, androidx.compose.foundation.layout.a_2.r(modifierRoot, 0.0f, spacing, 0.0f, 0.0f, 13), 0L,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 131068)
            val boxModifier = androidx.compose.foundation.layout.a_2.r(modifierRoot, 0.0f, spacing, 0.0f, 0.0f, 13)
            val boxPolicy = boxMeasurePolicy(boxAlignment, false)
            val boxKey = composer.compoundKeyHash
            val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
            val boxLocals = composer.currentCompositionLocalMap()
            val materializedBox = materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(nodeConstructor)
            } else {
              composer.useNode()
            }
            setNodeValue(composer, boxPolicy, measurePolicySetter)
            setNodeValue(composer, boxLocals, localMapSetter)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
              updateCompositeKeyHash(boxHash, composer, boxHash, keyHashSetter)
            }
            setNodeValue(composer, materializedBox, modifierSetter)
            val selectedPacks = selected as StateList
            // PageListContent gets the whole items list, this row's index and a lambda bound to
            // selectedPacks, all inside the box node opened above.
            PageListContent(items, index, rememberComposableLambda(-2090765520, PageSelectionContent(selectedPacks, 1), composer), composer,
                ((flags shl 3) and 0x70) or 0x180)
            composer.end(true)
            // The chip row is emitted only when at least one pack id is selected.
            if (!selectedPacks.isEmpty()) {
              val chipsModifier = androidx.compose.foundation.layout.a_2.r(horizontalScroll(androidx.compose.foundation.layout.d_2.e(modifierRoot,
                  1.0f), rememberScrollState(0, 1, composer), false), 0.0f, 10f, 0.0f, 0.0f, 13)
              val chipsPolicy = rowMeasurePolicy(spacedArrangement(6f), chipRowAlignment, composer, 6)
              val chipsKey = composer.compoundKeyHash
              val chipsHash = (chipsKey xor (chipsKey ushr 32)).toInt()
              val chipsLocals = composer.currentCompositionLocalMap()
              val materializedChips = materializeModifier(composer, chipsModifier)
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(nodeConstructor)
              } else {
                composer.useNode()
              }
              setNodeValue(composer, chipsPolicy, measurePolicySetter)
              setNodeValue(composer, chipsLocals, localMapSetter)
              if (composer.inserting || composer.rememberedValue() != chipsHash) {
                updateCompositeKeyHash(chipsHash, composer, chipsHash, keyHashSetter)
              }
              setNodeValue(composer, materializedChips, modifierSetter)
              composer.startReplaceGroup(-901890712)
              // Iterates the current snapshot record of selected ids, and each id is looked up by
              // a linear scan of the IconPack list in state.
              for (packId in readableRecord(selectedPacks).items as Iterable<String>) {
                val packIterator = (state as ArrayList<*>).iterator()
                var match: Any? = null
                while (packIterator.hasNext()) {
                  val next = packIterator.next()
                  if ((next as IconPack).id == packId) {
                    match = next
                    break
                  }
                }
                val pack = match as IconPack?
                // Falls back to the id when the pack is unknown or has no name.
                val packName = pack?.name ?: packId
                // The name passes through shortenLabel with 7 for display, while the full packId
                // still goes to the chip as a separate argument.
                val chipLabel = shortenLabel(7, packName)
                composer.startReplaceGroup(-1633490746)
                val changed = composer.changed(packId)
                var onRemove = composer.rememberedValue()
                // Keyed only on packId: the handler binding selectedPacks and this id is rebuilt
                // when the id at this position changes.
                if (changed || onRemove === empty) {
                  onRemove = RemoveSelectionAction(selectedPacks, packId, 1)
                  composer.updateRememberedValue(onRemove)
                }
                val removeAction = onRemove as Function0<*>
                composer.end(false)
                SelectedChip(chipLabel, null, packId, removeAction, composer, 48)
              }
              // Closes the replace group around the loop, then the chip row node.
              composer.end(false)
              composer.end(true)
            }
          }
        }
        return unitValue
      }

      2 -> {
        // Here arg0 is the item scope (change bits 2/4) and arg1 is the index (16/32).
        val index = (arg1 as Number).toInt()
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        var dirty: Int
        if ((changedFlags and 6) == 0) {
          dirty = changedFlags or (if (composer.changed(arg0)) 4 else 2)
        } else {
          dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // The row runs when shouldExecute accepts the force bit and the result of comparing the
        // flags with the all-unchanged pattern 146; otherwise its group is skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
          val collection = items[index] as IconifyCollection
          composer.startReplaceGroup(-485068184)
          composer.startReplaceGroup(-1224400529)
          val viewModel = selected as SvgImportViewModel
          val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(collection)
          val listState = extra as ListState
          val listStateChanged = inputsChanged or composer.changed(listState)
          val inputController = state as InputController
          // A change in any of the view model, collection, list state or input controller rebuilds
          // the click handler, since all four are captured in it.
          val invalid = listStateChanged or composer.changed(inputController)
          var onClick = composer.rememberedValue()
          if (invalid || onClick === empty) {
            onClick = CollectionClickAction(viewModel, collection, listState, inputController)
            composer.updateRememberedValue(onClick)
          }
          val clickAction = onClick as Function0<*>
          composer.end(false)
          CollectionEntry(collection, viewModel, clickAction, composer, 0)
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      1 -> {
        val index = (arg1 as Number).toInt()
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        var dirty: Int
        if ((changedFlags and 6) == 0) {
          dirty = changedFlags or (if (composer.changed(arg0)) 4 else 2)
        } else {
          dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
          val installerOption = items[index] as InstallerOption
          composer.startReplaceGroup(1245497832)
          // The option counts as selected when its selection equals, by equals, the current
          // selection held in selected.
          val isSelected = installerOption.selection == selected as InstallerSelection
          composer.startReplaceGroup(-1746271574)
          val optionChanged = composer.changedInstance(installerOption)
          val installerState = extra as InstallerState
          val stateChanged = optionChanged or composer.changed(installerState)
          val onSelect = state as Function1<*, *>
          val invalid = stateChanged or composer.changed(onSelect)
          // Remembered click handler, recreated when its inputs change.
          var onClick = composer.rememberedValue()
          if (invalid || onClick === empty) {
            onClick = InstallerClickAction(installerOption, installerState, onSelect)
            composer.updateRememberedValue(onClick)
          }
          val clickAction = onClick as Function0<*>
          composer.end(false)
          // The state's extra action reaches SwitchRow only when it is non-null and this option's
          // selection method matches the constant tested below; every other row gets null.
          val extraAction = installerState.extraAction as Function0<*>?
          SwitchRow(installerOption, isSelected, clickAction,
              if (extraAction != null && installerOption.selection.method == InstallMethod.SHIZUKU) extraAction else null, composer, 0)
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      0 -> {
        val index = (arg1 as Number).toInt()
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        // Change flags: 4/2 for the item scope, 32/16 for the index.
        var dirty: Int
        if ((changedFlags and 6) == 0) {
          dirty = changedFlags or (if (composer.changed(arg0)) 4 else 2)
        } else {
          dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
          // Here items holds AppInfo entries, and both sets are tested by componentKey, not by the
          // AppInfo instance.
          val app = items[index] as AppInfo
          composer.startReplaceGroup(-1715163996)
          val componentKey = app.componentKey
          val shown = selected as Set<*>
          // The second argument is true when the key is absent from selected. The third is true
          // only when the key is in both selected and extra. Example: a key only in selected gives
          // false and false.
          ShowToggleRow(app, !shown.contains(componentKey), shown.contains(componentKey) && (extra as Set<*>).contains(componentKey),
              state as ToggleHandler, composer, 0)
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }

      else -> {
        val index = (arg1 as Number).toInt()
        val composer = arg2 as Composer
        val changedFlags = (arg3 as Number).toInt()
        var dirty: Int
        if ((changedFlags and 6) == 0) {
          dirty = changedFlags or (if (composer.changed(arg0)) 4 else 2)
        } else {
          dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
          // This kind reads rules from selected by index, and passes items and extra to RuleRow
          // unchanged.
          val ruleWithDetails = (selected as ArrayList<*>)[index] as RuleWithDetails
          composer.startReplaceGroup(275807101)
          val itemModifier = androidx.compose.foundation.lazy.a_2.a(arg0 as ItemScope)
          val boxPolicy = boxMeasurePolicy(boxAlignment, false)
          val boxKey = composer.compoundKeyHash
          val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
          val boxLocals = composer.currentCompositionLocalMap()
          val materializedBox = materializeModifier(composer, itemModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          setNodeValue(composer, boxPolicy, measurePolicySetter)
          setNodeValue(composer, boxLocals, localMapSetter)
          if (composer.inserting || composer.rememberedValue() != boxHash) {
            updateCompositeKeyHash(boxHash, composer, boxHash, keyHashSetter)
          }
          setNodeValue(composer, materializedBox, modifierSetter)
          val rule = ruleWithDetails.rule
          val selectedRuleId = state as StateHolder
          // The row is selected only when the held id is non-null and equals the rule's id, so a
          // null value selects no row.
          val value = selectedRuleId.value as Long?
          val isSelected = value != null && rule.id == value
          composer.startReplaceGroup(-1633490746)
          val changed = composer.changedInstance(ruleWithDetails)
          var onClick = composer.rememberedValue()
          // Keyed on the ruleWithDetails instance alone; the state holder is not a key, so the
          // handler keeps the holder it captured first.
          if (changed || onClick === empty) {
            onClick = RuleClickAction(8, ruleWithDetails, selectedRuleId)
            composer.updateRememberedValue(onClick)
          }
          val clickAction = onClick as Function0<*>
          composer.end(false)
          val list = extra as ArrayList<*>
          RuleRow(ruleWithDetails, items, list, isSelected, clickAction, composer, 0)
          // Closes the box node, then the item's replace group.
          composer.end(true)
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
        return unitValue
      }
    }
  }
}
