package app.iconpack2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl
import java.lang.reflect.Method

/**
 * Holder whose [kind] tells which constructor built it and therefore what
 * [owner], [helper] and [target] contain.
 */
class TypedHolder : h0.c_2<Any?> {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField var target: Any? = null
    @JvmField var helper: Any? = null

    constructor(database: ZalmerenPackDatabase_Impl) {
        kind = 0
        owner = database
        helper = PackInsertionAdapter(database, 0)
        target = PackStatement(database, 0)
    }

    companion object {
        @JvmStatic
        fun obtain(context: Context, attrs: c.a_2, styleable: IntArray, defStyleAttr: Int): TypedHolder {
            // defStyleRes is 0, so only defStyleAttr and the theme supply defaults.
            return TypedHolder(context, context.obtainStyledAttributes(attrs as AttributeSet, styleable, defStyleAttr, 0))
        }
    }

    fun setSize(size: Long) {
        (target as C0.b_2).o.d = size
    }

    fun unhide(view: View) {
        // A view is only passed to RecyclerView.s when it was actually in the hidden list. Views
        // that were never hidden are left untouched.
        if ((target as ArrayList<Any?>).remove(view)) {
            RecyclerView.s(view)
        }
    }

    override fun a(index: Int, instance: Any?) {
        val node = instance as T0.I_2
        (target as T0.I_2).B(index, node)
    }

    fun clear() {
        (helper as ArrayList<Any?>).clear()
        // Resets the traversal to the root and empties the saved-parent stack.
        target = owner as T0.I_2
        (owner as T0.I_2).S()
    }

    /**
     * Pushes the current node before descending. m() pops it, so calls to c and m must pair up.
     */
    override fun c(node: Any?) {
        val previous = target
        (helper as ArrayList<Any?>).add(previous)
        target = node
    }

    override fun d() {
        val node = target as T0.I_2
        if (!node.I()) {
            Q0.a_2.a("onReuse is only expected on attached node")
        }
        val subcompositionState = node.T
        if (subcompositionState != null) {
            subcompositionState.f(false)
        }
        node.F = false
        val skipReset = node.a0
        val chain = node.R
        // When a0 is set, the reset passes are skipped once and the flag is cleared. Otherwise
        // every attached modifier node goes through three passes in order: w0, then y0, then q0.
        if (skipReset) {
            node.a0 = false
        } else {
            var modifierNode: t0.q_2? = chain.f as T0.B0_2
            while (modifierNode != null) {
                if (modifierNode.B) {
                    modifierNode.w0()
                }
                modifierNode = modifierNode.s_3
            }
            var tailNode: t0.q_2? = chain.f as T0.B0_2
            var attachedNode = tailNode
            while (attachedNode != null) {
                if (attachedNode.B) {
                    attachedNode.y0()
                }
                attachedNode = attachedNode.s_3
            }
            while (tailNode != null) {
                if (tailNode.B) {
                    tailNode.q0()
                }
                tailNode = tailNode.s_3
            }
        }
        val previousId = node.p
        // Reuse assigns a new id. The owner's layout-node map is moved from the old id to the new
        // one, so lookups by the old id stop finding this node.
        node.p = c1.n_2.a.addAndGet(1)
        val layoutOwner = node.A
        if (layoutOwner != null) {
            layoutOwner.getLayoutNodes_2().g(previousId)
            layoutOwner.getLayoutNodes_2().h(node.p, node)
        }
        var headNode: t0.q_2? = chain.g as t0.q_2
        while (headNode != null) {
            headNode.p0()
            headNode = headNode.t
        }
        chain.j()
        if (chain.g(8)) {
            node.G()
        }
        T0.I_2.Z(node)
        val attachedOwner = node.A
        if (attachedOwner != null) {
            if (U0.w_2.g()) {
                val autofill = attachedOwner.S
                if (autofill != null) {
                    val trackedIds = autofill.h
                    // Autofill tracking moves to the new id only if the node's configuration still
                    // has the key. The old id is reported as removed when it was tracked.
                    val wasTracked = trackedIds.e(previousId)
                    val view = autofill.c
                    val manager = autofill.a
                    if (wasTracked) {
                        manager.C(view, previousId, false)
                    }
                    val configuration = node.x()
                    if (configuration != null) {
                        val key = c1.u_2.q
                        if (configuration.o.b(key)) {
                            trackedIds.a(node.p)
                            manager.C(view, node.p, true)
                        }
                    }
                }
            }
            attachedOwner.rectManager.g(node, true)
        }
    }

    override fun e(index: Int, instance: Any?) {
        // children are attached top-down in a()
    }

    override fun f() {
        val layoutOwner = (owner as T0.I_2).A
        if (layoutOwner != null) {
            layoutOwner.A()
        }
    }

    override fun g(from: Int, to: Int, count: Int) {
        (target as T0.I_2).M(from, to, count)
    }

    override fun h(index: Int, count: Int) {
        (target as T0.I_2).T(index, count)
    }

    fun getCanvas(): A0.v_2 {
        return (target as C0.b_2).o.c
    }

    /**
     * A resource id is resolved through the context first, so themed lists work. The array's own
     * value is used only when there is no id or the lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val array = helper as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = L0.c_2.a0(owner as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    override fun k(value: Any?, block: (Any?, Any?) -> Unit) {
        block.invoke(current(), value)
    }

    fun current(): Any? {
        return target
    }

    override fun m() {
        val stack = helper as ArrayList<Any?>
        target = stack.removeAt(stack.size - 1)
    }

    fun getDrawable(index: Int): Drawable? {
        val array = helper as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return Z.a_2.x(owner as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    fun getFont(index: Int, style: Int, fontCallback: p.y_2?): Typeface? {
        // Fonts come only from resource ids. A restricted context or a missing id returns null.
        // The TypedValue is created once and reused.
        val resourceId = (helper as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (target == null) {
                target = TypedValue()
            }
            val value = target as TypedValue
            val tempValue = H1.k.a
            val context = owner as Context
            if (!context.isRestricted) {
                return H1.k.b(context, resourceId, value, style, fontCallback, true, false)
            }
        }
        return null
    }

    /**
     * Converts an index that skips hidden children into a raw child offset. Each step jumps by the
     * remaining gap, and hidden children at the match are then skipped. It returns -1 for a
     * negative index or when the index lies past the last child.
     */
    fun getOffset(index: Int): Int {
        if (index < 0) {
            return -1
        }
        val childCount = (owner as t2.q_2).a.childCount
        var offset = index
        while (offset < childCount) {
            val bucket = helper as a5.j_2
            val diff = index - (offset - bucket.c(offset))
            if (diff == 0) {
                while (bucket.e(offset)) {
                    offset++
                }
                return offset
            }
            offset += diff
        }
        return -1
    }

    fun getSize(): Long {
        return (target as C0.b_2).o.d
    }

    fun getChildAt(index: Int): View? {
        return (owner as t2.q_2).a.getChildAt(index)
    }

    fun getChildCount(): Int {
        return (owner as t2.q_2).a.childCount
    }

    fun loadAppIcon(packageName: String): Bitmap? {
        val result = runCatching {
            val applicationIcon = (helper as PackageManager).getApplicationIcon(packageName)
            // Any failure, such as an unknown package, gives null instead of an exception.
            applicationIcon.toBitmap(96, 96)
        }
        return result.getOrNull()
    }

    override fun toString(): String {
        when (kind) {
            7 -> return (helper as a5.j_2).toString() + ", hidden list:" + (target as ArrayList<Any?>).size
            else -> return super.toString()
        }
    }

    fun installerActivities(): List<ResolveInfo> {
        val intent = Intent("android.intent.action.VIEW")
        intent.setDataAndType(target as Uri, "application/vnd.android.package-archive")
        // Flag 1 grants read permission on the content URI to the installer.
        intent.addFlags(1)
        // 65536 restricts the query to activities that handle the default category.
        val list = (helper as PackageManager).queryIntentActivities(intent, 65536)
        return list
    }

    fun recycle() {
        (helper as TypedArray).recycle()
    }

    fun setCanvas(canvas: A0.v_2) {
        (target as C0.b_2).o.c = canvas
    }

    fun setDensity(density: r1.c_2) {
        (target as C0.b_2).o.a = density
    }

    fun setLayoutDirection(direction: r1.m_2) {
        (target as C0.b_2).o.b = direction
    }

    constructor(application: Application) {
        kind = 2
        owner = application.applicationContext
        helper = (owner as Context).packageManager
        // A fixed file-provider URI under this package, used only to ask which installers accept
        // an APK.
        target = Uri.parse("content://" + (owner as Context).packageName + ".fileProvider/installer-picker.apk")
    }

    constructor(callback: t2.q_2) {
        kind = 7
        owner = callback
        helper = a5.j_2()
        target = ArrayList<Any?>()
    }

    constructor(ownerMethod: Method, helperMethod: Method, targetMethod: Method) {
        kind = 5
        owner = ownerMethod
        helper = helperMethod
        target = targetMethod
    }

    constructor(drawScope: C0.b_2) {
        kind = 1
        target = drawScope
        owner = A.b_2(5, this)
    }

    constructor(context: Context, array: TypedArray) {
        kind = 6
        owner = context
        helper = array
    }

    constructor(root: T0.I_2) {
        kind = 3
        owner = root
        helper = ArrayList<Any?>()
        target = root
    }

    constructor() {
        kind = 4
        owner = s.v_2(8)
    }
}
