/*
 * Builds MainViewModel2 through DependencyProvider and a SyncAction that would switch from profile
 * 1 to the Work profile, whose id is 2. While the view model is verifying, invoking the action
 * sends "busy" to the MessageSink and leaves pending null. Once verifying is off and a locked app
 * is in the list, invoking it puts 2 into pending, and the current profile stays 1. WorkManager is
 * initialised in the test and its delegate is cleared in tearDown.
 */
package app.ui2

import dev.sytaTia.zalmeren.FreshApp
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.iconpack2.Profile
import app.launcher.AppInfo
import app.main.AppComponent
import app.main.DependencyProvider
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile row's switch is refused with a message while a pack is verified, and waits for confirmation while icons are still to be built. */
@RunWith(RobolectricTestRunner::class)
class SyncActionTest {
    @After
    fun tearDown() {
        // Clears the delegate that WorkManager.initialize installs, then closes the pack database.
        WorkManagerImpl.setDelegate(null)
        FreshApp.closePackDatabase()
    }

    @Test
    fun switchWaitsWhileVerifyingOrWithUnbuiltIcons() {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        // WorkManager is initialised with the default configuration before the view model is
        // created.
        WorkManager.initialize(application, Configuration.Builder().build())
        val viewModel = DependencyProvider(application.generatedComponent() as AppComponent, 1, 1).get() as MainViewModel2
        val work = Profile(id = 2L, name = "Work", packLabel = "Work Pack")
        val messages = mutableListOf<String>()
        val pending = mutableStateOf<Any?>(null)
        // "busy" is the text the sink receives when a switch is refused. pending is the state to
        // watch for the profile that is waiting to be confirmed.
        val switch = SyncAction(work, 1L, viewModel, MessageSink { messages += it }, "busy", mutableStateOf(true), mutableStateOf(null), pending)

        viewModel.setVerifying(true)
        // While verifying, the only effect is the message; pending stays null.
        switch.invoke()
        assertEquals(listOf("busy"), messages)
        assertEquals(null, pending.value)

        viewModel.setVerifying(false)
        viewModel.appProvider.apps.add(AppInfo("Dialer", "com.example.dialer", "com.example.dialer.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            false, null, null, null, "Dialer", false, false, false, false, null, null).copyWith(isLocked = true))
        switch.invoke()
        // The Work id waits in pending, and the current profile stays 1, so the switch has not
        // happened yet.
        assertEquals(2L, pending.value)
        assertEquals(1L, viewModel.currentProfileId())
    }
}
