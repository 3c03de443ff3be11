/*
 * Hosts the global options Compose screen in a transparent window that does not dim what lies
 * behind it, with the Hilt wiring done by hand. The constructor registers an injector listener.
 * onCreate must run initComponent before it changes the window. onDestroy clears the saved-state
 * holder that initComponent kept.
 */
package dev.sytaTia.zalmeren

import app.main.ActivityInjector
import app.main.GlobalOptionsComposable
import app.ui2.MessageSender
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

class GlobalOptionsActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    var componentRetainer: SavedStateHandleHolder? = null
    @Volatile
    var componentHandle: ActivityComponentManager? = null
    val componentLock = Any()
    var componentInitialized: Boolean = false

    val messageSender = MessageSender()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each building one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentHandle == null) {
            synchronized(componentLock) {
                if (componentHandle == null) componentHandle = ActivityComponentManager(this)
            }
        }
        return componentHandle!!
    }

    /**
     * Calls the superclass onCreate first. Only when the application is itself a generated
     * component manager does it keep the holder, and it hands the holder the default creation
     * extras if the holder is still invalid.
     */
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
        // -1 leaves the orientation unspecified on tablets, and 1 locks other devices to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) -1 else 0x1
        setContent { GlobalOptionsComposable(this, 1) }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentRetainer?.clear()
    }
}
