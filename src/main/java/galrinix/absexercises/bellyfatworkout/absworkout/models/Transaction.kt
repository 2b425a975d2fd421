/*
 * Transaction records a points change for a User, with a type, a date and a timezone. It is
 * exchanged with the API through Gson, and its key comes from the companion.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Transaction : RealmObject() {

    @PrimaryKey
    @Expose
    var id = 0

    /**
     * For api
     */
    @Expose
    var type = 0

    /**
     * serialize = false reads external_id from API responses but leaves it out of outgoing JSON.
     */
    @Expose(serialize = false)
    @SerializedName("external_id")
    var externalId = 0

    @Expose
    var points = 0

    @Expose
    var date: Date? = null

    @Expose
    var timezone: Int = 0

    /**
     * end
     */
    var user: User? = null


    companion object {

        fun getNextKey(realm: Realm): Int {
            // An empty table gives 1, and a max of 4 gives 5.
            val result = realm.where(Transaction::class.java).max("id")
            return result?.let { result.toInt() + 1 } ?: 1

        }
    }
}
