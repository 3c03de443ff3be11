/*
 * Runs one cleanup action on dispose, chosen by kind, after casting target to the type that kind
 * expects. Kinds 0 through 14 each expect a specific type, and any other value treats target as a
 * DrawScopeImpl overlay. A target of the wrong type fails at the cast with ClassCastException. The
 * actions clear cached content, cancel jobs and cancellables, remove listeners, dismiss dialogs,
 * dispose compositions and unregister an activity-result launcher.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.ui3.PopupHolder

class DisposableHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : DisposableEffectResult {
    @Suppress("DEPRECATION")
    override fun dispose() {
        when (kind) {
            // Clearing content makes the next getOrCreateComposable call for this entry build a
            // new lambda.
            0 -> {
                (target as ComposableEntry).content = null
            }
            1 -> {
                val holder = target as PopupHolder

                // The current popup, if any, is marked inactive before the slot is cleared.
                holder.current?.active = false
                holder.current = null
            }
            2 -> {
                (target as TextPipeline).disposed = true

            }
            3 -> {
                (target as Visualizer).release()

            }
            4 -> {
                val holder = target as FontHolders

                val toolbarState = holder.toolbarState
                // Any pending job is cancelled and the toolbar state reset; then an action mode,
                // if present, is finished and its reference cleared.
                toolbarState.pendingJob?.cancel()
                toolbarState.reset()

                holder.actionMode?.finish()
                holder.actionMode = null
            }
            5 -> {
                // The retained handle is closed if present; the state itself keeps its value.
                val retainedState = (target as FontPipeline).handleState.value

                retainedState?.close()

            }
            6 -> {
                (target as WatchFacePushRegistry).onDispose.invoke()

            }
            7 -> {
                val overlay = target as HistoryPanel

                // The global-layout listener is removed only when the listening flag shows it was
                // registered, while the attach-state listener is always removed.
                if (overlay.listening) {
                    overlay.view.viewTreeObserver.removeOnGlobalLayoutListener(overlay)
                    overlay.listening = false
                }

                overlay.view.removeOnAttachStateChangeListener(overlay)

            }
            8 -> {
                val dialogHandle = target as ColorPopupHolder

                dialogHandle.dismiss()
                // The popup is dismissed first, then its content view's composition is disposed.
                dialogHandle.contentView.disposeComposition()

            }
            9 -> {
                val holder = target as PaintLoop

                holder.job?.cancel(null)

            }
            10 -> {
                val launcher = (target as HistoryOverlay).launcher
                var result: Any? = null

                // Unregisters the launcher's key and drops any result still pending for it.
                if (launcher != null) {
                    val registry = launcher.registry
                    val key = launcher.key
                    // The request-code mapping is kept while the key is still launched; otherwise
                    // it is removed in both directions.
                    if (!registry.launchedKeys.contains(key)) {
                        val requestCode = registry.keyToRc.remove(key)
                        if (requestCode != null) {
                            registry.rcToKey.remove(requestCode)
                        }
                    }
                    registry.keyToCallback.remove(key)
                    val parsedPendingResults = registry.parsedPendingResults
                    if (parsedPendingResults.containsKey(key)) {
                        Log.w(
                            "ActivityResultRegistry",
                            "Dropping pending result for request $key: ${parsedPendingResults[key]}"
                        )
                        parsedPendingResults.remove(key)
                    }
                    val pendingResults = registry.pendingResults
                    if (pendingResults.containsKey(key)) {
                        // API 34 and above use the typed getParcelable; older versions read an
                        // untyped Parcelable and keep it only if it is an ActivityResult.
                        if (Build.VERSION.SDK_INT >= 34) {
                            result = pendingResults.getParcelable(key, ActivityResult::class.java)
                        } else {
                            val parcelable = pendingResults.getParcelable<Parcelable>(key)
                            if (ActivityResult::class.java.isInstance(parcelable)) {
                                result = parcelable
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $key: $result")
                        pendingResults.remove(key)
                    }
                    if (registry.keyToLifecycleContainers[key] != null) {
                        throw ClassCastException()
                    }
                    result = Unit
                }

                // With a null launcher, result stays null, so dispose throws
                // IllegalStateException.
                if (result == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }

            }
            11 -> {
                // Every collected cancellable is cancelled in list order.
                for (cb in (target as PickerEffect).cancellables) {
                    cb.cancel()
                }

            }
            12 -> {
                for (cb in (target as BoxWithConstraintsEffect).cancellables) {
                    cb.cancel()
                }

            }
            13 -> {
                val holder = target as IconHintOverlay

                holder.handle.detach(null)

            }
            14 -> {
                val dialogHandle = target as ColorPopupDialog

                dialogHandle.dismiss()
                dialogHandle.dialogLayout.disposeComposition()

            }
            else -> {
                // The overlay's composition is disposed and its lifecycle owner cleared before the
                // view is removed immediately from the window manager.
                val overlay = target as DrawScopeImpl

                overlay.disposeComposition()

                ViewTreeLifecycleOwner.set(overlay, null)
                overlay.windowManager.removeViewImmediate(overlay)

            }
        }
    }
}
