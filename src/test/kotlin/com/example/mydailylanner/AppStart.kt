/*
 * Follows the activities the app opens on its own and records each one. Each pass builds the
 * activity from the current intent, idles the main looper so posted work runs, captures the
 * screen, and then advances the clock so delayed starts fire before asking for the next started
 * intent. The loop ends when an activity starts nothing within that time.
 */
package com.example.mydailylanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`): Android's part only. Launches the
 * manifest's launcher activity, runs the main looper past the splash delay, then launches each
 * activity the app starts. Prints each screen's texts and saves it as target/screen-N-Name.png.
 * It clicks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null) {
            // The intent must name an explicit component; otherwise the !! throws.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs posted work so the captured screen reflects what was drawn after setup.
            shadowOf(Looper.getMainLooper()).idle()
            show(activity, ++screen)
            // Four seconds must cover any delay before the next start; a longer delay would end
            // the chain early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("== Showing ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // The size comes from the decor view's layout under the configured qualifiers: 360×640 dp
        // at xhdpi is 720×1280 px. NATIVE graphics mode makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, because FileOutputStream does not create it.
        val file = "target/screen-$screen-${activity.javaClass.simpleName}.png"
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }

    private fun texts(view: View): List<String> = when {
        // isShown is also false when any ancestor is hidden, so a hidden subtree contributes
        // nothing.
        !view.isShown -> emptyList()
        // Text views with blank text are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
