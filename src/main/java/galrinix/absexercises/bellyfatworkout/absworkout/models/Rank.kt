/*
 * Rank holds a name and a color as resource key strings, plus a points value. It resolves them
 * against the app package when they are shown.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Rank : RealmObject() {

    @PrimaryKey
    var id = 0
    var name: String? = null
    private var color: String? = null
    var points = 0

    fun getName(context: Context) =
            context.getString(context.resources.getIdentifier(name!!, "string", context.packageName))

    /**
     * Returns a drawable resource id, not a color value. getIdentifier gives 0 when no drawable
     * matches.
     */
    fun getColor(context: Context) =
            context.resources.getIdentifier(color!!, "drawable", context.packageName)

    fun setColor(color: String?) {
        this.color = color
    }
}
