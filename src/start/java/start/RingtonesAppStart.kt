package start

import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the ringtones app: the manifest's application and launcher activity. The catalog, its audio and
 * images come from the content-server stand-in (stubs/), started here on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RingtonesAppStart {
    @Test
    fun start() {
        val server = ContentServer(File("stubs/contentserver/content"), 0).start()
        System.setProperty("content.server", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            // The manifest's providers start with the app, as Android starts them (Robolectric does not).
            Robolectric.setupContentProvider(PicassoProvider::class.java, app.packageName + ".com.squareup.picasso")
            // MainActivity binds the background music service; the system would start it for the bind.
            val music = Robolectric.buildService(ForegroundMusicService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ForegroundMusicService::class.java),
                music.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
            )
            ScreenPrinter.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "ringtones", 40)
        } finally {
            server.stop()
        }
    }
}
