/*
 * Bundles up to four untyped arguments with a kind code so one zero-argument callback class can
 * serve many UI actions. invoke casts the arguments to the types its branch expects and runs that
 * branch. The class keeps no state of its own; branches only read or write what the arguments
 * carry, such as state holders, callbacks and coroutine scopes. Most branches return Unit, while
 * kinds 10 and 11 return whatever their installer or uninstaller call returns.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.compose.ZalmerenComposeUtils
import app.crash.CrashReport
import app.effect2.ColorizerStyle
import app.effect2.ShadowPreset
import app.iconpack2.ColorPreset
import app.iconpack2.IconPack
import app.iconpack2.Profile
import app.textselection.ValueProviderLambda
import dev.sytaTia.zalmeren.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import ru.welsatia.ackpine.impl.database.model.SessionEntity
import ru.welsatia.ackpine.impl.installer.PackageInstallerImpl
import ru.welsatia.ackpine.impl.uninstaller.PackageUninstallerImpl

internal class ActionCallback2(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Note that text goes into the third slot and sink into the fourth, the reverse of the
     * parameter order, because that is where kind 1 reads them.
     */
    constructor(
        context: Context,
        report: CrashReport,
        sink: MessageSink,
        text: String,
    ) : this(context, report, text, sink, kind = 1)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val callbacks = secondArg as ErrorHandler
                val preset = firstArg as ColorPreset?
                if (preset != null) {
                    callbacks.handle(preset.id)
                } else {
                    callbacks.handleStyle(thirdArg as String, fourthArg as ColorizerStyle)
                }
                Unit
            }

            1 -> {
                val context = firstArg as Context
                val report = secondArg as CrashReport
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Zalmeren crash log")
                    putExtra(Intent.EXTRA_TEXT, report.text)
                }
                // If no activity can handle the chooser, or starting it throws, the failure is
                // swallowed and the fallback text is sent to the sink instead.
                if (runCatching { context.startActivity(Intent.createChooser(send, null)) }.isFailure) {
                    (fourthArg as MessageSink).send(thirdArg as String)
                }
                Unit
            }

            2 -> {
                val now = System.currentTimeMillis()
                val lastBackPressMillis = fourthArg as h0.a0<Long>
                // Two presses less than 2000 ms apart finish the activity. With the last press
                // stored at 10000 and now at 11500, the gap of 1500 finishes it. At 12500 the gap
                // of 2500 only records the time and sends the message.
                if (now - lastBackPressMillis.value < 2000L) {
                    (firstArg as MainActivity).finish()
                } else {
                    lastBackPressMillis.value = now
                    (secondArg as MessageSink).send(thirdArg as String)
                }
                Unit
            }

            3 -> {
                (firstArg as (Boolean) -> Unit).invoke(false)
                (secondArg as (Boolean) -> Unit).invoke(false)
                (thirdArg as (Boolean) -> Unit).invoke(false)
                (fourthArg as h0.a0<Boolean>).setBooleanState(false)
                Unit
            }

            // The shadow is applied only for a non-null preset, but both state holders are reset
            // either way.
            4 -> {
                (firstArg as ShadowPreset?)?.let {
                    ZalmerenComposeUtils.applyShadow(secondArg as Attributes, it)
                }
                (thirdArg as h0.a0<Any?>).value = null
                (fourthArg as h0.a0<Boolean>).value = false
                Unit
            }

            // Both state holders are set before the callback runs, so any read of them inside the
            // callback already sees the imported pack.
            5 -> {
                val imported = firstArg as IconPack
                (thirdArg as h0.a0<IconPack?>).value = imported
                (fourthArg as h0.a0<Boolean>).value = false
                (secondArg as (IconPack) -> Unit).invoke(imported)
                Unit
            }

            // Each of the three text values is trimmed of surrounding whitespace before being
            // passed on.
            6 -> {
                (firstArg as (String, String, String) -> Unit).invoke(
                    (secondArg as h0.a0<String>).value.trim(),
                    (thirdArg as h0.a0<String>).value.trim(),
                    (fourthArg as h0.a0<String>).value.trim(),
                )
                Unit
            }

            7 -> {
                (thirdArg as h0.a0<Any?>).value = null
                Y2.e_2.k(fourthArg as h0.a0<Boolean>, false)
                (firstArg as (Profile) -> Unit).invoke(secondArg as Profile)
                Unit
            }

            8 -> {
                // toInt truncates toward zero, so 3.7 becomes 3 and -2.5 becomes -2.
                val snapped = (secondArg as h0.a0<Number>).value.toInt()
                (thirdArg as h0.a0<Int>).value = snapped
                (firstArg as e.k).I((fourthArg as h0.a0<Uri?>).value)
                Unit
            }

            9 -> {
                val sheetState = firstArg as app.ui3.W3_2
                // Two coroutines start only when the sheet is Expanded and the second check
                // passes. Otherwise one coroutine runs, and the wrapped fourth argument fires when
                // it completes, whether it finished normally or was cancelled.
                val scope = secondArg as CoroutineScope
                // The launched blocks are the sheet's prebuilt coroutine lambdas.
                if (sheetState.c() == app.ui3.X3_2.Expanded && sheetState.e.f().c(app.ui3.X3_2.PartiallyExpanded)) {
                    scope.launch(block = c0.n2(thirdArg as v.d_2, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = c0.o2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    scope.launch(block = c0.p2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                        .invokeOnCompletion(ValueProviderLambda(fourthArg as () -> Any?, 6))
                }
                Unit
            }

            10 -> PackageInstallerImpl.b(
                firstArg as PackageInstallerImpl,
                secondArg as UUID,
                thirdArg as kotlin.jvm.internal.u_2,
                fourthArg as SessionEntity.InstallSession,
            )

            11 -> PackageUninstallerImpl.d(
                firstArg as PackageUninstallerImpl,
                secondArg as UUID,
                thirdArg as kotlin.jvm.internal.u_2,
                fourthArg as SessionEntity.UninstallSession,
            )

            else -> {
                val state = secondArg as v.H_2
                // The rebuild runs only when either float differs from the stored value, so
                // repeated calls with the same pair change nothing.
                if (firstArg != state.o || thirdArg != state.p) {
                    state.o = firstArg as Float
                    state.p = thirdArg as Float
                    state.r = v.f0_2(
                        fourthArg as v.G_2,
                        v.e_2.j,
                        state.o,
                        state.p,
                        null,
                    )
                    state.v_3.b.value = true
                    state.s = false
                    state.t = true
                }
                Unit
            }
        }
    }
}
