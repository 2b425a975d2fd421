/*
 * Realm-stored exercise state whose name is a string resource key that getName resolves to
 * localized text.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ExerciseState: RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null

    fun getName(context: Context): String {
        val stringId = context.resources.getIdentifier(name, "string", context.packageName)
        return context.getString(stringId)
    }
}
