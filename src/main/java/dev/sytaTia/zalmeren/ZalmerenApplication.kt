package dev.sytaTia.zalmeren

import app.crash.CrashHandler
import app.main.ComponentMarker
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat

class ZalmerenApplication : Application(), H4.b_2 {
    var initialized: Boolean = false

    val componentHolder: F4.f_2 =
        F4.f_2(A.b_2(16, this))

    fun ensureInjected() {
        if (initialized) {
            // On a repeated call, only the superclass onCreate runs; the component is not touched
            // again.
            super.onCreate()
            return
        }
        initialized = true
        (componentHolder.c() as ComponentMarker).javaClass
        super.onCreate()
    }

    override fun c(): Any = componentHolder.c()

    override fun onCreate() {
        ensureInjected()
        val context = applicationContext
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is passed on, so CrashHandler can chain to it.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler, context))

        // runCatching swallows any failure, including the two checks below, so a shortcut problem
        // never stops app start.
        runCatching {
            val intent = Intent(this, CrashLogsActivity::class.java).setAction(Intent.ACTION_VIEW)
            val builder = G1.b_2().apply {
                a = this@ZalmerenApplication
                b = "crashLogs"
                d = getString(R.string.crash_log_shortcut_shortLabel)
                e = getString(R.string.crash_log_shortcut_longLabel)
                f = IconCompat.b(this@ZalmerenApplication)
                c = arrayOf(intent)
            }
            // These checks throw before D6.e_2.h0 is reached when the label is empty or there is
            // no intent.
            if (TextUtils.isEmpty(builder.d)) {
                throw IllegalArgumentException("Shortcut must have a non-empty label")
            }
            val intents = builder.c
            if (intents == null || intents.isEmpty()) {
                throw IllegalArgumentException("Shortcut must have an intent")
            }
            D6.e_2.h0(this@ZalmerenApplication, builder)
        }
    }

}
