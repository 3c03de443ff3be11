/*
 * Emits one entry of a lazy icon-pack list. Given the item scope and index, it reads the IconPack
 * at that index from items and lays out a header followed by an icon picker inside one node. The
 * picker gets selectedIndex and query only for the pack whose applicationName equals
 * settings.packageName, so every other pack receives null for both. Click, state and content
 * callbacks are remembered per item and rebuilt only when the keys they are checked against
 * change.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.common.PackCallback
import app.common.PackStateUpdater
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.effect2.IconSet
import app.effect2.InstallOptions

/**
 * titleState supplies the String passed to the picker as its search text. subtitleState is handed
 * to each pack's PackStateUpdater.
 */
public final class ListItemLambda(
    val items: List<*>,
    val onClick: Function1<*, *>,
    val selectedIndex: Int?,
    val query: String?,
    val settings: IconSet,
    val sortOrder: InstallOptions,
    val dataSource: InstalledApplication,
    val onLongClick: Function1<*, *>,
    val itemContent: Function3<*, *, *, *>,
    val titleState: MutableState<*>,
    val subtitleState: MutableState<*>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        // When the caller left a parameter's change bits at zero, they are filled in here. The
        // scope gets 4 if the composer reports it changed and 2 if not, then the index gets 0x20
        // or 0x10 the same way.
        var phase = (p4 as Number).toInt()
        if ((phase and 0x00000006) == 0) {
            phase = phase or if (composer.changed(scope)) 0x00000004 else 0x00000002
        }
        if ((phase and 0x00000030) == 0) {
            phase = phase or if (composer.changed(index)) 0x00000020 else 0x00000010
        }
        // parametersChanged is false only when flags and 0x93 equal 0x92, meaning bits 0x80, 0x10
        // and 0x02 are set and bit 0x01 is clear. For example, an unchanged scope (0x02) and
        // unchanged index (0x10) with incoming bit 0x80 give 0x92 and allow a skip. A changed
        // index (0x20) gives 0xA2, which masks to 0x82 and forces the body to run.
        if (composer.shouldExecute(parametersChanged = (phase and 0x00000093) != 146, flags = phase and 0x00000001)) {
            // index must be within items and the element must be an IconPack, otherwise this
            // throws before anything is emitted.
            val pack = items[index] as IconPack
            // This group and the node opened below are both closed just before returning, with
            // endNode first.
            composer.startReplaceableGroup(398283234)
            val itemModifier = androidx.compose.foundation.lazy.a_2.a(scope)
            val measurePolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
            // Fold the 64-bit key hash into an int for the layout node
            val keyHash = composer.compositeKeyHashCode
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = composer.materializeModifier(itemModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                j3.q0_2.y(hash, composer, hash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(-1633490746)
            val callback = onClick
            // The header callback is keyed on both onClick and the pack, so a different pack at
            // this index gets a new PackClickAction.
            val changed = composer.changed(callback) or composer.changed(pack)
            var rememberedLambda = composer.rememberedValue()
            if (changed || rememberedLambda == Composer.Empty) {
                rememberedLambda = PackClickAction(callback, pack, 0)
                composer.updateRememberedValue(rememberedLambda)
            }
            composer.endReplaceableGroup()
            IconPackItems.IconPackHeader(pack, rememberedLambda as () -> Unit, composer, 0)
            val searchQuery = titleState.value as String
            val installedApplication = settings
            val packName = pack.applicationName
            val settingsPackage = installedApplication.packageName
            // When pack.applicationName differs from settings.packageName, maybeIndex is null.
            // activeQuery is null whenever query is null or the names differ.
            val isActive = packName == settingsPackage
            val maybeIndex = if (isActive) selectedIndex else null
            val activeQuery = if (query != null && packName == settingsPackage) query else null
            composer.startReplaceableGroup(-1633490746)
            val secondaryChanged = composer.changed(callback) or composer.changed(pack)
            var rememberedSecondary = composer.rememberedValue()
            if (secondaryChanged || rememberedSecondary == Composer.Empty) {
                rememberedSecondary = PackClickAction(callback, pack, 1)
                composer.updateRememberedValue(rememberedSecondary)
            }
            val secondaryClick = rememberedSecondary as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1633490746)
            // Keyed only on the pack. subtitleState is captured by the PackStateUpdater built for
            // that pack but is not itself a key.
            val packChanged = composer.changed(pack)
            var rememberedUpdater = composer.rememberedValue()
            if (packChanged || rememberedUpdater == Composer.Empty) {
                rememberedUpdater = PackStateUpdater(13, pack, subtitleState)
                composer.updateRememberedValue(rememberedUpdater)
            }
            val stateUpdater = rememberedUpdater as Function1<*, *>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1633490746)
            val content = itemContent
            // Both itemContent and pack are keys, so replacing the content lambda also rebuilds
            // the PackCallback.
            val contentChanged = composer.changed(content) or composer.changed(pack)
            var rememberedCallback = composer.rememberedValue()
            if (contentChanged || rememberedCallback == Composer.Empty) {
                rememberedCallback = PackCallback(5, content, pack)
                composer.updateRememberedValue(rememberedCallback)
            }
            val packCallback = rememberedCallback as Function3<*, *, *, *>
            composer.endReplaceableGroup()
            // The two pack-dependent values computed above feed the picker. sortOrder, dataSource
            // and onLongClick pass through unchanged.
            IconPackItems.IconPickerScreen(
                pack,
                installedApplication,
                sortOrder,
                searchQuery,
                maybeIndex,
                activeQuery,
                secondaryClick,
                dataSource,
                stateUpdater,
                onLongClick,
                packCallback,
                composer,
                805306368
            )
            composer.endNode()
            composer.endReplaceableGroup()
            return Unit
        }
        // Reached only when the composer agreed to skip, so the previously emitted header and
        // picker stay as they were.
        composer.skipToGroupEnd()
        return Unit
    }
}
