/*
 * Migration step with two cases: a row that has a custom name takes it as its name and is linked
 * to the injected user and its matching plans; a row without one gets its own id as its external
 * id.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmObjectSchema
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan

class MigratePlanUser(private val user: DynamicRealmObject) : RealmObjectSchema.Function {

    /**
     * Extract all user defined plans and set default user property
     */
    override fun apply(obj: DynamicRealmObject) {

        val customPlanName = obj.getString("customName")

        if (customPlanName != null) {
            obj.set("name", customPlanName)

            // Collects every Plan whose "level.id" equals this row's id, so the renamed row keeps
            // the plans tied to it.
            val items = obj.dynamicRealm
                    .where(Plan::class.java.simpleName)
                    .equalTo("level.id", obj.getInt("id"))
                    .findAll()

            val list = RealmList<DynamicRealmObject>()
            list.addAll(items)

            obj.set("plans", list)
            obj.set("user", user)

        } else {
            obj.setInt("externalId", obj.getInt("id"))
        }
    }
}
