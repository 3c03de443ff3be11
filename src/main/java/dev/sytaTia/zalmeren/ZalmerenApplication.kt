/*
 * Starts the application. It builds the Hilt application component on the first onCreate, installs
 * a crash handler that wraps the previous default uncaught-exception handler, and publishes a
 * dynamic shortcut that opens the crash log screen. Any failure while building or pushing the
 * shortcut is swallowed, so startup continues.
 */
package dev.sytaTia.zalmeren

import app.crash.CrashHandler
import app.main.ComponentMarker
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.main.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

class ZalmerenApplication : Application(), GeneratedComponentManager<Any> {
    var initialized: Boolean = false

    val componentHolder: ApplicationComponentManager =
        ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    /**
     * The first call forces the component to be created and cast to ComponentMarker, which throws
     * if it is some other type. Later calls skip that step and only run the superclass onCreate.
     */
    fun ensureInjected() {
        if (initialized) {
            super.onCreate()
            return
        }
        initialized = true
        (componentHolder.generatedComponent() as ComponentMarker).javaClass
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    override fun onCreate() {
        ensureInjected()
        val context = applicationContext
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is passed to CrashHandler rather than discarded; it can be null
        // when no default handler was set.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler, context))

        // runCatching catches anything thrown while building or pushing the shortcut, including
        // the label and intent checks below, so none of it stops application startup.
        runCatching {
            val intent = Intent(this, CrashLogsActivity::class.java).setAction(Intent.ACTION_VIEW)
            val builder = ShortcutInfoCompat.Builder(this@ZalmerenApplication, "crashLogs").apply {
                setShortLabel(getString(R.string.crash_log_shortcut_shortLabel))
                setLongLabel(getString(R.string.crash_log_shortcut_longLabel))
                setIcon(IconCompat.createWithResource(this@ZalmerenApplication, R.mipmap.ic_launcher))
                setIntents(arrayOf(intent))
            }.build()
            // These checks throw before pushDynamicShortcut is reached when the label is empty or there is
            // no intent.
            if (TextUtils.isEmpty(builder.shortLabel)) {
                throw IllegalArgumentException("Shortcut must have a non-empty label")
            }
            val intents = builder.intents
            if (intents == null || intents.isEmpty()) {
                throw IllegalArgumentException("Shortcut must have an intent")
            }
            ShortcutManagerCompat.pushDynamicShortcut(this@ZalmerenApplication, builder)
        }
    }

}
