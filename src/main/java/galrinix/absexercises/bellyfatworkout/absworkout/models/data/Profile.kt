package galrinix.absexercises.bellyfatworkout.absworkout.models.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Public profile of a user from user/profile: points of the current month and all-time rank
 * points.
 */
class Profile {
    @Expose
    var name: String? = null

    @Expose
    var picture: String? = null

    @Expose
    var points: Int = 0

    @Expose
    @SerializedName("rank_points")
    var rankPoints: Int = 0
}
