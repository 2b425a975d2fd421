/*
 * Realm model of one exercise, where name serves as the key for its title string, its description
 * string (name plus _desc) and its raw video. The type field marks whether the exercise counts
 * repeats or seconds.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Exercise : RealmObject() {
    companion object {
        val TYPE_REPEATS = 0
        val TYPE_SECONDS = 1
        val REST_DAY = 51

        fun getResourceId(context: Context): Int {
            // Each call picks one of these three rest videos at random, so repeated calls can
            // return different raw ids.
            val videos = listOf("rest_barrel", "rest_floor", "rest_meditation")
            return context.resources.getIdentifier(videos.random(), "raw", context.packageName)
        }
    }

    @PrimaryKey
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
    lateinit var states: RealmList<ExerciseState>
    var video: String? = null
    var abs: Int = 0
    var back: Int = 0
    var ass: Int = 0
    var legs: Int = 0
    var arms: Int = 0
    var diff: Int = 1

    /**
     * Mirrors name, so getResourceId looks up a raw resource named exactly after the exercise.
     */
    val filename: String?
        get() = name

    fun getName(context: Context): String {
        val stringId = context.resources.getIdentifier(name, "string", context.packageName)
        return context.getString(stringId)
    }

    fun getDesc(context: Context): String {
        val stringId = context.resources.getIdentifier("${name}_desc", "string", context.packageName)
        return context.getString(stringId)
    }

    fun getResourceId(context: Context): Int {
        return context.resources.getIdentifier(filename, "raw", context.packageName)
    }
}
