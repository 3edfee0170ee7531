/*
 * Checks the story app under Robolectric: the list rows and their pictures, what a tapped row
 * opens, the fallback when a story starts without extras, and the play, pause and back handling of
 * its sound. Screens are reached through the shared launch, tap and start helpers. A create
 * listener collects every ShadowMediaPlayer the app builds, so each test can assert on the one
 * player its screen made.
 */
package tabapp.kids.story.bedtimestoryforkidsaudio

import android.content.Intent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private val players = mutableListOf<ShadowMediaPlayer>()

    init {
        // Each test runs on a new instance, so the list holds only the players created during that
        // test; single() fails if a screen made none or several.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    }

    /**
     * Gives the resource id the drawable was built from, so tests compare ids rather than bitmaps.
     */
    private fun picture(image: ImageView?) = shadowOf(image!!.drawable).createdFromResId

    @Test
    fun listShowsThirteenRowsEachWithThePictureThatItsTapOpens() {
        val list = launch() as Main2Activity
        val rows = list.findViewById<ListView>(R.id.listview)
        assertEquals(13, rows.count)
        for (i in 0 until 13) assertEquals(list.mPic[i], picture(rows.adapter.getView(i, null, rows).findViewById(R.id.imgv2)))
        assertEquals("The Struggles of Our Life", rows.adapter.getView(3, null, rows).findViewById<TextView>(R.id.titel).text)
    }

    @Test
    fun tappedStoryShowsItsTitleTextAndPictureWithTheScreenKeptOn() {
        val list = launch() as Main2Activity
        val story = tap(list, 3) as MainActivity
        // Tapping row 3 opens index 3, so the title comes from mStory[3] and the text from
        // all_story[3].
        assertEquals(list.mStory[3], story.supportActionBar!!.title)
        assertEquals(list.resources.getStringArray(R.array.all_story)[3], story.findViewById<TextView>(R.id.textv).text.toString())
        assertEquals(R.drawable.storyn4, picture(story.findViewById(R.id.imgv)))
        assertTrue(story.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun storyWithoutExtrasFallsBackToTheFirstSoundAndStory11Picture() {
        val story = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertEquals(R.drawable.story11, picture(story.findViewById(R.id.imgv)))
        assertEquals(sound(R.raw.story1), players.single().dataSource)
    }

    @Test
    fun playPausePlayAgainAndBackStopTheStorysOwnSound() {
        val story = tap(launch(), 5)
        val player = players.single()
        assertEquals(sound(R.raw.story6), player.dataSource)
        // The state is checked after each click, so the second button1 click must resume the
        // paused player.
        for ((button, state) in listOf(R.id.button1 to State.STARTED, R.id.button2 to State.PAUSED, R.id.button1 to State.STARTED)) {
            story.findViewById<TextView>(button).performClick()
            assertEquals(state, player.state)
        }
        story.onBackPressed()
        assertEquals(State.STOPPED, player.state)
        assertTrue(story.isFinishing)
        // Back only stops the player; destroying the activity and draining the main looper takes
        // it to END.
        story.recreate()
        shadowOf(story.mainLooper).idle()
        assertEquals(State.END, player.state)
    }
}
