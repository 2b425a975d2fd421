package galrinix.absexercises.bellyfatworkout.absworkout.data

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

/**
 * Sets "diff" on each migrated exercise row from its id. Ids 1 to 20 get either 1 or 2, and any other
 * id keeps its current "diff" value.
 */
object MigrateDiff : RealmObjectSchema.Function {

    /**
     * Migrate to set exercise difficulty
     */
    override fun apply(obj: DynamicRealmObject) {

        val easy = 1
        val hard = 2

        // Every branch writes the same column, so adding an exercise only needs one more id branch
        // here.
        when (obj.getInt("id")) {
            1 -> obj.set("diff", easy)
            2 -> obj.set("diff", hard)
            3 -> obj.set("diff", easy)
            4 -> obj.set("diff", easy)
            5 -> obj.set("diff", hard)
            6 -> obj.set("diff", hard)
            7 -> obj.set("diff", hard)
            8 -> obj.set("diff", easy)
            9 -> obj.set("diff", hard)
            10 -> obj.set("diff", hard)
            11 -> obj.set("diff", easy)
            12 -> obj.set("diff", easy)
            13 -> obj.set("diff", hard)
            14 -> obj.set("diff", hard)
            15 -> obj.set("diff", easy)
            16 -> obj.set("diff", hard)
            17 -> obj.set("diff", easy)
            18 -> obj.set("diff", easy)
            19 -> obj.set("diff", hard)
            20 -> obj.set("diff", easy)
        }
    }
}
