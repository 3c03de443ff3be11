/*
 * Shows a preview of built icons in a transparent, non-dimmed window, using the key sets and
 * profile id passed in the launching intent. onCreate runs initComponent first. It then either
 * gives up on a recreated session whose app list is no longer loaded, or hands the intent extras
 * to the Compose content.
 */
package dev.sytaTia.zalmeren

import app.main.ActivityInjector
import app.iconpack.AppListRepository
import app.main.PreviewContent
import app.ui2.MessageSender
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class WallpaperPreviewActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    var componentRetainer: SavedStateHandleHolder? = null
    @Volatile
    var componentHandle: ActivityComponentManager? = null
    val componentLock = Any()
    var componentInitialized: Boolean = false
    val messageSender = MessageSender()
    /**
     * Lateinit: it must be set before onCreate reads it in the restore check, or that read throws.
     */
    lateinit var appProvider: AppListRepository

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * The manager is built once under componentLock and read without the lock afterwards; the
     * volatile field makes the built instance visible to every thread.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentHandle == null) {
            synchronized(componentLock) {
                if (componentHandle == null) componentHandle = ActivityComponentManager(this)
            }
        }
        return componentHandle!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            componentRetainer = componentManager().savedStateHandleHolder
            if (componentRetainer!!.isInvalid) componentRetainer!!.setExtras(defaultViewModelCreationExtras)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val window = window
        window.addFlags(-2147483648 ushr 11)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) -1 else 0x1
        // A non-null bundle means the activity is being recreated. If the app list is not loaded
        // at that point, the preview cannot be rebuilt, so the caller receives RESULT_CANCELED
        // with sessionLost set and no content is shown.
        if (savedInstanceState != null && !appProvider.isLoaded()) {
            setResult(RESULT_CANCELED, Intent().putExtra("sessionLost", true))
            finish()
            return
        }
        // A missing extra gives an empty set, and toSet drops repeated keys, so ["a", "a"] becomes
        // {"a"}.
        val builtKeys = intent.getStringArrayListExtra("builtKeys")?.toSet() ?: emptySet()
        val updatedKeys = intent.getStringArrayListExtra("updatedKeys")?.toSet() ?: emptySet()
        // -1 stands for a missing profileId and is passed to PreviewContent unchanged.
        val profileId = intent.getLongExtra("profileId", -1L)
        setContent {
            PreviewContent(builtKeys, updatedKeys, profileId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentRetainer?.clear()
    }
}
