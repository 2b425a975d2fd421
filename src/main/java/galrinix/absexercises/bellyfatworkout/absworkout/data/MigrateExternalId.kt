/*
 * Migration step that sets external id 5 on the row named "hard1" and 6 on the row named "hard2";
 * rows with any other name stay unchanged.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

object MigrateExternalId : RealmObjectSchema.Function {

    /**
     * Set external id for the hard plans
     */
    override fun apply(obj: DynamicRealmObject) {

        if (obj.getString("name") == "hard1") {
            obj.set("externalId", 5)
        }

        if (obj.getString("name") == "hard2") {
            obj.set("externalId", 6)
        }
    }
}
