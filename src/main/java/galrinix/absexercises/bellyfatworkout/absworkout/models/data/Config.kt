package galrinix.absexercises.bellyfatworkout.absworkout.models.data

import com.google.gson.annotations.Expose

/**
 * Server configuration from site/config. sales_date_end is the end of the sale in seconds since
 * the epoch.
 */
class Config {
    @Expose
    var sales_date_end: Int = 0
}
