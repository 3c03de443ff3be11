package app.graphics

import A0.d0_2
import B5.u_2
import E5.T_2
import E5.g0_2
import G0.I_2
import G0.K_2
import G0.M_2
import T0.A0_2
import Y1.N_2
import Y1.P_2
import Y1.X_2
import Y1.Y
import android.content.ClipDescription
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Xml
import android.widget.EditText
import android.widget.TextView
import app.resources.ApkBytesEntry
import app.resources.IteratorFilter
import app.dalrelia.NamespacedXmlElement
import app.dalrelia.XmlBuilder
import e4.F_2
import h0.v_2
import app.model.C_2
import app.model.D_2
import app.model.J_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.xmlpull.v1.XmlPullParserException
import app.solitaire.r_2

// One of several unrelated behaviours, selected by [mWorkQueue]; [impl] holds the object it works on.
open class WorkQueue : z4.c_2, j2.l_2, T3.f_2, g4.a_2 {
    @JvmField
    val mWorkQueue: Int

    @JvmField
    var impl: Any? = null

    constructor(mWorkQueue: Int, impl: Any?) {
        this.mWorkQueue = mWorkQueue
        this.impl = impl
    }

    constructor(mWorkQueue: Int, workingFlags: Boolean) {
        this.mWorkQueue = mWorkQueue
    }

    /**
     * Checks run in a fixed order. First a null params, then any null key, which throws
     * NullPointerException. Then a key count other than params.d, then a key length other than
     * params.b, which throws IllegalArgumentException.
     */
    constructor(params: Q1.v_2?, publicKey: Array<ByteArray?>) {
        mWorkQueue = 6
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.d) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            if (key!!.size != params.b) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        impl = D6.e_2.F(publicKey)
    }

    constructor(view: TextView?) {
        mWorkQueue = 20
        impl = f2.g_2(view)
    }

    constructor(text: EditText?) {
        mWorkQueue = 19
        impl = Y2.b_2(text)
    }

    /**
     * Tags without a case here get an R1 object built around this instance, and which one is
     * chosen depends on the SDK level.
     */
    constructor(mWorkQueue: Int) {
        this.mWorkQueue = mWorkQueue
        when (mWorkQueue) {
            5 -> impl = A0_2(T0.f_2.b)
            11 -> impl = L4.F_2(8388608, 3)
            12 -> impl = AtomicInteger(0)
            13 -> impl = T_2.b(Y.b)
            15 -> impl = Region()
            27 -> impl = if (Build.VERSION.SDK_INT >= 28) androidx.lifecycle.Y(17) else androidx.lifecycle.Y(18)
            else -> impl = if (Build.VERSION.SDK_INT >= 26) R1.i_2(this) else R1.h_2(this)
        }
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        mWorkQueue = 4
        impl = if (Build.VERSION.SDK_INT >= 25) {
            S1.f_2(contentUri, description, linkUri)
        } else {
            Y2.k(contentUri, description, linkUri)
        }
    }

    companion object {
        @JvmStatic
        fun createFromGroup(group: S3.g_2?): WorkQueue? {
            // This returns null for a null or empty group, or for a group with no FORMATS entry.
            // Otherwise it returns a tag-21 wrapper around tag-22 children, one per entry. The
            // wrapped array is therefore never empty.
            if (group != null && group.s.size() != 0) {
                val entries = group.s
                var children: Array<WorkQueue?>?
                if (entries != null) {
                    val size = entries.size()
                    children = arrayOfNulls(size)
                    var formatsChild: WorkQueue? = null
                    for (index in 0 until size) {
                        val entry = entries.o[index] as F_2
                        val child = WorkQueue(22, entry)
                        children[index] = child
                        // Only the first FORMATS entry is recorded.
                        if (formatsChild == null && e4.b_2.FORMATS == entry.Z0()) {
                            formatsChild = child
                        }
                    }
                    // only a group that has a formats entry is wrapped
                    if (formatsChild == null) {
                        children = null
                    }
                } else {
                    children = null
                }
                if (children != null) {
                    return WorkQueue(21, children)
                }
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeVectorGroup(writer: NamespacedXmlElement, group: I_2) {
            val scaleX = group.s
            XmlBuilder.startTag(writer, "group")
            val scaleXText = scaleX.toString()
            val prefix = writer.prefix
            writer.attribute("scaleX", scaleXText, prefix)
            writer.attribute("scaleY", group.t.toString(), prefix)
            writer.attribute("translateX", group.u.toString(), prefix)
            writer.attribute("translateY", group.v.toString(), prefix)
            writer.attribute("rotation", group.p.toString(), prefix)
            writer.attribute("pivotX", group.q.toString(), prefix)
            writer.attribute("pivotY", group.r.toString(), prefix)
            for (node in group.x as ArrayList<K_2>) {
                if (node is I_2) {
                    writeVectorGroup(writer, node)
                }
                if (node is M_2) {
                    val data = Z.b_2.B(node.p)
                    val join = node.x
                    // Join values other than 0 and 1 are written as 2. For example, 5 becomes "2".
                    val lineJoin = (if (join == 0) 0 else if (join == 1) 1 else 2).toString()
                    val fill = node.r
                    // A null fill, or one of any other type, is written as fully transparent.
                    val fillColor = if (fill != null) {
                        if (fill is d0_2) {
                            t5.a_2.b0(fill.a)
                        } else if (fill is b5.a_2) {
                            fill.c
                        } else {
                            "#00000000"
                        }
                    } else {
                        "#00000000"
                    }
                    var strokeColor = "#00000000"
                    val stroke = node.t
                    if (stroke != null) {
                        if (stroke is d0_2) {
                            strokeColor = t5.a_2.b0(stroke.a)
                        } else if (stroke is b5.a_2) {
                            strokeColor = stroke.c
                        }
                    }
                    val fillType = if (node.q == 0) "0" else "1"
                    val cap = node.w
                    // Cap values other than 1 and 2 are written as 0.
                    val lineCap = (if (cap == 1) 1 else if (cap == 2) 2 else 0).toString()
                    XmlBuilder.startTag(writer, "path")
                    writer.attribute("pathData", data, prefix)
                    writer.attribute("strokeLineJoin", lineJoin, prefix)
                    writer.attribute("strokeWidth", node.v.toString(), prefix)
                    writer.attribute("fillColor", fillColor, prefix)
                    writer.attribute("strokeColor", strokeColor, prefix)
                    writer.attribute("fillType", fillType, prefix)
                    writer.attribute("strokeLineCap", lineCap, prefix)
                    writer.attribute("fillAlpha", node.s.toString(), prefix)
                    writer.attribute("strokeAlpha", node.u.toString(), prefix)
                    XmlBuilder.endTag(writer, "path")
                }
            }
            XmlBuilder.endTag(writer, "group")
        }
    }

    override fun B(length: Int): Array<out T3.a_2?> = arrayOfNulls<C_2>(length)

    override fun a(x: Float, y: Float): Long {
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        // x goes in the high 32 bits and y in the low 32 bits. y is masked so that a negative
        // float's sign bits cannot spill into x.
        val packed = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (xBits shl 32)
        val mapped = A0.I_2.b(packed, impl as FloatArray)
        return s.i_2.a(
            java.lang.Float.intBitsToFloat((mapped shr 32).toInt()),
            java.lang.Float.intBitsToFloat((mapped and 0xffffffffL).toInt()),
        )
    }

    fun addNode(node: T0.I_2) {
        if (!node.I()) {
            // Attachment is checked before the set is changed.
            Q0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (impl as A0_2).add(node)
    }

    fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: R1.g_2?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Instances are only created through l(index).
     */
    override fun d(): T3.a_2 {
        throw RuntimeException("Must call newInstanceAt(index)")
    }

    /**
     * A zero value adds nothing. For example, value 600 with qualifier "w" appends "-w600dp".
     */
    fun appendDp(value: Int, qualifier: String?) {
        if (value == 0) {
            return
        }
        (impl as StringBuilder).append('-').append(qualifier).append(value).append("dp")
    }

    fun appendUnit(unit: e4.k?) {
        if (unit == null) {
            return
        }
        (impl as StringBuilder).append('-').append(unit.o)
    }

    /**
     * This is the same as appendDp but without the "dp" suffix. For example, value 5 with
     * qualifier "v" appends "-v5".
     */
    fun appendPrefixed(value: Int, qualifier: String?) {
        if (value == 0) {
            return
        }
        (impl as StringBuilder).append('-').append(qualifier).append(value)
    }

    override fun get(index: Int): Any? {
        val node = impl as J_2
        // An out-of-range index returns null instead of throwing.
        if (index >= 0) {
            if (index < node.Q0()) {
                return app.model.I_2(node, index)
            }
        }
        return null
    }

    override fun getCount(): Int = (impl as J_2).Q0()

    fun createAccessibilityNodeInfo(virtualViewId: Int): R1.g_2? = null

    fun checkTarget() {
        impl as v_2
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseResource(source: XmlBuilder, name: String): ApkBytesEntry {
        val bytes = source.toBytes()
        val parser = Xml.newPullParser()
        parser.setInput(ByteArrayInputStream(bytes), "UTF-8")
        val document = V3.d_2()
        document.A = impl as U3.g_2
        val packageBlock = document.A() ?: throw IOException("Can not decode without package")
        document.A = packageBlock
        // Event 0 is XmlPullParser.START_DOCUMENT. The document is set up once, before the first
        // start tag.
        if (parser.eventType == 0) {
            T6.n_2.a(document)
            parser.next()
        }
        while (true) {
            var eventType = parser.eventType
            // This skips to the next START_TAG (2) or END_DOCUMENT (1). Any other event is passed
            // over.
            while (eventType != 2 && eventType != 1) {
                eventType = parser.next()
            }
            // The loop ends only at END_DOCUMENT.
            if (eventType != 2) {
                break
            }
            val children = document.y
            val iterator = children.F0()
            while (iterator.hasNext()) {
                val child = iterator.next() as V3.i_2?
                var empty = false
                // an element without attributes, children or text is dropped
                if (child is V3.e_2) {
                    if (child.w.s.size() == 0) {
                        val info = child.P0()
                        if ((if (info != null) info.D.s.size() else 0) == 0 && child.u.s.size() == 0) {
                            val text = child.P0()
                            if (y4.b_2.j(if (text != null) text.Y0(false) else null)) {
                                empty = true
                            }
                        }
                    }
                }
                if (empty) {
                    if (child != null && child.p != null) {
                        child.H0()
                    }
                    document.O0().U0(child)
                }
            }
            val element = V3.e_2()
            // The new element is added only if children does not already hold it.
            if (!children.s.b(element)) {
                children.D0(element)
            }
            element.Y0(parser)
            // The parser moves past the current event so the next search starts after it.
            parser.next()
        }
        val header = (document.v_3 as Y3.a_2).w
        val countBefore = header.u
        val stringPool = document.w
        stringPool.N0()
        stringPool.z.c(y4.b_2.a, d4.f_2())
        // Every element runs Z0 before any element runs a1. The two passes are kept separate.
        val iterator = document.P0(V3.e_2::class.java)
        while (iterator.hasNext()) {
            (iterator.next() as V3.e_2).Z0()
        }
        val iterator1 = document.P0(V3.e_2::class.java)
        while (iterator1.hasNext()) {
            (iterator1.next() as V3.e_2).a1()
        }
        val filter = IteratorFilter(7)
        stringPool.x.removeIf(filter)
        document.W()
        val countAfter = header.u
        val data = document.h0()
        return ApkBytesEntry(name, data)
    }

    override fun l(index: Int): T3.a_2 {
        val parent = (impl as D_2).l0(t4.o_2::class.java) as t4.o_2?
        val item = (if (parent != null) parent.L0(r_2.q) else null) as i4.m_2
        return C_2(item.N0().J0(index) as m4.b_2)
    }

    override fun m(item: Any?) {
        item as T3.a_2?
    }

    fun findFocus(focus: Int): R1.g_2? = null

    val state: X_2
        get() = (impl as g0_2).value as X_2

    /**
     * This returns the first child whose entry is FORMATS, and falls back to the first child
     * otherwise. An empty array would throw here.
     */
    fun findFormatsChild(): WorkQueue {
        val formats = e4.b_2.FORMATS
        val children = impl as Array<WorkQueue>
        for (child in children) {
            if ((child.impl as F_2).Z0() == formats) {
                return child
            }
        }
        return children[0]
    }

    fun hasEnumFlag(): Boolean {
        // FLAG alone is enough to return true. Otherwise the ENUM check follows.
        if (!hasFlag()) {
            val child = findFormatsChild()
            // The fallback child may not be FORMATS, so its type is checked again.
            if ((child.impl as F_2).Z0() != e4.b_2.FORMATS) {
                return false
            }
            val enumFlag = e4.a_2.ENUM
            val flags = (child.impl as F_2).H0()
            val mask = enumFlag.o
            // Every bit of the mask must be set. For example, mask 0b0110 with flags 0b0100 fails.
            if ((flags and mask) != mask) {
                return false
            }
        }
        return true
    }

    fun hasFlag(): Boolean {
        val child = findFormatsChild()
        if ((child.impl as F_2).Z0() == e4.b_2.FORMATS) {
            val flag = e4.a_2.FLAG
            val flags = (child.impl as F_2).H0()
            val mask = flag.o
            if ((flags and mask) == mask) {
                return true
            }
        }
        return false
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    fun removeNode(node: T0.I_2): Boolean {
        if (!node.I()) {
            Q0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (impl as A0_2).remove(node)
    }

    override fun toString(): String {
        var text: String? = null
        var value: Any? = null
        var index = 0
        when (mWorkQueue) {
            5 -> return (impl as A0_2).toString()
            21 -> {
                val builder = StringBuilder()
                val reference = (findFormatsChild().impl as F_2).k0(e4.d_2::class.java) as e4.d_2?
                if (reference != null) {
                    val resolved = reference.t
                    val id = if (resolved != null) {
                        resolved.get()
                    } else {
                        val holder = reference.s
                        // This gives -1 when neither the reference nor the holder resolves. A
                        // negative id skips the lookup, so "null" is appended.
                        if (holder != null) holder.s.G0() else -1
                    }
                    if (id >= 0) {
                        val packageBlock = reference.k0(U3.g_2::class.java) as U3.g_2?
                        if (packageBlock != null) {
                            value = packageBlock.x.O0(id) as a4.t_2?
                        }
                    }
                    builder.append(value)
                }
                val children = impl as Array<WorkQueue>
                val length = children.size
                builder.append(", childes=")
                builder.append(length)
                // Children are numbered from 1. For example, two children print ", childes=2"
                // followed by lines "[1]" and "[2]".
                while (index < length) {
                    val child = children[index]
                    builder.append("\n    [")
                    index++
                    builder.append(index)
                    builder.append("]  ")
                    builder.append(child.toString())
                }
                return builder.toString()
            }
            22 -> {
                val builder = StringBuilder()
                val entry = impl as F_2
                // A name is looked up only when Z0() returns null.
                if (entry.Z0() == null) {
                    val id = entry.Y0()
                    val packageBlock = entry.A()
                    val table = packageBlock?.T0()
                    val resourceName = if (packageBlock != null && table != null) table.P0(packageBlock, id) else null
                    if (resourceName != null) {
                        text = resourceName.b()
                        value = text
                    }
                }
                // fall back to the hex form of the id
                if (value == null) {
                    val id = entry.Y0()
                    W3.k.a
                    text = y4.b_2.u(id, "r0x")
                    value = text
                }
                return builder.append(text).append("=").append(y4.b_2.o(entry.H0(), 8)).toString()
            }
            else -> return super.toString()
        }
    }

    fun writeViewport(writer: NamespacedXmlElement) {
        val vector = impl as G0.f_2
        // Width and height carry a "dp" suffix, while the viewport sizes are written as bare
        // numbers.
        val width = "${vector.b}dp"
        val height = "${vector.c}dp"
        val prefix = writer.prefix
        writer.attribute("width", width, prefix)
        writer.attribute("height", height, prefix)
        writer.attribute("viewportWidth", vector.d.toString(), prefix)
        writer.attribute("viewportHeight", vector.e.toString(), prefix)
    }

    override fun w(item: Any?) {
        val block = item as T3.a_2?
        val list = impl as X3.b_2
        // A block owned by another list is left untouched.
        if (block != null && block.p === list) {
            list.R0(block)
            block.y0(-1)
            block.A0(null)
        }
    }

    /**
     * The next state is derived from the value read in each pass, so a concurrent change forces a
     * retry with fresh input.
     */
    fun updateState(newState: X_2) {
        // retried until the compare-and-set succeeds
        do {
            val flow = impl as g0_2
            val current = flow.value
            val previous = current as X_2
            // P_2 and Y.b always take newState. Y1.c_2 takes it only if newState.a is larger. N_2
            // never changes, and any other state throws.
            val next = when (previous) {
                is P_2 -> newState
                Y.b -> newState
                is Y1.c_2 -> if (newState.a > previous.a) newState else previous
                is N_2 -> previous
                else -> throw u_2(0)
            }
        } while (!flow.i(current, next))
    }
}
