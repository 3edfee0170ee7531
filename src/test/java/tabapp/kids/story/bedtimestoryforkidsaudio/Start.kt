package tabapp.kids.story.bedtimestoryforkidsaudio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ListView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The start, in Robolectric as the app's host: opens the launcher, taps row -Dstory (default 0),
 * draws both screens into target/screens and prints the number of rows and the opened title.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val list = launch()
        draw(list, "list")
        val story = tap(list, Integer.getInteger("story", 0)) as MainActivity
        draw(story, "story")
        println("rows: ${list.findViewById<ListView>(R.id.listview).count}; opened: ${story.supportActionBar!!.title}")
    }

    private fun draw(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Starts the activity that the package manager names as the launcher. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Taps a list row and starts the activity that the tap asked for. */
fun tap(list: Activity, position: Int): Activity {
    shadowOf(list.findViewById<ListView>(R.id.listview)).performItemClick(position)
    return start(shadowOf(list).nextStartedActivity)
}

fun sound(id: Int) = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/$id")

/** Starts an activity as a device would, where each of the app's raw sounds is playable media. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity {
    R.raw::class.java.fields.forEach { ShadowMediaPlayer.addMediaInfo(sound(it.getInt(null)), ShadowMediaPlayer.MediaInfo(1000, 0)) }
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
