/*
 * Runs one of many small actions picked by the type code, so a single Runnable class can be posted
 * in place of many separate ones. run() casts obj1 and obj2 to the types the chosen case expects
 * and calls into them; a mismatch throws ClassCastException only when the task runs, not when it
 * is built. Several cases hold a lock while they act, and any code outside 0 to 16 flushes a
 * cache.
 */
package app.tasks

import app.activity.CallbackObserver
import app.activity.HostCallback
import app.activity.ScreenHost
import app.cache.CacheOwner
import app.callbacks.ResultCallback
import app.concurrent.PendingResult
import app.core.base.EmptyResult
import app.events.Event
import app.events.EventSink
import app.execution.ColorUtils
import app.execution.SortKey
import app.futures.CancelledMarker
import app.futures.SettableResult
import app.progress.ProgressCallback
import app.results.RetryResult
import app.rules.RuleController
import app.support.CacheUtils
import app.timing.WorkTimer
import app.tracking.StateTracker
import app.typeface.TypefaceCallback
import app.typeface.creator.Attributes
import app.work.IteratorMarker
import app.work.WorkProcessor
import app.work.WorkToken
import ui.state.StateChangeHandler
import android.content.Context
import android.graphics.Typeface
import android.util.LongSparseArray
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.android.apksig.internal.apk.ApkSigningBlockUtils
import java.util.UUID
import java.util.concurrent.Phaser
import ru.welsatia.ackpine.helpers.concurrent.c
import ru.welsatia.ackpine.impl.installer.CommitProgressValueHolder
import ru.welsatia.ackpine.impl.receiver.SystemPackageInstallerStatusReceiver
import ru.welsatia.ackpine.impl.session.AbstractProgressSession
import ru.welsatia.ackpine.impl.session.AbstractSession
import ru.welsatia.ackpine.session.Progress
import ru.welsatia.ackpine.session.Session

class DispatchRunnable(val type: Int, val obj1: Any?, val obj2: Any?):Runnable {

    override fun run() {
        when (type) {
            0 -> (obj1 as RuleController).onSnapshot(obj2 as RuleSnapshot)
            1 -> {
                obj1 as TypefaceCallback
                obj1.onTypefaceReady(obj2 as Typeface)
            }

            2 -> (obj1 as EventSink).dispatch(obj2 as Event, EmptyResult)
            3 -> {
                obj1 as WorkProcessor
                // Every listener is notified while the processor's lock is held, each receiving
                // obj2 as Attributes with false.
                synchronized(obj1.lock) {
                    for (m in obj1.listeners) {
                        m.onCompleted(obj2 as Attributes, false)
                    }
                }
            }

            4 -> {
                obj1 as IteratorMarker
                obj2 as SettableResult
                // Propagates cancellation only: if the marker's future holds anything other than
                // CancelledMarker, obj2 is left untouched.
                if (obj1.resultFuture.value is CancelledMarker) obj2.cancel(true)
            }

            5 -> {
                obj1 as WorkTimer
                obj1.launcher.stopWork(obj2 as WorkToken, 3)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST") val listeners = obj1 as List<StateChangeHandler<Any?>>
                val dataHolder = obj2 as StateTracker
                for (listener in listeners) {
                    // currentState is read afresh for each listener rather than once before the
                    // loop.
                    listener.onStateChanged(dataHolder.currentState)
                }
            }
            7 -> {
                obj1 as ColorUtils
                // When not cancelled, obj2 follows the future returned by starting the worker;
                // otherwise obj2 is cancelled with interruption allowed.
                if (obj1.future.value !is CancelledMarker) (obj2 as SettableResult).setFuture(obj1.worker.start())
                else (obj2 as SettableResult).cancel(true)
            }

            8 -> {
                val command = obj1 as Runnable
                obj2 as SortKey
                try {
                    command.run()
                }
                finally {
                    // In finally so the next item is scheduled even when the command throws.
                    obj2.scheduleNext()
                }
            }

            9 -> setWorkerResult()
            10 -> {
                obj1 as ScreenHost
                obj1.registry.register(CallbackObserver(obj2 as HostCallback, obj1))
            }
            11 -> {
                obj1 as com.android.apksig.internal.apk.a_2
                // The Phaser party deregisters only after the task returns, letting waiters
                // advance without this party.
                ApkSigningBlockUtils.a(obj1.a, obj1.b).run()
                (obj2 as Phaser).arriveAndDeregister()
            }

            // Codes 12 to 16 forward both arguments, cast, to static helpers.
            12 -> c(obj1 as PendingResult, obj2 as ResultCallback)
            13 -> CommitProgressValueHolder.a(obj1 as Context, obj2 as ProgressCallback)
            14 -> AbstractProgressSession.i(obj1 as AbstractProgressSession, obj2 as Progress)
            15 -> AbstractSession.c(obj1 as AbstractSession<*>, obj2 as Session.State<*>)
            16 -> SystemPackageInstallerStatusReceiver.c(obj1 as Context, obj2 as UUID)
            else -> CacheUtils.flush(obj1 as CacheOwner, obj2 as LongSparseArray<*>)
        }
    }

    // Retries when constraints are unmet, otherwise forwards the delegate's result
    private fun setWorkerResult() {
        obj1 as ConstraintTrackingWorker
        obj2 as PendingResult
        synchronized(obj1.t) {
            // The flag check and the future update run inside one synchronized block on the
            // worker's lock object.
            if (obj1.u) {
                obj1.future.set(RetryResult())
            }
            else {
                // The worker's future then completes with obj2's outcome.
                obj1.future.setFuture(obj2)
            }
        }
    }
}
