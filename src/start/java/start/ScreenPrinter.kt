/*
 * Drives an app start under Robolectric until its screen stops changing, then reports that screen.
 * run marks the device online and builds the first activity. It then loops: each pass advances the
 * main looper, follows any activity the current one started, and otherwise compares the visible
 * texts with the previous pass. The loop ends after sixteen unchanged passes in a row or when the
 * time limit runs out. The final activity's texts and any showing dialogs are printed, and its
 * window is drawn to a PNG.
 */
package start

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Runs an activity under Robolectric as Android would: created from its intent, the main looper run until the
 * screen settles, each activity it starts followed in turn; then prints the texts on screen and saves a
 * screenshot of the last one under target/.
 */
object ScreenPrinter {

    fun run(intent: android.content.Intent, name: String, seconds: Int = 20): Activity {
        online(RuntimeEnvironment.getApplication())
        var activity = launch(intent)
        var last = ""
        var stable = 0
        val end = System.currentTimeMillis() + seconds * 1000L
        // Each pass advances the looper by 500 ms, so 16 equal snapshots mean about 8 s of
        // simulated time with no visible change. seconds caps real time: the default 20 gives 20
        // 000 ms.
        while (System.currentTimeMillis() < end && stable < 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The real sleep gives background threads time to post their results to the main
            // looper before the next check.
            Thread.sleep(100)
            val next = shadowOf(activity).nextStartedActivity
            // Only intents with an explicit component can be built here. Any other started intent
            // is ignored, and stability keeps counting.
            if (next?.component != null) {
                println("[start] ${activity.javaClass.simpleName} started ${next.component!!.shortClassName}")
                activity = launch(next)
                // A new activity resets the count, since its screen has not been compared yet.
                stable = 0
                continue
            }
            val now = texts(activity).joinToString("\n")
            if (now == last) stable++ else stable = 0
            last = now
        }
        println("[start] on screen: ${activity.javaClass.name}")
        texts(activity).forEach { println("  | $it") }
        screenshot(activity, File("target/start-$name.png"))
        return activity
    }

    /**
     * setup takes the activity through create, start, resume and visible. online is applied again,
     * with the new activity as the context.
     */
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get().also { online(it) }

    /** This machine is online: Robolectric's default networks carry no type names, which the apps read. */
    private fun online(context: Context) {
        // newInstance takes no type name, so mTypeName is written by reflection. Wi-Fi is reported
        // connected and mobile disconnected.
        val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        fun info(type: Int, name: String, state: NetworkInfo.State) =
            ShadowNetworkInfo.newInstance(
                if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED
                else NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state
            ).also { ReflectionHelpers.setField(it, "mTypeName", name) }
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED))
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED))
    }

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        // Dialogs draw in their own windows, outside the activity's decor view, so each showing
        // dialog is walked separately after a marker line.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d ->
            out += "[dialog]"
            d.window?.decorView?.let { collect(it, out) }
        }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        // A view that is not shown hides its whole subtree, so nothing under it is collected.
        if (!v.isShown) return
        // Newlines become spaces so each text prints on one line.
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString().replace('\n', ' ')
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A window not yet laid out has zero size, and Bitmap.createBitmap rejects that, so no
        // file is written then.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.path}")
    }
}
