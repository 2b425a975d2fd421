/*
 * Realm-stored achievement whose name and id become Android resource lookups at display time. A
 * positive quantity resolves name as a plural, formatted with that count. Otherwise name resolves
 * as a plain string.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Achievement: RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var points: Int = 0
    var category: AchievementCategory? = null
    var name: String? = null
    var quantity: Int = 0
    var history: History? = null

    fun getName(context: Context): String {
        val stringId = context.resources.getIdentifier(name, if (quantity > 0) "plurals" else "string", context.packageName)
        return (if (quantity > 0) context.resources.getQuantityString(stringId, quantity, quantity) else context.getString(stringId))
    }

    fun getImageId(context: Context): Int {
        // A negative id such as -3 gives achievement__3, because hyphens are replaced.
        return context.resources.getIdentifier("achievement_${id}".replace("-", "_"), "drawable", context.packageName)
    }
}
