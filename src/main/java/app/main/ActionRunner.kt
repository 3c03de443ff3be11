/*
 * Bundles many parameterless actions into one function object: invoke switches on kind and casts
 * the receiver to the type that branch expects, so a kind paired with the wrong receiver fails
 * with ClassCastException. Most branches act on MainViewModel2 or SearchViewModel. They first
 * write observable values on it, and several then hand a new coroutine object, together with
 * O_2.i(viewModel), to B5.F_2.v. Kind 2 returns a nullable X0.a_2 chosen by SDK level, kinds 1 and
 * 14 return the callee's result, and all others return Unit. The fallback branch passes the
 * receiver's targets through F, first along the active target's ancestors and then for those left
 * in its set.
 */
package app.main

import android.os.Build
import android.os.RemoteException
import android.view.View
import app.status.ServiceStatus
import app.status.ServiceStatusChecker
import app.ui.UiController

/**
 * kind picks the branch of invoke and is the only constructor value kept here; every other value
 * goes to j_2 as given.
 */
class ActionRunner(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as MainViewModel2
            // Kind 0 reads the status from the view model's context and publishes it unchanged,
            // the same read kind 3 does on its fallback path.
            val status = ServiceStatusChecker.check(viewModel.appContext())
            viewModel.serviceStatus.value = status
            Unit
        }
        1 -> (receiver as T.f_2).k0()
        2 -> {
            val view = receiver as View
            // Kind 2 returns null below SDK 29 or when E1.h_2.a gives null; J1.a_2.g runs only
            // from SDK 30, so on SDK 29 that call is skipped but a wrapper may still be returned.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                J1.a_2.g(view)
            }
            var sessionCompat: X0.a_2? = null
            if (sdkInt >= 29) {
                val session = E1.h_2.a(view)
                if (session != null) {
                    sessionCompat = X0.a_2(session, view)
                }
            }
            sessionCompat
        }
        3 -> {
            val viewModel = receiver as MainViewModel2
            val status = ServiceStatusChecker.check(viewModel.appContext())
            // Only the two permission statuses try the request; for any other status requested
            // stays false, so the status is checked a second time and written.
            val requested = if (status != ServiceStatus.PERMISSION_REQUIRED && status != ServiceStatus.PERMISSION_DENIED) {
                false
            } else {
                // runCatching turns any throwable into false, including the wrapped
                // RemoteException or a failed cast to M5.a_2, so a failed request falls through to
                // the status refresh below.
                runCatching {
                    try {
                        (o7.d_2.h() as M5.a_2).e()
                    } catch (e: RemoteException) {
                        throw RuntimeException(e)
                    }
                    // Reached only when e() returns normally.
                    true
                }.getOrDefault(false)
            }
            // The status is read again unless the request went through
            if (!requested) {
                val updatedStatus = ServiceStatusChecker.check(viewModel.appContext())
                viewModel.serviceStatus.value = updatedStatus
            }
            Unit
        }
        4 -> {
            (receiver as MainViewModel2).reload()
            Unit
        }
        5 -> {
            val viewModel = receiver as MainViewModel2
            // The dialog flag is cleared before the task goes to launchTask.
            viewModel.dialogVisible.value = false
            viewModel.launchTask(ViewModelTask(2, null))
            Unit
        }
        6 -> {
            val viewModel = receiver as MainViewModel2
            val request = viewModel.pendingRequest
            if (request != null) {
                // Both the field and its observable copy are cleared before the coroutine gets the
                // captured request, so a second call right after finds null and does nothing.
                viewModel.pendingRequest = null
                viewModel.pendingRequestState.value = null
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, PendingRequestCoroutine(viewModel, request, null), 3)
            }
            Unit
        }
        7 -> {
            val viewModel = receiver as MainViewModel2
            // setRefreshing(true) runs before the hand-off, so while refreshing stays true further
            // calls do nothing; this branch never sets it back.
            if (!viewModel.refreshing.value) {
                viewModel.setRefreshing(true)
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, RefreshCoroutine(viewModel, null), 3)
            }
            Unit
        }
        8 -> {
            (receiver as UiController).trigger()
            Unit
        }
        9 -> {
            val viewModel = receiver as SearchViewModel
            val selected = viewModel.selectedItem.value
            // Nothing happens without a selection; otherwise the old message and the dialog are
            // cleared before SelectionCoroutine receives the selected item.
            if (selected != null) {
                viewModel.resultMessage.value = null
                viewModel.setDialogShown(false)
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, SelectionCoroutine(viewModel, selected, null), 3)
            }
            Unit
        }
        10 -> {
            val viewModel = receiver as SearchViewModel
            // The error text and flag are reset before ReloadCoroutine is created.
            viewModel.errorText.value = null
            viewModel.showError.value = false
            B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, ReloadCoroutine(viewModel, null), 3)
            Unit
        }
        11 -> {
            val viewModel = receiver as SearchViewModel
            // Searches with the query value current at call time.
            viewModel.search(viewModel.query.value)
            Unit
        }
        // Kinds 12 and 13 run the same call.
        12 -> {
            (receiver as d.G_2).e()
            Unit
        }
        13 -> {
            (receiver as d.G_2).e()
            Unit
        }
        14 -> v.i_2.m((receiver as x.U_2).J)
        else -> {
            // Reached for any kind outside 0 to 14; works from the receiver's a.h and its
            // collections c and d, and ends by calling b on both and setting e to false.
            val manager = receiver as y0.g_2
            val focusOwner = manager.a
            val activeTarget = focusOwner.h
            val pendingTargets = manager.c
            val targetNodes = manager.d
            if (activeTarget == null) {
                // Deactivate every target left in the set
                val elements = targetNodes.b
                val metadata = targetNodes.a
                // metadata holds one Long per group of 8 one-byte slots, and elements is indexed
                // by groupIndex * 8 + slot; the loop stops at size - 2, so with 3 Longs only
                // groups 0 and 1 are read.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        // A group that fails this mask comparison is skipped without reading its
                        // slots.
                        if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 while groupIndex is below lastIndex and 7 on the last group:
                            // for lastIndex 1, group 0 gives (-1).inv() = 0, and 0 ushr 31 = 0, so
                            // 8; group 1 gives (0).inv() = -1, and -1 ushr 31 = 1, so 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a slot whose element is used; the
                                // shift right by 8 brings the next slot's byte down.
                                if ((group and 0xffL) < 128L) {
                                    (elements[(groupIndex shl 3) + slot] as y0.e_2).F(y0.v_2.Inactive)
                                }
                                group = group shr 8
                            }
                            // A short group can only be the last one, so the scan ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            } else if (activeTarget.B) {
                // E0 runs on the active target only when pendingTargets.c accepts it, and before
                // D0 is read, so the state copied to ancestors is the one after that call.
                if (pendingTargets.c(activeTarget)) {
                    activeTarget.E0()
                }
                val activeState = activeTarget.D0()
                // The message goes to Q0.a_2.b when the target's o is not flagged B.
                if (!activeTarget.o.B) {
                    Q0.a_2.b("visitAncestors called on an unattached node")
                }
                var node: t0.q_2? = activeTarget.o
                var layoutNode: T0.I_2? = T0.f_2.x(activeTarget)
                // Counts nodes carrying the 0x400 bit on the way up: the first such node has count
                // 1 and gets activeState, and every later one has count 2 or more and gets
                // ActiveParent.
                var focusTargetCount = 0
                // Ancestors of the active target become its state or ActiveParent
                while (layoutNode != null) {
                    // Layout nodes whose R.g value has no 0x1400 bit in r are passed over without
                    // walking their node chain.
                    if (((layoutNode.R.g as t0.q_2).r and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.q
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    focusTargetCount++
                                }
                                // Only y0.e_2 nodes that targetNodes.c accepts are updated, and
                                // each goes through targetNodes.l right after F.
                                if (node is y0.e_2 && targetNodes.c(node)) {
                                    if (focusTargetCount <= 1) {
                                        node.F(activeState)
                                    } else {
                                        node.F(y0.v_2.ActiveParent)
                                    }
                                    targetNodes.l(node)
                                }
                            }
                            node = node.s_3
                        }
                    }
                    // Moves to u() of the layout node and restarts from its R.f node; a null u()
                    // ends the walk.
                    layoutNode = layoutNode.u()
                    val nodes = layoutNode?.R
                    node = if (nodes != null) nodes.f as T0.B0_2 else null
                }
                // Deactivate the targets that are not ancestors
                val elements = targetNodes.b
                val metadata = targetNodes.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((group and 0xffL) < 128L) {
                                    (elements[(groupIndex shl 3) + slot] as y0.e_2).F(y0.v_2.Inactive)
                                }
                                group = group shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            }
            // Checked after either branch, and also when a.h is non-null but not flagged B.
            if (focusOwner.h == null || focusOwner.c.D0() == y0.v_2.Inactive) {
                focusOwner.c()
            }
            // Both collections go through b, and e is set to false, on every run of this kind,
            // whichever branch ran.
            pendingTargets.b()
            targetNodes.b()
            manager.e = false
            Unit
        }
    }
}
