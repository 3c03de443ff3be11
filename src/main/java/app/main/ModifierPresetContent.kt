/*
 * Renders one of several preset, settings and installer UI pieces, chosen by variant when the
 * object is invoked with a composer and a changed mask. Each constructor fixes a variant and
 * places its arguments in first, second, third and flag. invoke casts those fields back to the
 * types that branch expects, so a constructor and its branch must agree on slot order. Variants 0
 * and 1 build the same preset dialog from two different owners of the preset callbacks, and hand a
 * nested content object to p0.i_2.d for its body. The other branches lay out rows, columns and
 * chip groups directly, opening and closing composer groups in nested pairs.
 */
package app.main

import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import app.chips.ChipController
import app.content.ContentLambda
import app.iconpack.InstallerOption
import app.iconpack2.InstallMethod
import app.theme.AppShapes
import app.theme.ColorTokens
import app.ui.ChipListContent
import app.ui.InstallerComposables
import app.ui.ItemModeComposables
import app.ui.ModifierPresetDialogs
import app.ui3.V5_2
import app.ui3.W5_2
import app.ui3.l3_2
import app.ui3.v5_2
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import dev.sytaTia.zalmeren.MainActivity

// Composable lambda bodies that share one class; the variant picks the body to run.
class ModifierPresetContent(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * Variant 4 places the option in first, onSelect in second and the nullable onAction in third.
     * The row passes flag and onSelect together to l3_2.a, and adds an action button only when
     * onAction is not null.
     */
    constructor(option: InstallerOption, flag: Boolean, onSelect: () -> Unit, onAction: (() -> Unit)?) :
        this(4, option, onSelect, onAction, flag)

    /**
     * Takes the variant explicitly and always puts an h0.a0 in second. That suits only the
     * branches that read second.value: 0, 1 and 5. Branches that cast second to String or List
     * would throw with it.
     */
    constructor(first: Any?, state: h0.a0<*>, flag: Boolean, third: Any?, variant: Int) :
        this(variant, first, state, third, flag)

    /**
     * Variant 5 runs onFirst when the current mode is an EditableItem and onSecond when it is a
     * PreviewOnlyItem. Both buttons are enabled only while flag is false.
     */
    constructor(onFirst: () -> Unit, flag: Boolean, onSecond: () -> Unit, state: h0.a0<*>) :
        this(5, onFirst, state, onSecond, flag)

    /**
     * The first argument must be the composer and the second an Int-valued Number mask; every
     * branch casts both, so any other types throw ClassCastException. A variant outside 0 to 5
     * falls to the chip-group branch rather than failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that variants 0 and 1 compare by identity with composer.P(). A match means no
        // callback reference has been stored yet, so a new one is built.
        val empty = h0.m_2.a
        // Starting modifier that every size, padding, clip and weight chain below extends.
        val baseModifier = t0.o_2.a
        when (variant) {
            0 -> {
                // Preset dialog wired to the global options view model
                val composer = composerArg as h0.s_2
                // composer.V() replaces the dialog only when the mask's low two bits equal 2 and
                // composer.E() returns true. For example, mask 6 (binary 110) has low bits 2 and
                // may skip, while mask 7 has low bits 3 and always rebuilds.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // second must be an h0.a0 whose value is a List, or the cast throws. An empty
                    // list is passed on to the dialog unchanged.
                    val presets = (second as h0.a0<*>).value as List<*>
                    val viewModel = first as GlobalOptionsViewModel
                    // Each of the five callbacks follows the same b0, P, m0, p(false) sequence.
                    // The reference from P() is reused unless composer.h(viewModel) returns true
                    // or P() returned the sentinel; in either of those cases a new bound reference
                    // to the view model method is created and stored with m0. A different view
                    // model instance therefore yields new callbacks.
                    composer.b0(5004770)
                    val saveChanged = composer.h(viewModel)
                    var saveRef = composer.P()
                    if (saveChanged || saveRef === empty) {
                        saveRef = viewModel::saveModifierPreset
                        composer.m0(saveRef)
                    }
                    composer.p(false)
                    // The casts fix the shapes the dialog receives. Save takes two Strings and an
                    // Int, update takes a Long, a String and an Int, rename takes a Long and a
                    // String, and mark-used and delete take a Long each.
                    val onSave = saveRef as (String, String, Int) -> Unit
                    composer.b0(5004770)
                    val updateChanged = composer.h(viewModel)
                    var updateRef = composer.P()
                    if (updateChanged || updateRef === empty) {
                        updateRef = viewModel::updateModifierPreset
                        composer.m0(updateRef)
                    }
                    composer.p(false)
                    val onUpdate = updateRef as (Long, String, Int) -> Unit
                    composer.b0(5004770)
                    val renameChanged = composer.h(viewModel)
                    var renameRef = composer.P()
                    if (renameChanged || renameRef === empty) {
                        renameRef = viewModel::renameModifierPreset
                        composer.m0(renameRef)
                    }
                    composer.p(false)
                    val onRename = renameRef as (Long, String) -> Unit
                    composer.b0(5004770)
                    val markChanged = composer.h(viewModel)
                    var markRef = composer.P()
                    if (markChanged || markRef === empty) {
                        markRef = viewModel::markModifierPresetUsed
                        composer.m0(markRef)
                    }
                    composer.p(false)
                    val onMarkUsed = markRef as (Long) -> Unit
                    composer.b0(5004770)
                    val deleteChanged = composer.h(viewModel)
                    var deleteRef = composer.P()
                    if (deleteChanged || deleteRef === empty) {
                        deleteRef = viewModel::deleteModifierPreset
                        composer.m0(deleteRef)
                    }
                    composer.p(false)
                    // third must be a GlobalOptionsActivity. It and flag build
                    // GlobalOptionsPresetContent, which p0.i_2.d wraps under a fixed key as the
                    // dialog's content.
                    ModifierPresetDialogs.modifierPresetDialog(
                        presets, onSave, onUpdate, onRename, onMarkUsed, deleteRef as (Long) -> Unit,
                        p0.i_2.d(649511544, GlobalOptionsPresetContent(flag, third as GlobalOptionsActivity, 0), composer),
                        composer, 1572864
                    )
                }
            }
            // Same flow as variant 0, with two differences. Each callback targets
            // activity.viewModel, and third is an h0.a0 passed to MainPresetContent along with the
            // activity.
            1 -> {
                // Preset dialog wired to the main activity's view model
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val presets = (second as h0.a0<*>).value as List<*>
                    val activity = first as MainActivity
                    // The property is read again before each block. So each composer.h check
                    // compares whatever view model the activity holds at that moment.
                    val saveTarget = activity.viewModel
                    composer.b0(5004770)
                    val saveChanged = composer.h(saveTarget)
                    var saveRef = composer.P()
                    if (saveChanged || saveRef === empty) {
                        saveRef = saveTarget::saveModifierPreset
                        composer.m0(saveRef)
                    }
                    composer.p(false)
                    val onSave = saveRef as (String, String, Int) -> Unit
                    val updateTarget = activity.viewModel
                    composer.b0(5004770)
                    val updateChanged = composer.h(updateTarget)
                    var updateRef = composer.P()
                    if (updateChanged || updateRef === empty) {
                        updateRef = updateTarget::updateModifierPreset
                        composer.m0(updateRef)
                    }
                    composer.p(false)
                    val onUpdate = updateRef as (Long, String, Int) -> Unit
                    val renameTarget = activity.viewModel
                    composer.b0(5004770)
                    val renameChanged = composer.h(renameTarget)
                    var renameRef = composer.P()
                    if (renameChanged || renameRef === empty) {
                        renameRef = renameTarget::renameModifierPreset
                        composer.m0(renameRef)
                    }
                    composer.p(false)
                    val onRename = renameRef as (Long, String) -> Unit
                    val markTarget = activity.viewModel
                    composer.b0(5004770)
                    val markChanged = composer.h(markTarget)
                    var markRef = composer.P()
                    if (markChanged || markRef === empty) {
                        markRef = markTarget::markModifierPresetUsed
                        composer.m0(markRef)
                    }
                    composer.p(false)
                    val onMarkUsed = markRef as (Long) -> Unit
                    val deleteTarget = activity.viewModel
                    composer.b0(5004770)
                    val deleteChanged = composer.h(deleteTarget)
                    var deleteRef = composer.P()
                    if (deleteChanged || deleteRef === empty) {
                        deleteRef = deleteTarget::deleteModifierPreset
                        composer.m0(deleteRef)
                    }
                    composer.p(false)
                    ModifierPresetDialogs.modifierPresetDialog(
                        presets, onSave, onUpdate, onRename, onMarkUsed, deleteRef as (Long) -> Unit,
                        p0.i_2.d(-378288840, MainPresetContent(flag, activity, third as h0.a0<*>, 0), composer),
                        composer, 1572864
                    )
                }
            }
            2 -> {
                // Row with a status dot, title, trailing text and a rotating arrow
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // a_2.o receives 14f and 12f as its two paddings. The row's children are
                    // centred with t0.c_2.y.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 14f, 12f)
                    val verticalAlignment = t0.c_2.y
                    val rowPolicy = D.p0_2.a(D.h_2.a, verticalAlignment, composer, 48)
                    val keySource = composer.T
                    // Folds the 64-bit T into an Int by xoring its high half into the low half.
                    // For example, 0x0000000100000002 gives 0x0000000100000003, and toInt keeps 3.
                    val keyHash = (keySource xor (keySource ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val nodeFactory = T0.j_2.b
                    // f0 opens the row's node. When composer.S is true, k is called with
                    // nodeFactory; otherwise p0 is called. The policy, locals, key hash and
                    // modifier setters then follow in that order.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, rowPolicy, T0.j_2.f)
                    h0.b_2.G(composer, locals, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    // The key hash is written only on the S path or when the stored value differs.
                    // An unchanged hash therefore triggers no update.
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    // The status dot is a 9f square clipped with L.f_2.a and filled with a
                    // background color chosen by flag.
                    val dotModifier = Z.a_2.h(androidx.compose.foundation.layout.d_2.m(baseModifier, 9f), L.f_2.a)
                    val dotColor: Long
                    // A true flag takes color field a, and a false flag takes field B. Each arm
                    // opens its own b0 group, and each group closes before the color is used.
                    if (flag) {
                        composer.b0(-1863242656)
                        dotColor = (composer.j(c0.k0_2.a) as c0.j0_2).a
                        composer.p(false)
                    } else {
                        composer.b0(-1863240377)
                        dotColor = (composer.j(c0.k0_2.a) as c0.j0_2).B
                        composer.p(false)
                    }
                    D.n_2.a(androidx.compose.foundation.a_2.b(dotModifier, dotColor, A0.W_2.a), composer, 0)
                    val typographyLocal = W5_2.a
                    val titleStyle = (composer.j(typographyLocal) as V5_2).j
                    val colorLocal = c0.k0_2.a
                    val titleColor = (composer.j(colorLocal) as c0.j0_2).q
                    // The title is padded by 10f in the first position and given weight 1f with
                    // fill. It absorbs the row's spare width and pushes the trailing text and
                    // arrow to the end.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.r(baseModifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    val titleModifier = paddedModifier.b(LayoutWeightElement(1.0f, true))
                    // first must be a String here. A variant 2 object whose first holds anything
                    // else throws at this cast.
                    v5_2.b(first as String, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064)
                    val trailingStyle = (composer.j(typographyLocal) as V5_2).m
                    val trailingColor: Long
                    if (flag) {
                        composer.b0(-1863220192)
                        trailingColor = (composer.j(colorLocal) as c0.j0_2).a
                        composer.p(false)
                    } else {
                        composer.b0(-1863218039)
                        trailingColor = (composer.j(colorLocal) as c0.j0_2).s
                        composer.p(false)
                    }
                    // The trailing text in second uses color field a when flag is true and field s
                    // otherwise, so it matches the dot only in the true case.
                    v5_2.b(second as String, null, trailingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, trailingStyle, composer, 0, 0, 131066)
                    // third must be an h0.Y0_2 whose value is a Number. Its float value goes to
                    // Z.b_2.z on the arrow's modifier, after a 4f padding from the text.
                    app.ui3.A1_2.b(
                        a.a_2.Q(), null,
                        Z.b_2.z(
                            androidx.compose.foundation.layout.a_2.r(baseModifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                            ((third as h0.Y0_2<*>).value as Number).toFloat()
                        ),
                        0L, composer, 48, 8
                    )
                    // Closes the row opened by f0. Every f0 in this class is matched by exactly
                    // one later p(true).
                    composer.p(true)
                }
            }
            3 -> {
                // Row with an icon, a title with summary and a switch
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // The 12f is used both as the row's second padding argument and as the gap
                    // between children through D.h_2.g.
                    val spacing = 12f
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 16f, spacing)
                    val verticalAlignment = t0.c_2.y
                    val rowPolicy = D.p0_2.a(D.h_2.g(spacing), verticalAlignment, composer, 54)
                    val keySource = composer.T
                    val keyHash = (keySource xor (keySource ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val nodeFactory = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = T0.j_2.f
                    h0.b_2.G(composer, rowPolicy, setPolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, locals, setLocals)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, materialized, setModifier)
                    val icon = a.a_2.O()
                    val colorLocal = c0.k0_2.a
                    val iconTint = (composer.j(colorLocal) as c0.j0_2).i
                    // The 22f icon takes tint field i, which is also the title color below.
                    app.ui3.A1_2.b(icon, null, androidx.compose.foundation.layout.d_2.m(baseModifier, 22f), iconTint, composer, 432, 0)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    // The nested column holds the title and summary. It reuses nodeFactory and the
                    // row's setters, and its only modifier is the weight element, so it fills the
                    // width between the icon and the switch.
                    val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
                    val columnKeySource = composer.T
                    val columnKeyHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = t0.a_2.c(composer, weight)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, columnPolicy, setPolicy)
                    h0.b_2.G(composer, columnLocals, setLocals)
                    if (composer.S || composer.P() != columnKeyHash) {
                        j3.q0_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, columnMaterialized, setModifier)
                    // The title comes from Z.g_2.K and is drawn with font weight j1.l_2.s. The
                    // summary comes from Z.g_2.L, formatted with two arguments.
                    val title = Z.g_2.K(2131755127, composer)
                    val typographyLocal = W5_2.a
                    val titleStyle = (composer.j(typographyLocal) as V5_2).k
                    val fontWeight = j1.l_2.s
                    v5_2.b(title, null, (composer.j(colorLocal) as c0.j0_2).i, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131002)
                    // second and third must both be Strings. second is passed through L0.c_2.l0
                    // before formatting, and third is used as is.
                    val summary = Z.g_2.L(2131755128, arrayOf<Any?>(L0.c_2.l0(second as String), third as String), composer)
                    val summaryStyle = (composer.j(typographyLocal) as V5_2).l
                    // The summary color is derived from the title color with factor 0.75f by
                    // A0.x_2.b.
                    v5_2.b(summary, null, A0.x_2.b(0.75f, (composer.j(colorLocal) as c0.j0_2).i), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, summaryStyle, composer, 0, 0, 131066)
                    // Closes the column before the switch is emitted. The switch therefore becomes
                    // the row's last child, next to the column rather than inside it.
                    composer.p(true)
                    // flag and the callback in first go to material3 c_2.a. first must be a
                    // (Boolean) -> Unit, or the cast throws.
                    androidx.compose.material3.c_2.a(flag, first as (Boolean) -> Unit, null, false, null, composer, 0, 124)
                    composer.p(true)
                }
            }
            4 -> {
                // Installer option row: radio button, icon, texts and an optional action button
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val spacing = 14f
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, spacing, spacing)
                    val verticalAlignment = t0.c_2.y
                    val rowPolicy = D.p0_2.a(D.h_2.a, verticalAlignment, composer, 48)
                    val keySource = composer.T
                    val keyHash = (keySource xor (keySource ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val nodeFactory = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = T0.j_2.f
                    h0.b_2.G(composer, rowPolicy, setPolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, locals, setLocals)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, materialized, setModifier)
                    val option = first as InstallerOption
                    // option.enabled is passed with flag and onSelect. A disabled option still
                    // renders its icon and texts.
                    l3_2.a(flag, second as () -> Unit, null, option.enabled, null, composer, 0)
                    D.c_2.d(composer, androidx.compose.foundation.layout.d_2.q(baseModifier, 10f))
                    // A non-null bitmap is drawn at 38f, clipped to AppShapes.icon. Otherwise a
                    // vector is chosen by installer method, one for SHIZUKU and one for every
                    // other method, tinted with color field a at the same size.
                    val icon: Bitmap? = option.icon
                    if (icon != null) {
                        composer.b0(-551107203)
                        Z.g_2.d(A0.h_2(icon), null,
                            Z.a_2.h(androidx.compose.foundation.layout.d_2.m(baseModifier, 38f), AppShapes.icon), composer, 432, 248)
                        composer.p(false)
                    } else {
                        composer.b0(-550866147)
                        val fallbackIcon = if (option.installer.method == InstallMethod.SHIZUKU) Q2.u_2.K() else Y2.e_2.J()
                        val tint = (composer.j(c0.k0_2.a) as c0.j0_2).a
                        app.ui3.A1_2.b(fallbackIcon, null, androidx.compose.foundation.layout.d_2.m(baseModifier, 38f), tint, composer, 432, 0)
                        composer.p(false)
                    }
                    // A spacer of the row spacing (14f) separates the icon from the text column.
                    D.c_2.d(composer, androidx.compose.foundation.layout.d_2.q(baseModifier, spacing))
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
                    val columnKeySource = composer.T
                    val columnKeyHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = t0.a_2.c(composer, weight)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, columnPolicy, setPolicy)
                    h0.b_2.G(composer, columnLocals, setLocals)
                    if (composer.S || composer.P() != columnKeyHash) {
                        j3.q0_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, columnMaterialized, setModifier)
                    val typographyLocal = W5_2.a
                    // The title style and color match variant 2's title; the summary uses style l
                    // and color field s.
                    val titleStyle = (composer.j(typographyLocal) as V5_2).j
                    val colorLocal = c0.k0_2.a
                    val titleColor = (composer.j(colorLocal) as c0.j0_2).q
                    val fontWeight = j1.l_2.s
                    v5_2.b(option.title, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val summaryStyle = (composer.j(typographyLocal) as V5_2).l
                    val summaryColor = (composer.j(colorLocal) as c0.j0_2).s
                    v5_2.b(option.summary, null, summaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066)
                    // This group opens whether or not onAction exists, so the p(false) below
                    // always has a match. A null third leaves the group empty and adds no button.
                    composer.b0(158988786)
                    val onAction = third as (() -> Unit)?
                    if (onAction != null) {
                        c0.l0_2.u(onAction, null, false, null, null, androidx.compose.foundation.layout.a_2.b(2f, 0f),
                            InstallerComposables.actionLabel, composer, 817889280, 382)
                    }
                    composer.p(false)
                    // The two p(true) calls close the text column and then the row, in reverse
                    // order of opening.
                    composer.p(true)
                    composer.p(true)
                }
            }
            5 -> {
                // Button whose action and label follow the current item mode
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // second must be an h0.a0 holding an ItemMode or null. Only the mode's type,
                    // not its contents, chooses which button appears.
                    val mode = (second as h0.a0<*>).value as ItemMode?
                    if (mode is EditableItem) {
                        composer.b0(813873728)
                        val editableLabel = ItemModeComposables.editableLabel
                        // The enabled argument is !flag, so a true flag disables the button in
                        // either mode while still showing it.
                        c0.l0_2.u(first as () -> Unit, null, !flag, null, null, null, editableLabel, composer, 805306368, 506)
                        composer.p(false)
                    } else if (mode is PreviewOnlyItem) {
                        composer.b0(813879910)
                        val previewLabel = ItemModeComposables.previewLabel
                        c0.l0_2.u(third as () -> Unit, null, !flag, null, null, null, previewLabel, composer, 805306368, 506)
                        composer.p(false)
                    } else {
                        // A null mode renders nothing but still opens and closes a group. Any
                        // other ItemMode type closes its group and then throws
                        // NoWhenBranchMatchedException.
                        if (mode != null) {
                            composer.b0(813871924)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.b0(813885240)
                        composer.p(false)
                    }
                }
            }
            else -> {
                // Two chip groups separated by a divider, with an optional hint row between them
                val composer = composerArg as h0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // The outer column gets a 12f padding from a_2.n and stacks the two chip
                    // groups, the optional hint and the divider.
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 12f)
                    val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
                    val keySource = composer.T
                    val keyHash = (keySource xor (keySource ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, columnModifier)
                    val nodeFactory = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = T0.j_2.f
                    h0.b_2.G(composer, columnPolicy, setPolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, locals, setLocals)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, materialized, setModifier)
                    val spacing = 8f
                    val horizontalSpacing = D.h_2.g(spacing)
                    val verticalSpacing = D.h_2.g(spacing)
                    // first must be a ChipController shared by both chip groups. The first group
                    // lists second's List through ContentLambda built with 12, and the second
                    // lists third's ArrayList through ChipListContent.
                    val controller = first as ChipController
                    // Each chip group fills the full width via d_2.e with 1.0f, with 8f spacing in
                    // both directions.
                    D.c_2.c(androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), horizontalSpacing, verticalSpacing, null, 0, 0,
                        p0.i_2.d(-1507420693, ContentLambda(12, controller, second as List<*>), composer), composer, 1573302, 56)
                    // This group opens regardless of flag, so the p(false) after the optional hint
                    // row stays balanced when flag is false.
                    composer.b0(-1860703947)
                    if (flag) {
                        // The hint row is offset by 10f in the second padding position. It holds a
                        // 16f icon tinted ColorTokens.hintTint and text padded 6f from the icon.
                        val hintModifier = androidx.compose.foundation.layout.a_2.r(baseModifier, 0.0f, 10f, 0.0f, 0.0f, 13)
                        val verticalAlignment = t0.c_2.y
                        val rowPolicy = D.p0_2.a(D.h_2.a, verticalAlignment, composer, 48)
                        val rowKeySource = composer.T
                        val rowKeyHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
                        val rowLocals = composer.l()
                        val rowMaterialized = t0.a_2.c(composer, hintModifier)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        h0.b_2.G(composer, rowPolicy, setPolicy)
                        h0.b_2.G(composer, rowLocals, setLocals)
                        if (composer.S || composer.P() != rowKeyHash) {
                            j3.q0_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        h0.b_2.G(composer, rowMaterialized, setModifier)
                        val hintIcon = Z.d_2.v()
                        val hintTint = ColorTokens.hintTint
                        app.ui3.A1_2.b(hintIcon, null, androidx.compose.foundation.layout.d_2.m(baseModifier, 16f), hintTint, composer, 3504, 0)
                        val hint = Z.g_2.K(2131755931, composer)
                        val hintStyle = (composer.j(W5_2.a) as V5_2).l
                        val hintColor = (composer.j(c0.k0_2.a) as c0.j0_2).s
                        v5_2.b(hint, androidx.compose.foundation.layout.a_2.r(baseModifier, 6f, 0.0f, 0.0f, 0.0f, 14), hintColor, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 131064)
                        composer.p(true)
                    }
                    composer.p(false)
                    // The divider gets 10f padding on one axis and color field B before the second
                    // chip group.
                    c0.l0_2.i(androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 10f, 1), 0.0f,
                        (composer.j(c0.k0_2.a) as c0.j0_2).B, composer, 6, 2)
                    D.c_2.c(androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), D.h_2.g(spacing), D.h_2.g(spacing), null, 0,
                        0, p0.i_2.d(-1101912862, ChipListContent(controller, third as ArrayList<*>, 0), composer), composer, 1573302, 56)
                    // Closes the outer column; the hint row's own p(true) has already run when
                    // flag is true.
                    composer.p(true)
                }
            }
        }
        // Every branch returns Unit, including those that only call composer.V().
        return Unit
    }
}
