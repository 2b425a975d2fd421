/*
 * User is the account record kept in Realm, holding API identity fields and local points, balance
 * and last bonus date. Id 1 is reserved for the guest, and new keys start at 2.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.R

open class User : RealmObject() {

    @PrimaryKey
    var id = 2

    /*
     * For api
     */
    @Expose
    var name: String? = null

    @Expose
    var token: String? = null

    /**
     * sub is read from JSON but never written out.
     */
    @Expose(deserialize = true, serialize = false)
    var sub: String? = null

    @Expose
    @SerializedName("is_new")
    var isNew: Int = 0
    /*
     * end
     */

    var points = 0
    var balance = 0
    var lastBonus: Date? = null

    /**
     * A null name or the literal "guest" shows the localized guest string. Any other name is
     * returned unchanged.
     */
    fun getName(context: Context) =
            if (name == "guest" || name == null) context.getString(R.string.guest) else name!!

    val isGuest: Boolean
        get() = id == GUEST_ID

    companion object {
        val GUEST_ID = 1

        fun getNextKey(realm: Realm): Int {
            val result = realm.where(User::class.java).max("id")
            // An empty table gives 2, and a table holding only the guest (max 1) also gives 2.
            // This keeps generated keys off GUEST_ID in those cases.
            return result?.toInt()?.plus(1) ?: 2

        }
    }

}
