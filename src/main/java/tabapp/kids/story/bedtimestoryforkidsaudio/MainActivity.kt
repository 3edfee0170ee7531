/*
 * Plays one story chosen in the list screen. It shows the text, picture and title from the intent
 * extras, and wires two buttons to start and pause a MediaPlayer holding the story's audio.
 */
package tabapp.kids.story.bedtimestoryforkidsaudio

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class MainActivity : AppCompatActivity() {

    private lateinit var mp: MediaPlayer
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Keeps the screen on while this window is visible, so it does not turn off during a
        // story.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val textView = findViewById(R.id.textv) as TextView
        // Lets long story text scroll inside the TextView.
        textView.movementMethod = ScrollingMovementMethod()
        // The fallbacks apply only when an extra is missing: story1 audio and the story11 picture.
        val sound = intent.getIntExtra("s", R.raw.story1)
        val picture = intent.getIntExtra("im", R.drawable.story11)
        val storyText = intent.getStringExtra("txt")
        val storyTitle = intent.getStringExtra("tit")
        supportActionBar!!.title = storyTitle

        textView.text = storyText
        (findViewById(R.id.imgv) as ImageView).setImageResource(picture)


        // Created once in onCreate and shared by both buttons; pause keeps the playback position,
        // so a later start resumes from it.
        mp = MediaPlayer.create(this, sound)

        val btnPlay = findViewById(R.id.button1) as Button
        btnPlay.setOnClickListener { mp.start() }

        val btnPause = findViewById(R.id.button2) as Button
        btnPause.setOnClickListener { mp.pause() }

    }

    override fun onBackPressed() {
        // Stops playback before the screen closes.
        mp.stop()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Frees the player's resources; mp must not be used after this.
        mp.release()
        super.onDestroy()
    }
}
