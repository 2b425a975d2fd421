/*
 * Migration step that points the "user" field of each migrated row at the single user object given
 * to the constructor.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

class MigrateUser(private val user: DynamicRealmObject) : RealmObjectSchema.Function {

    /**
     * Set default user property
     */
    override fun apply(obj: DynamicRealmObject) {
        obj.set("user", user)
    }
}
