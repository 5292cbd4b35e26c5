/*
 * Starts GlavnaActivity with a main action under KlasaAplikacije in Robolectric and passes it to
 * ScreenPrinter. ScreenPrinter follows the screens it opens and prints the one it ends on.
 */
package start

import android.content.Intent
import com.oblarex.funnysayingsringtones.GlavnaActivity
import com.oblarex.funnysayingsringtones.KlasaAplikacije
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts the earlier version: its own application class, GlavnaActivity launched under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KlasaAplikacije::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyAppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The intent names the activity class explicitly, because ScreenPrinter builds activities
        // from the component's class name.
        val intent = Intent(app, GlavnaActivity::class.java).setAction(Intent.ACTION_MAIN)
        ScreenPrinter.run(intent, "legacy")
    }
}
