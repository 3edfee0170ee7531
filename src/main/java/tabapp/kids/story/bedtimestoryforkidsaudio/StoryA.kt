/*
 * Holds one list row's title and drawable resource id.
 */
package tabapp.kids.story.bedtimestoryforkidsaudio

data class StoryA(var name: String,var image: Int)
