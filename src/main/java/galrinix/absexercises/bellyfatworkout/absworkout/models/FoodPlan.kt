/*
 * Realm row that places one FoodItem in a plan day's meal, keyed by meal type and veg flag.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FoodPlan : RealmObject() {

    @PrimaryKey
    var id = 0

    var item: FoodItem? = null

    var type = 0

    var veg = 0

    var day = 0
}
