/*
 * Shows the story list and opens the player screen for a tapped row. onCreate builds the StoryA
 * rows for storyAdapter and loads the story texts. On a tap, it sends MainActivity the sound,
 * picture, text and title found at the tapped position in four index-aligned sources. The row
 * list, mStory, mSon, mPic and the all_story array must therefore all keep the same order.
 */
package tabapp.kids.story.bedtimestoryforkidsaudio

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

class Main2Activity : AppCompatActivity() {

    /**
     * Story texts from the all_story string array, set in onCreate before any click can happen;
     * indexed by list position, so it needs at least one entry per row in the same order.
     */
    var values: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)

        // Row data for the adapter; its order fixes each row's position, which the click handler
        // uses to index mSon, mPic, values and mStory.
        val story =  ArrayList<StoryA>()

        story.add(StoryA("The Wise Man", R.drawable.story1))
        story.add(StoryA("The Lion and The Poor Slave", R.drawable.story2))
        story.add(StoryA("An Old Man Lived in The Vilage", R.drawable.story3))
        story.add(StoryA("The Struggles of Our Life", R.drawable.storyn4))
        story.add(StoryA("The Ant and The Grasshopper", R.drawable.story5))
        story.add(StoryA("The Bear and Two Friends", R.drawable.story6))
        story.add(StoryA("The Proud Rose", R.drawable.story7))
        story.add(StoryA("The Milkmaid and Her Pail", R.drawable.story8))
        story.add(StoryA("The Golden Touch", R.drawable.story9))
        story.add(StoryA("Having A Best Friend", R.drawable.story10))
        story.add(StoryA("The Needle Tree", R.drawable.story11))
        story.add(StoryA("The Tale of The Pencil", R.drawable.story12))
        story.add(StoryA("The Boy Who Cried Wolf", R.drawable.story13))

        values = resources.getStringArray(R.array.all_story)

        val adapter = storyAdapter(this, story)
        val mlist = findViewById(R.id.listview) as ListView
        mlist.adapter = adapter

        mlist.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                val action =
                    Intent(this@Main2Activity, MainActivity::class.java)
                // The keys s, im, txt and tit are the ones MainActivity reads. For example,
                // tapping the third row (position 2) sends R.raw.story3, R.drawable.story3,
                // values[2] and "An Old Man Lived in The Vilage".
                action.putExtra("s", mSon[position])
                action.putExtra("im", mPic[position])
                action.putExtra("txt", values!![position])
                action.putExtra("tit", mStory[position])
                startActivity(action)

            }

        }
    }
    /**
     * Titles passed on as the player screen's title; they repeat the row names and must match them
     * entry for entry.
     */
    var mStory = arrayOf(
        "The Wise Man",
        "The Lion and The Poor Slave",
        "An Old Man Lived in The Vilage",
        "The Struggles of Our Life",
        "The Ant and The Grasshopper",
        "The Bear and Two Friends",
        "The Proud Rose",
        "The Milkmaid and Her Pail",
        "The Golden Touch",
        "Having A Best Friend",
        "The Needle Tree",
        "The Tale of The Pencil",
        "The Boy Who Cried Wolf"
    )

    /**
     * Audio resource for each position, passed as the s extra.
     */
    var mSon = arrayOf(
        R.raw.story1,
        R.raw.story2,
        R.raw.story3,
        R.raw.story4,
        R.raw.story5,
        R.raw.story6,
        R.raw.story7,
        R.raw.story8,
        R.raw.story9,
        R.raw.story10,
        R.raw.story11,
        R.raw.story12,
        R.raw.story13
    )
    /**
     * Picture for each position, the same drawables the list rows use, including storyn4 at
     * position 3.
     */
    var mPic = arrayOf(
        R.drawable.story1,
        R.drawable.story2,
        R.drawable.story3,
        R.drawable.storyn4,
        R.drawable.story5,
        R.drawable.story6,
        R.drawable.story7,
        R.drawable.story8,
        R.drawable.story9,
        R.drawable.story10,
        R.drawable.story11,
        R.drawable.story12,
        R.drawable.story13
    )

}
