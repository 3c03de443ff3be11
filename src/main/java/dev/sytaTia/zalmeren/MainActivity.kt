/*
 * Hosts the main Compose screen and turns incoming intents into work: shared images become
 * background imports, and suggestion intents move the import controller's position. onCreate and
 * onNewIntent both pass the intent to handleOpenSuggestion and then to handleSharedIntent.
 * consumedUri is kept across recreation through the saved-instance bundle, and it stops the same
 * shared image from being imported twice. Backup cleanup runs once per creation and icon-pack
 * watching runs on each start, both in the activity's lifecycle scope and off the main thread.
 */
package dev.sytaTia.zalmeren

import app.main.ActivityInjector
import app.iconpack.ResumeCounter
import app.inject.MainDependency
import app.main.ComposeContentLambda
import app.main.ImportController
import app.main.cleanupBackups
import app.main.importSharedImage
import app.main.syncPosition
import app.main.watchIconPacks
import app.ui2.MessageSender
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    companion object {
        private const val EXTRA_CONSUMED_URI = "consumedSharedImageUri"
    }

    var componentRetainer: SavedStateHandleHolder? = null

    @Volatile
    var componentHandle: ActivityComponentManager? = null
    lateinit var dependency: MainDependency
    val componentLock = Any()
    var componentInitialized: Boolean = false
    val importController: ImportController by viewModels()
    /**
     * String form of the last shared image URI handed to the importer; null means nothing has been
     * imported for the current intent.
     */
    var consumedUri: String? = null

    val messageSender = MessageSender()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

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
        // This must be restored before handleSharedIntent runs: after a rotation the same
        // ACTION_SEND intent is delivered again, and a restored value equal to its URI makes the
        // handler return without a second import.
        consumedUri = savedInstanceState?.getString(EXTRA_CONSUMED_URI)
        // Creates the view model together with the activity.
        importController
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) -1 else 0x1
        handleOpenSuggestion(intent)
        handleSharedIntent(intent)
        lifecycleScope.launch(Dispatchers.Default) { cleanupBackups(this@MainActivity) }
        setContent { ComposeContentLambda() }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentRetainer?.clear()
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch(Dispatchers.Default) { watchIconPacks(this@MainActivity) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cleared so that a new share of a URI seen earlier is imported again; only a redelivered
        // intent after recreation is suppressed.
        consumedUri = null
        handleOpenSuggestion(intent)
        handleSharedIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        consumedUri?.let { outState.putString(EXTRA_CONSUMED_URI, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Adds one to a shared counter on every resume; the returned value is not used here.
        ResumeCounter.getCounter().incrementAndGet()
    }

    fun handleSharedIntent(intent: Intent?) {
        if (intent?.action != Intent.ACTION_SEND) return
        val mimeType = intent.type
        if (mimeType == null || !mimeType.startsWith("image/")) return
        val uri: Uri? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
            }

        if (uri == null) return
        val uriString = uri.toString()
        if (consumedUri == uriString) return
        consumedUri = uriString
        lifecycleScope.launch(Dispatchers.IO) { importSharedImage(this@MainActivity, uri) }
    }

    /**
     * Handles only the custom OPEN_SUGGESTION action. A missing watch_suggestion_id reads as -1
     * and is ignored, so only ids of zero or more start syncPosition. The job runs in the view
     * model's scope, so it outlives a configuration change of the activity.
     */
    fun handleOpenSuggestion(intent: Intent?) {
        if (intent?.action != "dev.sytaTia.zalmeren.OPEN_SUGGESTION") return
        val id = intent.getLongExtra("watch_suggestion_id", -1L)
        if (id >= 0L) {
            val controller = importController
            controller.viewModelScope.launch { syncPosition(controller, id) }
        }
    }
}
