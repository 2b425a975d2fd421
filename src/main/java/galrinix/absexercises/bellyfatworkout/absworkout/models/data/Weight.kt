package galrinix.absexercises.bellyfatworkout.absworkout.models.data

import com.google.gson.annotations.Expose
import java.util.Date

/**
 * A body weight entry. metric 0 is kg, any other value lbs. An id of 0 marks an entry not yet
 * stored on the server.
 */
class Weight(
    @field:Expose var id: Int = 0,
    @field:Expose var metric: Int = 0,
    @field:Expose var value: Double = 0.0,
    @field:Expose var date: Date = Date()
)
