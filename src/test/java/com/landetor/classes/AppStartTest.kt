/*
 * Checks a cold start through the launcher. ConsentActivity runs under BaseApplication and hands
 * over to MainActivity. Both activities must then hold the very instances that the Hilt entry
 * point DynamicModuleDependencies returns. The music service is built first and its binder
 * registered, so that MainActivity's bind can connect.
 */
package com.landetor.classes

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launchPassesConsentAndInjectsMainActivityFromTheOneComponent() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // MainActivity binds the background music service; the system would start it for the bind.
        val musicService = Robolectric.buildService(ForegroundMusicService::class.java).create().get()
        // Robolectric does not start services for bindService; this registration makes a bind to
        // ForegroundMusicService get the real service's binder.
        shadowOf(app as Application).setComponentNameAndServiceForBindService(
            ComponentName(app, ForegroundMusicService::class.java),
            musicService.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )

        // The launcher activity, under the manifest's application (BaseApplication).
        val consentController = Robolectric.buildActivity(ConsentActivity::class.java).setup()
        // Six seconds of simulated time lets ConsentActivity's posted work run before its next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val consent = consentController.get()
        val next = shadowOf(consent).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // The intent that ConsentActivity sent is reused, so MainActivity starts with the same
        // extras it would get on a device.
        val mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = mainController.get()

        val singletons = EntryPoints.get(app, DynamicModuleDependencies::class.java)
        // assertSame compares identity, so an equal but separate instance from another component
        // would fail here.
        assertSame(singletons.utils(), consent.utils)
        assertSame(singletons.utils(), main.utils)
        assertSame(singletons.appEventsHelper(), main.appEventsHelper)
        assertSame(singletons.ringtonesRepository(), main.ringtonesRepository)
        assertSame(singletons.userSettings(), main.userSettings)
        assertSame(singletons.sharedPrefsManager(), main.sharedPrefsManager)
        assertSame(singletons.remoteConfigHelper(), main.remoteConfigHelper)
        assertSame(singletons.adsManager(), main.adsManager)
        assertSame(singletons.inAppHelper(), main.inAppHelper)
        assertSame(singletons.musicServiceConnection(), main.musicServiceConnection)
        assertSame(singletons.classicalMusicRepository(), main.classicalMusicRepository)
        // utilsSubscriptions is not among the entry point's members, so only its injection is
        // checked.
        assertNotNull(main.utilsSubscriptions)
        // Both activities are taken through pause, stop and destroy so that neither outlives the
        // test.
        mainController.pause().stop().destroy()
        consentController.pause().stop().destroy()
    }
}
