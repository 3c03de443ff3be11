/*
 * Emits a padded column that holds a count line, a title and a body text, followed by a row of
 * buttons, as a composable lambda. The count line formats a string resource with itemCount and the
 * size of ThemeHolder.items, while the title and body come from the resource ids in stats. The
 * column and the row are both opened as reusable layout nodes and set up in the same order:
 * measure policy, local map, key hash, then modifier. Both are closed together at the end, the row
 * first. When the composer reports no change, the whole body is skipped.
 */
package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.common.ResourceUtil
import app.compose.layout.ArrangementSpacing
import app.compose.layout.ColumnLayout
import app.compose.layout.RowLayout
import app.compose.layout.Spacers
import app.compose.node.UiNodeOps
import app.keys.CompositeKeyHelper
import app.lambdas.ComposableLambdas
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.preconditions.Preconditions
import app.theme2.ComposeHelpers
import app.theme2.Composer
import app.ui3.Buttons
import app.ui3.ColorScheme
import app.ui3.ColorSchemeLocal
import app.ui3.LocalThemeTypography
import app.ui3.TextComponent
import app.ui3.ThemeTypography

/**
 * Each constructor argument is copied into a same-named property that invoke reads.
 */
class SummaryCardContent(
    itemCount: Int,
    stats: IntroStep,
    showFirst: Boolean,
    onFirstClick: () -> Unit,
    showSecond: Boolean,
    onSecondClick: () -> Unit,
    content: () -> Unit
) : (Composer, Int) -> Unit {
    val itemCount = itemCount
    val stats = stats
    val showFirst = showFirst
    val onFirstClick = onFirstClick
    val showSecond = showSecond
    val onSecondClick = onSecondClick
    val content = content

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs the low two bits of changed to equal 2 and the composer's permission;
        // otherwise everything is emitted again.
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            // The value 8 is passed both into the column's modifier and into the modifiers of the
            // title and body texts.
            val bottomPadding = 8f
            val modifier2 = a_2.q(modifier, 20f, 18f, 12f, bottomPadding)
            val columnPolicy = ColumnLayout.measurePolicy(
                ArrangementSpacing.spacedBy(6f),
                Alignments.columnAlignment,
                composer,
                6
            )
            // Fold the 64-bit key hash into an int
            val columnKeyHash = composer.compoundKeyHash
            val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, modifier2)
            val nodeFactory = UiNodeOps.nodeFactory
            // A new node is created only while inserting; on recomposition the existing node is
            // taken instead.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            ComposeHelpers.update(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            ComposeHelpers.update(composer, columnLocals, setLocalMap)
            val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
            // The key hash is stored only on first insertion or when the remembered value differs
            // from the newly folded key.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                CompositeKeyHelper.store(columnKey, composer, columnKey, setCompositeKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            ComposeHelpers.update(composer, columnModifier, setModifier)
            // The two format arguments are itemCount and the current size of ThemeHolder.items,
            // read on each composition.
            val counterText = ResourceUtil.formatted(
                2131755407,
                arrayOf<Any>(itemCount, ThemeHolder.items.size),
                composer
            )
            val typographyLocal = LocalThemeTypography.local
            // Typography and colors are read from composition locals, so the texts follow the
            // current theme.
            val counterStyle = (composer.consume(typographyLocal) as ThemeTypography).labelStyle
            val colorsLocal = ColorSchemeLocal.local
            TextComponent.render(
                counterText,
                null,
                (composer.consume(colorsLocal) as ColorScheme).mutedText,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                counterStyle,
                composer,
                0,
                0,
                131066
            )
            // stats is read once here and supplies the resource ids of both the title and the
            // body.
            val stats = this.stats
            val titleText = ResourceUtil.string(stats.targets, composer)
            val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).titleStyle
            val titleColor = (composer.consume(colorsLocal) as ColorScheme).accent
            TextComponent.render(
                titleText,
                a_2.r(modifier, 0f, 0f, bottomPadding, 0f, 11),
                titleColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                48,
                0,
                131064
            )
            val bodyText = ResourceUtil.string(stats.text, composer)
            val bodyStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyStyle
            val bodyColor = (composer.consume(colorsLocal) as ColorScheme).mutedText
            TextComponent.render(
                bodyText,
                a_2.r(modifier, 0f, 0f, bottomPadding, 0f, 11),
                bodyColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                bodyStyle,
                composer,
                48,
                0,
                131064
            )
            // The row is built the same way as the column, reusing its node factory and setters,
            // with children spaced 4 apart.
            val rowModifier = d_2.e(modifier, 1f)
            val rowPolicy = RowLayout.measurePolicy(
                ArrangementSpacing.spacedBy(4f),
                Alignments.rowAlignment,
                composer,
                6
            )
            val rowKeyHash = composer.compoundKeyHash
            val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.update(composer, rowPolicy, setMeasurePolicy)
            ComposeHelpers.update(composer, rowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                CompositeKeyHelper.store(rowKey, composer, rowKey, setCompositeKeyHash)
            }
            ComposeHelpers.update(composer, rowMaterialized, setModifier)
            // Each optional button sits in its own replace group with a distinct key, closed by
            // end(false) whether or not the button was emitted.
            composer.startReplaceGroup(343128268)
            val showFirst = this.showFirst
            // The first text button is emitted only when showFirst is false.
            if (!showFirst) {
                Buttons.textButton(
                    onFirstClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    SummaryButtonLabels.first,
                    composer,
                    805306368,
                    510
                )
            }
            composer.end(false)
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // A weight-1 spacer takes the row's free width and pushes the following buttons to its
            // far end.
            Spacers.spacer(composer, LayoutWeightElement(1.0f, true))
            composer.startReplaceGroup(343134413)
            // In the same way, the second text button appears only when showSecond is false.
            if (!showSecond) {
                Buttons.textButton(
                    onSecondClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    SummaryButtonLabels.second,
                    composer,
                    805306368,
                    510
                )
            }
            composer.end(false)
            // The label of the main button is remembered under a fixed key and built from
            // showFirst.
            val buttonContent = ComposableLambdas.remember(
                1844303929,
                SecondaryLambdaHelper(showFirst, 1),
                composer
            )
            // content is passed in the leading slot where the text buttons take their click
            // callbacks.
            Buttons.button(
                content,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                buttonContent,
                composer,
                805306368,
                510
            )
            // The first end closes the row node and the second closes the column node; dropping
            // either leaves the composer's node groups unbalanced.
            composer.end(true)
            composer.end(true)
        }
    }
}
