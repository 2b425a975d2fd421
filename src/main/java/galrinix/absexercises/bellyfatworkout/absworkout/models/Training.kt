/*
 * Training is a workout category stored in Realm. Its name is a string resource key. Its id
 * decides the points it awards and whether it counts as random, own or custom.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TrainingDao

open class Training : RealmObject() {

    @PrimaryKey
    var id: Int = 0
    var name: String? = null
    var color: String? = null

    fun getName(context: Context): String {
        val resources = context.resources
        val resourceId = resources.getIdentifier(name!!, "string", context.packageName)
        return context.getString(resourceId)
    }

    val points: Int
        get() = when {
            // Ids 1, 2 and 3 map to 50, 70 and 90 points, and every other id gives 0.
            id == 1 -> 50
            id == 2 -> 70
            id == 3 -> 90
            else -> 0
        }

    val isRandom: Boolean
        get() = id == TrainingDao.TYPE_RANDOM

    val isOwn: Boolean
        get() = id == TrainingDao.TYPE_OWN

    /**
     * This is the same own-or-random test that Level.getName uses to skip resource lookup.
     */
    val isCustom: Boolean
        get() = isOwn || isRandom
}
