package galrinix.absexercises.bellyfatworkout.absworkout.models.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One row of the rating. vip and me are flags (1 = yes); me marks the current user's row.
 */
class Rating {
    @Expose
    var place: Int = 0

    @Expose
    var name: String? = null

    @Expose
    var points: Int = 0

    @Expose
    var picture: String? = null

    @Expose
    var vip: Int = 0

    @Expose
    var me: Int = 0

    @Expose
    @SerializedName("user_id")
    var userId: Int = 0
}
