/*
 * Realm food entry whose name is a string resource name. getName resolves that name and throws if
 * no such resource exists.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FoodItem : RealmObject() {

    @PrimaryKey
    var id = 0

    var name: String? = null

    fun getName(context: Context): String =
            context.getString(context.resources.getIdentifier(name!!, "string", context.packageName))
}
