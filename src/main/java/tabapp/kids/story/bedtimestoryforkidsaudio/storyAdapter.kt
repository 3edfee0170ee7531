/*
 * Turns each StoryA into a list row showing its title and picture.
 */
package tabapp.kids.story.bedtimestoryforkidsaudio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * The 0 layout id is never used, because getView inflates list_view itself.
 */
class storyAdapter(context: Context, story: ArrayList<StoryA>) : ArrayAdapter<StoryA>(context, 0, story) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Inflates a new row on each call; parent supplies only layout parameters, since
        // attachToRoot is false.
        val listItemView = LayoutInflater.from(context).inflate(
            R.layout.list_view, parent, false
        )


        val currentStory = getItem(position)

        val name = currentStory.name
        val pic = currentStory.image

        val titleView = listItemView.findViewById(R.id.titel) as TextView
        titleView.text = name

        val imageView2 = listItemView.findViewById(R.id.imgv2) as ImageView
        imageView2.setImageResource(pic)

        return listItemView


    }
}
