package app.zalmeren.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.view.ViewParent
import android.view.autofill.AutofillId
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import arrays.ByteArrays
import autofill.AutofillIdWrapper
import catalog.IconCatalog
import channels.ProducerHandle
import channels.ProducerJob
import channels.ResumeOnClose
import checks.Preconditions
import components.ActionLambda
import components.ApplyAction
import components.CardColumn
import components.ChangedRestarter
import components.ColorRows
import components.ConfirmRow
import components.ConfirmSelection
import components.CountButtonRestarter
import components.CountLabel
import components.DeleteConfirm
import components.DialogIcons
import components.DialogWidth
import components.DismissWithSelection
import components.DrawingCanvas
import components.EditorColors
import components.EditorRestarter
import components.EditorState
import components.IconPackItemRestarter
import components.IntContent
import components.LayerEditorRestarter
import components.LayerUpdate
import components.MessageHost
import components.NavigationIcon
import components.PackEntryRestarter
import components.PackListBody
import components.PacksScreenRestarter
import components.PairRestarter
import components.PickFromImage
import components.PickerToggle
import components.RemoveLayerChip
import components.RenderLayers
import components.ResetConfirm
import components.SaveBitmapBlock
import components.SectionCardRestarter
import components.SeedLayers
import components.SelectionAction
import components.SelectionContent
import components.SelectionInit
import components.SelectionSync
import components.SettingsContent
import components.StateAction
import components.StaticButtons
import components.StaticContents
import components.TabEffect
import components.TitleText
import components.TitleTexts
import components.TwoTextRestarter
import components.UiKit
import components.WarningKind
import coroutines.CancellableImpl
import coroutines.CompletionSupport
import coroutines.DispatchFailure
import coroutines.FailedState
import coroutines.JobKey
import coroutines.ScopeHandle
import coroutines.TimeoutFailure
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.service.WatchWorker
import dialog.DialogOptions
import dialogs.PreviewPane
import dialogs.TabRowContent
import dispatch.IoPool
import drawing.DrawingScope
import effects.Overscroll
import effects.StrokeSpec
import fonts.FontResolver
import gestures.FlingSpec
import gestures.ScrollAxis
import graphics.ColorInts
import graphics.GraphicsProvider
import graphics.LineDrawing
import graphics.PackedColor
import graphics.SolidBrush
import groups.GroupHelpers
import hashing.KeyedHash
import hashtree.AddressBuilder
import hashtree.HashTreeAddress
import hashtree.LTreeAddress
import hashtree.LTreeAddressBuilder
import hashtree.SharedHelpers
import hashtree.TreeAddress
import hashtree.TreeNode
import installs.InstalledIcon
import keys.ChainSet
import collections.persistent.ComposableLambda
import lambdas.ComposableLambdas
import layers.Layer
import layout.ApplyColor
import layout.Arrangements
import layout.ArgsRestarter
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.GroupRestarter
import layout.HorizontalArrangement
import layout.InsetHelpers
import layout.Padding
import layout.RowPolicies
import layout.VerticalArrangement
import lazyhost.DefaultPolicies
import lazyhost.LayoutPolicy
import lazyhost.LayoutSemantics
import lazyhost.LazyHost
import lazyhost.MeasureSpec
import lazyui.ItemIntervals
import lazyui.LabeledAction
import lazyui.LazyListRestarter
import lazyui.LazyState
import lazyui.MeasurePolicyFactory
import lazyui.ScrollPositionAdapter
import lazyui.SemanticState
import lazyui.StateLambda
import lazyui.TextRestarter
import lazyui.TripleCapture
import material.AppBarDefaults
import material.AppBars
import material.Chips
import material.ColorLocals
import material.Controls
import material.Floating
import material.Palette
import material.Surfaces
import material.Texts
import material.ToolbarOffsets
import material.TypeScale
import material.TypographyLocals
import modifier.Alignments
import modifier.HorizontalAlignment
import modifier.Materialize
import modifier.ModifierRoot
import modifier.UiModifier
import modifier.VerticalAlignment
import nodes.NodeOps
import packdata.PackIconRecord
import packdata.PackWithIcons
import packs.IconEntry
import packs.PackSource
import packs.WatchInterval
import pager.SelectLayer
import params.TreeParams
import pathing.PathTarget
import random.ByteSource
import refresh.PullToRefresh
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.Effects
import runtime.IntHolder
import runtime.Marker
import runtime.MutableValue
import runtime.SnapshotValue
import runtime.StateValue
import saveable.Saveables
import scheduling.Scheduler
import screens.DialogContent
import screens.PackEntryContent
import screens.PermissionButton
import screens.SettingsViewModel
import screens.SubtitleContent
import screens.WatchViewModel
import signing.IconDetails
import signing.TreeContext
import support.BackHandling
import support.Borders
import support.Scrolling
import support.Shared
import support.Sheets
import tabs.TabSelector
import text.LabelDrawing
import text.LabelMeasurer
import text.LabelStyle
import text.StyledText
import texttools.EntryContent
import texttools.ViewLocals
import theme.ThemeShapes
import uilocals.UiLocals
import units.Direction
import units.ScreenDensity
import vector.PathSteps
import vector.VectorBuilder
import vector.VectorImage
import viewcompat.ViewApi26
import viewhost.HelperDisposer
import viewhost.HostContent
import viewhost.HostRestarter
import viewhost.ViewHelper
import viewmodel.ViewModelFactory
import viewtags.TagHolder
import vmextras.CreationData
import vmextras.EmptyCreationData
import vmowner.OwnerLocal
import work.ConfirmPrompt
import work.ConstraintSpec
import work.InputDataSpec
import work.PeriodicBuilder
import work.PeriodicRequest
import data.MapBuilder
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import scopes.ScopedCoroutine
import java.lang.reflect.Array as ReflectArray

abstract class RoundingUtils {

    abstract fun applyTo(target: PathTarget, x: Float, y: Float)

    abstract fun withName(name: String, block: (Any?) -> Unit): RoundingUtils

    abstract fun value(): Any?

    companion object {
        const val NO_OFFSET = 0
        const val NO_FLAGS = 0

        @JvmField
        var firstCachedIcon: VectorImage? = null

        @JvmField
        var secondCachedIcon: VectorImage? = null

        // getDeleteIcon fills this on its first call and returns it unchanged afterwards; setting
        // it back to null makes the next call build the vector again.
        @JvmField
        var deleteIconCache: VectorImage? = null

        @JvmField
        var fourthCachedIcon: VectorImage? = null

        @JvmField
        var fifthCachedIcon: VectorImage? = null

        @JvmField
        var sixthCachedIcon: VectorImage? = null

        // Plain concatenation, for example describeValue("bad", 3) returns "bad value: 3"; value
        // is turned into text through its toString.
        @JvmStatic
        fun describeValue(message: String, value: Any): String = message + " value: " + value

        // Returns false when saving to the cache fails, when no activity can handle the edit
        // intent, or when starting the chooser throws; it returns true only after the chooser was
        // started. It must be called from a coroutine because the save suspends on the IO pool.
        @JvmStatic
        suspend fun openInEditor(context: Context, bitmap: Bitmap): Boolean {
            // runCatching turns any exception from the save into null and the elvis returns false,
            // so a failed write never reaches the intent code.
            val uri = runCatching { saveBitmapToCache(context, bitmap) }.getOrNull() ?: return false
            val intent = Intent("android.intent.action.EDIT")
            intent.setDataAndType(uri, "image/*")
            intent.addFlags(1)
            // resolveActivity checks for a handler before starting, so a device with no matching
            // editor yields false rather than an exception from startActivity.
            if (intent.resolveActivity(context.packageManager) == null) {
                return false
            }
            // The chooser wraps the edit intent and takes its title from a string resource;
            // isSuccess only reports that startActivity returned without throwing, not that the
            // user picked an app.
            return runCatching {
                context.startActivity(Intent.createChooser(intent, context.getString(2131755224)))
            }.isSuccess
        }

        /** SHA-1 hex digest of the entry's drawable, themed flag and variant, or "" when there is nothing to key. */
        @JvmStatic
        fun iconCacheKey(entry: IconEntry): String {
            val drawable = entry.drawable
            val themed = entry.themed
            // Hashing is skipped only when the drawable is empty and the entry is not themed; a
            // themed entry with an empty drawable still gets a digest.
            if (drawable.length == 0 && !themed) {
                return ""
            }
            val variant = entry.variant
            // Fields are joined with '|' and a null variant becomes an empty last segment, so
            // drawable "ic", themed true and variant null hash the text "ic|true|"; a null variant
            // and an empty variant therefore give the same key.
            val text = drawable + "|" + themed + "|" + (variant ?: "")
            val digest = MessageDigest.getInstance("SHA-1")
            val hash = digest.digest(text.toByteArray(Charsets.UTF_8))
            // Each of the 20 SHA-1 bytes is printed as two lowercase hex digits, negative bytes
            // included, so every non-empty key is 40 characters long.
            return hash.joinToString("") { "%02x".format(it) }
        }

        // Fills a layers×rows×cols short array from one batch of random bytes, each stored as an
        // unsigned value 0..255. Cells are visited row by row and column by column with the layer
        // index innermost, so bytes 0 to layers-1 land in cell [*][0][0] of each layer. With
        // upperTriangular only cells with row <= col are filled and the others keep 0.
        @JvmStatic
        fun randomCube(random: ByteSource, layers: Int, rows: Int, cols: Int, upperTriangular: Boolean): Array<Array<ShortArray>> {
            // With upperTriangular the size is (rows+1)*rows/2*layers, which is the number of row
            // <= col cells times layers when rows equals cols; for example rows = cols = 3 and
            // layers = 2 need 12 bytes. Otherwise it is layers*rows*cols.
            val bytes = ByteArray(if (upperTriangular) (rows + 1) * rows / 2 * layers else layers * rows * cols)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val result = ReflectArray.newInstance(java.lang.Short.TYPE, layers, rows, cols) as Array<Array<ShortArray>>
            var position = 0
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    for (layer in 0 until layers) {
                        if (!upperTriangular || row <= col) {
                            // The mask 0xff reads the byte as unsigned, so byte -1 becomes 255 and
                            // not -1.
                            result[layer][row][col] = (bytes[position].toInt() and 0xff).toShort()
                            position++
                        }
                    }
                }
            }
            return result
        }

        // Fills a rows×cols matrix in column-major order: byte col*rows+row goes to [row][col], so
        // with rows = 2 the bytes 0, 1 and 2 fill [0][0], [1][0] and [0][1]. Values are unsigned
        // 0..255, the same layout flattenMatrix writes and readMatrix reads.
        @JvmStatic
        fun randomMatrix(random: ByteSource, rows: Int, cols: Int): Array<ShortArray> {
            val bytes = ByteArray(rows * cols)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val result = ReflectArray.newInstance(java.lang.Short.TYPE, rows, cols) as Array<ShortArray>
            for (col in 0 until cols) {
                for (row in 0 until rows) {
                    result[row][col] = (bytes[col * rows + row].toInt() and 0xff).toShort()
                }
            }
            return result
        }

        // Returns null below API level 26; from 26 on it reads the view's AutofillId through
        // ViewApi26 and wraps it, so callers only handle the wrapper type.
        @JvmStatic
        fun getAutofillId(view: View): AutofillIdWrapper? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = ViewApi26.autofillId(view)
                return AutofillIdWrapper(id)
            }
            return null
        }

        // Builds the 24×24 filled delete vector on the first call and stores it in
        // deleteIconCache; every later call returns that stored instance without building
        // anything.
        @JvmStatic
        fun getDeleteIcon(): VectorImage {
            val cached = deleteIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(PackedColor.BLACK)
            // First subpath is the can body: it spans x 6 to 18 and y 7 to 21, and the two
            // relative curves round its bottom corners by 2 units.
            val path = PathSteps(0)
            path.moveTo(6.0f, 19.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(7.0f)
            path.horizontalLineTo(6.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            // Second subpath is the lid: a strip from y 4 to 6 across x 5 to 19, with a handle
            // rising to y 3 between x 9.5 and 14.5 through two diagonal steps.
            path.moveTo(19.0f, 4.0f)
            path.horizontalLineToRelative(-3.5f)
            path.lineToRelative(-1.0f, -1.0f)
            path.horizontalLineToRelative(-5.0f)
            path.lineToRelative(-1.0f, 1.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineTo(4.0f)
            path.close()
            // Both subpaths are added as one path filled with the solid black brush at full fill
            // alpha.
            VectorBuilder.addPathDefault(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            // The icon is stored before it is returned, so the next call takes the cache branch.
            deleteIconCache = icon
            return icon
        }

        // Writes [row][col] to byte col*rows+row, the layout readMatrix reads at offset 0. toByte
        // keeps only the low 8 bits, so 200 is stored as -56 and read back as 200, while values
        // above 255 lose their high bits. The matrix needs at least one row, because the column
        // count comes from matrix[0].
        @JvmStatic
        fun flattenMatrix(matrix: Array<ShortArray>): ByteArray {
            val rows = matrix.size
            val cols = matrix[0].size
            val bytes = ByteArray(rows * cols)
            for (col in 0 until cols) {
                for (row in 0 until rows) {
                    bytes[col * rows + row] = matrix[row][col].toByte()
                }
            }
            return bytes
        }

        // Serializes cells in the row, column, layer order used by randomCube and readCube,
        // skipping cells with row > col when upperTriangular is set. The array size uses the same
        // formula as randomCube, so the triangular case fills it exactly when rows equals cols.
        // The shape of every layer is taken from the first layer and its first row.
        @JvmStatic
        fun flattenCube(cube: Array<Array<ShortArray>>, upperTriangular: Boolean): ByteArray {
            val layers = cube.size
            val first = cube[0]
            val rows = first.size
            val cols = first[0].size
            val bytes = ByteArray(if (upperTriangular) (rows + 1) * rows / 2 * layers else layers * rows * cols)
            var position = 0
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    for (layer in 0 until layers) {
                        if (!upperTriangular || row <= col) {
                            bytes[position] = cube[layer][row][col].toByte()
                            position++
                        }
                    }
                }
            }
            return bytes
        }

        /** The view's parent, or the parent stored in its tag when it is detached. */
        @JvmStatic
        fun parentOrTagged(view: View): ViewParent? {
            // A live parent always wins, even when a parent is also stored in the tag.
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            // The tag under this key is returned only when it is a ViewParent; a missing tag or an
            // object of any other type gives null.
            val tag = view.getTag(2131296721)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        // Returns the TagHolder stored on the view under a fixed key, creating and storing one on
        // the first call, so every later call for the same view gets that same instance.
        @JvmStatic
        fun getTagHolder(view: View): TagHolder {
            // The cast is to a nullable type, so a missing tag comes back as null, while a tag of
            // another type stored under this key makes the cast throw ClassCastException.
            var tag = view.getTag(2131296591) as TagHolder?
            if (tag == null) {
                tag = TagHolder()
                view.setTag(2131296591, tag)
            }
            return tag
        }

        // tagClass 64, 128 and 192 select the APPLICATION, CONTEXT and PRIVATE prefixes; every
        // other value, 0 included, selects UNIVERSAL. The prefix, the tag number and the closing
        // bracket are handed to SharedHelpers.wrapNumber to build the text.
        @JvmStatic
        fun tagClassName(tagClass: Int, tagNumber: Int): String {
            val prefix = when (tagClass) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return SharedHelpers.wrapNumber(tagNumber, prefix, "]")
        }

        /** Draws a horizontal measure line with arrow heads at both ends and the label above it. */
        @JvmStatic
        fun drawHorizontalMeasure(
            scope: DrawingScope, startX: Float, endX: Float, y: Float, label: String,
            color: Long, style: LabelStyle, measurer: LabelMeasurer
        ) {
            // Stroke width is 1dp and arrow length 4dp, both converted to pixels through the
            // scope's density.
            val strokeWidth = scope.dpToPx(1)
            val arrowSize = scope.dpToPx(4)
            // A point is packed into a Long with the float bits of x in the high 32 bits and those
            // of y in the low 32 bits; the mask stops the sign extension of a negative y from
            // overwriting x. For example, x = 1f and y = 0f pack to 0x3F800000_00000000.
            val start = (startX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val end = (endX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            // This is the main shaft from startX to endX at height y; the four strokes after it
            // form the arrow heads.
            LineDrawing.drawLine(scope, color, start, end, strokeWidth, 0, 496)
            val leftTip = (startX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            // Each arrow head is two strokes from the tip, running arrowSize inward and arrowSize
            // up or down; inward means +x at the left tip and -x at the right tip.
            val leftX = startX + arrowSize
            val upperY = y - arrowSize
            LineDrawing.drawLine(scope, color, leftTip,
                (leftX.toRawBits().toLong() shl 32) or (upperY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            val leftTip2 = (startX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val lowerY = y + arrowSize
            LineDrawing.drawLine(scope, color, leftTip2,
                (leftX.toRawBits().toLong() shl 32) or (lowerY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            val rightTip = (endX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val rightX = endX - arrowSize
            LineDrawing.drawLine(scope, color, rightTip,
                (rightX.toRawBits().toLong() shl 32) or (upperY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            LineDrawing.drawLine(scope, color,
                (endX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                (rightX.toRawBits().toLong() shl 32) or (lowerY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            // The measured size is packed like the points, with the width in the high 32 bits and
            // the height in the low 32 bits.
            val layout = LabelMeasurer.measure(measurer, StyledText(label), style)
            val size = layout.size
            // The label sits above the shaft: subtracting its height from y and then another 2dp
            // leaves a 2dp gap between the text's bottom and the line.
            val textY = y - (size and 0xffffffffL).toInt() - scope.dpToPx(2)
            // The label is centred on the shaft's midpoint, so startX 0, endX 100 and a label
            // width of 40 give textX 30.
            val textX = (startX + endX) / 2.0f - (size shr 32).toInt() / 2.0f
            LabelDrawing.drawLabel(scope, layout,
                (textX.toRawBits().toLong() shl 32) or (textY.toRawBits().toLong() and 0xffffffffL))
        }

        /** Folds the chain nodes pairwise into a single root node. */
        @JvmStatic
        fun computeRoot(context: TreeContext, keyPair: ChainSet, address: HashTreeAddress): TreeNode? {
            // count is read from the tree parameters, not from chains.size, while nodes has
            // chains.size slots, so chainCount must not exceed the number of chains.
            var count = (context.params as TreeParams).chainCount
            @Suppress("UNCHECKED_CAST")
            val chains = ByteArrays.cloneAll(keyPair.chains as Array<ByteArray>)
            val nodes = arrayOfNulls<TreeNode>(chains.size)
            for (i in chains.indices) {
                // Every chain becomes a leaf node of height 0.
                nodes[i] = TreeNode(0, chains[i])
            }
            // The working address copies the caller's fields but starts at height 0, the leaf
            // level.
            val builder = AddressBuilder(0)
            builder.layer = address.layer
            builder.tree = address.tree
            builder.padding = address.padding
            builder.height = 0
            builder.index = address.index
            builder.keyAndMask = address.keyAndMask
            var current = HashTreeAddress(builder)
            // Each pass halves the level in place by hashing nodes[2i] and nodes[2i+1] into
            // nodes[i]. Trace for count 5: the first pass fills slots 0 and 1 and moves node 4 to
            // slot 2 (count 3); the second fills slot 0 and moves node 2 to slot 1 (count 2); the
            // third fills slot 0 (count 1), which is returned.
            while (count > 1) {
                var i = 0
                var half = 0.0
                var keyAndMask = 0
                var height = 0
                var padding = 0
                var tree = 0L
                var layer = 0
                // The address fields are read before the exit test, so after the last pair they
                // still hold the values of the most recent address, and the next level's address
                // is built from them.
                while (true) {
                    half = (count / 2).toDouble()
                    val limit = Math.floor(half).toInt()
                    keyAndMask = current.keyAndMask
                    height = current.height
                    padding = current.padding
                    tree = current.tree
                    layer = current.layer
                    if (i >= limit) {
                        break
                    }
                    // Each pair gets an address that differs from the current one only in its
                    // index i, at the current height.
                    val step = AddressBuilder(0)
                    step.layer = layer
                    step.tree = tree
                    step.padding = padding
                    step.height = height
                    step.index = i
                    step.keyAndMask = keyAndMask
                    current = HashTreeAddress(step)
                    val left = i * 2
                    // Writing into nodes[i] never overwrites an input not yet read, because i <=
                    // 2i and pairs are processed in rising order.
                    nodes[i] = hashPair(context, nodes[left], nodes[left + 1], current)
                    i++
                }
                // An odd count leaves the last node unpaired; it moves to slot floor(count/2),
                // right after the new parents, and is carried up unchanged.
                if (count % 2 == 1) {
                    nodes[Math.floor(half).toInt()] = nodes[count - 1]
                }
                // Rounding up keeps the carried node in the count: 5 becomes 3 and 2 becomes 1.
                count = Math.ceil(count / 2.0).toInt()
                val next = AddressBuilder(0)
                next.layer = layer
                next.tree = tree
                next.padding = padding
                // The next level's address is one height higher and keeps the index of the last
                // address used in the pass.
                height++
                next.height = height
                next.index = current.index
                next.keyAndMask = keyAndMask
                current = HashTreeAddress(next)
            }
            // With count 1 from the start the loop never runs and the first leaf is returned as it
            // is.
            return nodes[0]
        }

        // Reads rows*cols bytes starting at offset, in the column-major order flattenMatrix
        // writes, as unsigned values into the existing matrix. It returns the number of bytes
        // consumed so the caller can advance its offset; for example a 2×3 matrix at offset 10
        // reads bytes 10 to 15 and returns 6.
        @JvmStatic
        fun readMatrix(matrix: Array<ShortArray>, bytes: ByteArray, offset: Int): Int {
            val rows = matrix.size
            val cols = matrix[0].size
            for (col in 0 until cols) {
                for (row in 0 until rows) {
                    matrix[row][col] = (bytes[col * rows + offset + row].toInt() and 0xff).toShort()
                }
            }
            return rows * cols
        }

        // Fills an existing cube from bytes starting at offset, in the row, column, layer order of
        // flattenCube, skipping row > col cells when upperTriangular is set. It returns the number
        // of bytes read, for example 12 for a triangular cube of 2 layers of 3×3. The shape is
        // taken from cube[0] and cube[0][0].
        @JvmStatic
        fun readCube(cube: Array<Array<ShortArray>>, bytes: ByteArray, offset: Int, upperTriangular: Boolean): Int {
            val layers = cube.size
            val first = cube[0]
            val rows = first.size
            val cols = first[0].size
            var count = 0
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    for (layer in 0 until layers) {
                        if (!upperTriangular || row <= col) {
                            cube[layer][row][col] = (bytes[count + offset].toInt() and 0xff).toShort()
                            count++
                        }
                    }
                }
            }
            return count
        }

        // Sends the bitmap as an image/png stream to the single package set with setPackage and
        // shows no chooser. It returns false when saving fails, when that package has no activity
        // for the intent, or when starting it throws.
        @JvmStatic
        suspend fun shareToImageToolbox(context: Context, bitmap: Bitmap): Boolean {
            val uri = runCatching { saveBitmapToCache(context, bitmap) }.getOrNull() ?: return false
            val intent = Intent("android.intent.action.SEND")
            intent.type = "image/png"
            // The content Uri from saveBitmapToCache travels in the stream extra, not in the
            // intent data as in openInEditor.
            intent.putExtra("android.intent.extra.STREAM", uri)
            intent.addFlags(1)
            intent.setPackage("ru.tech.imageresizershrinker")
            if (intent.resolveActivity(context.packageManager) == null) {
                return false
            }
            return runCatching { context.startActivity(intent) }.isSuccess
        }

        // Keeps one ViewHelper per host View across recompositions and ties its disposal to the
        // composition. The two rememberedValue reads take consecutive slots, so their order must
        // stay as it is; swapping them would hand the helper's slot to the disposer and the other
        // way round.
        @JvmStatic
        fun rememberViewHelper(factory: () -> Any?, composer: ComposerImpl, changed: Int): ViewHelper {
            // The current Android View comes from a composition local; when a different View is
            // reported, a new helper is created for it.
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val viewChanged = composer.changed(view)
            var helperValue = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            if (viewChanged || helperValue === empty) {
                helperValue = ViewHelper(view, null, factory)
                composer.updateRememberedValue(helperValue)
            }
            val helper = helperValue as ViewHelper
            // A new helper instance also creates a new HelperDisposer, so the stored disposer
            // always belongs to the current helper.
            val helperChanged = composer.changedInstance(helper)
            var disposeValue = composer.rememberedValue()
            if (helperChanged || disposeValue === empty) {
                disposeValue = HelperDisposer(helper, 3)
                composer.updateRememberedValue(disposeValue)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(helper, disposeValue as (Any?) -> Unit, composer)
            return helper
        }

        /** Combines two equally high nodes into their parent using the masked keyed hash. */
        @JvmStatic
        fun hashPair(context: TreeContext, left: TreeNode?, right: TreeNode?, address: TreeAddress): TreeNode {
            if (left == null) {
                throw NullPointerException("left == null")
            }
            if (right == null) {
                throw NullPointerException("right == null")
            }
            val rightHeight = right.height
            val leftHeight = left.height
            // Children from different levels throw IllegalStateException; computeRoot builds every
            // node with the same height value, so its pairs always pass this check.
            if (leftHeight != rightHeight) {
                throw IllegalStateException("height of both nodes must be equal")
            }
            // The copied public seed is the PRF key for all three derivations below.
            val seed = Shared.copyBytes(context.publicSeed as ByteArray)
            var addr = address
            // The address is rebuilt three times with keyAndMask set to 0, 1 and 2 and every other
            // field kept; running the PRF over each gives the hash key, the left mask and the
            // right mask. An address of any other type is used unchanged for all three.
            if (addr is HashTreeAddress) {
                val builder = AddressBuilder(0)
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.padding = addr.padding
                builder.height = addr.height
                builder.index = addr.index
                builder.keyAndMask = 0
                addr = HashTreeAddress(builder)
            } else if (addr is LTreeAddress) {
                val builder = LTreeAddressBuilder()
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.lTreeIndex = addr.lTreeIndex
                builder.height = addr.height
                builder.keyAndMask = 0
                addr = LTreeAddress(builder)
            }
            // The hash key is derived from the address with keyAndMask 0.
            val keyAddress = addr.toBytes()
            val hash = context.hashFunction as KeyedHash
            val key = hash.prf(seed, keyAddress)
            if (addr is HashTreeAddress) {
                val builder = AddressBuilder(0)
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.padding = addr.padding
                builder.height = addr.height
                builder.index = addr.index
                builder.keyAndMask = 1
                addr = HashTreeAddress(builder)
            } else if (addr is LTreeAddress) {
                val builder = LTreeAddressBuilder()
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.lTreeIndex = addr.lTreeIndex
                builder.height = addr.height
                builder.keyAndMask = 1
                addr = LTreeAddress(builder)
            }
            // keyAndMask 1 yields the mask that is XORed into the left child.
            val leftMask = hash.prf(seed, addr.toBytes())
            if (addr is HashTreeAddress) {
                val builder = AddressBuilder(0)
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.padding = addr.padding
                builder.height = addr.height
                builder.index = addr.index
                builder.keyAndMask = 2
                addr = HashTreeAddress(builder)
            } else if (addr is LTreeAddress) {
                val builder = LTreeAddressBuilder()
                builder.layer = addr.layer
                builder.tree = addr.tree
                builder.lTreeIndex = addr.lTreeIndex
                builder.height = addr.height
                builder.keyAndMask = 2
                addr = LTreeAddress(builder)
            }
            // keyAndMask 2 yields the mask that is XORed into the right child.
            val rightMask = hash.prf(seed, addr.toBytes())
            val digestSize = (context.params as TreeParams).digestSize
            val inputSize = digestSize * 2
            // The input is left XOR leftMask followed by right XOR rightMask, digestSize bytes
            // each; with a 32-byte digest the input is 64 bytes.
            val input = ByteArray(inputSize)
            for (i in 0 until digestSize) {
                input[i] = (ByteArrays.copy(left.value)[i].toInt() xor leftMask[i].toInt()).toByte()
            }
            for (i in 0 until digestSize) {
                input[i + digestSize] = (ByteArrays.copy(right.value)[i].toInt() xor rightMask[i].toInt()).toByte()
            }
            val expected = hash.digestSize
            // Both checks compare against the hash function's own digest size, so tree parameters
            // whose digestSize differs from it throw IllegalArgumentException here, after the
            // masks were already computed.
            if (key.size != expected) {
                throw IllegalArgumentException("wrong key length")
            }
            if (inputSize != expected * 2) {
                throw IllegalArgumentException("wrong in length")
            }
            // hashTyped runs with the fixed type argument 1 and the derived key; the parent node
            // keeps the left child's height value.
            val result = hash.hashTyped(1, key, input)
            return TreeNode(leftHeight, result)
        }

        // NaN throws IllegalArgumentException; values above Int.MAX_VALUE or below Int.MIN_VALUE
        // clamp to those bounds. Everything else goes through Math.round, which rounds halves
        // toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
        @JvmStatic
        fun roundToIntChecked(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > 2.147483647E09) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E09) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        // Math.round(Float) already saturates at the Int bounds but returns 0 for NaN; the
        // explicit check makes NaN an IllegalArgumentException instead. toHexString relies on this
        // for each channel.
        @JvmStatic
        fun roundFloatChecked(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Applies the same NaN rule for Long results; Math.round(Double) saturates at the Long
        // bounds on its own.
        @JvmStatic
        fun roundToLongChecked(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Enqueues WatchWorker as unique periodic work under the name icon_watch_periodic, so
        // repeated calls address the same work and the caller's policy decides how the existing
        // and new requests are handled. The interval is clamped by WatchInterval.clampMinutes
        // first, and the clamped value both sets the period in minutes and is passed to the worker
        // as input.
        @JvmStatic
        fun schedulePeriodicWatch(context: Context, intervalMinutes: Int, policy: Int) {
            val minutes = WatchInterval.clampMinutes(intervalMinutes)
            val builder = PeriodicBuilder(WatchWorker::class.java, minutes, TimeUnit.MINUTES)
            val triggers = LinkedHashSet<Any?>()
            val contentTriggers = if (Build.VERSION.SDK_INT >= 24) triggers.toSet() else emptySet()
            builder.spec.constraints = ConstraintSpec(1, false, false, true, false, -1L, -1L, contentTriggers)
            // The worker's input holds periodic = true and interval_minutes = the clamped value,
            // collected through MapBuilder and checked by InputDataSpec.validate before it is
            // attached to the request.
            val pairs = arrayOf<Pair<String, Any>>("periodic" to true, "interval_minutes" to minutes)
            val dataBuilder = MapBuilder(21)
            for (pair in pairs) {
                dataBuilder.put(pair.first, pair.second)
            }
            val data = InputDataSpec(dataBuilder.entries as HashMap<*, *>)
            InputDataSpec.validate(data)
            builder.spec.input = data
            // The built request is cast to PeriodicRequest because the unique-periodic enqueue
            // call takes that type.
            val request = builder.build() as PeriodicRequest
            Scheduler.getInstance(context).enqueueUniquePeriodic("icon_watch_periodic", policy, request)
        }

        /** Runs [block] undispatched in [scope] and returns its result, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun startUndispatched(
            scope: ScopedCoroutine,
            alwaysRethrow: Boolean,
            receiver: ScopedCoroutine,
            block: suspend (ScopedCoroutine) -> Any?
        ): Any? {
            // The block starts on the current thread without dispatch, with receiver as its
            // receiver and scope as its completion.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, scope)
            } catch (e: DispatchFailure) {
                val cause = e.wrapped
                scope.reportFailure(FailedState(cause, false))
                throw cause
            } catch (e: Throwable) {
                FailedState(e, false)
            }
            // A block that suspended returned COROUTINE_SUSPENDED; the scope then completes later
            // through its continuation, and the caller gets COROUTINE_SUSPENDED too.
            if (result !== COROUTINE_SUSPENDED) {
                // completeOnce hands the result to the scope; WAITING_CHILDREN means child jobs
                // are still running, so the caller also gets COROUTINE_SUSPENDED.
                val state = scope.completeOnce(result)
                if (state !== CompletionSupport.WAITING_CHILDREN) {
                    scope.afterUndispatched()
                    if (state is FailedState) {
                        // With alwaysRethrow false, a timeout raised by this very scope does not
                        // count as failure of the call: the block's own value is returned, or its
                        // own exception is rethrown when the block itself failed.
                        if (!alwaysRethrow) {
                            val failure = state.cause
                            if (failure is TimeoutFailure && failure.owner === scope) {
                                if (result is FailedState) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        // Any other failed state rethrows its cause, timeouts owned by a different
                        // scope included.
                        throw state.cause
                    }
                    // A successful state is unboxed before it is returned.
                    return CompletionSupport.unboxState(state)
                }
            }
            return COROUTINE_SUSPENDED
        }

        // Draws one full-width clickable pack card and runs again only when an argument changed.
        // Each argument adds a flag pair to dirty, 4, 32, 256, 2048 or 16384 when the composer
        // reports a change and half of that when not. Skipping needs every masked no-change bit
        // set and bit 0 clear, that is dirty and 0x2493 equal to 9362 = 2+16+128+1024+8192.
        @JvmStatic
        fun IconPackItem(
            pack: PackWithIcons, installed: List<InstalledIcon>, extras: ArrayList<*>, highlighted: Boolean,
            onClick: () -> Unit, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(1385434245)
            val dirty = changed or (if (composer.changedInstance(pack)) 4 else 2) or
                (if (composer.changedInstance(installed)) 32 else 16) or
                (if (composer.changedInstance(extras)) 256 else 128) or
                (if (composer.changedBoolean(highlighted)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // For example, when installed holds key a at version 1, a pack icon a@2 makes
                // hasChanges true, a@1 does not, and an icon whose key is not installed at all
                // does not either.
                val icons: ArrayList<PackIconRecord> = pack.icons
                // An icon counts as changed when an installed icon has its key but not its version.
                val hasChanges = icons.any { icon ->
                    installed.none { it.key == icon.key && it.version == icon.version } &&
                        installed.any { it.key == icon.key }
                }
                val shape = ThemeShapes.medium
                val colorsKey = ColorLocals.LOCAL
                val containerColor = (composer.consume(colorsKey) as Palette).surfaceContainer
                composer.startReplaceGroup(-37525998)
                // Only a highlighted card gets a border, 2 wide in the palette's primary colour;
                // otherwise border is null and the surface draws none.
                val border: StrokeSpec? =
                    if (highlighted) Borders.strokeOf(2f, (composer.consume(colorsKey) as Palette).primary) else null
                composer.end(false)
                // (dirty shr 12) and 0xe moves onClick's flags from 16384/8192 down to 4/2, the
                // slot of clickableSurface's first argument, which is onClick.
                Surfaces.clickableSurface(
                    onClick, androidx.compose.foundation.layout.d_2.e(ModifierRoot.EMPTY, 1.0f), false, shape,
                    containerColor, 0L, 0.0f, 0.0f, border, null,
                    ComposableLambdas.remember(-1134369264, PackEntryContent(6, pack, installed, extras, hasChanges), composer),
                    composer, ((dirty shr 12) and 0xe) or 0xc30, 740
                )
            }
            // endRestartGroup returns a scope when this group can be recomposed on its own; the
            // restarter keeps the original arguments and changed so the same call can be replayed.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconPackItemRestarter(pack, installed, extras, highlighted, onClick, changed)
            }
        }

        // Parses with android.graphics.Color.parseColor and converts the ARGB int into the packed
        // Long form; text that parseColor rejects makes it throw, which parseHexColorOrNull maps
        // to null.
        @JvmStatic
        fun parseHexColor(text: String): Long = ColorInts.toPacked(Color.parseColor(text))

        // Shows a SectionCard titled with the installed icon's label, or with fallback when
        // icon?.label is null, and a SubtitleContent body for the same icon. It skips when icon
        // (4/2) and fallback (32/16) both report no change, that is when the value masked with
        // 0x13 equals 18.
        @JvmStatic
        fun PackHeader(icon: InstalledIcon?, fallback: String, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-24510603)
            if ((((if (composer.changedInstance(icon)) 4 else 2) or changed or
                    (if (composer.changed(fallback)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val title = icon?.label ?: fallback
                // 48 sets both flag bits of SectionCard's content slot; its skip mask 0x13
                // includes bit 16, so the content counts as unchanged and only the title is
                // compared there.
                SectionCard(title, ComposableLambdas.remember(1021279932, SubtitleContent(24, icon), composer), composer, 48)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GroupRestarter(icon, fallback, changed, 29)
            }
        }

        // Formats a packed colour as #aarrggbb in lowercase hex. Each channel value is multiplied
        // by 255 and rounded with roundFloatChecked, so an alpha of 0.5 gives 127.5, rounds to 128
        // and prints as 80, and opaque red prints #ffff0000. A NaN channel throws.
        @JvmStatic
        fun toHexString(color: Long): String {
            val alpha = PackedColor.alphaOf(color)
            val scale = 255f
            return String.format(
                "#%02x%02x%02x%02x",
                roundFloatChecked(alpha * scale), roundFloatChecked(PackedColor.redOf(color) * scale),
                roundFloatChecked(PackedColor.greenOf(color) * scale), roundFloatChecked(PackedColor.blueOf(color) * scale)
            )
        }

        // Alert dialog with a preview pane and a tab row for editing the bitmap, laid out side by
        // side or stacked depending on screen width. A tab effect keyed on the selected tab
        // applies work through the latest onApply.
        @JvmStatic
        fun ImageEditorDialog(
            bitmap: Bitmap?, state: EditorState, onApply: (Any?) -> Unit, onDismiss: () -> Unit,
            composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(-2971807)
            // The composer is asked about a parameter only when the caller left its slot at 0; for
            // example, if changed already holds 4 in bits 1 to 3, bitmap counts as changed without
            // any comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(bitmap)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onApply)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024) else dirty
            // 0x493 masks the low flag of each of the four slots plus bit 0; 1170 = 2+16+128+1024
            // means all four are unchanged.
            if ((dirtyAll and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(5004770)
                // Content bounds are recomputed only when the bitmap changes; a null bitmap stores
                // null bounds.
                val bitmapChanged = composer.changed(bitmap)
                var boundsValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (bitmapChanged || boundsValue === empty) {
                    boundsValue = if (bitmap != null) imaging.BitmapBounds.contentBounds(bitmap) else null
                    composer.updateRememberedValue(boundsValue)
                }
                val bounds = boundsValue as Rect?
                composer.end(false)
                val colorsKey = ColorLocals.LOCAL
                // The six editor colours come from the palette, two of them with reduced alpha,
                // 0.12 and 0.3.
                val colors = EditorColors(
                    (composer.consume(colorsKey) as Palette).surface,
                    PackedColor.withAlpha(0.12f, (composer.consume(colorsKey) as Palette).onSurfaceVariant),
                    (composer.consume(colorsKey) as Palette).surfaceVariant,
                    (composer.consume(colorsKey) as Palette).onSurfaceVariant,
                    (composer.consume(colorsKey) as Palette).primary,
                    PackedColor.withAlpha(0.3f, (composer.consume(colorsKey) as Palette).primary)
                )
                val fontResolver = composer.consume(UiLocals.FONT_RESOLVER) as FontResolver
                val density = composer.consume(UiLocals.DENSITY) as ScreenDensity
                val direction = composer.consume(UiLocals.LAYOUT_DIRECTION) as Direction
                // The label measurer is rebuilt when the font resolver, density or layout
                // direction changes; the last term compares the constant 8.
                val measurerChanged = composer.changed(fontResolver) or composer.changed(density) or
                    composer.changedInt(direction.ordinal) or composer.changedInt(8)
                var measurerValue = composer.rememberedValue()
                if (measurerChanged || measurerValue === empty) {
                    measurerValue = LabelMeasurer(fontResolver, density, direction)
                    composer.updateRememberedValue(measurerValue)
                }
                val measurer = measurerValue as LabelMeasurer
                val screenWidthDp = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
                // wide is true from 600dp screen width upward; it caps the dialog width with
                // DialogWidth.MAX and is passed negated as the first DialogOptions argument.
                val wide = screenWidthDp >= 600
                val preview = ComposableLambdas.remember(737031672, PreviewPane(colors, bitmap, bounds, measurer, 1), composer)
                composer.startReplaceGroup(1849434622)
                // The selected tab index starts at 0 in a remembered IntHolder that is created
                // once and never replaced.
                var tabValue = composer.rememberedValue()
                if (tabValue === empty) {
                    tabValue = IntHolder(0)
                    composer.updateRememberedValue(tabValue)
                }
                val selectedTab = tabValue as IntHolder
                composer.end(false)
                // rememberUpdated returns a holder for the latest onApply; TabEffect captures that
                // holder rather than the lambda itself.
                val currentOnApply = Effects.rememberUpdated(onApply, composer)
                val tabKey: Int = selectedTab.intValue()
                composer.startReplaceGroup(-1224400529)
                // stateBits equal to 32 means state's slot reports a change, which rebuilds both
                // the tab effect and the tab selector.
                val stateBits = dirtyAll and 0x70
                val effectChanged = (stateBits == 32) or composer.changed(currentOnApply) or composer.changedInstance(bitmap)
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    val task = TabEffect(state, bitmap, selectedTab, currentOnApply, null)
                    composer.updateRememberedValue(task)
                    effectValue = task
                }
                val effect = effectValue as Function2<*, *, *>
                composer.end(false)
                // The effect is launched with the selected tab as its key, so switching tabs
                // starts it again with the current state, bitmap, tab holder and onApply holder.
                Effects.launchedEffect(composer, tabKey, effect)
                composer.startReplaceGroup(-1633490746)
                val stateChanged = stateBits == 32
                var selectValue = composer.rememberedValue()
                if (stateChanged || selectValue === empty) {
                    selectValue = TabSelector(16, state, selectedTab)
                    composer.updateRememberedValue(selectValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = selectValue as (Any?) -> Unit
                composer.end(false)
                val tabs = ComposableLambdas.remember(-552058217, TabRowContent(3, state, onSelect), composer)
                val base = ModifierRoot.EMPTY
                val modifier = if (wide) androidx.compose.foundation.layout.d_2.r(base, DialogWidth.MAX) else base
                val options = DialogOptions(!wide, 3)
                // (dirtyAll shr 9) and 0xe brings onDismiss's flags from 2048/1024 down to 4/2,
                // the slot of alertDialog's first argument, which is onDismiss.
                UiKit.alertDialog(
                    onDismiss, ComposableLambdas.remember(1660610910, ConfirmRow(wide, onDismiss), composer), modifier,
                    options, null, null, TitleTexts.EDITOR,
                    ComposableLambdas.remember(-1476769180, DialogContent(wide, preview, tabs, state, onDismiss), composer),
                    composer, ((dirtyAll shr 9) and 0xe) or 0xd80030, 48
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EditorRestarter(bitmap, state, onApply, onDismiss, changed, 0)
            }
        }

        // Returns null instead of throwing for text that parseColor rejects; an
        // IndexOutOfBoundsException raised while parsing also becomes null, and any other
        // exception type still propagates.
        @JvmStatic
        fun parseHexColorOrNull(text: String): PackedColor? {
            return try {
                val packed = parseHexColor(text)
                PackedColor(packed)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }

        // Draws the same full-width card as IconPackItem but without a border or change check;
        // onClick goes to the surface and onOpen to the card content. (dirty shr 9) and 0xe moves
        // onClick's 2048/1024 flags to 4/2 for clickableSurface's first slot.
        @JvmStatic
        fun IconPackEntry(
            pack: PackWithIcons, installed: List<InstalledIcon>, extras: ArrayList<*>, onClick: () -> Unit,
            onOpen: () -> Unit, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(-622499060)
            val dirty = changed or (if (composer.changedInstance(pack)) 4 else 2) or
                (if (composer.changedInstance(installed)) 32 else 16) or
                (if (composer.changedInstance(extras)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changedInstance(onOpen)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val shape = ThemeShapes.medium
                val containerColor = (composer.consume(ColorLocals.LOCAL) as Palette).surfaceContainer
                Surfaces.clickableSurface(
                    onClick, androidx.compose.foundation.layout.d_2.e(ModifierRoot.EMPTY, 1.0f), false, shape,
                    containerColor, 0L, 0.0f, 0.0f, null, null,
                    ComposableLambdas.remember(-1700278175, EntryContent(pack, onOpen, installed, extras, 7), composer),
                    composer, ((dirty shr 9) and 0xe) or 0xc30, 996
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PackEntryRestarter(pack, installed, extras, onClick, onOpen, changed)
            }
        }

        /** Draws a vertical measure line with arrow heads at both ends and the label beside it. */
        @JvmStatic
        fun drawVerticalMeasure(
            scope: DrawingScope, startY: Float, endY: Float, x: Float, label: String,
            color: Long, style: LabelStyle, measurer: LabelMeasurer
        ) {
            val strokeWidth = scope.dpToPx(1)
            val arrowSize = scope.dpToPx(4)
            // Points use the same packing as drawHorizontalMeasure, with x's float bits high and
            // y's low.
            val start = (x.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
            val end = (x.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
            LineDrawing.drawLine(scope, color, start, end, strokeWidth, 0, 496)
            val topTip = (x.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
            // Arrow strokes run from each tip arrowSize sideways and arrowSize inward: down (+y)
            // at startY and up (-y) at endY.
            val leftX = x - arrowSize
            val topY = startY + arrowSize
            LineDrawing.drawLine(scope, color, topTip,
                (leftX.toRawBits().toLong() shl 32) or (topY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            val topTip2 = (x.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
            val rightX = x + arrowSize
            LineDrawing.drawLine(scope, color, topTip2,
                (rightX.toRawBits().toLong() shl 32) or (topY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            val bottomTip = (x.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
            val bottomY = endY - arrowSize
            LineDrawing.drawLine(scope, color, bottomTip,
                (leftX.toRawBits().toLong() shl 32) or (bottomY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            LineDrawing.drawLine(scope, color,
                (x.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL),
                (rightX.toRawBits().toLong() shl 32) or (bottomY.toRawBits().toLong() and 0xffffffffL), strokeWidth, 0, 496)
            val layout = LabelMeasurer.measure(measurer, StyledText(label), style)
            // The label starts 5dp to the right of the shaft and is centred on the midpoint of
            // startY and endY using the measured height from the low 32 bits; startY 0, endY 100
            // and height 20 give textY 40.
            val textX = scope.dpToPx(5) + x
            val textY = (startY + endY) / 2.0f - (layout.size and 0xffffffffL).toInt() / 2.0f
            LabelDrawing.drawLabel(scope, layout,
                (textX.toRawBits().toLong() shl 32) or (textY.toRawBits().toLong() and 0xffffffffL))
        }

        // Has no arguments to compare, so it skips whenever changed is 0 and the composer is
        // skipping; otherwise it draws an extra-large-shape surface in surfaceContainerHigh with
        // the fixed loading content.
        @JvmStatic
        fun LoadingIndicator(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(1590613072)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Surfaces.surface(
                    null, ThemeShapes.extraLarge, (composer.consume(ColorLocals.LOCAL) as Palette).surfaceContainerHigh,
                    0L, 0.0f, 0.0f, null, StaticContents.LOADING, composer, 12582960, 121
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ChangedRestarter(changed, 1)
            }
        }

        // Suspends the caller while SaveBitmapBlock runs on the IO pool and returns the Uri it
        // produces; nothing here catches a failure, which is why openInEditor and
        // shareToImageToolbox wrap the call in runCatching.
        @JvmStatic
        suspend fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri {
            return CompletionSupport.switchContext(IoPool.IO, SaveBitmapBlock(context, bitmap, null))
        }

        // kind is never compared by the composer; its slot comes only from changed. Skipping needs
        // the caller to have set that slot to 2, and onContinue (16) and onDismiss (128) to be
        // unchanged, so that dirty and 0x93 equal 146.
        @JvmStatic
        fun ConfirmationDialog(
            kind: WarningKind, onContinue: () -> Unit, onDismiss: () -> Unit, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(1578332257)
            var dirty = (if (composer.changedInstance(onContinue)) 32 else 16) or changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The message and the continue-button strings are chosen by kind's ordinal; only
                // ordinals 0 and 1 are handled, and any other ordinal throws
                // NoWhenBranchMatchedException.
                val messageRes = when (kind.ordinal) {
                    0 -> 2131755412
                    1 -> 2131755411
                    else -> throw NoWhenBranchMatchedException()
                }
                val continueRes = when (kind.ordinal) {
                    0 -> 2131755172
                    1 -> 2131755237
                    else -> throw NoWhenBranchMatchedException()
                }
                // (dirty shr 6) and 0xe carries onDismiss's flags from 256/128 down to 4/2, the
                // slot of alertDialog's first argument.
                UiKit.alertDialog(
                    onDismiss, ComposableLambdas.remember(1506637060, LabeledAction(onContinue, continueRes, 3), composer),
                    null, null, ComposableLambdas.remember(260656609, ActionLambda(onDismiss, 11), composer),
                    DialogIcons.CONTINUE_ICON, DialogIcons.CONTINUE_TITLE,
                    ComposableLambdas.remember(-985323842, IntContent(messageRes, 2), composer), composer,
                    ((dirty shr 6) and 0xe) or 0xdb6030, 12
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ArgsRestarter(kind, onContinue, onDismiss, changed, 10)
            }
        }

        // Builds a lazy list on LazyHost from an item provider derived from content and state, a
        // semantics object, a measure policy factory and an optional scroll modifier, each
        // remembered and rebuilt only when the inputs it captures change. Flags for ten slots live
        // in dirty and for the last four parameters in dirty1; defaults marks which of the four
        // nullable parameters fall back to null.
        @JvmStatic
        fun LazyList(
            modifier: UiModifier, state: LazyState, contentPadding: Padding, isVertical: Boolean, fling: FlingSpec,
            userScrollEnabled: Boolean, overscroll: Overscroll, horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: VerticalArrangement?, verticalAlignment: VerticalAlignment?,
            horizontalArrangement: HorizontalArrangement?, content: (Any?) -> Unit, composer: ComposerImpl,
            changed: Int, changed1: Int, defaults: Int
        ) {
            composer.startRestartGroup(924924659)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            val unchangedBit = 1024
            // This slot compares the constant false rather than a parameter.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(fling)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(overscroll)) 8388608 else 4194304)
            }
            // The slot at 0x6000000 has no parameter behind it and is always marked unchanged with
            // 0x2000000.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            // A defaulted horizontalAlignment sets both flag bits of its slot (0x30000000), so the
            // composer is not asked about it; the other three nullable parameters follow the same
            // pattern in dirty1.
            val alignmentDefault = defaults and 0x200
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(horizontalAlignment)) 536870912 else 268435456)
            }
            val arrangementDefault = defaults and 0x400
            var dirty1: Int
            var verticalArr: VerticalArrangement? = verticalArrangement
            if (arrangementDefault != 0) {
                dirty1 = changed1 or 6
            } else {
                dirty1 = if ((changed1 and 6) == 0) {
                    changed1 or (if (composer.changed(verticalArrangement)) 4 else 2)
                } else {
                    changed1
                }
            }
            val verticalAlignmentDefault = defaults and 0x800
            if (verticalAlignmentDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 32 else 16)
            }
            val horizontalArrangementDefault = defaults and 0x1000
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else unchangedBit)
            }
            val alwaysTrue = true
            val hAlign: HorizontalAlignment?
            val vAlign: VerticalAlignment?
            val hArrangement: HorizontalArrangement?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composer.startDefaults()
                val noPolicy: LayoutPolicy? = null
                val dirtyMasked: Int
                // When the caller set bit 0 and the stored defaults are still valid, the defaults
                // block is skipped and the given arguments are kept; otherwise each parameter
                // whose defaults bit is set becomes null.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // 0xf1ffffff clears bits 25 to 27, the constant slot set earlier, before the
                    // flags are reused below.
                    dirtyMasked = dirty and 0xf1ffffff.toInt()
                    hAlign = horizontalAlignment
                    vAlign = verticalAlignment
                    hArrangement = horizontalArrangement
                } else {
                    dirtyMasked = dirty and 0xf1ffffff.toInt()
                    hAlign = if (alignmentDefault != 0) null else horizontalAlignment
                    if (arrangementDefault != 0) {
                        verticalArr = null
                    }
                    vAlign = if (verticalAlignmentDefault != 0) null else verticalAlignment
                    hArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
                }
                composer.endDefaults()
                val shifted3 = dirtyMasked shr 3
                val stateBits = shifted3 and 0xe
                val providerBits = ((dirty1 shr 6) and 0x70) or stateBits
                val latestContent = Effects.rememberUpdated(content, composer)
                // Every remembered value here uses this test: ((bits and 0xe) xor 6) > 4 holds
                // only when the slot is none of 2, 4 or 6; for example 0 gives 6 > 4, and the
                // composer is then asked, while a slot of 4 counts as changed without asking. Here
                // the slot is state's, moved down by shr 3.
                val providerChanged = (((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || (providerBits and 6) == 4
                var providerValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (providerChanged || providerValue === empty) {
                    // The provider is two derived states with structural equality, one over the
                    // latest content and one combining it with state and fresh ItemIntervals whose
                    // first and last holders start at Int.MAX_VALUE; the remembered value is a
                    // reference to the second state's value getter.
                    val intervals = ItemIntervals()
                    intervals.first = IntHolder(Int.MAX_VALUE)
                    intervals.last = IntHolder(Int.MAX_VALUE)
                    val policy = Marker.STRUCTURAL_EQUALITY
                    val contentState = Effects.derived(policy, StateLambda(latestContent, 0))
                    val itemProviderState: StateValue = Effects.derived(policy, TripleCapture(contentState, state, intervals, 0))
                    providerValue = itemProviderState::value
                    composer.updateRememberedValue(providerValue)
                }
                @Suppress("UNCHECKED_CAST")
                val itemProvider = providerValue as () -> Any?
                val shifted9 = dirtyMasked shr 9
                val semanticsBits = stateBits or (shifted9 and 0x70)
                val stateChanged = (((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4
                // Semantics are rebuilt when state or isVertical changes; isVertical's flags
                // arrive through shr 9 in the 0x30 position.
                val semanticsChanged = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(isVertical)) ||
                    (semanticsBits and 0x30) == 32) or stateChanged
                var semanticsValue = composer.rememberedValue()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = SemanticState(state, isVertical, 0)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semantics = semanticsValue as LayoutSemantics
                var scopeValue = composer.rememberedValue()
                // The coroutine scope is created once and never rebuilt, so every measure factory
                // built later gets the same scope.
                if (scopeValue === empty) {
                    scopeValue = Effects.createScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ScopeHandle
                val graphics = composer.consume(UiLocals.GRAPHICS_CONTEXT) as GraphicsProvider
                // No layout policy (null) is passed while the inspection local is true; otherwise
                // DefaultPolicies.STANDARD is used.
                val layoutPolicy: LayoutPolicy? =
                    if (!(composer.consume(UiLocals.IN_INSPECTION) as Boolean)) DefaultPolicies.STANDARD else noPolicy
                // measureBits gathers the flags the measure factory depends on into one word:
                // slots 1 to 4 of dirty stay in place, horizontalAlignment arrives through shr 9
                // at 0x180000, verticalAlignment and horizontalArrangement come from dirty1 shl
                // 18, and verticalArrangement from dirty1 shl 27.
                val shifted18 = dirty1 shl 18
                val measureBits = (dirtyMasked and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                    (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                val measureChanged =
                    ((((measureBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (measureBits and 0x30) == 32) or
                        ((((measureBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (measureBits and 0x180) == 256) or
                        ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false)) || (measureBits and 0xc00) == 2048) or
                        ((((0xe000 and measureBits) xor 0x6000) > 16384 && composer.changedBoolean(isVertical)) || (measureBits and 0x6000) == 16384) or
                        composer.changedInt(0) or
                        ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(hAlign)) || (measureBits and 0x180000) == 1048576) or
                        ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(vAlign)) || (measureBits and 0xc00000) == 8388608) or
                        ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(hArrangement)) || (measureBits and 0x6000000) == 67108864) or
                        ((((measureBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalArr)) || (measureBits and 0x30000000) == 536870912) or
                        composer.changed(graphics) or composer.changed(layoutPolicy)
                var measureValue = composer.rememberedValue()
                // Any reported change above, including a different graphics context or layout
                // policy, gives a new MeasurePolicyFactory holding every layout input together
                // with the item provider and the coroutine scope.
                if (measureChanged || measureValue === empty) {
                    val factory = MeasurePolicyFactory(
                        state, isVertical, contentPadding, itemProvider, verticalArr, hArrangement, coroutineScope,
                        graphics, layoutPolicy, hAlign, vAlign
                    )
                    composer.updateRememberedValue(factory)
                    measureValue = factory
                }
                val measureSpec = measureValue as MeasureSpec
                // isVertical picks the axis shared by the semantics modifier, the scroll modifier
                // and the scrollable setup below.
                val orientation = if (isVertical) ScrollAxis.Vertical else ScrollAxis.Horizontal
                val scrollModifier: UiModifier
                // The two branches use replace groups with different keys, so the scroll branch's
                // remembered adapter keeps its own slot when userScrollEnabled is toggled.
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-2077085864)
                    // The position adapter is rebuilt when state's slot, read through shr 3,
                    // reports a change under the same slot test as above.
                    val positionChanged = (if ((((shifted3 and 0xe) xor 6) <= 4 || !composer.changed(state)) && (shifted3 and 6) != 4) false else alwaysTrue) or
                        composer.changedInt(0)
                    var positionValue = composer.rememberedValue()
                    if (positionChanged || positionValue === empty) {
                        positionValue = ScrollPositionAdapter(state)
                        composer.updateRememberedValue(positionValue)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                        positionValue as ScrollPositionAdapter, state.boundsInfo, orientation
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2076657041)
                    composer.end(false)
                    scrollModifier = ModifierRoot.EMPTY
                }
                // The modifier chain is the caller's modifier, state's remeasure and layout-wait
                // modifiers, the lazy semantics, the scroll modifier and the item animator, passed
                // with state, orientation, userScrollEnabled, fling, the interaction source and
                // overscroll to a foundation modifier helper; the prefetch state and the measure
                // spec go to LazyHost.layout directly.
                LazyHost.layout(
                    itemProvider,
                    androidx.compose.foundation.a_2.j(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.then(state.remeasureModifier).then(state.layoutWaitModifier),
                            itemProvider, semantics, orientation, userScrollEnabled
                        ).then(scrollModifier).then(state.animator.modifier),
                        state, orientation, userScrollEnabled, fling, state.interactions, false, overscroll, null
                    ),
                    state.prefetchState, measureSpec, composer, 0
                )
            } else {
                // When skipped, the restarter gets the arguments as given, because no defaults
                // were resolved.
                composer.skipToGroupEnd()
                hAlign = horizontalAlignment
                vAlign = verticalAlignment
                hArrangement = horizontalArrangement
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter receives the resolved nullable values, so a replay passes null
                // where defaults applied, together with the original defaults bits.
                scope.updateBlock = LazyListRestarter(
                    modifier, state, contentPadding, isVertical, fling, userScrollEnabled, overscroll, hAlign,
                    verticalArr, vAlign, hArrangement, content, changed, changed1, defaults
                )
            }
        }

        // Draws a full-width clickable card, padded through a layout helper with 12 and 0, showing
        // CountLabel(count, total). count and total are compared by value with changedInt, and
        // (dirty shr 6) and 0xe moves onClick's 256/128 flags to clickableSurface's first slot.
        @JvmStatic
        fun CountButton(count: Int, total: Int, onClick: () -> Unit, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(226293910)
            val dirty = changed or (if (composer.changedInt(count)) 4 else 2) or
                (if (composer.changedInt(total)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val shape = ThemeShapes.medium
                val containerColor = (composer.consume(ColorLocals.LOCAL) as Palette).surfaceContainerHigh
                Surfaces.clickableSurface(
                    onClick,
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(ModifierRoot.EMPTY, 1.0f), 12f, 0.0f, 2
                    ),
                    false, shape, containerColor, 0L, 0.0f, 0.0f, null, null,
                    ComposableLambdas.remember(462789227, CountLabel(count, total), composer), composer,
                    ((dirty shr 6) and 0xe) or 0xc30, 996
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CountButtonRestarter(count, total, onClick, changed)
            }
        }

        // Dialog for choosing among packs. The choice lives in a state from
        // Saveables.rememberSaveable with an empty inputs array, so a new packs list or onDismiss
        // does not reset it; the dismiss action, the confirm button and the content all read or
        // write that same state.
        @JvmStatic
        fun PackPickerDialog(packs: List<*>, onDismiss: (Any?) -> Unit, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1602803461)
            val dirty = (if (composer.changedInstance(packs)) 4 else 2) or changed or
                (if (composer.changedInstance(onDismiss)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val launcher = UiKit.rememberLauncher(composer)
                val inputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(1849434622)
                // The initial-value lambda is remembered once, so rememberSaveable always gets the
                // same factory instance.
                var initValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (initValue === empty) {
                    initValue = SelectionInit(0)
                    composer.updateRememberedValue(initValue)
                }
                @Suppress("UNCHECKED_CAST")
                val init = initValue as () -> Any?
                composer.end(false)
                val selection = Saveables.rememberSaveable(inputs, init, composer, 48) as MutableValue
                composer.startReplaceGroup(-1633490746)
                // The dismiss lambda is rebuilt when onDismiss's slot (0x70) reports a change or
                // when the selection holder is a different object.
                val dismissChanged = ((dirty and 0x70) == 32) or composer.changed(selection)
                var dismissValue = composer.rememberedValue()
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = DismissWithSelection(8, selection, onDismiss)
                    composer.updateRememberedValue(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                val dismiss = dismissValue as () -> Unit
                composer.end(false)
                // The content receives the packs list, the launcher from UiKit.rememberLauncher
                // and the shared selection.
                UiKit.alertDialog(
                    dismiss, ComposableLambdas.remember(1838686110, ConfirmSelection(0, selection, onDismiss), composer),
                    null, null, null, DialogIcons.PICKER_ICON, DialogIcons.PICKER_TITLE,
                    ComposableLambdas.remember(549711192, HostContent(packs, launcher, selection, 8), composer),
                    composer, 14352432, 28
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GroupRestarter(packs, onDismiss, changed, 19)
            }
        }

        // Shows a SectionCard whose header text is subtitle when it is non-null and title
        // otherwise, with the title itself shown by the TitleText content. It skips only when
        // title (4/2) and subtitle (32/16) are both unchanged.
        @JvmStatic
        fun TitledSection(title: String, subtitle: String?, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(182964852)
            if ((((if (composer.changed(title)) 4 else 2) or changed or
                    (if (composer.changed(subtitle)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                SectionCard(subtitle ?: title, ComposableLambdas.remember(1140045645, TitleText(title, 16), composer), composer, 48)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TwoTextRestarter(changed, 1, title, subtitle)
            }
        }

        // Large-shape surface in surfaceContainerLow holding a CardColumn of the title and the
        // content. Only title is compared; content's flags come from the caller alone, which is
        // why PackHeader and TitledSection pass 48 for that slot.
        @JvmStatic
        fun SectionCard(title: String, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1953674124)
            if ((((if (composer.changed(title)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Surfaces.surface(
                    null, ThemeShapes.large, (composer.consume(ColorLocals.LOCAL) as Palette).surfaceContainerLow,
                    0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(-1065277063, CardColumn(1, title, content), composer),
                    composer, 12582960, 121
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionCardRestarter(changed, title, content)
            }
        }

        // Only onShare is compared; onDismiss's slot comes from changed alone. The chosen value
        // lives in a rememberSaveable state that is shared by the confirm button, which passes it
        // to onShare, and by the selection content.
        @JvmStatic
        fun ShareDialog(onShare: (Any?) -> Unit, onDismiss: () -> Unit, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1627854319)
            if ((((if (composer.changedInstance(onShare)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val inputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(1849434622)
                var initValue = composer.rememberedValue()
                if (initValue === ComposerMarkers.EMPTY) {
                    initValue = SelectionInit(1)
                    composer.updateRememberedValue(initValue)
                }
                @Suppress("UNCHECKED_CAST")
                val init = initValue as () -> Any?
                composer.end(false)
                val selection = Saveables.rememberSaveable(inputs, init, composer, 48) as MutableValue
                UiKit.alertDialog(
                    onDismiss, ComposableLambdas.remember(1137979410, ConfirmSelection(1, selection, onShare), composer),
                    null, null, ComposableLambdas.remember(81638255, ActionLambda(onDismiss, 12), composer),
                    DialogIcons.SHARE_ICON, DialogIcons.SHARE_TITLE,
                    ComposableLambdas.remember(-974702900, SelectionContent(selection, 4), composer),
                    composer, 14377014, 12
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PairRestarter(onShare, onDismiss, changed, 2)
            }
        }

        // Forwards to ViewHostContent and remaps the flags: modifier's bits stay in slot 0, slot 1
        // is set to 0x30 for the fixed null argument there, and content's 32/16 move up by shl 3
        // to 256/128.
        @JvmStatic
        fun ViewHost(changed: Int, composer: ComposerImpl, content: ComposableLambda, modifier: UiModifier) {
            composer.startRestartGroup(2064964257)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                ViewHostContent(((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30), composer, content, modifier)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HostRestarter(modifier, content, changed, 0, 0.toByte())
            }
        }

        // Provides a remembered ViewHelper to its content through ViewLocals.HOST. The view state
        // holder, the factory lambda and the helper are remembered in that order, and their slots
        // depend on it.
        @JvmStatic
        fun ViewHostContent(changed: Int, composer: ComposerImpl, content: ComposableLambda, modifier: UiModifier) {
            composer.startRestartGroup(771959668)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var viewValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                if (viewValue === empty) {
                    // The holder uses a never-equal policy, so every write to it counts as a
                    // change, even when the same object is written again.
                    val holder = SnapshotValue(null, Marker.NEVER_EQUAL)
                    composer.updateRememberedValue(holder)
                    viewValue = holder
                }
                val viewState = viewValue as MutableValue
                var factoryValue = composer.rememberedValue()
                if (factoryValue === empty) {
                    // The factory lambda captures the view state holder and is created once, so
                    // rememberViewHelper always sees the same factory.
                    factoryValue = StateLambda(viewState, 5)
                    composer.updateRememberedValue(factoryValue)
                }
                @Suppress("UNCHECKED_CAST")
                val helper = rememberViewHelper(factoryValue as () -> Any?, composer, 0)
                // The helper is provided to the content lambda, which also receives the modifier
                // and the view state holder.
                Effects.provide(
                    ViewLocals.HOST.provides(helper),
                    ComposableLambdas.remember(-291176396, HostContent(modifier, viewState, content, 0), composer),
                    composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HostRestarter(modifier, content, changed, 1, 0.toByte())
            }
        }

        // Draws the uppercased title in labelSmall with onSurface at 50% alpha. When bit 2 of
        // defaults is set the modifier is not compared (its slot is set to 0x30) and becomes
        // ModifierRoot.EMPTY; the restarter receives that resolved modifier together with the
        // original defaults.
        @JvmStatic
        fun SectionTitle(title: String, modifier: UiModifier?, composer: ComposerImpl, changed: Int, defaults: Int) {
            composer.startRestartGroup(1361466654)
            val dirtyBase = changed or (if (composer.changed(title)) 4 else 2)
            val modifierDefault = defaults and 2
            val dirty: Int
            var mod = modifier
            if (modifierDefault != 0) {
                dirty = dirtyBase or 0x30
            } else {
                dirty = dirtyBase or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    mod = ModifierRoot.EMPTY
                }
                // Kotlin's uppercase() uses the invariant locale, so the result does not depend on
                // the device language.
                val upper = title.uppercase()
                val style = (composer.consume(TypographyLocals.LOCAL) as TypeScale).labelSmall
                val color = PackedColor.withAlpha(0.5f, (composer.consume(ColorLocals.LOCAL) as Palette).onSurface)
                val padding = 4f
                Texts.text(
                    upper, androidx.compose.foundation.layout.a_2.r(mod, padding, padding, 0.0f, 0.0f, 12), color, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestarter(title, mod, changed, defaults, 13)
            }
        }

        // Editor for a list of drawing layers: a chip row to select or remove layers, a canvas
        // that draws the selected layer's strokes over a composite of the source and the non-empty
        // layers below it, a tint row, an add button and a hint, plus a colour picker dialog while
        // pickerOpen is true. Every edit leaves through onLayersChange as a new list; the selected
        // index and the picker flag are the only local state.
        @JvmStatic
        fun LayerEditor(
            source: Bitmap, preview: Bitmap?, layers: List<Layer>, onLayersChange: (List<Layer>) -> Unit,
            onPick: Function3<*, *, *, *>?, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(409085587)
            val dirtyBase = changed or (if (composer.changedInstance(source)) 4 else 2) or
                (if (composer.changedInstance(preview)) 32 else 16) or
                (if (composer.changedInstance(layers)) 256 else 128) or
                (if (composer.changedInstance(onLayersChange)) 2048 else 1024)
            val dirty = (if (composer.changedInstance(onPick)) 16384 else 8192) or dirtyBase
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1849434622)
                var indexValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                // The selected index is created once at 0; an index that falls outside the list is
                // clamped below rather than reset.
                if (indexValue === empty) {
                    indexValue = IntHolder(0)
                    composer.updateRememberedValue(indexValue)
                }
                val selectedIndex = indexValue as IntHolder
                // nextRemembered continues the same replace group for the picker flag, which
                // starts false.
                var pickerValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (pickerValue === empty) {
                    pickerValue = Effects.mutableStateOf(false)
                    composer.updateRememberedValue(pickerValue)
                }
                val pickerOpen = pickerValue as MutableValue
                composer.end(false)
                val isEmpty: Boolean = layers.isEmpty()
                composer.startReplaceGroup(-1633490746)
                val layersChanged = composer.changedInstance(layers)
                val callbackBits = dirty and 0x1c00
                // The seed effect is rebuilt when the list instance or onLayersChange
                // (callbackBits 2048) changes, and it is launched keyed on whether the list is
                // empty, so it runs again whenever the list switches between empty and non-empty.
                val seedChanged = layersChanged or (callbackBits == 2048)
                var seedValue = composer.rememberedValue()
                if (seedChanged || seedValue === empty) {
                    seedValue = SeedLayers(layers, onLayersChange, null)
                    composer.updateRememberedValue(seedValue)
                }
                val seedEffect = seedValue as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(composer, isEmpty, seedEffect)
                // With no layers nothing else is drawn: this path registers its own restarter and
                // returns before any layout node is opened.
                if (layers.isEmpty()) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = LayerEditorRestarter(source, preview, layers, onLayersChange, onPick, changed, 0)
                        return
                    }
                    return
                }
                // The stored index is clamped to the list, so index 3 with two layers selects
                // layer 1.
                val index = selectedIndex.intValue().coerceIn(0, layers.lastIndex)
                val current = layers[index]
                val spacing = Arrangements.spaced(10f)
                val base = ModifierRoot.EMPTY
                val columnPolicy = ColumnPolicies.column(spacing, Alignments.START, composer, 6)
                // The compound key hash is folded to an Int by XOR of its high and low halves, so
                // 0x00000001_00000002 gives 3; it is written to the node only when inserting or
                // when it differs from the remembered value.
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Materialize.materialize(composer, base)
                val constructor = NodeOps.CONSTRUCTOR
                // The column node is created when inserting and reused otherwise; its measure
                // policy, locals, key hash and modifier are set before its children, and end(true)
                // closes it after the hint text.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.SET_MEASURE_POLICY
                Effects.setProperty(composer, columnPolicy, setPolicy)
                val setLocals = NodeOps.SET_LOCALS
                Effects.setProperty(composer, columnLocals, setLocals)
                val setHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    GroupHelpers.applyKeyHash(columnHash, composer, columnHash, setHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                Effects.setProperty(composer, columnModifier, setModifier)
                // The chip row scrolls horizontally across the full width, with its own remembered
                // scroll position.
                val chipsModifier = Scrolling.scrollHorizontally(
                    androidx.compose.foundation.layout.d_2.e(base, 1.0f), Scrolling.rememberScrollPosition(0, 1, composer), false
                )
                val rowPolicy = RowPolicies.row(Arrangements.spaced(8f), Alignments.CENTER_VERTICALLY, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = composer.currentLocalMap()
                val rowModifier = Materialize.materialize(composer, chipsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setProperty(composer, rowPolicy, setPolicy)
                Effects.setProperty(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    GroupHelpers.applyKeyHash(rowHash, composer, rowHash, setHash)
                }
                Effects.setProperty(composer, rowModifier, setModifier)
                composer.startReplaceGroup(55306357)
                layers.forEachIndexed { position, layer ->
                    val selected = position == index
                    composer.startReplaceGroup(55321830)
                    // A remove chip is offered only while more than one layer exists, so the last
                    // remaining layer cannot be removed from here.
                    val removeChip: ComposableLambda? = if (layers.size > 1) {
                        ComposableLambdas.remember(
                            -85972157, RemoveLayerChip(index, position, selectedIndex, layers, onLayersChange), composer
                        )
                    } else {
                        null
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1633490746)
                    // Each chip's select lambda is rebuilt only when its position changes.
                    val positionChanged = composer.changedInt(position)
                    var selectValue = composer.rememberedValue()
                    if (positionChanged || selectValue === empty) {
                        selectValue = SelectLayer(position, selectedIndex)
                        composer.updateRememberedValue(selectValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = selectValue as () -> Unit
                    composer.end(false)
                    Chips.filterChip(
                        selected, onSelect, ComposableLambdas.remember(218237197, IntContent(position, 4), composer), null,
                        false, ComposableLambdas.remember(1456955818, SubtitleContent(20, layer), composer), removeChip,
                        null, null, null, null, 0.0f, null, composer, 196992, 16280
                    )
                }
                composer.end(false)
                // end(true) closes the chip row node.
                composer.end(true)
                composer.startReplaceGroup(-1633490746)
                val belowChanged = composer.changed(layers) or composer.changedInt(index)
                var belowValue = composer.rememberedValue()
                if (belowChanged || belowValue === empty) {
                    // Keeps the layers below the selected one that have strokes: index 2 with [A
                    // with strokes, B without, C] gives [A]. It is recomputed when the list or the
                    // index changes.
                    belowValue = layers.take(index).filter { !it.strokes.isEmpty() }
                    composer.updateRememberedValue(belowValue)
                }
                @Suppress("UNCHECKED_CAST")
                val visibleBelow = belowValue as List<Layer>
                composer.end(false)
                composer.startReplaceGroup(-1633490746)
                val renderChanged = composer.changedInstance(visibleBelow) or composer.changedInstance(source)
                var renderValue = composer.rememberedValue()
                if (renderChanged || renderValue === empty) {
                    // RenderLayers is rebuilt when the visible layers or the source bitmap change.
                    renderValue = RenderLayers(source, null, visibleBelow)
                    composer.updateRememberedValue(renderValue)
                }
                val render = renderValue as Function2<*, *, *>
                composer.end(false)
                val shiftedDirty = dirty shl 3
                // The produced value is read as the Bitmap drawn under the canvas; source is
                // passed twice, so its flags fill both the first slot (dirty and 0xe) and the
                // second (shifted by 3 into 0x70).
                val composite = Effects.produce(
                    source, source, visibleBelow, render, composer, (dirty and 0xe) or (shiftedDirty and 0x70)
                ).value as Bitmap
                val strokes = current.strokes
                composer.startReplaceGroup(-1746271574)
                // The stroke and brush callbacks are LayerUpdate lambdas for the selected index,
                // rebuilt when onLayersChange, the list or the index changes; they differ only in
                // their last argument.
                val strokesChanged = (callbackBits == 2048) or composer.changedInstance(layers) or composer.changedInt(index)
                var strokesValue = composer.rememberedValue()
                if (strokesChanged || strokesValue === empty) {
                    strokesValue = LayerUpdate(onLayersChange, layers, index, 0)
                    composer.updateRememberedValue(strokesValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onStrokes = strokesValue as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(-1746271574)
                val brushChanged = (callbackBits == 2048) or composer.changedInstance(layers) or composer.changedInt(index)
                var brushValue = composer.rememberedValue()
                if (brushChanged || brushValue === empty) {
                    brushValue = LayerUpdate(onLayersChange, layers, index, 1)
                    composer.updateRememberedValue(brushValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onBrush = brushValue as (Any?) -> Unit
                composer.end(false)
                // The canvas draws the composite with the selected layer's strokes and brush.
                DrawingCanvas.canvas(composite, strokes, current.brush, onStrokes, onBrush, null, false, null, composer, 0, 224)
                val colorLabel = Shared.stringRes(2131755153, composer)
                composer.startReplaceGroup(5004770)
                var openValue = composer.rememberedValue()
                if (openValue === empty) {
                    // The open and close lambdas both capture the picker flag and are created
                    // once.
                    openValue = PickerToggle(pickerOpen, 11)
                    composer.updateRememberedValue(openValue)
                }
                @Suppress("UNCHECKED_CAST")
                val openPicker = openValue as () -> Unit
                composer.end(false)
                ColorRows.colorRow(colorLabel, current.tint, openPicker, null, composer, 384)
                val buttonShape = ThemeShapes.small
                val buttonModifier = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                composer.startReplaceGroup(-1746271574)
                // The add lambda captures onLayersChange, the list and the index holder, and it is
                // rebuilt when onLayersChange or the list changes.
                val addChanged = (callbackBits == 2048) or composer.changedInstance(layers)
                var addValue = composer.rememberedValue()
                if (addChanged || addValue === empty) {
                    addValue = TripleCapture(onLayersChange, layers, selectedIndex, 21)
                    composer.updateRememberedValue(addValue)
                }
                @Suppress("UNCHECKED_CAST")
                val addLayer = addValue as () -> Unit
                composer.end(false)
                Controls.button(
                    addLayer, buttonModifier, false, buttonShape, null, null, null, StaticButtons.ADD_LAYER,
                    composer, 805309488, 500
                )
                val hint = Shared.stringRes(2131755803, composer)
                val hintStyle = (composer.consume(TypographyLocals.LOCAL) as TypeScale).bodySmall
                val hintColor = (composer.consume(ColorLocals.LOCAL) as Palette).onSurfaceVariant
                Texts.text(
                    hint, androidx.compose.foundation.layout.a_2.p(base, 4f, 0.0f, 2), hintColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 131064
                )
                val alwaysTrue = true
                // end(true) closes the column node, so the picker dialog below is emitted outside
                // the column.
                composer.end(true)
                // The picker dialog shows while the remembered flag is true; it starts from the
                // selected layer's tint and also receives preview.
                if (pickerOpen.value as Boolean) {
                    val pickerTitle = Shared.stringRes(2131755153, composer)
                    composer.startReplaceGroup(-2005562394)
                    val onPickColor: Function2<*, *, *>?
                    if (onPick == null) {
                        onPickColor = null
                    } else {
                        composer.startReplaceGroup(-1633490746)
                        val pickChanged = composer.changedInstance(onPick) or composer.changedInt(index)
                        var pickValue = composer.rememberedValue()
                        if (pickChanged || pickValue === empty) {
                            pickValue = PickFromImage(onPick, index, null)
                            composer.updateRememberedValue(pickValue)
                        }
                        onPickColor = pickValue as Function2<*, *, *>
                        composer.end(false)
                    }
                    var closeValue = SharedHelpers.nextRemembered(5004770, composer, false)
                    if (closeValue === empty) {
                        closeValue = PickerToggle(pickerOpen, 12)
                        composer.updateRememberedValue(closeValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val closePicker = closeValue as () -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(-1224400529)
                    // callbackSame is true exactly when callbackBits is 2048, that is when
                    // onLayersChange reported a change.
                    val callbackSame = if (callbackBits != 2048) false else alwaysTrue
                    val applyChanged = composer.changedInstance(layers) or callbackSame or composer.changedInt(index)
                    var applyValue = composer.rememberedValue()
                    if (applyChanged || applyValue === empty) {
                        val apply = ApplyColor(onLayersChange, layers, index, pickerOpen, 3)
                        composer.updateRememberedValue(apply)
                        applyValue = apply
                    }
                    @Suppress("UNCHECKED_CAST")
                    val applyColor = applyValue as (Any?) -> Unit
                    composer.end(false)
                    // (shiftedDirty and 0x380) moves preview's flags from 32/16 up to 256/128, the
                    // slot of the dialog's third argument, which is preview.
                    ColorRows.colorPickerDialog(
                        pickerTitle, current.tint, preview, closePicker, applyColor, false, onPickColor, composer,
                        (shiftedDirty and 0x380) or 0xc00, 32
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LayerEditorRestarter(source, preview, layers, onLayersChange, onPick, changed, 1)
            }
        }

        // Calls onChange with a new list in which only the element at index is replaced by
        // transform(layer), so index 1 of [A, B, C] gives [A, transform(B), C]. An index outside
        // the list never invokes transform, yet onChange is still called with a new list of the
        // same elements.
        @JvmStatic
        fun updateLayerAt(onChange: (List<Layer>) -> Unit, layers: List<Layer>, index: Int, transform: (Layer) -> Layer) {
            onChange(layers.mapIndexed { position, layer -> if (position == index) transform(layer) else layer })
        }

        // Row that shows when the watch last ran, read from WatchViewModel.lastRunFlow: a
        // formatted date string when a time exists, otherwise a fallback string.
        @JvmStatic
        fun WatchStatusRow(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(-1155518631)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                // Throws IllegalStateException when no ViewModelStoreOwner is present in the
                // composition.
                val owner: ViewModelStoreOwner = OwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: ViewModelFactory = Shared.createFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Creation extras come from the owner when it has a default factory, otherwise the
                // empty instance is used.
                val extras: CreationData =
                    if (owner is HasDefaultViewModelProviderFactory) owner.e() else EmptyCreationData.INSTANCE
                val viewModel = Shared.obtainViewModel(WatchViewModel::class.java, owner, factory, extras, composer)
                composer.end(false)
                composer.end(false)
                val watchModel = viewModel as WatchViewModel
                val context = UiKit.currentContext(composer)
                // collectAsState turns the flow into composition state, so each new last-run value
                // recomposes this row.
                val lastRun: StateValue = Effects.collectAsState(watchModel.lastRunFlow, composer)
                Effects.collectAsState(watchModel.statusFlow, composer)
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.e(ModifierRoot.EMPTY, 1.0f), 16f, 4f
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.row(Arrangements.START, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = composer.currentLocalMap()
                val materialized = Materialize.materialize(composer, rowModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setProperty(composer, rowPolicy, NodeOps.SET_MEASURE_POLICY)
                Effects.setProperty(composer, rowLocals, NodeOps.SET_LOCALS)
                val setHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    GroupHelpers.applyKeyHash(rowHash, composer, rowHash, setHash)
                }
                Effects.setProperty(composer, materialized, NodeOps.SET_MODIFIER)
                val lastRunTime = lastRun.value as Long?
                composer.startReplaceGroup(539467048)
                // A null time gives a null label here, and the fallback string is taken just
                // below, each in its own replace group.
                var label: String? = if (lastRunTime == null) {
                    null
                } else {
                    Shared.stringResArgs(
                        2131755942,
                        arrayOf<Any>(DateUtils.formatDateTime(context, lastRunTime.toLong(), 524305)),
                        composer
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(539466757)
                if (label == null) {
                    label = Shared.stringRes(2131755943, composer)
                }
                composer.end(false)
                val style = (composer.consume(TypographyLocals.LOCAL) as TypeScale).bodySmall
                val color = (composer.consume(ColorLocals.LOCAL) as Palette).onSurfaceVariant
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // The label takes all remaining row width through a weight of 1.0 with fill
                // enabled.
                Texts.text(
                    label, LayoutWeightElement(1.0f, true), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 0, 0, 131064
                )
                composer.startReplaceGroup(539485247)
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ChangedRestarter(changed, 0)
            }
        }

        // Main pack list screen: a box holding a column (top bar, divider, optional watch row,
        // pull-to-refresh list) and a floating toolbar for the selected user pack. The selection
        // is local state seeded from selectedId, kept in step with userPacks by an effect and
        // cleared through back handling.
        @JvmStatic
        fun PacksScreen(
            packs: List<PackWithIcons>, selectedId: Long?, installed: List<InstalledIcon>, extras: ArrayList<*>,
            refreshing: Boolean, onRefresh: () -> Unit, onMenu: () -> Unit, onApplySelection: () -> Unit,
            onPrimaryAction: (Any?) -> Unit, onPackClick: (Any?) -> Unit, onSecondaryAction: (Any?) -> Unit,
            onCreatePack: () -> Unit, onImport: () -> Unit, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(1891059273)
            val dirty = changed or (if (composer.changedInstance(packs)) 4 else 2) or
                (if (composer.changed(selectedId)) 32 else 16) or
                (if (composer.changedInstance(installed)) 256 else 128) or
                (if (composer.changedInstance(extras)) 2048 else 1024) or
                (if (composer.changedBoolean(refreshing)) 16384 else 8192) or
                (if (composer.changedInstance(onRefresh)) 131072 else 65536) or
                (if (composer.changedInstance(onMenu)) 1048576 else 524288)
            // dirty covers packs through onMenu; in dirty1 only onImport is compared, and its
            // other two slots are fixed at 0x36.
            val dirty1 = (if (composer.changedInstance(onImport)) 256 else 128) or 0x36
            // The body runs when any compared slot reports a change or the composer is not
            // skipping; 306783378 and 146 are the all-unchanged patterns for the two masks.
            if ((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146 || !composer.isSkipping()) {
                // Packs are split by record.isBuiltIn, and only user packs can become the selected
                // pack.
                val builtIn = packs.filter { it.record.isBuiltIn }
                val userPacks = packs.filter { !it.record.isBuiltIn }
                composer.startReplaceGroup(1849434622)
                var selectedValue = composer.rememberedValue()
                val empty = ComposerMarkers.EMPTY
                // The selection state takes selectedId once, when it is first created; later
                // selectedId values do not overwrite it here.
                if (selectedValue === empty) {
                    selectedValue = Effects.mutableStateOf(selectedId)
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedState = selectedValue as MutableValue
                composer.end(false)
                // selectedPack is the user pack whose record id equals the selected id; it is null
                // when nothing is selected or when that id is not among userPacks.
                val selectedPack = userPacks.firstOrNull { pack ->
                    val record = pack.record
                    val id = selectedState.value as Long?
                    id != null && record.id == id.toLong()
                }
                composer.startReplaceGroup(-1633490746)
                val userChanged = composer.changedInstance(userPacks)
                var syncValue = composer.rememberedValue()
                // SelectionSync is rebuilt for each new userPacks instance and launched keyed on
                // that list.
                if (userChanged || syncValue === empty) {
                    syncValue = SelectionSync(userPacks, selectedState, null)
                    composer.updateRememberedValue(syncValue)
                }
                val sync = syncValue as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(composer, userPacks, sync)
                val hasSelection = (selectedState.value as Long?) != null
                composer.startReplaceGroup(5004770)
                var clearValue = composer.rememberedValue()
                if (clearValue === empty) {
                    clearValue = StateAction(selectedState, 9)
                    composer.updateRememberedValue(clearValue)
                }
                @Suppress("UNCHECKED_CAST")
                val clearSelection = clearValue as () -> Unit
                composer.end(false)
                // Back presses are handled here only while a selection exists, using the
                // remembered StateAction as the handler.
                BackHandling.backHandler(hasSelection, clearSelection, composer, 48, 0)
                val base = ModifierRoot.EMPTY
                val fillMax = androidx.compose.foundation.layout.d_2.c
                val boxPolicy = BoxPolicies.box(Alignments.TOP_START, false)
                val boxKey = composer.compoundKeyHash
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.currentLocalMap()
                val boxModifier = Materialize.materialize(composer, fillMax)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.SET_MEASURE_POLICY
                Effects.setProperty(composer, boxPolicy, setPolicy)
                val setLocals = NodeOps.SET_LOCALS
                Effects.setProperty(composer, boxLocals, setLocals)
                val setHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    GroupHelpers.applyKeyHash(boxHash, composer, boxHash, setHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                Effects.setProperty(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Materialize.materialize(composer, fillMax)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setProperty(composer, columnPolicy, setPolicy)
                Effects.setProperty(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    GroupHelpers.applyKeyHash(columnHash, composer, columnHash, setHash)
                }
                Effects.setProperty(composer, columnModifier, setModifier)
                val title = StaticContents.TOP_BAR_TITLE
                val actions = ComposableLambdas.remember(-497223277, ActionLambda(onMenu, 21), composer)
                val navigation = ComposableLambdas.remember(427522108, NavigationIcon(27), composer)
                val insets = InsetHelpers.insets(0, 14)
                AppBars.topBar(
                    title, null, actions, navigation, 0.0f, insets,
                    AppBarDefaults.colors(PackedColor.TRANSPARENT, 0L, (composer.consume(ColorLocals.LOCAL) as Palette).primary, composer, 54),
                    null, null, composer, 3462, 402
                )
                Controls.divider(null, 0.0f, 0L, composer, 0, 7)
                composer.startReplaceGroup(296321949)
                // The watch status row appears only when at least one user pack exists.
                if (!userPacks.isEmpty()) {
                    WatchStatusRow(0, composer)
                }
                composer.end(false)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // The list takes the remaining column height through weight 1.0 and fills the
                // width.
                val listModifier = androidx.compose.foundation.layout.d_2.e(LayoutWeightElement(1.0f, true), 1.0f)
                val listContent = ComposableLambdas.remember(
                    -799739085,
                    PackListBody(selectedId, userPacks, builtIn, packs, onCreatePack, installed, extras, onPackClick, onSecondaryAction, selectedState),
                    composer
                )
                // shifted = dirty shr 12 puts refreshing (16384/8192) at 4/2 and onRefresh
                // (131072/65536) at 32/16, the first two slots of PullToRefresh.box.
                val shifted = dirty shr 12
                PullToRefresh.box(
                    refreshing, onRefresh, listModifier, null, null, null, listContent, composer,
                    (shifted and 0xe) or 0x180000 or (shifted and 0x70)
                )
                // end(true) closes the column, so the toolbar below is its sibling inside the box.
                composer.end(true)
                val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
                // The toolbar is visible while selectedPack is non-null; it is aligned bottom
                // centre, padded by the system insets, moved up by ToolbarOffsets.BOTTOM and given
                // z-index 1 so it sits above the column.
                Floating.toolbar(
                    selectedPack != null,
                    androidx.compose.foundation.layout.a_2.l(
                        InsetHelpers.systemPadding(boxScope.a(base, Alignments.BOTTOM_CENTER)), 0.0f, -ToolbarOffsets.BOTTOM, 1
                    ).then(ZIndexElement(1.0f)),
                    null, null, null,
                    ComposableLambdas.remember(-710795317, SelectionAction(0, selectedPack, onPrimaryAction), composer),
                    ComposableLambdas.remember(-1942087860, SelectionAction(1, selectedPack, onSecondaryAction), composer),
                    0.0f, 0.0f,
                    ComposableLambdas.remember(-1036053172, ApplyAction(view, onApplySelection, selectedState, 10), composer),
                    composer, 14155776
                )
                // end(true) closes the box node.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PacksScreenRestarter(
                    packs, selectedId, installed, extras, refreshing, onRefresh, onMenu, onApplySelection,
                    onPrimaryAction, onPackClick, onSecondaryAction, onCreatePack, onImport, changed
                )
            }
        }

        // Modal settings sheet built from SettingsViewModel's catalog and a WatchViewModel; five
        // remembered states are shared with the sheet content and drive the delete prompt, the
        // reset prompt and the details sheet drawn after it. initialId becomes the scroll target
        // unless bit 1 of defaults is set, in which case null is used.
        @JvmStatic
        fun SettingsSheet(initialId: Long?, onDismiss: () -> Unit, composer: ComposerImpl, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1040579518)
            val idDefault = defaults and 1
            val dirtyBase: Int
            var id = initialId
            if (idDefault != 0) {
                dirtyBase = changed or 6
            } else {
                dirtyBase = changed or (if (composer.changed(initialId)) 4 else 2)
            }
            val dirty = dirtyBase or (if (composer.changedInstance(onDismiss)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val scrollTo = if (idDefault != 0) null else id
                val context = UiKit.currentContext(composer)
                composer.startReplaceableGroup(1890788296)
                val settingsOwner: ViewModelStoreOwner = OwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val settingsFactory: ViewModelFactory = Shared.createFactory(settingsOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val settingsExtras: CreationData =
                    if (settingsOwner is HasDefaultViewModelProviderFactory) settingsOwner.e() else EmptyCreationData.INSTANCE
                val settingsViewModel = Shared.obtainViewModel(
                    SettingsViewModel::class.java, settingsOwner, settingsFactory, settingsExtras, composer
                )
                composer.end(false)
                composer.end(false)
                val settingsModel = settingsViewModel as SettingsViewModel
                composer.startReplaceableGroup(1890788296)
                // WatchViewModel is obtained through a second owner lookup following the same
                // pattern as the settings model.
                val watchOwner: ViewModelStoreOwner = OwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val watchFactory: ViewModelFactory = Shared.createFactory(watchOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val watchExtras: CreationData =
                    if (watchOwner is HasDefaultViewModelProviderFactory) watchOwner.e() else EmptyCreationData.INSTANCE
                val watchViewModel = Shared.obtainViewModel(WatchViewModel::class.java, watchOwner, watchFactory, watchExtras, composer)
                composer.end(false)
                composer.end(false)
                val watchModel = watchViewModel as WatchViewModel
                val messages = composer.consume(UiKit.LOCAL_MESSAGES) as MessageHost
                val watchEnabled = Effects.collectAsState(watchModel.enabledFlow, composer)
                val catalog: IconCatalog = settingsModel.catalog
                val selection = catalog.selection
                val sources = catalog.sources.all()
                // Own icon packs are not offered as external sources.
                val externalPacks = sources.filter { source ->
                    val packageName = (source as PackSource).packageName
                    // Sources whose package name starts with either listed prefix are left out;
                    // the match is by prefix, so every package under those names is excluded.
                    !packageName.startsWith("dev.sytaTia.renkinpack") &&
                        !packageName.startsWith("dev.alembiconsProject.renkinpack")
                }
                composer.startReplaceGroup(-504420169)
                val activity = composer.consume(UiKit.LOCAL_ACTIVITY) as MainActivity
                // nextRemembered continues the replace group opened just above for the permission
                // prompt flag, which starts false.
                var promptValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                val empty = ComposerMarkers.EMPTY
                if (promptValue === empty) {
                    promptValue = Effects.mutableStateOf(false)
                    composer.updateRememberedValue(promptValue)
                }
                val permissionPrompt = promptValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-1633490746)
                val activityChanged = composer.changedInstance(activity)
                var checkValue = composer.rememberedValue()
                if (activityChanged || checkValue === empty) {
                    checkValue = components.PermissionCheck(activity, permissionPrompt, null)
                    composer.updateRememberedValue(checkValue)
                }
                val check = checkValue as Function2<*, *, *>
                composer.end(false)
                // The permission check is launched with the constant key Unit, so a rebuilt check
                // lambda does not change the key.
                Effects.launchedEffect(composer, Unit, check)
                composer.startReplaceGroup(730513602)
                // The notification prompt dialog shows while the flag is true; its close action
                // and its button both capture that same flag.
                if (permissionPrompt.value as Boolean) {
                    composer.startReplaceGroup(5004770)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = StateAction(permissionPrompt, 10)
                        composer.updateRememberedValue(closeValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val close = closeValue as () -> Unit
                    composer.end(false)
                    UiKit.alertDialog(
                        close, ComposableLambdas.remember(914941440, PermissionButton(activity, permissionPrompt, 2), composer),
                        null, null, ComposableLambdas.remember(-13188259, SelectionContent(permissionPrompt, 7), composer),
                        StaticContents.NOTIFY_ICON, StaticContents.NOTIFY_TITLE, StaticContents.NOTIFY_TEXT,
                        composer, 14377014, 12
                    )
                }
                // Five states are created once in this order: expanded false, pending selection
                // null, pending delete id null, reset confirmation false and details id null; that
                // order fixes their slots.
                var expandedValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (expandedValue === empty) {
                    expandedValue = Effects.mutableStateOf(false)
                    composer.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableValue
                var pendingValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (pendingValue === empty) {
                    pendingValue = Effects.mutableStateOf(null)
                    composer.updateRememberedValue(pendingValue)
                }
                val pendingSelection = pendingValue as MutableValue
                var deleteValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (deleteValue === empty) {
                    deleteValue = Effects.mutableStateOf(null)
                    composer.updateRememberedValue(deleteValue)
                }
                val pendingDeleteId = deleteValue as MutableValue
                var resetValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (resetValue === empty) {
                    resetValue = Effects.mutableStateOf(false)
                    composer.updateRememberedValue(resetValue)
                }
                val confirmReset = resetValue as MutableValue
                var detailsValue = SharedHelpers.nextRemembered(1849434622, composer, false)
                if (detailsValue === empty) {
                    detailsValue = Effects.mutableStateOf(null)
                    composer.updateRememberedValue(detailsValue)
                }
                val detailsId = detailsValue as MutableValue
                composer.end(false)
                // (dirty shr 3) and 0xe passes onDismiss's flags (32/16 down to 4/2) into
                // modalSheet's first slot; scrollTo goes into the content together with the shared
                // states.
                Sheets.modalSheet(
                    onDismiss, DialogOptions(39, false, false),
                    ComposableLambdas.remember(
                        1836659737,
                        SettingsContent(
                            watchModel, expanded, pendingSelection, selection, externalPacks, scrollTo, context,
                            messages, onDismiss, watchEnabled, detailsId, pendingDeleteId, confirmReset, 1
                        ),
                        composer
                    ),
                    composer, ((dirty shr 3) and 0xe) or 0x1b0, 0
                )
                val deleteId = pendingDeleteId.value as Long?
                composer.startReplaceGroup(730687875)
                // The delete prompt shows while pendingDeleteId holds an id; its confirm lambda is
                // rebuilt when the view model or that id changes.
                if (deleteId != null) {
                    val idToDelete = deleteId.toLong()
                    val title = Shared.stringRes(2131755212, composer)
                    val text = Shared.stringRes(2131755211, composer)
                    composer.startReplaceGroup(-1746271574)
                    val confirmChanged = composer.changedInstance(watchModel) or composer.changedLong(idToDelete)
                    var confirmValue = composer.rememberedValue()
                    if (confirmChanged || confirmValue === empty) {
                        confirmValue = DeleteConfirm(2, idToDelete, watchModel, pendingDeleteId)
                        composer.updateRememberedValue(confirmValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val confirm = confirmValue as () -> Unit
                    var cancelValue = SharedHelpers.nextRemembered(5004770, composer, false)
                    if (cancelValue === empty) {
                        cancelValue = StateAction(pendingDeleteId, 11)
                        composer.updateRememberedValue(cancelValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val cancel = cancelValue as () -> Unit
                    composer.end(false)
                    ConfirmPrompt.show(title, text, confirm, cancel, null, null, null, composer, 3072, 112)
                }
                composer.end(false)
                composer.startReplaceGroup(730699421)
                // The reset prompt shows while confirmReset is true; its confirm lambda is rebuilt
                // when the view model changes.
                if (confirmReset.value as Boolean) {
                    val title = Shared.stringRes(2131755205, composer)
                    val text = Shared.stringRes(2131755204, composer)
                    composer.startReplaceGroup(-1633490746)
                    val modelChanged = composer.changedInstance(watchModel)
                    var confirmValue = composer.rememberedValue()
                    if (modelChanged || confirmValue === empty) {
                        confirmValue = ResetConfirm(11, watchModel, confirmReset)
                        composer.updateRememberedValue(confirmValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val confirm = confirmValue as () -> Unit
                    var cancelValue = SharedHelpers.nextRemembered(5004770, composer, false)
                    if (cancelValue === empty) {
                        cancelValue = StateAction(confirmReset, 7)
                        composer.updateRememberedValue(cancelValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val cancel = cancelValue as () -> Unit
                    composer.end(false)
                    ConfirmPrompt.show(title, text, confirm, cancel, null, null, null, composer, 3072, 112)
                }
                composer.end(false)
                // The details sheet shows for the id held in detailsId while it is non-null, with
                // a close lambda created once.
                val details = detailsId.value as Long?
                if (details != null) {
                    val detailsIdValue = details.toLong()
                    composer.startReplaceGroup(5004770)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = StateAction(detailsId, 8)
                        composer.updateRememberedValue(closeValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val close = closeValue as () -> Unit
                    composer.end(false)
                    IconDetails.sheet(detailsIdValue, close, composer, 48)
                }
                // id becomes the resolved scroll target, so the restarter replays with it along
                // with the original defaults.
                id = scrollTo
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestarter(id, onDismiss, changed, defaults, 12)
            }
        }

        // Suspends the producer until it is closed or the waiting coroutine is cancelled, and in
        // both cases runs block from finally. Calling it from a coroutine whose Job is not scope
        // throws IllegalStateException before anything is registered.
        @JvmStatic
        suspend fun awaitClose(scope: ProducerHandle, block: () -> Unit) {
            if (coroutineContext[JobKey.KEY] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val cancellable = CancellableImpl(1, Shared.intercepted(continuation))
                    // The cancellable wraps the intercepted continuation; after it is made
                    // cancellable a close handler holding it is registered on the ProducerJob, and
                    // result() then either returns at once or suspends.
                    cancellable.initCancellability()
                    val onClose = ResumeOnClose(0, cancellable)
                    (scope as ProducerJob).invokeOnClose(onClose)
                    cancellable.result()
                }
            } finally {
                block()
            }
        }

        /** Next run time in milliseconds for a work item from its backoff, periodic and override settings. */
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean, attempts: Int, backoffPolicy: Int, backoffDelay: Long, lastEnqueue: Long,
            periodCount: Int, isPeriodic: Boolean, initialDelay: Long, flex: Long, interval: Long, nextOverride: Long
        ): Long {
            // An override is used only for periodic work; after the first period it is raised to
            // at least lastEnqueue + 900000 ms, i.e. 15 minutes. For example lastEnqueue 1000000,
            // override 1200000 and periodCount 1 give 1900000, while with periodCount 0 the
            // override is returned as it is.
            if (nextOverride != Long.MAX_VALUE && isPeriodic) {
                if (periodCount != 0) {
                    val minimum = lastEnqueue + 900000L
                    if (nextOverride < minimum) {
                        return minimum
                    }
                }
                return nextOverride
            }
            // Backoff policy 2 grows linearly (delay × attempts) and any other value grows
            // exponentially (delay × 2^(attempts-1) through scalb); 30000 ms and 3 attempts give
            // 90000 or 120000. The delay is capped at 18000000 ms, i.e. 5 hours.
            if (isBackedOff) {
                val delay: Long = if (backoffPolicy == 2) {
                    backoffDelay * attempts
                } else {
                    Math.scalb(backoffDelay.toFloat(), attempts - 1).toLong()
                }
                return lastEnqueue + (if (delay > 18000000L) 18000000L else delay)
            }
            // The first period runs at lastEnqueue + initialDelay, plus interval - flex when flex
            // differs from interval, so interval 3600000, flex 900000 and initialDelay 0 give
            // lastEnqueue + 2700000. Later periods run at lastEnqueue + interval.
            if (isPeriodic) {
                val next = if (periodCount == 0) lastEnqueue + initialDelay else lastEnqueue + interval
                if (flex != interval && periodCount == 0) {
                    return interval - flex + next
                }
                return next
            }
            // One-off work with lastEnqueue -1 gets Long.MAX_VALUE, meaning no run time; otherwise
            // it runs initialDelay after lastEnqueue. An override on non-periodic work is ignored.
            if (lastEnqueue == -1L) {
                return Long.MAX_VALUE
            }
            return lastEnqueue + initialDelay
        }

        // Computes the offset that centres size inside total as a fraction of total, divides it by
        // scale, adds base and clamps to [-0.5, 0.5]; a scale that is not positive counts as 1.
        // For total 100, size 40, offset 10, scale 2 and base 0 it gives (30 - 10) / 100 / 2 =
        // 0.1. A total of 0 gives an infinite value that clamps to ±0.5, or NaN, returned
        // unclamped, when the numerator is 0 as well.
        @JvmStatic
        fun centerOffsetFraction(total: Int, offset: Int, size: Int, scale: Float, base: Float): Float {
            val factor = scale.takeIf { it > 0.0f }
            return (((total - size) / 2.0f - offset) / total / (factor ?: 1.0f) + base).coerceIn(-0.5f, 0.5f)
        }

        // Builds a new outer array of matrix.size rows, each filled with the Shared.copyShorts
        // result for the matching source row.
        @JvmStatic
        fun copyMatrix(matrix: Array<ShortArray>): Array<ShortArray> {
            return Array(matrix.size) { row -> Shared.copyShorts(matrix[row]) }
        }

        // Builds a new layers×rows outer structure and fills each row from Shared.copyShorts; the
        // row count of cube[0] is used for every layer, so all layers must have at least that many
        // rows.
        @JvmStatic
        fun copyCube(cube: Array<Array<ShortArray>>): Array<Array<ShortArray>> {
            val layers = cube.size
            val rows = cube[0].size
            @Suppress("UNCHECKED_CAST")
            val result = ReflectArray.newInstance(ShortArray::class.java, layers, rows) as Array<Array<ShortArray>>
            for (layer in cube.indices) {
                for (row in 0 until cube[0].size) {
                    result[layer][row] = Shared.copyShorts(cube[layer][row])
                }
            }
            return result
        }
    }
}
