/*
 * Realm-stored achievement category whose name and imageId fields hold resource names. These are
 * looked up by getIdentifier in the app package whenever a label or drawable id is needed.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AchievementCategory: RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
    var imageId: String? = null

    fun getName(context: Context): String {
        val stringId = context.resources.getIdentifier(name, "string", context.packageName)
        return context.getString(stringId)
    }

    fun getImageId(context: Context): Int {
        return context.resources.getIdentifier(imageId, "drawable", context.packageName)
    }
}
