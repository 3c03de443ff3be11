package dev.sytaTia.zalmeren

import app.iconpack.AppListRepository
import app.main.ActivityInjector
import app.main.WallpaperPreviewContent
import app.ui2.MessageSender
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider

class WallpaperPreviewActivity : ComponentActivity(), H4.b_2 {
    var componentRetainer: A.b_2? = null
    @Volatile
    var componentHandle: F4.b_2? = null
    val componentLock = Any()
    var componentInitialized: Boolean = false
    val messageSender = MessageSender()
    lateinit var appProvider: AppListRepository

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return Y2.e_2.G(this, super.getDefaultViewModelProviderFactory())
    }

    override fun c(): Any {
        return componentManager().c()
    }

    fun componentManager(): F4.b_2 {
        if (componentHandle == null) {
            synchronized(componentLock) {
                if (componentHandle == null) componentHandle = F4.b_2(this, 0)
            }
        }
        return componentHandle!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is H4.b_2) {
            componentRetainer = componentManager().d()
            if (componentRetainer!!.p == null) componentRetainer!!.p = defaultViewModelCreationExtras
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val window = window
        window.addFlags(-2147483648 ushr 11)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) -1 else 0x1
        // After process recreation, if the app list is not refreshing, the preview has lost its
        // session; the caller receives RESULT_CANCELED with sessionLost=true and nothing is drawn.
        if (savedInstanceState != null && !appProvider.isRefreshing()) {
            setResult(RESULT_CANCELED, Intent().putExtra("sessionLost", true))
            finish()
            return
        }
        // Missing lists become empty sets, and duplicate keys collapse.
        val builtKeys = intent.getStringArrayListExtra("builtKeys")?.toSet() ?: emptySet()
        val updatedKeys = intent.getStringArrayListExtra("updatedKeys")?.toSet() ?: emptySet()
        // -1 marks a missing profile id.
        val profileId = intent.getLongExtra("profileId", -1L)
        setContent {
            WallpaperPreviewContent(profileId, builtKeys, updatedKeys)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentRetainer?.p = null
    }
}
