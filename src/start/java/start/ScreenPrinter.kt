package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Runs an activity under Robolectric as Android would: created from its intent, the main looper run until the
 * screen settles, each activity it starts followed in turn; then prints the texts on screen and saves a
 * screenshot of the last one under target/.
 */
object ScreenPrinter {

    fun run(intent: android.content.Intent, name: String, seconds: Int = 20): Activity {
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        var last = ""
        var stable = 0
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end && stable < 6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                println("[start] ${activity.javaClass.simpleName} started ${next.component!!.shortClassName}")
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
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

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d ->
            out += "[dialog]"
            d.window?.decorView?.let { collect(it, out) }
        }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString().replace('\n', ' ')
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.path}")
    }
}
