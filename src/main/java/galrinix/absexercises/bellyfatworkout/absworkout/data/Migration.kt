/*
 * Upgrades the app's Realm database from any stored schema version 0 to 7 by running one if block
 * per version in migrate. Each block reshapes the dynamic schema, seeds or rewrites rows, then
 * raises a local version copy so the following block runs too. The version 1 block seeds two
 * levels with 315 plan rows, 38 food items and 266 meal-plan rows. The version 2 block copies
 * SharedPreferences into UserSettings, rebuilds UserStat from History and records unlocks, earned
 * achievements and balances as Transaction rows, sharing ids and point totals through the counter
 * and sum fields. Each old field it needs is read before the removeField that drops it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import android.content.Context
import android.preference.PreferenceManager
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.Sort
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TransactionDao
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.ExerciseState
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodItem
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodPlan
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils

/**
 * Keeps an Android Context only so the version 2 block can open the default SharedPreferences;
 * every other block works on the DynamicRealm alone. As a RealmMigration it is handed to the Realm
 * configuration, and Realm calls migrate inside its own write transaction. That is why objects are
 * created, linked and edited below without any transaction being opened here, and why a thrown
 * exception anywhere in migrate stops the whole upgrade.
 */
class Migration(var context: Context) : RealmMigration {
    /**
     * Next primary key for Transaction rows. Only the version 2 block reads and advances it:
     * level-unlock rows take the first ids, the Achievement transform the next ones and the User
     * transform the last. With levels 2 and 4 unlocked and one earned achievement, the ids go 0,
     * 1, 2 and the balance rows start at 3. Nothing inside migrate resets it, so ids start from
     * whatever value the instance holds, 0 for a new instance.
     */
    var counter: Int = 0
    /**
     * Running total of points from achievements that still had a history link, filled by the
     * Achievement transform and then read by the User transform to work out the second balance
     * amount. The Achievement transform therefore has to run before the User transform; two earned
     * achievements worth 100 and 250 leave 350 here.
     */
    var sum: Int = 0

    /**
     * Realm passes the stored schema version as oldVersion. Each block below handles exactly one
     * version and leaves the local copy one higher, so a single call carries a database from its
     * stored version through every later block in turn; a file at version 3 runs the blocks for 3,
     * 4, 5, 6 and 7, while a file at 0 runs all eight. newVersion is not read.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Mutable copy of the stored version. The blocks are plain if statements tested from top
        // to bottom, not else-if, so raising this value at the end of one block is what lets the
        // next block match in the same call.
        var oldVersionLocal = oldVersion
        // Shared schema handle. Fields added or removed through it take effect immediately, so
        // queries later in the same call already see the new shape, for example the plans list on
        // Level that the version 3 block fills.
        val schema = realm.schema
        // Version 0 block: adds one Training row and a new int column on Exercise, then moves on.
        if (oldVersionLocal == 0L) {
            // Training is created by primary key, so id −1 must be free in the stored file; Realm
            // rejects a second object with the same primary key and the migration fails. A
            // negative id cannot collide with trainings 1 to 3, which the version 1 block edits or
            // creates.
            val trainingObj = realm.createObject(Training::class.java.simpleName, -1)
            // The name is stored verbatim; none of the levels created in this migration link to
            // this training.
            trainingObj.setString("name", "random_training")

            // Adds the diff column and writes 0 into it on every existing Exercise row, since
            // transform visits each object of the class once. The ?. chain skips both steps if the
            // schema has no class with that name.
            schema[Exercise::class.java.simpleName]
                ?.addField("diff", Int::class.java)
                ?.transform { obj -> obj.setInt("diff", 0) }

            // Version 0 finished; the version 1 block matches next in this same call.
            oldVersionLocal++
        }
        // Version 1 block: exercise states, two achievements, a third training, two levels with
        // 315 plan rows, and the new FoodHistory, FoodItem and FoodPlan classes with their seed
        // rows. Everything is looked up by fixed ids, so this block depends on the ExerciseState,
        // Exercise, AchievementCategory, Training, Level, Plan and User rows already present in
        // the file.
        if (oldVersionLocal == 1L) {
            //ADDING PLANS AND ACHIEVEMENTS
            //ADDING STATES
            val leftState = realm.where(ExerciseState::class.java.simpleName)?.equalTo("id", 7.toLong())?.findFirst()
            val rightState = realm.where(ExerciseState::class.java.simpleName)?.equalTo("id", 8.toLong())?.findFirst()
            // A standalone RealmList gathers the two state objects in order, 7 then 8. Passing it
            // to set on an exercise below replaces that exercise's states list with these two
            // entries, in this order.
            val leftRightStates = RealmList<DynamicRealmObject?>()
            leftRightStates.add(leftState)
            leftRightStates.add(rightState)

            // States 1 and 2 form the second pair, meant for exercise 6.
            val leftHandState = realm.where(ExerciseState::class.java.simpleName)?.equalTo("id", 1.toLong())?.findFirst()
            val rightHandState = realm.where(ExerciseState::class.java.simpleName)?.equalTo("id", 2.toLong())?.findFirst()
            // Built the same way as the first list, holding states 1 then 2.
            val handStates = RealmList<DynamicRealmObject?>()
            handStates.add(leftHandState)
            handStates.add(rightHandState)

            // Exercise 4 gets states 7 and 8. Exercise 4 is never loaded into a local below, so no
            // plan row created in this block links to it.
            realm.where(Exercise::class.java.simpleName)?.equalTo("id", 4.toLong())?.findFirst()?.set("states", leftRightStates)
            // Exercise 6 gets states 1 and 2. The same row is loaded again below as
            // dynamicSidePlank and appears in many plan rows of both new levels.
            realm.where(Exercise::class.java.simpleName)?.equalTo("id", 6.toLong())?.findFirst()?.set("states", handStates)

            //QUERYING EXERCISES
            val mountainClimber = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 1L)?.findFirst()
            val sideJackknife = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 2L)?.findFirst()
            val sideCrunches = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 3L)?.findFirst()
            val diagonalPlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 5L)?.findFirst()
            val dynamicSidePlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 6L)?.findFirst()
            val dynamicPlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 7L)?.findFirst()
            val windmill = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 8L)?.findFirst()
            val scissors = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 9L)?.findFirst()
            val sidePlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 10L)?.findFirst()
            val elbowPlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 11L)?.findFirst()
            val handPlank = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 12L)?.findFirst()
            val lyingLegRaises = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 13L)?.findFirst()
            val jackknife = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 14L)?.findFirst()
            val crunches = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 15L)?.findFirst()
            val sidePlankLegRaise = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 16L)?.findFirst()
            val bridge = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 17L)?.findFirst()
            val standingSideBend = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 18L)?.findFirst()
            val plankRotation = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 19L)?.findFirst()
            val legSwings = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 20L)?.findFirst()
            // Id 21 is the rest exercise; it fills the single-row days 5, 10, 14 and 18 of both
            // new levels, with repeats and time both 0.
            val rest = realm.where(Exercise::class.java.simpleName)?.equalTo("id", 21L)?.findFirst()

            //ADDING ACHIEVEMENTS
            val successCategory = realm.where(AchievementCategory::class.java.simpleName)?.equalTo("id", 5L)?.findFirst()
            // Ids 25 and 26 are fixed primary keys, so they must be free in the stored file. The
            // version 2 block later turns achievements that have a history link into transactions;
            // these two are created here without one.
            val achievementGold1 = realm.createObject(Achievement::class.java.simpleName, 25)
            achievementGold1.setString("name", "finish_hard1")
            achievementGold1.setInt("points", 600)
            achievementGold1.set("category", successCategory)
            // Second achievement, 50 points above the first, in the same category.
            val achievementGold2 = realm.createObject(Achievement::class.java.simpleName, 26)
            achievementGold2.setString("name", "finish_hard2")
            achievementGold2.setInt("points", 650)
            achievementGold2.set("category", successCategory)


            // Trainings 1 and 2 only receive a color; if either row is missing, the ?. chain skips
            // that write without error.
            realm.where(Training::class.java.simpleName)?.equalTo("id", 1L)?.findFirst()?.setString("color", "bronze")
            realm.where(Training::class.java.simpleName)?.equalTo("id", 2L)?.findFirst()?.setString("color", "silver")
            // New training with id 3, named hard; both new levels link to it.
            val trainingCreate = realm.createObject(Training::class.java.simpleName, 3)
            trainingCreate.setString("name", "hard")
            // gold continues the bronze and silver just given to trainings 1 and 2.
            trainingCreate.setString("color", "gold")

            // Highest existing Level id, read before any level is created so the new ones get
            // max+1 and max+2; with six existing levels they become ids 7 and 8. max returns null
            // when the class is empty, and the !! then throws, so at least one Level row must
            // already exist.
            val maxLevelId = realm.where(Level::class.java.simpleName)?.max("id")!!.toInt()

            //ADDING LEVELS
            val levelCreate1 = realm.createObject(Level::class.java.simpleName, maxLevelId + 1)
            levelCreate1.setString("name", "hard1")
            // locked 0 and price 0 leave this level open from the start. The version 2 block reads
            // locked only on levels 2, 4 and 6 before removing the column, so this flag never
            // becomes a transaction.
            levelCreate1.setInt("locked", 0)
            levelCreate1.setInt("price", 0)
            // Both new levels point to training 3 created above.
            levelCreate1.set("training", trainingCreate)

            // Second new level; it owns plan offsets 150 to 315.
            val levelCreate2 = realm.createObject(Level::class.java.simpleName, maxLevelId + 2)
            levelCreate2.setString("name", "hard2")
            // Locked with price 9000; like the first level's flag, this value is dropped when the
            // version 2 block removes locked from Level.
            levelCreate2.setInt("locked", 1)
            levelCreate2.setInt("price", 9000)
            levelCreate2.set("training", trainingCreate)

            // Highest existing Plan id, read once; every plan below takes maxPlanId plus a
            // hand-written offset from 1 to 315 with no gaps, so inserting a row means shifting
            // every later offset by hand. With maxPlanId 400 the first new row is 401, the last
            // level 1 row 549 and the final row 715. Like the level query, !! throws when no Plan
            // exists.
            val maxPlanId = realm.where(Plan::class.java.simpleName)?.max("id")!!.toInt()

            //ADDING PLANS1
            //DAY1
            val planCr1_1 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 1)
            // day runs from 1 to 21 on both new levels; days 5, 10, 14 and 18 hold only a rest
            // row.
            planCr1_1.setInt("day", 1)
            // index restarts at 1 on every day and numbers its rows in order; level 1 days reach 8
            // or 9, level 2 days 9 or 10.
            planCr1_1.setInt("index", 1)
            // repeats 40 with time 0 makes this a counted row.
            planCr1_1.setInt("repeats", 40)
            // time stays 0 on a counted row; timed rows reverse it, so legSwings at offset 2 has
            // repeats 0 and time 65.
            planCr1_1.setInt("time", 0)
            // The level link is what the version 3 block matches on when it fills each level's
            // plans list, so this must point at the new level.
            planCr1_1.set("level", levelCreate1)
            // Links the exercise loaded above; every crunches row in both levels shares this same
            // exercise 15 object.
            planCr1_1.set("exercise", crunches)

            // First timed row of the level: repeats 0, time 65, placed between two crunches rows
            // of 40.
            val planCr1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 2)
            planCr1_2.setInt("day", 1)
            planCr1_2.setInt("index", 2)
            planCr1_2.setInt("repeats", 0)
            planCr1_2.setInt("time", 65)
            planCr1_2.set("level", levelCreate1)
            planCr1_2.set("exercise", legSwings)

            // crunches again at index 3 with the same 40 as index 1; one exercise may appear
            // several times in a day, each row keeping its own index.
            val planCr1_3 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 3)
            planCr1_3.setInt("day", 1)
            planCr1_3.setInt("index", 3)
            planCr1_3.setInt("repeats", 40)
            planCr1_3.setInt("time", 0)
            planCr1_3.set("level", levelCreate1)
            planCr1_3.set("exercise", crunches)

            val planCr1_4 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 4)
            planCr1_4.setInt("day", 1)
            planCr1_4.setInt("index", 4)
            planCr1_4.setInt("repeats", 30)
            planCr1_4.setInt("time", 0)
            planCr1_4.set("level", levelCreate1)
            planCr1_4.set("exercise", jackknife)

            val planCr1_5 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 5)
            planCr1_5.setInt("day", 1)
            planCr1_5.setInt("index", 5)
            planCr1_5.setInt("repeats", 30)
            planCr1_5.setInt("time", 0)
            planCr1_5.set("level", levelCreate1)
            planCr1_5.set("exercise", sideCrunches)

            val planCr1_6 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 6)
            planCr1_6.setInt("day", 1)
            planCr1_6.setInt("index", 6)
            planCr1_6.setInt("repeats", 40)
            planCr1_6.setInt("time", 0)
            planCr1_6.set("level", levelCreate1)
            planCr1_6.set("exercise", scissors)

            val planCr1_7 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 7)
            planCr1_7.setInt("day", 1)
            planCr1_7.setInt("index", 7)
            planCr1_7.setInt("repeats", 0)
            planCr1_7.setInt("time", 90)
            planCr1_7.set("level", levelCreate1)
            planCr1_7.set("exercise", elbowPlank)

            // Index 8 closes day 1 with a second elbowPlank row of 90, matching index 7; the pair
            // takes offsets 7 and 8.
            val planCr1_8 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 8)
            planCr1_8.setInt("day", 1)
            planCr1_8.setInt("index", 8)
            planCr1_8.setInt("repeats", 0)
            planCr1_8.setInt("time", 90)
            planCr1_8.set("level", levelCreate1)
            planCr1_8.set("exercise", elbowPlank)

            //DAY2
            val planCr2_1 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 9)
            planCr2_1.setInt("day", 2)
            planCr2_1.setInt("index", 1)
            planCr2_1.setInt("repeats", 30)
            planCr2_1.setInt("time", 0)
            planCr2_1.set("level", levelCreate1)
            planCr2_1.set("exercise", windmill)

            val planCr2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 10)
            planCr2_2.setInt("day", 2)
            planCr2_2.setInt("index", 2)
            planCr2_2.setInt("repeats", 38)
            planCr2_2.setInt("time", 0)
            planCr2_2.set("level", levelCreate1)
            planCr2_2.set("exercise", mountainClimber)

            val planCr2_3 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 11)
            planCr2_3.setInt("day", 2)
            planCr2_3.setInt("index", 3)
            planCr2_3.setInt("repeats", 32)
            planCr2_3.setInt("time", 0)
            planCr2_3.set("level", levelCreate1)
            planCr2_3.set("exercise", lyingLegRaises)

            val planCr2_4 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 12)
            planCr2_4.setInt("day", 2)
            planCr2_4.setInt("index", 4)
            planCr2_4.setInt("repeats", 16)
            planCr2_4.setInt("time", 0)
            planCr2_4.set("level", levelCreate1)
            planCr2_4.set("exercise", plankRotation)

            val planCr2_5 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 13)
            planCr2_5.setInt("day", 2)
            planCr2_5.setInt("index", 5)
            planCr2_5.setInt("repeats", 0)
            planCr2_5.setInt("time", 60)
            planCr2_5.set("level", levelCreate1)
            planCr2_5.set("exercise", diagonalPlank)

            val planCr2_6 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 14)
            planCr2_6.setInt("day", 2)
            planCr2_6.setInt("index", 6)
            planCr2_6.setInt("repeats", 0)
            planCr2_6.setInt("time", 70)
            planCr2_6.set("level", levelCreate1)
            planCr2_6.set("exercise", bridge)

            val planCr2_7 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 15)
            planCr2_7.setInt("day", 2)
            planCr2_7.setInt("index", 7)
            planCr2_7.setInt("repeats", 34)
            planCr2_7.setInt("time", 0)
            planCr2_7.set("level", levelCreate1)
            planCr2_7.set("exercise", sideJackknife)

            val planCr2_8 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 16)
            planCr2_8.setInt("day", 2)
            planCr2_8.setInt("index", 8)
            planCr2_8.setInt("repeats", 0)
            planCr2_8.setInt("time", 70)
            planCr2_8.set("level", levelCreate1)
            planCr2_8.set("exercise", bridge)

            //DAY3
            val planCr3_1 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 17)
            planCr3_1.setInt("day", 3)
            planCr3_1.setInt("index", 1)
            planCr3_1.setInt("repeats", 38)
            planCr3_1.setInt("time", 0)
            planCr3_1.set("level", levelCreate1)
            planCr3_1.set("exercise", mountainClimber)

            val planCr3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 18)
            planCr3_2.setInt("day", 3)
            planCr3_2.setInt("index", 2)
            planCr3_2.setInt("repeats", 42)
            planCr3_2.setInt("time", 0)
            planCr3_2.set("level", levelCreate1)
            planCr3_2.set("exercise", crunches)

            val planCr3_3 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 19)
            planCr3_3.setInt("day", 3)
            planCr3_3.setInt("index", 3)
            planCr3_3.setInt("repeats", 0)
            planCr3_3.setInt("time", 70)
            planCr3_3.set("level", levelCreate1)
            planCr3_3.set("exercise", legSwings)

            val planCr3_4 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 20)
            planCr3_4.setInt("day", 3)
            planCr3_4.setInt("index", 4)
            planCr3_4.setInt("repeats", 16)
            planCr3_4.setInt("time", 0)
            planCr3_4.set("level", levelCreate1)
            planCr3_4.set("exercise", dynamicPlank)

            val planCr3_5 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 21)
            planCr3_5.setInt("day", 3)
            planCr3_5.setInt("index", 5)
            planCr3_5.setInt("repeats", 32)
            planCr3_5.setInt("time", 0)
            planCr3_5.set("level", levelCreate1)
            planCr3_5.set("exercise", sideCrunches)

            val planCr3_6 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 22)
            planCr3_6.setInt("day", 3)
            planCr3_6.setInt("index", 6)
            planCr3_6.setInt("repeats", 0)
            planCr3_6.setInt("time", 75)
            planCr3_6.set("level", levelCreate1)
            planCr3_6.set("exercise", sidePlankLegRaise)

            val planCr3_7 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 23)
            planCr3_7.setInt("day", 3)
            planCr3_7.setInt("index", 7)
            planCr3_7.setInt("repeats", 42)
            planCr3_7.setInt("time", 0)
            planCr3_7.set("level", levelCreate1)
            planCr3_7.set("exercise", crunches)

            val planCr3_8 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 24)
            planCr3_8.setInt("day", 3)
            planCr3_8.setInt("index", 8)
            planCr3_8.setInt("repeats", 0)
            planCr3_8.setInt("time", 65)
            planCr3_8.set("level", levelCreate1)
            planCr3_8.set("exercise", sidePlank)

            //DAY4
            val planCr4_1C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 25)
            planCr4_1C.setInt("day", 4)
            planCr4_1C.setInt("index", 1)
            planCr4_1C.setInt("repeats", 30)
            planCr4_1C.setInt("time", 0)
            planCr4_1C.set("level", levelCreate1)
            planCr4_1C.set("exercise", standingSideBend)

            val planCr4_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 26)
            planCr4_2L.setInt("day", 4)
            planCr4_2L.setInt("index", 2)
            planCr4_2L.setInt("repeats", 0)
            planCr4_2L.setInt("time", 95)
            planCr4_2L.set("level", levelCreate1)
            planCr4_2L.set("exercise", elbowPlank)

            val planCr4_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 27)
            planCr4_3S.setInt("day", 4)
            planCr4_3S.setInt("index", 3)
            planCr4_3S.setInt("repeats", 15)
            planCr4_3S.setInt("time", 0)
            planCr4_3S.set("level", levelCreate1)
            planCr4_3S.set("exercise", dynamicSidePlank)

            val planCr4_4C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 28)
            planCr4_4C.setInt("day", 4)
            planCr4_4C.setInt("index", 4)
            planCr4_4C.setInt("repeats", 34)
            planCr4_4C.setInt("time", 0)
            planCr4_4C.set("level", levelCreate1)
            planCr4_4C.set("exercise", lyingLegRaises)

            val planCr4_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 29)
            planCr4_5S.setInt("day", 4)
            planCr4_5S.setInt("index", 5)
            planCr4_5S.setInt("repeats", 15)
            planCr4_5S.setInt("time", 0)
            planCr4_5S.set("level", levelCreate1)
            planCr4_5S.set("exercise", dynamicSidePlank)

            val planCr4_6C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 30)
            planCr4_6C.setInt("day", 4)
            planCr4_6C.setInt("index", 6)
            planCr4_6C.setInt("repeats", 28)
            planCr4_6C.setInt("time", 0)
            planCr4_6C.set("level", levelCreate1)
            planCr4_6C.set("exercise", jackknife)

            val planCr4_7C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 31)
            planCr4_7C.setInt("day", 4)
            planCr4_7C.setInt("index", 7)
            planCr4_7C.setInt("repeats", 32)
            planCr4_7C.setInt("time", 0)
            planCr4_7C.set("level", levelCreate1)
            planCr4_7C.set("exercise", lyingLegRaises)

            val planCr4_8L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 32)
            planCr4_8L.setInt("day", 4)
            planCr4_8L.setInt("index", 8)
            planCr4_8L.setInt("repeats", 42)
            planCr4_8L.setInt("time", 0)
            planCr4_8L.set("level", levelCreate1)
            planCr4_8L.set("exercise", crunches)

            //DAY5
            val planCr5_1_swim = realm.createObject(Plan::class.java.simpleName, maxPlanId + 33)
            planCr5_1_swim.setInt("day", 5)
            planCr5_1_swim.setInt("index", 1)
            planCr5_1_swim.setInt("repeats", 0)
            planCr5_1_swim.setInt("time", 0)
            planCr5_1_swim.set("level", levelCreate1)
            planCr5_1_swim.set("exercise", rest)

            //DAY6
            val planCr6_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 34)
            planCr6_1E.setInt("day", 6)
            planCr6_1E.setInt("index", 1)
            planCr6_1E.setInt("repeats", 40)
            planCr6_1E.setInt("time", 0)
            planCr6_1E.set("level", levelCreate1)
            planCr6_1E.set("exercise", mountainClimber)

            val planCr6_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 35)
            planCr6_2L.setInt("day", 6)
            planCr6_2L.setInt("index", 2)
            planCr6_2L.setInt("repeats", 42)
            planCr6_2L.setInt("time", 0)
            planCr6_2L.set("level", levelCreate1)
            planCr6_2L.set("exercise", scissors)

            val planCr6_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 36)
            planCr6_3S.setInt("day", 6)
            planCr6_3S.setInt("index", 3)
            planCr6_3S.setInt("repeats", 36)
            planCr6_3S.setInt("time", 0)
            planCr6_3S.set("level", levelCreate1)
            planCr6_3S.set("exercise", sideJackknife)

            val planCr6_4P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 37)
            planCr6_4P.setInt("day", 6)
            planCr6_4P.setInt("index", 4)
            planCr6_4P.setInt("repeats", 0)
            planCr6_4P.setInt("time", 80)
            planCr6_4P.set("level", levelCreate1)
            planCr6_4P.set("exercise", handPlank)

            val planCr6_5C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 38)
            planCr6_5C.setInt("day", 6)
            planCr6_5C.setInt("index", 5)
            planCr6_5C.setInt("repeats", 44)
            planCr6_5C.setInt("time", 0)
            planCr6_5C.set("level", levelCreate1)
            planCr6_5C.set("exercise", crunches)

            val planCr6_6S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 39)
            planCr6_6S.setInt("day", 6)
            planCr6_6S.setInt("index", 6)
            planCr6_6S.setInt("repeats", 42)
            planCr6_6S.setInt("time", 0)
            planCr6_6S.set("level", levelCreate1)
            planCr6_6S.set("exercise", scissors)

            val planCr6_7P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 40)
            planCr6_7P.setInt("day", 6)
            planCr6_7P.setInt("index", 7)
            planCr6_7P.setInt("repeats", 0)
            planCr6_7P.setInt("time", 80)
            planCr6_7P.set("level", levelCreate1)
            planCr6_7P.set("exercise", handPlank)

            val planCr6_8C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 41)
            planCr6_8C.setInt("day", 6)
            planCr6_8C.setInt("index", 8)
            planCr6_8C.setInt("repeats", 42)
            planCr6_8C.setInt("time", 0)
            planCr6_8C.set("level", levelCreate1)
            planCr6_8C.set("exercise", scissors)

            //DAY7
            val planCr7_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 42)
            planCr7_1E.setInt("day", 7)
            planCr7_1E.setInt("index", 1)
            planCr7_1E.setInt("repeats", 42)
            planCr7_1E.setInt("time", 0)
            planCr7_1E.set("level", levelCreate1)
            planCr7_1E.set("exercise", mountainClimber)

            val planCr7_2C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 43)
            planCr7_2C.setInt("day", 7)
            planCr7_2C.setInt("index", 2)
            planCr7_2C.setInt("repeats", 35)
            planCr7_2C.setInt("time", 0)
            planCr7_2C.set("level", levelCreate1)
            planCr7_2C.set("exercise", lyingLegRaises)

            val planCr7_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 44)
            planCr7_3S.setInt("day", 7)
            planCr7_3S.setInt("index", 3)
            planCr7_3S.setInt("repeats", 17)
            planCr7_3S.setInt("time", 0)
            planCr7_3S.set("level", levelCreate1)
            planCr7_3S.set("exercise", plankRotation)

            val planCr7_4L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 45)
            planCr7_4L.setInt("day", 7)
            planCr7_4L.setInt("index", 4)
            planCr7_4L.setInt("repeats", 34)
            planCr7_4L.setInt("time", 0)
            planCr7_4L.set("level", levelCreate1)
            planCr7_4L.set("exercise", sideCrunches)

            val planCr7_5L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 46)
            planCr7_5L.setInt("day", 7)
            planCr7_5L.setInt("index", 5)
            planCr7_5L.setInt("repeats", 17)
            planCr7_5L.setInt("time", 0)
            planCr7_5L.set("level", levelCreate1)
            planCr7_5L.set("exercise", dynamicPlank)

            val planCr7_6S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 47)
            planCr7_6S.setInt("day", 7)
            planCr7_6S.setInt("index", 6)
            planCr7_6S.setInt("repeats", 30)
            planCr7_6S.setInt("time", 0)
            planCr7_6S.set("level", levelCreate1)
            planCr7_6S.set("exercise", jackknife)

            val planCr7_7P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 48)
            planCr7_7P.setInt("day", 7)
            planCr7_7P.setInt("index", 7)
            planCr7_7P.setInt("repeats", 0)
            planCr7_7P.setInt("time", 75)
            planCr7_7P.set("level", levelCreate1)
            planCr7_7P.set("exercise", bridge)

            val planCr7_8P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 49)
            planCr7_8P.setInt("day", 7)
            planCr7_8P.setInt("index", 8)
            planCr7_8P.setInt("repeats", 0)
            planCr7_8P.setInt("time", 75)
            planCr7_8P.set("level", levelCreate1)
            planCr7_8P.set("exercise", bridge)

            //DAY8
            val planCr8_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 50)
            planCr8_1E.setInt("day", 8)
            planCr8_1E.setInt("index", 1)
            planCr8_1E.setInt("repeats", 45)
            planCr8_1E.setInt("time", 0)
            planCr8_1E.set("level", levelCreate1)
            planCr8_1E.set("exercise", crunches)

            val planCr8_2P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 51)
            planCr8_2P.setInt("day", 8)
            planCr8_2P.setInt("index", 2)
            planCr8_2P.setInt("repeats", 0)
            planCr8_2P.setInt("time", 70)
            planCr8_2P.set("level", levelCreate1)
            planCr8_2P.set("exercise", sidePlank)

            val planCr8_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 52)
            planCr8_3S.setInt("day", 8)
            planCr8_3S.setInt("index", 3)
            planCr8_3S.setInt("repeats", 45)
            planCr8_3S.setInt("time", 0)
            planCr8_3S.set("level", levelCreate1)
            planCr8_3S.set("exercise", crunches)

            val planCr8_4L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 53)
            planCr8_4L.setInt("day", 8)
            planCr8_4L.setInt("index", 4)
            planCr8_4L.setInt("repeats", 44)
            planCr8_4L.setInt("time", 0)
            planCr8_4L.set("level", levelCreate1)
            planCr8_4L.set("exercise", scissors)

            val planCr8_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 54)
            planCr8_5S.setInt("day", 8)
            planCr8_5S.setInt("index", 5)
            planCr8_5S.setInt("repeats", 0)
            planCr8_5S.setInt("time", 65)
            planCr8_5S.set("level", levelCreate1)
            planCr8_5S.set("exercise", sidePlank)

            val planCr8_6C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 55)
            planCr8_6C.setInt("day", 8)
            planCr8_6C.setInt("index", 6)
            planCr8_6C.setInt("repeats", 0)
            planCr8_6C.setInt("time", 70)
            planCr8_6C.set("level", levelCreate1)
            planCr8_6C.set("exercise", legSwings)

            val planCr8_7P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 56)
            planCr8_7P.setInt("day", 8)
            planCr8_7P.setInt("index", 7)
            planCr8_7P.setInt("repeats", 0)
            planCr8_7P.setInt("time", 65)
            planCr8_7P.set("level", levelCreate1)
            planCr8_7P.set("exercise", legSwings)

            val planCr8_8E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 57)
            planCr8_8E.setInt("day", 8)
            planCr8_8E.setInt("index", 8)
            planCr8_8E.setInt("repeats", 0)
            planCr8_8E.setInt("time", 95)
            planCr8_8E.set("level", levelCreate1)
            planCr8_8E.set("exercise", elbowPlank)

            //DAY9
            val planCr9_1C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 58)
            planCr9_1C.setInt("day", 9)
            planCr9_1C.setInt("index", 1)
            planCr9_1C.setInt("repeats", 34)
            planCr9_1C.setInt("time", 0)
            planCr9_1C.set("level", levelCreate1)
            planCr9_1C.set("exercise", windmill)

            val planCr9_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 59)
            planCr9_2L.setInt("day", 9)
            planCr9_2L.setInt("index", 2)
            planCr9_2L.setInt("repeats", 0)
            planCr9_2L.setInt("time", 65)
            planCr9_2L.set("level", levelCreate1)
            planCr9_2L.set("exercise", diagonalPlank)

            val planCr9_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 60)
            planCr9_3S.setInt("day", 9)
            planCr9_3S.setInt("index", 3)
            planCr9_3S.setInt("repeats", 35)
            planCr9_3S.setInt("time", 0)
            planCr9_3S.set("level", levelCreate1)
            planCr9_3S.set("exercise", lyingLegRaises)

            val planCr9_4L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 61)
            planCr9_4L.setInt("day", 9)
            planCr9_4L.setInt("index", 4)
            planCr9_4L.setInt("repeats", 36)
            planCr9_4L.setInt("time", 0)
            planCr9_4L.set("level", levelCreate1)
            planCr9_4L.set("exercise", sideCrunches)

            val planCr9_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 62)
            planCr9_5S.setInt("day", 9)
            planCr9_5S.setInt("index", 5)
            planCr9_5S.setInt("repeats", 32)
            planCr9_5S.setInt("time", 0)
            planCr9_5S.set("level", levelCreate1)
            planCr9_5S.set("exercise", jackknife)

            val planCr9_6P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 63)
            planCr9_6P.setInt("day", 9)
            planCr9_6P.setInt("index", 6)
            planCr9_6P.setInt("repeats", 0)
            planCr9_6P.setInt("time", 65)
            planCr9_6P.set("level", levelCreate1)
            planCr9_6P.set("exercise", diagonalPlank)

            val planCr9_7C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 64)
            planCr9_7C.setInt("day", 9)
            planCr9_7C.setInt("index", 7)
            planCr9_7C.setInt("repeats", 44)
            planCr9_7C.setInt("time", 0)
            planCr9_7C.set("level", levelCreate1)
            planCr9_7C.set("exercise", mountainClimber)

            val planCr9_8S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 65)
            planCr9_8S.setInt("day", 9)
            planCr9_8S.setInt("index", 8)
            planCr9_8S.setInt("repeats", 0)
            planCr9_8S.setInt("time", 70)
            planCr9_8S.set("level", levelCreate1)
            planCr9_8S.set("exercise", sidePlankLegRaise)

            //DAY10
            val planCr10_1S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 66)
            planCr10_1S.setInt("day", 10)
            planCr10_1S.setInt("index", 1)
            planCr10_1S.setInt("repeats", 0)
            planCr10_1S.setInt("time", 0)
            planCr10_1S.set("level", levelCreate1)
            planCr10_1S.set("exercise", rest)

            //DAY11
            val planCr11_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 67)
            planCr11_1E.setInt("day", 11)
            planCr11_1E.setInt("index", 1)
            planCr11_1E.setInt("repeats", 45)
            planCr11_1E.setInt("time", 0)
            planCr11_1E.set("level", levelCreate1)
            planCr11_1E.set("exercise", crunches)

            val planCr11_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 68)
            planCr11_2L.setInt("day", 11)
            planCr11_2L.setInt("index", 2)
            planCr11_2L.setInt("repeats", 32)
            planCr11_2L.setInt("time", 0)
            planCr11_2L.set("level", levelCreate1)
            planCr11_2L.set("exercise", jackknife)

            val planCr11_3L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 69)
            planCr11_3L.setInt("day", 11)
            planCr11_3L.setInt("index", 3)
            planCr11_3L.setInt("repeats", 0)
            planCr11_3L.setInt("time", 75)
            planCr11_3L.set("level", levelCreate1)
            planCr11_3L.set("exercise", legSwings)

            val planCr11_4P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 70)
            planCr11_4P.setInt("day", 11)
            planCr11_4P.setInt("index", 4)
            planCr11_4P.setInt("repeats", 0)
            planCr11_4P.setInt("time", 85)
            planCr11_4P.set("level", levelCreate1)
            planCr11_4P.set("exercise", handPlank)

            // Index 5 starts the second half of day 11 with the same crunches 45 as index 1.
            val planCr11_5L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 71)
            planCr11_5L.setInt("day", 11)
            planCr11_5L.setInt("index", 5)
            planCr11_5L.setInt("repeats", 45)
            planCr11_5L.setInt("time", 0)
            planCr11_5L.set("level", levelCreate1)
            planCr11_5L.set("exercise", crunches)

            val planCr11_6L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 72)
            planCr11_6L.setInt("day", 11)
            planCr11_6L.setInt("index", 6)
            planCr11_6L.setInt("repeats", 32)
            planCr11_6L.setInt("time", 0)
            planCr11_6L.set("level", levelCreate1)
            planCr11_6L.set("exercise", jackknife)

            val planCr11_7L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 73)
            planCr11_7L.setInt("day", 11)
            planCr11_7L.setInt("index", 7)
            planCr11_7L.setInt("repeats", 0)
            planCr11_7L.setInt("time", 75)
            planCr11_7L.set("level", levelCreate1)
            planCr11_7L.set("exercise", legSwings)

            val planCr11_8P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 74)
            planCr11_8P.setInt("day", 11)
            planCr11_8P.setInt("index", 8)
            planCr11_8P.setInt("repeats", 0)
            planCr11_8P.setInt("time", 85)
            planCr11_8P.set("level", levelCreate1)
            planCr11_8P.set("exercise", handPlank)

            val planCr11_9L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 75)
            planCr11_9L.setInt("day", 11)
            planCr11_9L.setInt("index", 9)
            planCr11_9L.setInt("repeats", 0)
            planCr11_9L.setInt("time", 80)
            planCr11_9L.set("level", levelCreate1)
            planCr11_9L.set("exercise", bridge)

            //DAY12
            val planCr12_1C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 76)
            planCr12_1C.setInt("day", 12)
            planCr12_1C.setInt("index", 1)
            planCr12_1C.setInt("repeats", 40)
            planCr12_1C.setInt("time", 0)
            planCr12_1C.set("level", levelCreate1)
            planCr12_1C.set("exercise", standingSideBend)

            val planCr12_2E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 77)
            planCr12_2E.setInt("day", 12)
            planCr12_2E.setInt("index", 2)
            planCr12_2E.setInt("repeats", 16)
            planCr12_2E.setInt("time", 0)
            planCr12_2E.set("level", levelCreate1)
            planCr12_2E.set("exercise", dynamicSidePlank)

            val planCr12_3L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 78)
            planCr12_3L.setInt("day", 12)
            planCr12_3L.setInt("index", 3)
            planCr12_3L.setInt("repeats", 35)
            planCr12_3L.setInt("time", 0)
            planCr12_3L.set("level", levelCreate1)
            planCr12_3L.set("exercise", lyingLegRaises)

            val planCr12_4L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 79)
            planCr12_4L.setInt("day", 12)
            planCr12_4L.setInt("index", 4)
            planCr12_4L.setInt("repeats", 18)
            planCr12_4L.setInt("time", 0)
            planCr12_4L.set("level", levelCreate1)
            planCr12_4L.set("exercise", dynamicPlank)

            val planCr12_5C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 80)
            planCr12_5C.setInt("day", 12)
            planCr12_5C.setInt("index", 5)
            planCr12_5C.setInt("repeats", 36)
            planCr12_5C.setInt("time", 0)
            planCr12_5C.set("level", levelCreate1)
            planCr12_5C.set("exercise", sideJackknife)

            val planCr12_6E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 81)
            planCr12_6E.setInt("day", 12)
            planCr12_6E.setInt("index", 6)
            planCr12_6E.setInt("repeats", 15)
            planCr12_6E.setInt("time", 0)
            planCr12_6E.set("level", levelCreate1)
            planCr12_6E.set("exercise", dynamicSidePlank)

            val planCr12_7L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 82)
            planCr12_7L.setInt("day", 12)
            planCr12_7L.setInt("index", 7)
            planCr12_7L.setInt("repeats", 46)
            planCr12_7L.setInt("time", 0)
            planCr12_7L.set("level", levelCreate1)
            planCr12_7L.set("exercise", crunches)

            val planCr12_8L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 83)
            planCr12_8L.setInt("day", 12)
            planCr12_8L.setInt("index", 8)
            planCr12_8L.setInt("repeats", 46)
            planCr12_8L.setInt("time", 0)
            planCr12_8L.set("level", levelCreate1)
            planCr12_8L.set("exercise", scissors)

            val planCr12_9E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 84)
            planCr12_9E.setInt("day", 12)
            planCr12_9E.setInt("index", 9)
            planCr12_9E.setInt("repeats", 0)
            planCr12_9E.setInt("time", 95)
            planCr12_9E.set("level", levelCreate1)
            planCr12_9E.set("exercise", elbowPlank)

            //DAY13
            val planCr13_1C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 85)
            planCr13_1C.setInt("day", 13)
            planCr13_1C.setInt("index", 1)
            planCr13_1C.setInt("repeats", 46)
            planCr13_1C.setInt("time", 0)
            planCr13_1C.set("level", levelCreate1)
            planCr13_1C.set("exercise", mountainClimber)

            val planCr13_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 86)
            planCr13_2L.setInt("day", 13)
            planCr13_2L.setInt("index", 2)
            planCr13_2L.setInt("repeats", 33)
            planCr13_2L.setInt("time", 0)
            planCr13_2L.set("level", levelCreate1)
            planCr13_2L.set("exercise", jackknife)

            val planCr13_3P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 87)
            planCr13_3P.setInt("day", 13)
            planCr13_3P.setInt("index", 3)
            planCr13_3P.setInt("repeats", 0)
            planCr13_3P.setInt("time", 70)
            planCr13_3P.set("level", levelCreate1)
            planCr13_3P.set("exercise", sidePlank)

            val planCr13_4C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 88)
            planCr13_4C.setInt("day", 13)
            planCr13_4C.setInt("index", 4)
            planCr13_4C.setInt("repeats", 46)
            planCr13_4C.setInt("time", 0)
            planCr13_4C.set("level", levelCreate1)
            planCr13_4C.set("exercise", mountainClimber)

            val planCr13_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 89)
            planCr13_5S.setInt("day", 13)
            planCr13_5S.setInt("index", 5)
            planCr13_5S.setInt("repeats", 18)
            planCr13_5S.setInt("time", 0)
            planCr13_5S.set("level", levelCreate1)
            planCr13_5S.set("exercise", plankRotation)

            val planCr13_6C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 90)
            planCr13_6C.setInt("day", 13)
            planCr13_6C.setInt("index", 6)
            planCr13_6C.setInt("repeats", 46)
            planCr13_6C.setInt("time", 0)
            planCr13_6C.set("level", levelCreate1)
            planCr13_6C.set("exercise", mountainClimber)

            val planCr13_7P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 91)
            planCr13_7P.setInt("day", 13)
            planCr13_7P.setInt("index", 7)
            planCr13_7P.setInt("repeats", 0)
            planCr13_7P.setInt("time", 70)
            planCr13_7P.set("level", levelCreate1)
            planCr13_7P.set("exercise", sidePlank)

            val planCr13_8E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 92)
            planCr13_8E.setInt("day", 13)
            planCr13_8E.setInt("index", 8)
            planCr13_8E.setInt("repeats", 0)
            planCr13_8E.setInt("time", 80)
            planCr13_8E.set("level", levelCreate1)
            planCr13_8E.set("exercise", legSwings)

            val planCr13_9E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 93)
            planCr13_9E.setInt("day", 13)
            planCr13_9E.setInt("index", 9)
            planCr13_9E.setInt("repeats", 0)
            planCr13_9E.setInt("time", 75)
            planCr13_9E.set("level", levelCreate1)
            planCr13_9E.set("exercise", legSwings)

            //DAY14
            val planCr14_1SW = realm.createObject(Plan::class.java.simpleName, maxPlanId + 94)
            planCr14_1SW.setInt("day", 14)
            planCr14_1SW.setInt("index", 1)
            planCr14_1SW.setInt("repeats", 0)
            planCr14_1SW.setInt("time", 0)
            planCr14_1SW.set("level", levelCreate1)
            planCr14_1SW.set("exercise", rest)

            //DAY15
            val planCr15_1L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 95)
            planCr15_1L.setInt("day", 15)
            planCr15_1L.setInt("index", 1)
            planCr15_1L.setInt("repeats", 47)
            planCr15_1L.setInt("time", 0)
            planCr15_1L.set("level", levelCreate1)
            planCr15_1L.set("exercise", crunches)

            val planCr15_2S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 96)
            planCr15_2S.setInt("day", 15)
            planCr15_2S.setInt("index", 2)
            planCr15_2S.setInt("repeats", 38)
            planCr15_2S.setInt("time", 0)
            planCr15_2S.set("level", levelCreate1)
            planCr15_2S.set("exercise", sideCrunches)

            val planCr15_3S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 97)
            planCr15_3S.setInt("day", 15)
            planCr15_3S.setInt("index", 3)
            planCr15_3S.setInt("repeats", 19)
            planCr15_3S.setInt("time", 0)
            planCr15_3S.set("level", levelCreate1)
            planCr15_3S.set("exercise", dynamicPlank)

            val planCr15_4E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 98)
            planCr15_4E.setInt("day", 15)
            planCr15_4E.setInt("index", 4)
            planCr15_4E.setInt("repeats", 36)
            planCr15_4E.setInt("time", 0)
            planCr15_4E.set("level", levelCreate1)
            planCr15_4E.set("exercise", lyingLegRaises)

            val planCr15_5C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 99)
            planCr15_5C.setInt("day", 15)
            planCr15_5C.setInt("index", 5)
            planCr15_5C.setInt("repeats", 38)
            planCr15_5C.setInt("time", 0)
            planCr15_5C.set("level", levelCreate1)
            planCr15_5C.set("exercise", sideJackknife)

            val planCr15_6L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 100)
            planCr15_6L.setInt("day", 15)
            planCr15_6L.setInt("index", 6)
            planCr15_6L.setInt("repeats", 38)
            planCr15_6L.setInt("time", 0)
            planCr15_6L.set("level", levelCreate1)
            planCr15_6L.set("exercise", sideCrunches)

            val planCr15_7S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 101)
            planCr15_7S.setInt("day", 15)
            planCr15_7S.setInt("index", 7)
            planCr15_7S.setInt("repeats", 18)
            planCr15_7S.setInt("time", 0)
            planCr15_7S.set("level", levelCreate1)
            planCr15_7S.set("exercise", dynamicPlank)

            val planCr15_8E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 102)
            planCr15_8E.setInt("day", 15)
            planCr15_8E.setInt("index", 8)
            planCr15_8E.setInt("repeats", 36)
            planCr15_8E.setInt("time", 0)
            planCr15_8E.set("level", levelCreate1)
            planCr15_8E.set("exercise", lyingLegRaises)

            val planCr15_9P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 103)
            planCr15_9P.setInt("day", 15)
            planCr15_9P.setInt("index", 9)
            planCr15_9P.setInt("repeats", 0)
            planCr15_9P.setInt("time", 85)
            planCr15_9P.set("level", levelCreate1)
            planCr15_9P.set("exercise", bridge)

            //DAY16
            val planCr16_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 104)
            planCr16_1E.setInt("day", 16)
            planCr16_1E.setInt("index", 1)
            planCr16_1E.setInt("repeats", 48)
            planCr16_1E.setInt("time", 0)
            planCr16_1E.set("level", levelCreate1)
            planCr16_1E.set("exercise", mountainClimber)

            val planCr16_2L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 105)
            planCr16_2L.setInt("day", 16)
            planCr16_2L.setInt("index", 2)
            planCr16_2L.setInt("repeats", 46)
            planCr16_2L.setInt("time", 0)
            planCr16_2L.set("level", levelCreate1)
            planCr16_2L.set("exercise", scissors)

            val planCr16_3C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 106)
            planCr16_3C.setInt("day", 16)
            planCr16_3C.setInt("index", 3)
            planCr16_3C.setInt("repeats", 34)
            planCr16_3C.setInt("time", 0)
            planCr16_3C.set("level", levelCreate1)
            planCr16_3C.set("exercise", jackknife)

            val planCr16_4E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 107)
            planCr16_4E.setInt("day", 16)
            planCr16_4E.setInt("index", 4)
            planCr16_4E.setInt("repeats", 0)
            planCr16_4E.setInt("time", 90)
            planCr16_4E.set("level", levelCreate1)
            planCr16_4E.set("exercise", handPlank)

            val planCr16_5C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 108)
            planCr16_5C.setInt("day", 16)
            planCr16_5C.setInt("index", 5)
            planCr16_5C.setInt("repeats", 34)
            planCr16_5C.setInt("time", 0)
            planCr16_5C.set("level", levelCreate1)
            planCr16_5C.set("exercise", jackknife)

            val planCr16_6L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 109)
            planCr16_6L.setInt("day", 16)
            planCr16_6L.setInt("index", 6)
            planCr16_6L.setInt("repeats", 46)
            planCr16_6L.setInt("time", 0)
            planCr16_6L.set("level", levelCreate1)
            planCr16_6L.set("exercise", scissors)

            val planCr16_7C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 110)
            planCr16_7C.setInt("day", 16)
            planCr16_7C.setInt("index", 7)
            planCr16_7C.setInt("repeats", 34)
            planCr16_7C.setInt("time", 0)
            planCr16_7C.set("level", levelCreate1)
            planCr16_7C.set("exercise", jackknife)

            val planCr16_8E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 111)
            planCr16_8E.setInt("day", 16)
            planCr16_8E.setInt("index", 8)
            planCr16_8E.setInt("repeats", 0)
            planCr16_8E.setInt("time", 100)
            planCr16_8E.set("level", levelCreate1)
            planCr16_8E.set("exercise", elbowPlank)

            val planCr16_9P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 112)
            planCr16_9P.setInt("day", 16)
            planCr16_9P.setInt("index", 9)
            planCr16_9P.setInt("repeats", 0)
            planCr16_9P.setInt("time", 85)
            planCr16_9P.set("level", levelCreate1)
            planCr16_9P.set("exercise", legSwings)

            //DAY17
            val planCr17_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 113)
            planCr17_1E.setInt("day", 17)
            planCr17_1E.setInt("index", 1)
            planCr17_1E.setInt("repeats", 48)
            planCr17_1E.setInt("time", 0)
            planCr17_1E.set("level", levelCreate1)
            planCr17_1E.set("exercise", crunches)

            val planCr17_2S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 114)
            planCr17_2S.setInt("day", 17)
            planCr17_2S.setInt("index", 2)
            planCr17_2S.setInt("repeats", 40)
            planCr17_2S.setInt("time", 0)
            planCr17_2S.set("level", levelCreate1)
            planCr17_2S.set("exercise", sideJackknife)

            val planCr17_3L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 115)
            planCr17_3L.setInt("day", 17)
            planCr17_3L.setInt("index", 3)
            planCr17_3L.setInt("repeats", 35)
            planCr17_3L.setInt("time", 0)
            planCr17_3L.set("level", levelCreate1)
            planCr17_3L.set("exercise", jackknife)

            val planCr17_4E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 116)
            planCr17_4E.setInt("day", 17)
            planCr17_4E.setInt("index", 4)
            planCr17_4E.setInt("repeats", 48)
            planCr17_4E.setInt("time", 0)
            planCr17_4E.set("level", levelCreate1)
            planCr17_4E.set("exercise", crunches)

            val planCr17_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 117)
            planCr17_5S.setInt("day", 17)
            planCr17_5S.setInt("index", 5)
            planCr17_5S.setInt("repeats", 40)
            planCr17_5S.setInt("time", 0)
            planCr17_5S.set("level", levelCreate1)
            planCr17_5S.set("exercise", sideJackknife)

            val planCr17_6C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 118)
            planCr17_6C.setInt("day", 17)
            planCr17_6C.setInt("index", 6)
            planCr17_6C.setInt("repeats", 17)
            planCr17_6C.setInt("time", 0)
            planCr17_6C.set("level", levelCreate1)
            planCr17_6C.set("exercise", dynamicSidePlank)

            val planCr17_7E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 119)
            planCr17_7E.setInt("day", 17)
            planCr17_7E.setInt("index", 7)
            planCr17_7E.setInt("repeats", 48)
            planCr17_7E.setInt("time", 0)
            planCr17_7E.set("level", levelCreate1)
            planCr17_7E.set("exercise", crunches)

            val planCr17_8P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 120)
            planCr17_8P.setInt("day", 17)
            planCr17_8P.setInt("index", 8)
            planCr17_8P.setInt("repeats", 0)
            planCr17_8P.setInt("time", 75)
            planCr17_8P.set("level", levelCreate1)
            planCr17_8P.set("exercise", sidePlank)

            val planCr17_9C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 121)
            planCr17_9C.setInt("day", 17)
            planCr17_9C.setInt("index", 9)
            planCr17_9C.setInt("repeats", 0)
            planCr17_9C.setInt("time", 75)
            planCr17_9C.set("level", levelCreate1)
            planCr17_9C.set("exercise", sidePlankLegRaise)

            //DAY18
            val planCr18_1SW = realm.createObject(Plan::class.java.simpleName, maxPlanId + 122)
            planCr18_1SW.setInt("day", 18)
            planCr18_1SW.setInt("index", 1)
            planCr18_1SW.setInt("repeats", 0)
            planCr18_1SW.setInt("time", 0)
            planCr18_1SW.set("level", levelCreate1)
            planCr18_1SW.set("exercise", rest)

            //DAY19
            val planCr19_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 123)
            planCr19_1E.setInt("day", 19)
            planCr19_1E.setInt("index", 1)
            planCr19_1E.setInt("repeats", 40)
            planCr19_1E.setInt("time", 0)
            planCr19_1E.set("level", levelCreate1)
            planCr19_1E.set("exercise", sideCrunches)

            val planCr19_2S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 124)
            planCr19_2S.setInt("day", 19)
            planCr19_2S.setInt("index", 2)
            planCr19_2S.setInt("repeats", 19)
            planCr19_2S.setInt("time", 0)
            planCr19_2S.set("level", levelCreate1)
            planCr19_2S.set("exercise", plankRotation)

            val planCr19_3P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 125)
            planCr19_3P.setInt("day", 19)
            planCr19_3P.setInt("index", 3)
            planCr19_3P.setInt("repeats", 0)
            planCr19_3P.setInt("time", 90)
            planCr19_3P.set("level", levelCreate1)
            planCr19_3P.set("exercise", legSwings)

            val planCr19_4L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 126)
            planCr19_4L.setInt("day", 19)
            planCr19_4L.setInt("index", 4)
            planCr19_4L.setInt("repeats", 40)
            planCr19_4L.setInt("time", 0)
            planCr19_4L.set("level", levelCreate1)
            planCr19_4L.set("exercise", sideCrunches)

            val planCr19_5S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 127)
            planCr19_5S.setInt("day", 19)
            planCr19_5S.setInt("index", 5)
            planCr19_5S.setInt("repeats", 19)
            planCr19_5S.setInt("time", 0)
            planCr19_5S.set("level", levelCreate1)
            planCr19_5S.set("exercise", plankRotation)

            val planCr19_6L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 128)
            planCr19_6L.setInt("day", 19)
            planCr19_6L.setInt("index", 6)
            planCr19_6L.setInt("repeats", 0)
            planCr19_6L.setInt("time", 85)
            planCr19_6L.set("level", levelCreate1)
            planCr19_6L.set("exercise", legSwings)

            val planCr19_7C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 129)
            planCr19_7C.setInt("day", 19)
            planCr19_7C.setInt("index", 7)
            planCr19_7C.setInt("repeats", 0)
            planCr19_7C.setInt("time", 105)
            planCr19_7C.set("level", levelCreate1)
            planCr19_7C.set("exercise", elbowPlank)

            val planCr19_8P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 130)
            planCr19_8P.setInt("day", 19)
            planCr19_8P.setInt("index", 8)
            planCr19_8P.setInt("repeats", 0)
            planCr19_8P.setInt("time", 85)
            planCr19_8P.set("level", levelCreate1)
            planCr19_8P.set("exercise", legSwings)

            val planCr19_9C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 131)
            planCr19_9C.setInt("day", 19)
            planCr19_9C.setInt("index", 9)
            planCr19_9C.setInt("repeats", 0)
            planCr19_9C.setInt("time", 100)
            planCr19_9C.set("level", levelCreate1)
            planCr19_9C.set("exercise", elbowPlank)

            //DAY20
            val planCr20_1E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 132)
            planCr20_1E.setInt("day", 20)
            planCr20_1E.setInt("index", 1)
            planCr20_1E.setInt("repeats", 50)
            planCr20_1E.setInt("time", 0)
            planCr20_1E.set("level", levelCreate1)
            planCr20_1E.set("exercise", mountainClimber)

            val planCr20_2C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 133)
            planCr20_2C.setInt("day", 20)
            planCr20_2C.setInt("index", 2)
            planCr20_2C.setInt("repeats", 38)
            planCr20_2C.setInt("time", 0)
            planCr20_2C.set("level", levelCreate1)
            planCr20_2C.set("exercise", lyingLegRaises)

            val planCr20_3P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 134)
            planCr20_3P.setInt("day", 20)
            planCr20_3P.setInt("index", 3)
            planCr20_3P.setInt("repeats", 0)
            planCr20_3P.setInt("time", 70)
            planCr20_3P.set("level", levelCreate1)
            planCr20_3P.set("exercise", diagonalPlank)

            val planCr20_4E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 135)
            planCr20_4E.setInt("day", 20)
            planCr20_4E.setInt("index", 4)
            planCr20_4E.setInt("repeats", 49)
            planCr20_4E.setInt("time", 0)
            planCr20_4E.set("level", levelCreate1)
            planCr20_4E.set("exercise", crunches)

            val planCr20_5C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 136)
            planCr20_5C.setInt("day", 20)
            planCr20_5C.setInt("index", 5)
            planCr20_5C.setInt("repeats", 38)
            planCr20_5C.setInt("time", 0)
            planCr20_5C.set("level", levelCreate1)
            planCr20_5C.set("exercise", lyingLegRaises)

            val planCr20_6E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 137)
            planCr20_6E.setInt("day", 20)
            planCr20_6E.setInt("index", 6)
            planCr20_6E.setInt("repeats", 49)
            planCr20_6E.setInt("time", 0)
            planCr20_6E.set("level", levelCreate1)
            planCr20_6E.set("exercise", crunches)

            val planCr20_7P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 138)
            planCr20_7P.setInt("day", 20)
            planCr20_7P.setInt("index", 7)
            planCr20_7P.setInt("repeats", 0)
            planCr20_7P.setInt("time", 70)
            planCr20_7P.set("level", levelCreate1)
            planCr20_7P.set("exercise", diagonalPlank)

            val planCr20_8C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 139)
            planCr20_8C.setInt("day", 20)
            planCr20_8C.setInt("index", 8)
            planCr20_8C.setInt("repeats", 48)
            planCr20_8C.setInt("time", 0)
            planCr20_8C.set("level", levelCreate1)
            planCr20_8C.set("exercise", scissors)

            val planCr20_9P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 140)
            planCr20_9P.setInt("day", 20)
            planCr20_9P.setInt("index", 9)
            planCr20_9P.setInt("repeats", 0)
            planCr20_9P.setInt("time", 90)
            planCr20_9P.set("level", levelCreate1)
            planCr20_9P.set("exercise", bridge)

            //DAY21
            val planCr21_1C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 141)
            planCr21_1C.setInt("day", 21)
            planCr21_1C.setInt("index", 1)
            planCr21_1C.setInt("repeats", 42)
            planCr21_1C.setInt("time", 0)
            planCr21_1C.set("level", levelCreate1)
            planCr21_1C.set("exercise", sideJackknife)

            val planCr21_2P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 142)
            planCr21_2P.setInt("day", 21)
            planCr21_2P.setInt("index", 2)
            planCr21_2P.setInt("repeats", 20)
            planCr21_2P.setInt("time", 0)
            planCr21_2P.set("level", levelCreate1)
            planCr21_2P.set("exercise", dynamicPlank)

            val planCr21_3C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 143)
            planCr21_3C.setInt("day", 21)
            planCr21_3C.setInt("index", 3)
            planCr21_3C.setInt("repeats", 38)
            planCr21_3C.setInt("time", 0)
            planCr21_3C.set("level", levelCreate1)
            planCr21_3C.set("exercise", jackknife)

            val planCr21_4P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 144)
            planCr21_4P.setInt("day", 21)
            planCr21_4P.setInt("index", 4)
            planCr21_4P.setInt("repeats", 0)
            planCr21_4P.setInt("time", 80)
            planCr21_4P.set("level", levelCreate1)
            planCr21_4P.set("exercise", sidePlank)

            val planCr21_5E = realm.createObject(Plan::class.java.simpleName, maxPlanId + 145)
            planCr21_5E.setInt("day", 21)
            planCr21_5E.setInt("index", 5)
            planCr21_5E.setInt("repeats", 0)
            planCr21_5E.setInt("time", 90)
            planCr21_5E.set("level", levelCreate1)
            planCr21_5E.set("exercise", legSwings)

            val planCr21_6S = realm.createObject(Plan::class.java.simpleName, maxPlanId + 146)
            planCr21_6S.setInt("day", 21)
            planCr21_6S.setInt("index", 6)
            planCr21_6S.setInt("repeats", 19)
            planCr21_6S.setInt("time", 0)
            planCr21_6S.set("level", levelCreate1)
            planCr21_6S.set("exercise", dynamicPlank)

            val planCr21_7C = realm.createObject(Plan::class.java.simpleName, maxPlanId + 147)
            planCr21_7C.setInt("day", 21)
            planCr21_7C.setInt("index", 7)
            planCr21_7C.setInt("repeats", 36)
            planCr21_7C.setInt("time", 0)
            planCr21_7C.set("level", levelCreate1)
            planCr21_7C.set("exercise", jackknife)

            val planCr21_8P = realm.createObject(Plan::class.java.simpleName, maxPlanId + 148)
            planCr21_8P.setInt("day", 21)
            planCr21_8P.setInt("index", 8)
            planCr21_8P.setInt("repeats", 0)
            planCr21_8P.setInt("time", 90)
            planCr21_8P.set("level", levelCreate1)
            planCr21_8P.set("exercise", legSwings)

            // Offset 149, the last level 1 row; level 2 continues at 150.
            val planCr21_9L = realm.createObject(Plan::class.java.simpleName, maxPlanId + 149)
            planCr21_9L.setInt("day", 21)
            planCr21_9L.setInt("index", 9)
            planCr21_9L.setInt("repeats", 0)
            planCr21_9L.setInt("time", 95)
            planCr21_9L.set("level", levelCreate1)
            planCr21_9L.set("exercise", handPlank)

            //ADDING PLANS2
            //DAY1
            val planCr1_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 150)
            planCr1_1_2.setInt("day", 1)
            planCr1_1_2.setInt("index", 1)
            planCr1_1_2.setInt("repeats", 52)
            planCr1_1_2.setInt("time", 0)
            // From here on each row links levelCreate2, which is what places it in that level's
            // plans list in the version 3 block.
            planCr1_1_2.set("level", levelCreate2)
            planCr1_1_2.set("exercise", mountainClimber)

            val planCr1_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 151)
            planCr1_2_2.setInt("day", 1)
            planCr1_2_2.setInt("index", 2)
            planCr1_2_2.setInt("repeats", 50)
            planCr1_2_2.setInt("time", 0)
            planCr1_2_2.set("level", levelCreate2)
            planCr1_2_2.set("exercise", crunches)

            val planCr1_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 152)
            planCr1_3_2.setInt("day", 1)
            planCr1_3_2.setInt("index", 3)
            planCr1_3_2.setInt("repeats", 38)
            planCr1_3_2.setInt("time", 0)
            planCr1_3_2.set("level", levelCreate2)
            planCr1_3_2.set("exercise", jackknife)

            val planCr1_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 153)
            planCr1_4_2.setInt("day", 1)
            planCr1_4_2.setInt("index", 4)
            planCr1_4_2.setInt("repeats", 0)
            planCr1_4_2.setInt("time", 105)
            planCr1_4_2.set("level", levelCreate2)
            planCr1_4_2.set("exercise", elbowPlank)

            val planCr1_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 154)
            planCr1_5_2.setInt("day", 1)
            planCr1_5_2.setInt("index", 5)
            planCr1_5_2.setInt("repeats", 38)
            planCr1_5_2.setInt("time", 0)
            planCr1_5_2.set("level", levelCreate2)
            planCr1_5_2.set("exercise", jackknife)

            val planCr1_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 155)
            planCr1_6_2.setInt("day", 1)
            planCr1_6_2.setInt("index", 6)
            planCr1_6_2.setInt("repeats", 20)
            planCr1_6_2.setInt("time", 0)
            planCr1_6_2.set("level", levelCreate2)
            planCr1_6_2.set("exercise", plankRotation)

            val planCr1_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 156)
            planCr1_7_2.setInt("day", 1)
            planCr1_7_2.setInt("index", 7)
            planCr1_7_2.setInt("repeats", 50)
            planCr1_7_2.setInt("time", 0)
            planCr1_7_2.set("level", levelCreate2)
            planCr1_7_2.set("exercise", crunches)

            val planCr1_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 157)
            planCr1_8_2.setInt("day", 1)
            planCr1_8_2.setInt("index", 8)
            planCr1_8_2.setInt("repeats", 0)
            planCr1_8_2.setInt("time", 105)
            planCr1_8_2.set("level", levelCreate2)
            planCr1_8_2.set("exercise", elbowPlank)

            val planCr1_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 158)
            planCr1_9_2.setInt("day", 1)
            planCr1_9_2.setInt("index", 9)
            planCr1_9_2.setInt("repeats", 50)
            planCr1_9_2.setInt("time", 0)
            planCr1_9_2.set("level", levelCreate2)
            planCr1_9_2.set("exercise", crunches)

            //DAY2
            val planCr2_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 159)
            planCr2_1_2.setInt("day", 2)
            planCr2_1_2.setInt("index", 1)
            planCr2_1_2.setInt("repeats", 50)
            planCr2_1_2.setInt("time", 0)
            planCr2_1_2.set("level", levelCreate2)
            planCr2_1_2.set("exercise", standingSideBend)

            val planCr2_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 160)
            planCr2_2_2.setInt("day", 2)
            planCr2_2_2.setInt("index", 2)
            planCr2_2_2.setInt("repeats", 50)
            planCr2_2_2.setInt("time", 0)
            planCr2_2_2.set("level", levelCreate2)
            planCr2_2_2.set("exercise", scissors)

            val planCr2_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 161)
            planCr2_3_2.setInt("day", 2)
            planCr2_3_2.setInt("index", 3)
            planCr2_3_2.setInt("repeats", 20)
            planCr2_3_2.setInt("time", 0)
            planCr2_3_2.set("level", levelCreate2)
            planCr2_3_2.set("exercise", dynamicPlank)

            val planCr2_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 162)
            planCr2_4_2.setInt("day", 2)
            planCr2_4_2.setInt("index", 4)
            planCr2_4_2.setInt("repeats", 40)
            planCr2_4_2.setInt("time", 0)
            planCr2_4_2.set("level", levelCreate2)
            planCr2_4_2.set("exercise", lyingLegRaises)

            val planCr2_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 163)
            planCr2_5_2.setInt("day", 2)
            planCr2_5_2.setInt("index", 5)
            planCr2_5_2.setInt("repeats", 20)
            planCr2_5_2.setInt("time", 0)
            planCr2_5_2.set("level", levelCreate2)
            planCr2_5_2.set("exercise", dynamicPlank)

            val planCr2_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 164)
            planCr2_6_2.setInt("day", 2)
            planCr2_6_2.setInt("index", 6)
            planCr2_6_2.setInt("repeats", 40)
            planCr2_6_2.setInt("time", 0)
            planCr2_6_2.set("level", levelCreate2)
            planCr2_6_2.set("exercise", lyingLegRaises)

            val planCr2_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 165)
            planCr2_7_2.setInt("day", 2)
            planCr2_7_2.setInt("index", 7)
            planCr2_7_2.setInt("repeats", 0)
            planCr2_7_2.setInt("time", 100)
            planCr2_7_2.set("level", levelCreate2)
            planCr2_7_2.set("exercise", legSwings)

            val planCr2_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 166)
            planCr2_8_2.setInt("day", 2)
            planCr2_8_2.setInt("index", 8)
            planCr2_8_2.setInt("repeats", 0)
            planCr2_8_2.setInt("time", 95)
            planCr2_8_2.set("level", levelCreate2)
            planCr2_8_2.set("exercise", bridge)

            val planCr2_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 167)
            planCr2_9_2.setInt("day", 2)
            planCr2_9_2.setInt("index", 9)
            planCr2_9_2.setInt("repeats", 0)
            planCr2_9_2.setInt("time", 100)
            planCr2_9_2.set("level", levelCreate2)
            planCr2_9_2.set("exercise", handPlank)

            //DAY3
            val planCr3_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 168)
            planCr3_1_2.setInt("day", 3)
            planCr3_1_2.setInt("index", 1)
            planCr3_1_2.setInt("repeats", 52)
            planCr3_1_2.setInt("time", 0)
            planCr3_1_2.set("level", levelCreate2)
            planCr3_1_2.set("exercise", mountainClimber)

            val planCr3_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 169)
            planCr3_2_2.setInt("day", 3)
            planCr3_2_2.setInt("index", 2)
            planCr3_2_2.setInt("repeats", 39)
            planCr3_2_2.setInt("time", 0)
            planCr3_2_2.set("level", levelCreate2)
            planCr3_2_2.set("exercise", jackknife)

            val planCr3_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 170)
            planCr3_3_2.setInt("day", 3)
            planCr3_3_2.setInt("index", 3)
            planCr3_3_2.setInt("repeats", 0)
            planCr3_3_2.setInt("time", 75)
            planCr3_3_2.set("level", levelCreate2)
            planCr3_3_2.set("exercise", diagonalPlank)

            val planCr3_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 171)
            planCr3_4_2.setInt("day", 3)
            planCr3_4_2.setInt("index", 4)
            planCr3_4_2.setInt("repeats", 42)
            planCr3_4_2.setInt("time", 0)
            planCr3_4_2.set("level", levelCreate2)
            planCr3_4_2.set("exercise", sideCrunches)

            val planCr3_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 172)
            planCr3_5_2.setInt("day", 3)
            planCr3_5_2.setInt("index", 5)
            planCr3_5_2.setInt("repeats", 39)
            planCr3_5_2.setInt("time", 0)
            planCr3_5_2.set("level", levelCreate2)
            planCr3_5_2.set("exercise", jackknife)

            val planCr3_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 173)
            planCr3_6_2.setInt("day", 3)
            planCr3_6_2.setInt("index", 6)
            planCr3_6_2.setInt("repeats", 0)
            planCr3_6_2.setInt("time", 85)
            planCr3_6_2.set("level", levelCreate2)
            planCr3_6_2.set("exercise", sidePlank)

            val planCr3_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 174)
            planCr3_7_2.setInt("day", 3)
            planCr3_7_2.setInt("index", 7)
            planCr3_7_2.setInt("repeats", 51)
            planCr3_7_2.setInt("time", 0)
            planCr3_7_2.set("level", levelCreate2)
            planCr3_7_2.set("exercise", crunches)

            val planCr3_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 175)
            planCr3_8_2.setInt("day", 3)
            planCr3_8_2.setInt("index", 8)
            planCr3_8_2.setInt("repeats", 39)
            planCr3_8_2.setInt("time", 0)
            planCr3_8_2.set("level", levelCreate2)
            planCr3_8_2.set("exercise", jackknife)

            val planCr3_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 176)
            planCr3_9_2.setInt("day", 3)
            planCr3_9_2.setInt("index", 9)
            planCr3_9_2.setInt("repeats", 0)
            planCr3_9_2.setInt("time", 80)
            planCr3_9_2.set("level", levelCreate2)
            planCr3_9_2.set("exercise", sidePlankLegRaise)

            //DAY4
            val planCr4_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 177)
            planCr4_1_2.setInt("day", 4)
            planCr4_1_2.setInt("index", 1)
            planCr4_1_2.setInt("repeats", 50)
            planCr4_1_2.setInt("time", 0)
            planCr4_1_2.set("level", levelCreate2)
            planCr4_1_2.set("exercise", standingSideBend)

            val planCr4_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 178)
            planCr4_2_2.setInt("day", 4)
            planCr4_2_2.setInt("index", 2)
            planCr4_2_2.setInt("repeats", 44)
            planCr4_2_2.setInt("time", 0)
            planCr4_2_2.set("level", levelCreate2)
            planCr4_2_2.set("exercise", sideJackknife)

            val planCr4_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 179)
            planCr4_3_2.setInt("day", 4)
            planCr4_3_2.setInt("index", 3)
            planCr4_3_2.setInt("repeats", 18)
            planCr4_3_2.setInt("time", 0)
            planCr4_3_2.set("level", levelCreate2)
            planCr4_3_2.set("exercise", dynamicSidePlank)

            val planCr4_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 180)
            planCr4_4_2.setInt("day", 4)
            planCr4_4_2.setInt("index", 4)
            planCr4_4_2.setInt("repeats", 44)
            planCr4_4_2.setInt("time", 0)
            planCr4_4_2.set("level", levelCreate2)
            planCr4_4_2.set("exercise", sideJackknife)

            val planCr4_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 181)
            planCr4_5_2.setInt("day", 4)
            planCr4_5_2.setInt("index", 5)
            planCr4_5_2.setInt("repeats", 41)
            planCr4_5_2.setInt("time", 0)
            planCr4_5_2.set("level", levelCreate2)
            planCr4_5_2.set("exercise", lyingLegRaises)

            val planCr4_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 182)
            planCr4_6_2.setInt("day", 4)
            planCr4_6_2.setInt("index", 6)
            planCr4_6_2.setInt("repeats", 18)
            planCr4_6_2.setInt("time", 0)
            planCr4_6_2.set("level", levelCreate2)
            planCr4_6_2.set("exercise", dynamicSidePlank)

            val planCr4_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 183)
            planCr4_7_2.setInt("day", 4)
            planCr4_7_2.setInt("index", 7)
            planCr4_7_2.setInt("repeats", 41)
            planCr4_7_2.setInt("time", 0)
            planCr4_7_2.set("level", levelCreate2)
            planCr4_7_2.set("exercise", lyingLegRaises)

            val planCr4_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 184)
            planCr4_8_2.setInt("day", 4)
            planCr4_8_2.setInt("index", 8)
            planCr4_8_2.setInt("repeats", 0)
            planCr4_8_2.setInt("time", 105)
            planCr4_8_2.set("level", levelCreate2)
            planCr4_8_2.set("exercise", legSwings)

            val planCr4_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 185)
            planCr4_9_2.setInt("day", 4)
            planCr4_9_2.setInt("index", 9)
            planCr4_9_2.setInt("repeats", 0)
            planCr4_9_2.setInt("time", 105)
            planCr4_9_2.set("level", levelCreate2)
            planCr4_9_2.set("exercise", legSwings)

            //DAY5
            val planCr5_1_2_swim = realm.createObject(Plan::class.java.simpleName, maxPlanId + 186)
            planCr5_1_2_swim.setInt("day", 5)
            planCr5_1_2_swim.setInt("index", 1)
            planCr5_1_2_swim.setInt("repeats", 0)
            planCr5_1_2_swim.setInt("time", 0)
            planCr5_1_2_swim.set("level", levelCreate2)
            planCr5_1_2_swim.set("exercise", rest)

            //DAY6
            val planCr1_1_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 187)
            planCr1_1_6_2.setInt("day", 6)
            planCr1_1_6_2.setInt("index", 1)
            planCr1_1_6_2.setInt("repeats", 52)
            planCr1_1_6_2.setInt("time", 0)
            planCr1_1_6_2.set("level", levelCreate2)
            planCr1_1_6_2.set("exercise", crunches)

            val planCr1_2_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 188)
            planCr1_2_6_2.setInt("day", 6)
            planCr1_2_6_2.setInt("index", 2)
            planCr1_2_6_2.setInt("repeats", 0)
            planCr1_2_6_2.setInt("time", 110)
            planCr1_2_6_2.set("level", levelCreate2)
            planCr1_2_6_2.set("exercise", elbowPlank)

            val planCr1_3_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 189)
            planCr1_3_6_2.setInt("day", 6)
            planCr1_3_6_2.setInt("index", 3)
            planCr1_3_6_2.setInt("repeats", 52)
            planCr1_3_6_2.setInt("time", 0)
            planCr1_3_6_2.set("level", levelCreate2)
            planCr1_3_6_2.set("exercise", crunches)

            val planCr1_4_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 190)
            planCr1_4_6_2.setInt("day", 6)
            planCr1_4_6_2.setInt("index", 4)
            planCr1_4_6_2.setInt("repeats", 0)
            planCr1_4_6_2.setInt("time", 110)
            planCr1_4_6_2.set("level", levelCreate2)
            planCr1_4_6_2.set("exercise", elbowPlank)

            val planCr1_5_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 191)
            planCr1_5_6_2.setInt("day", 6)
            planCr1_5_6_2.setInt("index", 5)
            planCr1_5_6_2.setInt("repeats", 40)
            planCr1_5_6_2.setInt("time", 0)
            planCr1_5_6_2.set("level", levelCreate2)
            planCr1_5_6_2.set("exercise", jackknife)

            val planCr1_6_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 192)
            planCr1_6_6_2.setInt("day", 6)
            planCr1_6_6_2.setInt("index", 6)
            planCr1_6_6_2.setInt("repeats", 52)
            planCr1_6_6_2.setInt("time", 0)
            planCr1_6_6_2.set("level", levelCreate2)
            planCr1_6_6_2.set("exercise", scissors)

            val planCr1_7_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 193)
            planCr1_7_6_2.setInt("day", 6)
            planCr1_7_6_2.setInt("index", 7)
            planCr1_7_6_2.setInt("repeats", 0)
            planCr1_7_6_2.setInt("time", 105)
            planCr1_7_6_2.set("level", levelCreate2)
            planCr1_7_6_2.set("exercise", elbowPlank)

            val planCr1_8_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 194)
            planCr1_8_6_2.setInt("day", 6)
            planCr1_8_6_2.setInt("index", 8)
            planCr1_8_6_2.setInt("repeats", 40)
            planCr1_8_6_2.setInt("time", 0)
            planCr1_8_6_2.set("level", levelCreate2)
            planCr1_8_6_2.set("exercise", jackknife)

            val planCr6_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 195)
            planCr6_9_2.setInt("day", 6)
            planCr6_9_2.setInt("index", 9)
            planCr6_9_2.setInt("repeats", 0)
            planCr6_9_2.setInt("time", 100)
            planCr6_9_2.set("level", levelCreate2)
            planCr6_9_2.set("exercise", bridge)

            //DAY7
            val planCr1_1_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 196)
            planCr1_1_7_2.setInt("day", 7)
            planCr1_1_7_2.setInt("index", 1)
            planCr1_1_7_2.setInt("repeats", 54)
            planCr1_1_7_2.setInt("time", 0)
            planCr1_1_7_2.set("level", levelCreate2)
            planCr1_1_7_2.set("exercise", mountainClimber)

            val planCr1_2_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 197)
            planCr1_2_7_2.setInt("day", 7)
            planCr1_2_7_2.setInt("index", 2)
            planCr1_2_7_2.setInt("repeats", 20)
            planCr1_2_7_2.setInt("time", 0)
            planCr1_2_7_2.set("level", levelCreate2)
            planCr1_2_7_2.set("exercise", plankRotation)

            val planCr1_3_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 198)
            planCr1_3_7_2.setInt("day", 7)
            planCr1_3_7_2.setInt("index", 3)
            planCr1_3_7_2.setInt("repeats", 42)
            planCr1_3_7_2.setInt("time", 0)
            planCr1_3_7_2.set("level", levelCreate2)
            planCr1_3_7_2.set("exercise", sideCrunches)

            val planCr1_4_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 199)
            planCr1_4_7_2.setInt("day", 7)
            planCr1_4_7_2.setInt("index", 4)
            planCr1_4_7_2.setInt("repeats", 0)
            planCr1_4_7_2.setInt("time", 90)
            planCr1_4_7_2.set("level", levelCreate2)
            planCr1_4_7_2.set("exercise", sidePlank)

            val planCr1_5_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 200)
            planCr1_5_7_2.setInt("day", 7)
            planCr1_5_7_2.setInt("index", 5)
            planCr1_5_7_2.setInt("repeats", 42)
            planCr1_5_7_2.setInt("time", 0)
            planCr1_5_7_2.set("level", levelCreate2)
            planCr1_5_7_2.set("exercise", lyingLegRaises)

            val planCr1_6_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 201)
            planCr1_6_7_2.setInt("day", 7)
            planCr1_6_7_2.setInt("index", 6)
            planCr1_6_7_2.setInt("repeats", 20)
            planCr1_6_7_2.setInt("time", 0)
            planCr1_6_7_2.set("level", levelCreate2)
            planCr1_6_7_2.set("exercise", plankRotation)

            val planCr1_7_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 202)
            planCr1_7_7_2.setInt("day", 7)
            planCr1_7_7_2.setInt("index", 7)
            planCr1_7_7_2.setInt("repeats", 54)
            planCr1_7_7_2.setInt("time", 0)
            planCr1_7_7_2.set("level", levelCreate2)
            planCr1_7_7_2.set("exercise", mountainClimber)

            val planCr1_8_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 203)
            planCr1_8_7_2.setInt("day", 7)
            planCr1_8_7_2.setInt("index", 8)
            planCr1_8_7_2.setInt("repeats", 0)
            planCr1_8_7_2.setInt("time", 80)
            planCr1_8_7_2.set("level", levelCreate2)
            planCr1_8_7_2.set("exercise", diagonalPlank)

            val planCr1_9_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 204)
            planCr1_9_7_2.setInt("day", 7)
            planCr1_9_7_2.setInt("index", 9)
            planCr1_9_7_2.setInt("repeats", 0)
            planCr1_9_7_2.setInt("time", 110)
            planCr1_9_7_2.set("level", levelCreate2)
            planCr1_9_7_2.set("exercise", legSwings)

            //DAY8
            val planCr1_1_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 205)
            planCr1_1_8_2.setInt("day", 8)
            planCr1_1_8_2.setInt("index", 1)
            planCr1_1_8_2.setInt("repeats", 52)
            planCr1_1_8_2.setInt("time", 0)
            planCr1_1_8_2.set("level", levelCreate2)
            planCr1_1_8_2.set("exercise", scissors)

            val planCr1_2_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 206)
            planCr1_2_8_2.setInt("day", 8)
            planCr1_2_8_2.setInt("index", 2)
            planCr1_2_8_2.setInt("repeats", 0)
            planCr1_2_8_2.setInt("time", 85)
            planCr1_2_8_2.set("level", levelCreate2)
            planCr1_2_8_2.set("exercise", sidePlankLegRaise)

            val planCr1_3_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 207)
            planCr1_3_8_2.setInt("day", 8)
            planCr1_3_8_2.setInt("index", 3)
            planCr1_3_8_2.setInt("repeats", 42)
            planCr1_3_8_2.setInt("time", 0)
            planCr1_3_8_2.set("level", levelCreate2)
            planCr1_3_8_2.set("exercise", jackknife)

            val planCr1_4_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 208)
            planCr1_4_8_2.setInt("day", 8)
            planCr1_4_8_2.setInt("index", 4)
            planCr1_4_8_2.setInt("repeats", 21)
            planCr1_4_8_2.setInt("time", 0)
            planCr1_4_8_2.set("level", levelCreate2)
            planCr1_4_8_2.set("exercise", dynamicPlank)

            val planCr1_5_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 209)
            planCr1_5_8_2.setInt("day", 8)
            planCr1_5_8_2.setInt("index", 5)
            planCr1_5_8_2.setInt("repeats", 46)
            planCr1_5_8_2.setInt("time", 0)
            planCr1_5_8_2.set("level", levelCreate2)
            planCr1_5_8_2.set("exercise", sideJackknife)

            val planCr1_6_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 210)
            planCr1_6_8_2.setInt("day", 8)
            planCr1_6_8_2.setInt("index", 6)
            planCr1_6_8_2.setInt("repeats", 0)
            planCr1_6_8_2.setInt("time", 85)
            planCr1_6_8_2.set("level", levelCreate2)
            planCr1_6_8_2.set("exercise", sidePlankLegRaise)

            val planCr1_7_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 211)
            planCr1_7_8_2.setInt("day", 8)
            planCr1_7_8_2.setInt("index", 7)
            planCr1_7_8_2.setInt("repeats", 44)
            planCr1_7_8_2.setInt("time", 0)
            planCr1_7_8_2.set("level", levelCreate2)
            planCr1_7_8_2.set("exercise", sideJackknife)

            val planCr1_8_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 212)
            planCr1_8_8_2.setInt("day", 8)
            planCr1_8_8_2.setInt("index", 8)
            planCr1_8_8_2.setInt("repeats", 53)
            planCr1_8_8_2.setInt("time", 0)
            planCr1_8_8_2.set("level", levelCreate2)
            planCr1_8_8_2.set("exercise", crunches)

            val planCr1_9_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 213)
            planCr1_9_8_2.setInt("day", 8)
            planCr1_9_8_2.setInt("index", 9)
            planCr1_9_8_2.setInt("repeats", 0)
            planCr1_9_8_2.setInt("time", 105)
            planCr1_9_8_2.set("level", levelCreate2)
            planCr1_9_8_2.set("exercise", handPlank)

            //DAY9
            val planCr1_1_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 214)
            planCr1_1_9_2.setInt("day", 9)
            planCr1_1_9_2.setInt("index", 1)
            planCr1_1_9_2.setInt("repeats", 54)
            planCr1_1_9_2.setInt("time", 0)
            planCr1_1_9_2.set("level", levelCreate2)
            planCr1_1_9_2.set("exercise", mountainClimber)

            val planCr1_2_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 215)
            planCr1_2_9_2.setInt("day", 9)
            planCr1_2_9_2.setInt("index", 2)
            planCr1_2_9_2.setInt("repeats", 0)
            planCr1_2_9_2.setInt("time", 85)
            planCr1_2_9_2.set("level", levelCreate2)
            planCr1_2_9_2.set("exercise", diagonalPlank)

            val planCr1_3_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 216)
            planCr1_3_9_2.setInt("day", 9)
            planCr1_3_9_2.setInt("index", 3)
            planCr1_3_9_2.setInt("repeats", 22)
            planCr1_3_9_2.setInt("time", 0)
            planCr1_3_9_2.set("level", levelCreate2)
            planCr1_3_9_2.set("exercise", plankRotation)

            val planCr1_4_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 217)
            planCr1_4_9_2.setInt("day", 9)
            planCr1_4_9_2.setInt("index", 4)
            planCr1_4_9_2.setInt("repeats", 54)
            planCr1_4_9_2.setInt("time", 0)
            planCr1_4_9_2.set("level", levelCreate2)
            planCr1_4_9_2.set("exercise", mountainClimber)

            val planCr1_5_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 218)
            planCr1_5_9_2.setInt("day", 9)
            planCr1_5_9_2.setInt("index", 5)
            planCr1_5_9_2.setInt("repeats", 19)
            planCr1_5_9_2.setInt("time", 0)
            planCr1_5_9_2.set("level", levelCreate2)
            planCr1_5_9_2.set("exercise", dynamicSidePlank)

            val planCr1_6_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 219)
            planCr1_6_9_2.setInt("day", 9)
            planCr1_6_9_2.setInt("index", 6)
            planCr1_6_9_2.setInt("repeats", 43)
            planCr1_6_9_2.setInt("time", 0)
            planCr1_6_9_2.set("level", levelCreate2)
            planCr1_6_9_2.set("exercise", lyingLegRaises)

            val planCr1_7_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 220)
            planCr1_7_9_2.setInt("day", 9)
            planCr1_7_9_2.setInt("index", 7)
            planCr1_7_9_2.setInt("repeats", 22)
            planCr1_7_9_2.setInt("time", 0)
            planCr1_7_9_2.set("level", levelCreate2)
            planCr1_7_9_2.set("exercise", plankRotation)

            val planCr1_8_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 221)
            planCr1_8_9_2.setInt("day", 9)
            planCr1_8_9_2.setInt("index", 8)
            planCr1_8_9_2.setInt("repeats", 19)
            planCr1_8_9_2.setInt("time", 0)
            planCr1_8_9_2.set("level", levelCreate2)
            planCr1_8_9_2.set("exercise", dynamicSidePlank)

            val planCr9_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 222)
            planCr9_9_2.setInt("day", 9)
            planCr9_9_2.setInt("index", 9)
            planCr9_9_2.setInt("repeats", 0)
            planCr9_9_2.setInt("time", 115)
            planCr9_9_2.set("level", levelCreate2)
            planCr9_9_2.set("exercise", legSwings)

            //DAY10
            val planCr10_1_2_swim = realm.createObject(Plan::class.java.simpleName, maxPlanId + 223)
            planCr10_1_2_swim.setInt("day", 10)
            planCr10_1_2_swim.setInt("index", 1)
            planCr10_1_2_swim.setInt("repeats", 0)
            planCr10_1_2_swim.setInt("time", 0)
            planCr10_1_2_swim.set("level", levelCreate2)
            planCr10_1_2_swim.set("exercise", rest)

            //DAY11
            val planCr11_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 224)
            planCr11_1_2.setInt("day", 11)
            planCr11_1_2.setInt("index", 1)
            planCr11_1_2.setInt("repeats", 54)
            planCr11_1_2.setInt("time", 0)
            planCr11_1_2.set("level", levelCreate2)
            planCr11_1_2.set("exercise", crunches)

            val planCr11_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 225)
            planCr11_2_2.setInt("day", 11)
            planCr11_2_2.setInt("index", 2)
            planCr11_2_2.setInt("repeats", 0)
            planCr11_2_2.setInt("time", 95)
            planCr11_2_2.set("level", levelCreate2)
            planCr11_2_2.set("exercise", sidePlank)

            val planCr11_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 226)
            planCr11_3_2.setInt("day", 11)
            planCr11_3_2.setInt("index", 3)
            planCr11_3_2.setInt("repeats", 43)
            planCr11_3_2.setInt("time", 0)
            planCr11_3_2.set("level", levelCreate2)
            planCr11_3_2.set("exercise", jackknife)

            val planCr11_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 227)
            planCr11_4_2.setInt("day", 11)
            planCr11_4_2.setInt("index", 4)
            planCr11_4_2.setInt("repeats", 0)
            planCr11_4_2.setInt("time", 90)
            planCr11_4_2.set("level", levelCreate2)
            planCr11_4_2.set("exercise", sidePlank)

            val planCr11_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 228)
            planCr11_5_2.setInt("day", 11)
            planCr11_5_2.setInt("index", 5)
            planCr11_5_2.setInt("repeats", 54)
            planCr11_5_2.setInt("time", 0)
            planCr11_5_2.set("level", levelCreate2)
            planCr11_5_2.set("exercise", crunches)

            val planCr11_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 229)
            planCr11_6_2.setInt("day", 11)
            planCr11_6_2.setInt("index", 6)
            planCr11_6_2.setInt("repeats", 46)
            planCr11_6_2.setInt("time", 0)
            planCr11_6_2.set("level", levelCreate2)
            planCr11_6_2.set("exercise", sideJackknife)

            val planCr11_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 230)
            planCr11_7_2.setInt("day", 11)
            planCr11_7_2.setInt("index", 7)
            planCr11_7_2.setInt("repeats", 43)
            planCr11_7_2.setInt("time", 0)
            planCr11_7_2.set("level", levelCreate2)
            planCr11_7_2.set("exercise", jackknife)

            val planCr11_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 231)
            planCr11_8_2.setInt("day", 11)
            planCr11_8_2.setInt("index", 8)
            planCr11_8_2.setInt("repeats", 54)
            planCr11_8_2.setInt("time", 0)
            planCr11_8_2.set("level", levelCreate2)
            planCr11_8_2.set("exercise", crunches)

            val planCr11_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 232)
            planCr11_9_2.setInt("day", 11)
            planCr11_9_2.setInt("index", 9)
            planCr11_9_2.setInt("repeats", 0)
            planCr11_9_2.setInt("time", 110)
            planCr11_9_2.set("level", levelCreate2)
            planCr11_9_2.set("exercise", elbowPlank)

            // Index 10 appears only on level 2 days 11 to 21; level 1 days stop at 9.
            val planCr11_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 233)
            planCr11_10_2.setInt("day", 11)
            planCr11_10_2.setInt("index", 10)
            planCr11_10_2.setInt("repeats", 0)
            planCr11_10_2.setInt("time", 105)
            planCr11_10_2.set("level", levelCreate2)
            planCr11_10_2.set("exercise", elbowPlank)

            //DAY12
            val planCr12_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 234)
            planCr12_1_2.setInt("day", 12)
            planCr12_1_2.setInt("index", 1)
            planCr12_1_2.setInt("repeats", 44)
            planCr12_1_2.setInt("time", 0)
            planCr12_1_2.set("level", levelCreate2)
            planCr12_1_2.set("exercise", sideCrunches)

            val planCr12_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 235)
            planCr12_2_2.setInt("day", 12)
            planCr12_2_2.setInt("index", 2)
            planCr12_2_2.setInt("repeats", 23)
            planCr12_2_2.setInt("time", 0)
            planCr12_2_2.set("level", levelCreate2)
            planCr12_2_2.set("exercise", plankRotation)

            val planCr12_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 236)
            planCr12_3_2.setInt("day", 12)
            planCr12_3_2.setInt("index", 3)
            planCr12_3_2.setInt("repeats", 44)
            planCr12_3_2.setInt("time", 0)
            planCr12_3_2.set("level", levelCreate2)
            planCr12_3_2.set("exercise", lyingLegRaises)

            val planCr12_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 237)
            planCr12_4_2.setInt("day", 12)
            planCr12_4_2.setInt("index", 4)
            planCr12_4_2.setInt("repeats", 22)
            planCr12_4_2.setInt("time", 0)
            planCr12_4_2.set("level", levelCreate2)
            planCr12_4_2.set("exercise", dynamicPlank)

            val planCr12_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 238)
            planCr12_5_2.setInt("day", 12)
            planCr12_5_2.setInt("index", 5)
            planCr12_5_2.setInt("repeats", 44)
            planCr12_5_2.setInt("time", 0)
            planCr12_5_2.set("level", levelCreate2)
            planCr12_5_2.set("exercise", sideCrunches)

            val planCr12_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 239)
            planCr12_6_2.setInt("day", 12)
            planCr12_6_2.setInt("index", 6)
            planCr12_6_2.setInt("repeats", 23)
            planCr12_6_2.setInt("time", 0)
            planCr12_6_2.set("level", levelCreate2)
            planCr12_6_2.set("exercise", plankRotation)

            val planCr12_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 240)
            planCr12_7_2.setInt("day", 12)
            planCr12_7_2.setInt("index", 7)
            planCr12_7_2.setInt("repeats", 44)
            planCr12_7_2.setInt("time", 0)
            planCr12_7_2.set("level", levelCreate2)
            planCr12_7_2.set("exercise", lyingLegRaises)

            val planCr12_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 241)
            planCr12_8_2.setInt("day", 12)
            planCr12_8_2.setInt("index", 8)
            planCr12_8_2.setInt("repeats", 44)
            planCr12_8_2.setInt("time", 0)
            planCr12_8_2.set("level", levelCreate2)
            planCr12_8_2.set("exercise", sideCrunches)

            val planCr12_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 242)
            planCr12_9_2.setInt("day", 12)
            planCr12_9_2.setInt("index", 9)
            planCr12_9_2.setInt("repeats", 22)
            planCr12_9_2.setInt("time", 0)
            planCr12_9_2.set("level", levelCreate2)
            planCr12_9_2.set("exercise", dynamicPlank)

            val planCr12_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 243)
            planCr12_10_2.setInt("day", 12)
            planCr12_10_2.setInt("index", 10)
            planCr12_10_2.setInt("repeats", 0)
            planCr12_10_2.setInt("time", 105)
            planCr12_10_2.set("level", levelCreate2)
            planCr12_10_2.set("exercise", bridge)

            //DAY13
            val planCr13_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 244)
            planCr13_1_2.setInt("day", 13)
            planCr13_1_2.setInt("index", 1)
            planCr13_1_2.setInt("repeats", 56)
            planCr13_1_2.setInt("time", 0)
            planCr13_1_2.set("level", levelCreate2)
            planCr13_1_2.set("exercise", mountainClimber)

            val planCr13_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 245)
            planCr13_2_2.setInt("day", 13)
            planCr13_2_2.setInt("index", 2)
            planCr13_2_2.setInt("repeats", 44)
            planCr13_2_2.setInt("time", 0)
            planCr13_2_2.set("level", levelCreate2)
            planCr13_2_2.set("exercise", jackknife)

            val planCr13_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 246)
            planCr13_3_2.setInt("day", 13)
            planCr13_3_2.setInt("index", 3)
            planCr13_3_2.setInt("repeats", 20)
            planCr13_3_2.setInt("time", 0)
            planCr13_3_2.set("level", levelCreate2)
            planCr13_3_2.set("exercise", dynamicSidePlank)

            val planCr13_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 247)
            planCr13_4_2.setInt("day", 13)
            planCr13_4_2.setInt("index", 4)
            planCr13_4_2.setInt("repeats", 55)
            planCr13_4_2.setInt("time", 0)
            planCr13_4_2.set("level", levelCreate2)
            planCr13_4_2.set("exercise", crunches)

            val planCr13_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 248)
            planCr13_5_2.setInt("day", 13)
            planCr13_5_2.setInt("index", 5)
            planCr13_5_2.setInt("repeats", 44)
            planCr13_5_2.setInt("time", 0)
            planCr13_5_2.set("level", levelCreate2)
            planCr13_5_2.set("exercise", jackknife)

            val planCr13_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 249)
            planCr13_6_2.setInt("day", 13)
            planCr13_6_2.setInt("index", 6)
            planCr13_6_2.setInt("repeats", 0)
            planCr13_6_2.setInt("time", 90)
            planCr13_6_2.set("level", levelCreate2)
            planCr13_6_2.set("exercise", sidePlankLegRaise)

            val planCr13_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 250)
            planCr13_7_2.setInt("day", 13)
            planCr13_7_2.setInt("index", 7)
            planCr13_7_2.setInt("repeats", 55)
            planCr13_7_2.setInt("time", 0)
            planCr13_7_2.set("level", levelCreate2)
            planCr13_7_2.set("exercise", crunches)

            val planCr13_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 251)
            planCr13_8_2.setInt("day", 13)
            planCr13_8_2.setInt("index", 8)
            planCr13_8_2.setInt("repeats", 20)
            planCr13_8_2.setInt("time", 0)
            planCr13_8_2.set("level", levelCreate2)
            planCr13_8_2.set("exercise", dynamicSidePlank)

            val planCr13_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 252)
            planCr13_9_2.setInt("day", 13)
            planCr13_9_2.setInt("index", 9)
            planCr13_9_2.setInt("repeats", 44)
            planCr13_9_2.setInt("time", 0)
            planCr13_9_2.set("level", levelCreate2)
            planCr13_9_2.set("exercise", jackknife)

            val planCr13_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 253)
            planCr13_10_2.setInt("day", 13)
            planCr13_10_2.setInt("index", 10)
            planCr13_10_2.setInt("repeats", 0)
            planCr13_10_2.setInt("time", 90)
            planCr13_10_2.set("level", levelCreate2)
            planCr13_10_2.set("exercise", diagonalPlank)

            //DAY14
            val planCr14_1_2_swim = realm.createObject(Plan::class.java.simpleName, maxPlanId + 254)
            planCr14_1_2_swim.setInt("day", 14)
            planCr14_1_2_swim.setInt("index", 1)
            planCr14_1_2_swim.setInt("repeats", 0)
            planCr14_1_2_swim.setInt("time", 0)
            planCr14_1_2_swim.set("level", levelCreate2)
            planCr14_1_2_swim.set("exercise", rest)

            //DAY15
            val planCr15_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 255)
            planCr15_1_2.setInt("day", 15)
            planCr15_1_2.setInt("index", 1)
            planCr15_1_2.setInt("repeats", 0)
            planCr15_1_2.setInt("time", 115)
            planCr15_1_2.set("level", levelCreate2)
            planCr15_1_2.set("exercise", legSwings)

            val planCr15_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 256)
            planCr15_2_2.setInt("day", 15)
            planCr15_2_2.setInt("index", 2)
            planCr15_2_2.setInt("repeats", 45)
            planCr15_2_2.setInt("time", 0)
            planCr15_2_2.set("level", levelCreate2)
            planCr15_2_2.set("exercise", lyingLegRaises)

            val planCr15_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 257)
            planCr15_3_2.setInt("day", 15)
            planCr15_3_2.setInt("index", 3)
            planCr15_3_2.setInt("repeats", 54)
            planCr15_3_2.setInt("time", 0)
            planCr15_3_2.set("level", levelCreate2)
            planCr15_3_2.set("exercise", scissors)

            val planCr15_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 258)
            planCr15_4_2.setInt("day", 15)
            planCr15_4_2.setInt("index", 4)
            planCr15_4_2.setInt("repeats", 24)
            planCr15_4_2.setInt("time", 0)
            planCr15_4_2.set("level", levelCreate2)
            planCr15_4_2.set("exercise", plankRotation)

            val planCr15_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 259)
            planCr15_5_2.setInt("day", 15)
            planCr15_5_2.setInt("index", 5)
            planCr15_5_2.setInt("repeats", 0)
            planCr15_5_2.setInt("time", 115)
            planCr15_5_2.set("level", levelCreate2)
            planCr15_5_2.set("exercise", legSwings)

            val planCr15_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 260)
            planCr15_6_2.setInt("day", 15)
            planCr15_6_2.setInt("index", 6)
            planCr15_6_2.setInt("repeats", 54)
            planCr15_6_2.setInt("time", 0)
            planCr15_6_2.set("level", levelCreate2)
            planCr15_6_2.set("exercise", scissors)

            val planCr15_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 261)
            planCr15_7_2.setInt("day", 15)
            planCr15_7_2.setInt("index", 7)
            planCr15_7_2.setInt("repeats", 24)
            planCr15_7_2.setInt("time", 0)
            planCr15_7_2.set("level", levelCreate2)
            planCr15_7_2.set("exercise", plankRotation)

            val planCr15_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 262)
            planCr15_8_2.setInt("day", 15)
            planCr15_8_2.setInt("index", 8)
            planCr15_8_2.setInt("repeats", 45)
            planCr15_8_2.setInt("time", 0)
            planCr15_8_2.set("level", levelCreate2)
            planCr15_8_2.set("exercise", lyingLegRaises)

            val planCr15_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 263)
            planCr15_9_2.setInt("day", 15)
            planCr15_9_2.setInt("index", 9)
            planCr15_9_2.setInt("repeats", 0)
            planCr15_9_2.setInt("time", 115)
            planCr15_9_2.set("level", levelCreate2)
            planCr15_9_2.set("exercise", elbowPlank)

            val planCr15_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 264)
            planCr15_10_2.setInt("day", 15)
            planCr15_10_2.setInt("index", 10)
            planCr15_10_2.setInt("repeats", 0)
            planCr15_10_2.setInt("time", 110)
            planCr15_10_2.set("level", levelCreate2)
            planCr15_10_2.set("exercise", legSwings)

            //DAY16
            val planCr16_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 265)
            planCr16_1_2.setInt("day", 16)
            planCr16_1_2.setInt("index", 1)
            planCr16_1_2.setInt("repeats", 56)
            planCr16_1_2.setInt("time", 0)
            planCr16_1_2.set("level", levelCreate2)
            planCr16_1_2.set("exercise", crunches)

            val planCr16_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 266)
            planCr16_2_2.setInt("day", 16)
            planCr16_2_2.setInt("index", 2)
            planCr16_2_2.setInt("repeats", 23)
            planCr16_2_2.setInt("time", 0)
            planCr16_2_2.set("level", levelCreate2)
            planCr16_2_2.set("exercise", dynamicPlank)

            val planCr16_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 267)
            planCr16_3_2.setInt("day", 16)
            planCr16_3_2.setInt("index", 3)
            planCr16_3_2.setInt("repeats", 48)
            planCr16_3_2.setInt("time", 0)
            planCr16_3_2.set("level", levelCreate2)
            planCr16_3_2.set("exercise", sideJackknife)

            val planCr16_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 268)
            planCr16_4_2.setInt("day", 16)
            planCr16_4_2.setInt("index", 4)
            planCr16_4_2.setInt("repeats", 45)
            planCr16_4_2.setInt("time", 0)
            planCr16_4_2.set("level", levelCreate2)
            planCr16_4_2.set("exercise", jackknife)

            val planCr16_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 269)
            planCr16_5_2.setInt("day", 16)
            planCr16_5_2.setInt("index", 5)
            planCr16_5_2.setInt("repeats", 22)
            planCr16_5_2.setInt("time", 0)
            planCr16_5_2.set("level", levelCreate2)
            planCr16_5_2.set("exercise", dynamicPlank)

            val planCr16_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 270)
            planCr16_6_2.setInt("day", 16)
            planCr16_6_2.setInt("index", 6)
            planCr16_6_2.setInt("repeats", 56)
            planCr16_6_2.setInt("time", 0)
            planCr16_6_2.set("level", levelCreate2)
            planCr16_6_2.set("exercise", crunches)

            val planCr16_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 271)
            planCr16_7_2.setInt("day", 16)
            planCr16_7_2.setInt("index", 7)
            planCr16_7_2.setInt("repeats", 48)
            planCr16_7_2.setInt("time", 0)
            planCr16_7_2.set("level", levelCreate2)
            planCr16_7_2.set("exercise", sideJackknife)

            val planCr16_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 272)
            planCr16_8_2.setInt("day", 16)
            planCr16_8_2.setInt("index", 8)
            planCr16_8_2.setInt("repeats", 22)
            planCr16_8_2.setInt("time", 0)
            planCr16_8_2.set("level", levelCreate2)
            planCr16_8_2.set("exercise", dynamicPlank)

            val planCr16_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 273)
            planCr16_9_2.setInt("day", 16)
            planCr16_9_2.setInt("index", 9)
            planCr16_9_2.setInt("repeats", 56)
            planCr16_9_2.setInt("time", 0)
            planCr16_9_2.set("level", levelCreate2)
            planCr16_9_2.set("exercise", crunches)

            val planCr16_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 274)
            planCr16_10_2.setInt("day", 16)
            planCr16_10_2.setInt("index", 10)
            planCr16_10_2.setInt("repeats", 45)
            planCr16_10_2.setInt("time", 0)
            planCr16_10_2.set("level", levelCreate2)
            planCr16_10_2.set("exercise", jackknife)

            //DAY17
            val planCr17_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 275)
            planCr17_1_2.setInt("day", 17)
            planCr17_1_2.setInt("index", 1)
            planCr17_1_2.setInt("repeats", 58)
            planCr17_1_2.setInt("time", 0)
            planCr17_1_2.set("level", levelCreate2)
            planCr17_1_2.set("exercise", mountainClimber)

            val planCr17_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 276)
            planCr17_2_2.setInt("day", 17)
            planCr17_2_2.setInt("index", 2)
            planCr17_2_2.setInt("repeats", 0)
            planCr17_2_2.setInt("time", 95)
            planCr17_2_2.set("level", levelCreate2)
            planCr17_2_2.set("exercise", diagonalPlank)

            val planCr17_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 277)
            planCr17_3_2.setInt("day", 17)
            planCr17_3_2.setInt("index", 3)
            planCr17_3_2.setInt("repeats", 46)
            planCr17_3_2.setInt("time", 0)
            planCr17_3_2.set("level", levelCreate2)
            planCr17_3_2.set("exercise", lyingLegRaises)

            val planCr17_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 278)
            planCr17_4_2.setInt("day", 17)
            planCr17_4_2.setInt("index", 4)
            planCr17_4_2.setInt("repeats", 46)
            planCr17_4_2.setInt("time", 0)
            planCr17_4_2.set("level", levelCreate2)
            planCr17_4_2.set("exercise", sideCrunches)

            val planCr17_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 279)
            planCr17_5_2.setInt("day", 17)
            planCr17_5_2.setInt("index", 5)
            planCr17_5_2.setInt("repeats", 0)
            planCr17_5_2.setInt("time", 95)
            planCr17_5_2.set("level", levelCreate2)
            planCr17_5_2.set("exercise", sidePlank)

            val planCr17_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 280)
            planCr17_6_2.setInt("day", 17)
            planCr17_6_2.setInt("index", 6)
            planCr17_6_2.setInt("repeats", 58)
            planCr17_6_2.setInt("time", 0)
            planCr17_6_2.set("level", levelCreate2)
            planCr17_6_2.set("exercise", mountainClimber)

            val planCr17_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 281)
            planCr17_7_2.setInt("day", 17)
            planCr17_7_2.setInt("index", 7)
            planCr17_7_2.setInt("repeats", 0)
            planCr17_7_2.setInt("time", 110)
            planCr17_7_2.set("level", levelCreate2)
            planCr17_7_2.set("exercise", handPlank)

            val planCr17_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 282)
            planCr17_8_2.setInt("day", 17)
            planCr17_8_2.setInt("index", 8)
            planCr17_8_2.setInt("repeats", 46)
            planCr17_8_2.setInt("time", 0)
            planCr17_8_2.set("level", levelCreate2)
            planCr17_8_2.set("exercise", sideCrunches)

            val planCr17_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 283)
            planCr17_9_2.setInt("day", 17)
            planCr17_9_2.setInt("index", 9)
            planCr17_9_2.setInt("repeats", 58)
            planCr17_9_2.setInt("time", 0)
            planCr17_9_2.set("level", levelCreate2)
            planCr17_9_2.set("exercise", mountainClimber)

            val planCr17_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 284)
            planCr17_10_2.setInt("day", 17)
            planCr17_10_2.setInt("index", 10)
            planCr17_10_2.setInt("repeats", 0)
            planCr17_10_2.setInt("time", 115)
            planCr17_10_2.set("level", levelCreate2)
            planCr17_10_2.set("exercise", elbowPlank)

            //DAY18
            val planCr18_1_2_swim = realm.createObject(Plan::class.java.simpleName, maxPlanId + 285)
            planCr18_1_2_swim.setInt("day", 18)
            planCr18_1_2_swim.setInt("index", 1)
            planCr18_1_2_swim.setInt("repeats", 0)
            planCr18_1_2_swim.setInt("time", 0)
            planCr18_1_2_swim.set("level", levelCreate2)
            planCr18_1_2_swim.set("exercise", rest)

            //DAY19
            val planCr19_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 286)
            planCr19_1_2.setInt("day", 19)
            planCr19_1_2.setInt("index", 1)
            planCr19_1_2.setInt("repeats", 58)
            planCr19_1_2.setInt("time", 0)
            planCr19_1_2.set("level", levelCreate2)
            planCr19_1_2.set("exercise", crunches)

            val planCr19_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 287)
            planCr19_2_2.setInt("day", 19)
            planCr19_2_2.setInt("index", 2)
            planCr19_2_2.setInt("repeats", 50)
            planCr19_2_2.setInt("time", 0)
            planCr19_2_2.set("level", levelCreate2)
            planCr19_2_2.set("exercise", sideJackknife)

            val planCr19_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 288)
            planCr19_3_2.setInt("day", 19)
            planCr19_3_2.setInt("index", 3)
            planCr19_3_2.setInt("repeats", 56)
            planCr19_3_2.setInt("time", 0)
            planCr19_3_2.set("level", levelCreate2)
            planCr19_3_2.set("exercise", scissors)

            val planCr19_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 289)
            planCr19_4_2.setInt("day", 19)
            planCr19_4_2.setInt("index", 4)
            planCr19_4_2.setInt("repeats", 46)
            planCr19_4_2.setInt("time", 0)
            planCr19_4_2.set("level", levelCreate2)
            planCr19_4_2.set("exercise", jackknife)

            val planCr19_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 290)
            planCr19_5_2.setInt("day", 19)
            planCr19_5_2.setInt("index", 5)
            planCr19_5_2.setInt("repeats", 24)
            planCr19_5_2.setInt("time", 0)
            planCr19_5_2.set("level", levelCreate2)
            planCr19_5_2.set("exercise", dynamicPlank)

            val planCr19_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 291)
            planCr19_6_2.setInt("day", 19)
            planCr19_6_2.setInt("index", 6)
            planCr19_6_2.setInt("repeats", 46)
            planCr19_6_2.setInt("time", 0)
            planCr19_6_2.set("level", levelCreate2)
            planCr19_6_2.set("exercise", jackknife)

            val planCr19_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 292)
            planCr19_7_2.setInt("day", 19)
            planCr19_7_2.setInt("index", 7)
            planCr19_7_2.setInt("repeats", 58)
            planCr19_7_2.setInt("time", 0)
            planCr19_7_2.set("level", levelCreate2)
            planCr19_7_2.set("exercise", crunches)

            val planCr19_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 293)
            planCr19_8_2.setInt("day", 19)
            planCr19_8_2.setInt("index", 8)
            planCr19_8_2.setInt("repeats", 50)
            planCr19_8_2.setInt("time", 0)
            planCr19_8_2.set("level", levelCreate2)
            planCr19_8_2.set("exercise", sideJackknife)

            // legSwings 120 followed directly by legSwings 115; consecutive rows of one exercise
            // are allowed, each with its own index.
            val planCr19_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 294)
            planCr19_9_2.setInt("day", 19)
            planCr19_9_2.setInt("index", 9)
            planCr19_9_2.setInt("repeats", 0)
            planCr19_9_2.setInt("time", 120)
            planCr19_9_2.set("level", levelCreate2)
            planCr19_9_2.set("exercise", legSwings)

            val planCr19_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 295)
            planCr19_10_2.setInt("day", 19)
            planCr19_10_2.setInt("index", 10)
            planCr19_10_2.setInt("repeats", 0)
            planCr19_10_2.setInt("time", 115)
            planCr19_10_2.set("level", levelCreate2)
            planCr19_10_2.set("exercise", legSwings)

            //DAY20
            val planCr1_1_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 296)
            planCr1_1_2_0.setInt("day", 20)
            planCr1_1_2_0.setInt("index", 1)
            planCr1_1_2_0.setInt("repeats", 60)
            planCr1_1_2_0.setInt("time", 0)
            planCr1_1_2_0.set("level", levelCreate2)
            planCr1_1_2_0.set("exercise", mountainClimber)

            val planCr1_2_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 297)
            planCr1_2_2_0.setInt("day", 20)
            planCr1_2_2_0.setInt("index", 2)
            planCr1_2_2_0.setInt("repeats", 22)
            planCr1_2_2_0.setInt("time", 0)
            planCr1_2_2_0.set("level", levelCreate2)
            planCr1_2_2_0.set("exercise", dynamicSidePlank)

            val planCr1_3_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 298)
            planCr1_3_2_0.setInt("day", 20)
            planCr1_3_2_0.setInt("index", 3)
            planCr1_3_2_0.setInt("repeats", 0)
            planCr1_3_2_0.setInt("time", 95)
            planCr1_3_2_0.set("level", levelCreate2)
            planCr1_3_2_0.set("exercise", diagonalPlank)

            val planCr1_4_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 299)
            planCr1_4_2_0.setInt("day", 20)
            planCr1_4_2_0.setInt("index", 4)
            planCr1_4_2_0.setInt("repeats", 60)
            planCr1_4_2_0.setInt("time", 0)
            planCr1_4_2_0.set("level", levelCreate2)
            planCr1_4_2_0.set("exercise", crunches)

            val planCr1_5_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 300)
            planCr1_5_2_0.setInt("day", 20)
            planCr1_5_2_0.setInt("index", 5)
            planCr1_5_2_0.setInt("repeats", 20)
            planCr1_5_2_0.setInt("time", 0)
            planCr1_5_2_0.set("level", levelCreate2)
            planCr1_5_2_0.set("exercise", dynamicSidePlank)

            val planCr1_6_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 301)
            planCr1_6_2_0.setInt("day", 20)
            planCr1_6_2_0.setInt("index", 6)
            planCr1_6_2_0.setInt("repeats", 48)
            planCr1_6_2_0.setInt("time", 0)
            planCr1_6_2_0.set("level", levelCreate2)
            planCr1_6_2_0.set("exercise", lyingLegRaises)

            val planCr20_7_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 302)
            planCr20_7_2_0.setInt("day", 20)
            planCr20_7_2_0.setInt("index", 7)
            planCr20_7_2_0.setInt("repeats", 60)
            planCr20_7_2_0.setInt("time", 0)
            planCr20_7_2_0.set("level", levelCreate2)
            planCr20_7_2_0.set("exercise", crunches)

            val planCr20_8_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 303)
            planCr20_8_2_0.setInt("day", 20)
            planCr20_8_2_0.setInt("index", 8)
            planCr20_8_2_0.setInt("repeats", 0)
            planCr20_8_2_0.setInt("time", 100)
            planCr20_8_2_0.set("level", levelCreate2)
            planCr20_8_2_0.set("exercise", sidePlank)

            val planCr20_9_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 304)
            planCr20_9_2_0.setInt("day", 20)
            planCr20_9_2_0.setInt("index", 9)
            planCr20_9_2_0.setInt("repeats", 58)
            planCr20_9_2_0.setInt("time", 0)
            planCr20_9_2_0.set("level", levelCreate2)
            planCr20_9_2_0.set("exercise", crunches)

            val planCr20_10_2_0 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 305)
            planCr20_10_2_0.setInt("day", 20)
            planCr20_10_2_0.setInt("index", 10)
            planCr20_10_2_0.setInt("repeats", 0)
            planCr20_10_2_0.setInt("time", 120)
            planCr20_10_2_0.set("level", levelCreate2)
            planCr20_10_2_0.set("exercise", elbowPlank)

            //DAY21
            val planCr21_1_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 306)
            planCr21_1_2.setInt("day", 21)
            planCr21_1_2.setInt("index", 1)
            planCr21_1_2.setInt("repeats", 60)
            planCr21_1_2.setInt("time", 0)
            planCr21_1_2.set("level", levelCreate2)
            planCr21_1_2.set("exercise", crunches)

            val planCr21_2_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 307)
            planCr21_2_2.setInt("day", 21)
            planCr21_2_2.setInt("index", 2)
            planCr21_2_2.setInt("repeats", 50)
            planCr21_2_2.setInt("time", 0)
            planCr21_2_2.set("level", levelCreate2)
            planCr21_2_2.set("exercise", jackknife)

            val planCr21_3_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 308)
            planCr21_3_2.setInt("day", 21)
            planCr21_3_2.setInt("index", 3)
            planCr21_3_2.setInt("repeats", 0)
            planCr21_3_2.setInt("time", 120)
            planCr21_3_2.set("level", levelCreate2)
            planCr21_3_2.set("exercise", legSwings)

            val planCr21_4_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 309)
            planCr21_4_2.setInt("day", 21)
            planCr21_4_2.setInt("index", 4)
            planCr21_4_2.setInt("repeats", 0)
            planCr21_4_2.setInt("time", 120)
            planCr21_4_2.set("level", levelCreate2)
            planCr21_4_2.set("exercise", handPlank)

            val planCr21_5_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 310)
            planCr21_5_2.setInt("day", 21)
            planCr21_5_2.setInt("index", 5)
            planCr21_5_2.setInt("repeats", 48)
            planCr21_5_2.setInt("time", 0)
            planCr21_5_2.set("level", levelCreate2)
            planCr21_5_2.set("exercise", jackknife)

            val planCr21_6_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 311)
            planCr21_6_2.setInt("day", 21)
            planCr21_6_2.setInt("index", 6)
            planCr21_6_2.setInt("repeats", 60)
            planCr21_6_2.setInt("time", 0)
            planCr21_6_2.set("level", levelCreate2)
            planCr21_6_2.set("exercise", crunches)

            val planCr21_7_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 312)
            planCr21_7_2.setInt("day", 21)
            planCr21_7_2.setInt("index", 7)
            planCr21_7_2.setInt("repeats", 0)
            planCr21_7_2.setInt("time", 110)
            planCr21_7_2.set("level", levelCreate2)
            planCr21_7_2.set("exercise", bridge)

            val planCr21_8_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 313)
            planCr21_8_2.setInt("day", 21)
            planCr21_8_2.setInt("index", 8)
            planCr21_8_2.setInt("repeats", 46)
            planCr21_8_2.setInt("time", 0)
            planCr21_8_2.set("level", levelCreate2)
            planCr21_8_2.set("exercise", jackknife)

            val planCr21_9_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 314)
            planCr21_9_2.setInt("day", 21)
            planCr21_9_2.setInt("index", 9)
            planCr21_9_2.setInt("repeats", 60)
            planCr21_9_2.setInt("time", 0)
            planCr21_9_2.set("level", levelCreate2)
            planCr21_9_2.set("exercise", crunches)

            // Offset 315, the final plan row, so level 2 holds offsets 150 to 315, 166 rows.
            val planCr21_10_2 = realm.createObject(Plan::class.java.simpleName, maxPlanId + 315)
            planCr21_10_2.setInt("day", 21)
            planCr21_10_2.setInt("index", 10)
            planCr21_10_2.setInt("repeats", 0)
            planCr21_10_2.setInt("time", 115)
            planCr21_10_2.set("level", levelCreate2)
            planCr21_10_2.set("exercise", handPlank)


            //ADDING FOOD HISTORY
            schema.create(FoodHistory::class.java.simpleName)
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("user", schema[User::class.java.simpleName])
                    .addField("food1", Int::class.java)
                    .addField("food2", Int::class.java)
                    .addField("food3", Int::class.java)
                    .addField("food4", Int::class.java)
                    .addField("food5", Int::class.java)
                    .addField("food6", Int::class.java)
                    .addField("food7", Int::class.java)
                    .addField("food8", Int::class.java)
                    .addField("food9", Int::class.java)
                    .addField("food10", Int::class.java)
                    .addField("food11", Int::class.java)
                    .addField("food12", Int::class.java)
                    .addField("food13", Int::class.java)
                    .addField("food14", Int::class.java)
                    .addField("food15", Int::class.java)
                    .addField("food16", Int::class.java)
                    .addField("food17", Int::class.java)
                    .addField("food18", Int::class.java)
                    .addField("food19", Int::class.java)
                    .addField("food20", Int::class.java)
                    .addField("food21", Int::class.java)


            // The user with id 1, looked up with a long key; the single FoodHistory row links to
            // it.
            val user: DynamicRealmObject? = realm.where(User::class.java.simpleName)?.equalTo("id", 1.toLong())?.findFirst()
            // FoodHistory id 0; its food1 to food21 int columns start at 0 on this new row, 21
            // columns for the 21 days used by FoodPlan below.
            realm.createObject(FoodHistory::class.java.simpleName, 0).set("user", user)

            //ADDING FOOD ITEM
            schema.create(FoodItem::class.java.simpleName)
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)
            // Seeds 38 food items with ids 1 to 38; names are stored exactly as written. FoodPlan
            // rows link these locals directly instead of querying, so foodItemN always holds id N.
            val foodItem1 = realm.createObject(FoodItem::class.java.simpleName, 1).apply { setString("name", "ovsyanaya_kasha_s_suhofruktami_kuraga_izyum_i_td") }
            val foodItem2 = realm.createObject(FoodItem::class.java.simpleName, 2).apply { setString("name", "orekhi_bez_soli") }
            val foodItem3 = realm.createObject(FoodItem::class.java.simpleName, 3).apply { setString("name", "kusochek_syra_obezzhirennogo") }
            val foodItem4 = realm.createObject(FoodItem::class.java.simpleName, 4).apply { setString("name", "celnozernovoj_hleb_tost_s_ovoshchami") }
            val foodItem5 = realm.createObject(FoodItem::class.java.simpleName, 5).apply { setString("name", "fruktovyj_salat_yabloko_ananas_citrusovye") }
            val foodItem6 = realm.createObject(FoodItem::class.java.simpleName, 6).apply { setString("name", "ovoshchnoj_salat_morkov_pomidory_ogurcy_salat_bolgarskij_perec") }
            val foodItem7 = realm.createObject(FoodItem::class.java.simpleName, 7).apply { setString("name", "yachmennaya_kasha") }
            val foodItem8 = realm.createObject(FoodItem::class.java.simpleName, 8).apply { setString("name", "ovsyanye_pechenya_bez_sahara") }
            val foodItem9 = realm.createObject(FoodItem::class.java.simpleName, 9).apply { setString("name", "jogurt_obezhirennyj_ili_do_2_bez_sahara") }
            val foodItem10 = realm.createObject(FoodItem::class.java.simpleName, 10).apply { setString("name", "ovoshchnoj_sup") }
            val foodItem11 = realm.createObject(FoodItem::class.java.simpleName, 11).apply { setString("name", "varenye_ovoshchi_sparzha_brokkoli_cvetnaya_kapusta_shpinat") }
            val foodItem12 = realm.createObject(FoodItem::class.java.simpleName, 12).apply { setString("name", "yaichnica_iz_23_yaic_bez_masla") }
            val foodItem13 = realm.createObject(FoodItem::class.java.simpleName, 13).apply { setString("name", "korichnevyj_ris") }
            val foodItem14 = realm.createObject(FoodItem::class.java.simpleName, 14).apply { setString("name", "molodoj_kartofel_varenyj_ili_pechenyj") }
            val foodItem15 = realm.createObject(FoodItem::class.java.simpleName, 15).apply { setString("name", "jogurt_s_yagodami") }
            val foodItem16 = realm.createObject(FoodItem::class.java.simpleName, 16).apply { setString("name", "tvorog_s_suhofruktami") }
            val foodItem17 = realm.createObject(FoodItem::class.java.simpleName, 17).apply { setString("name", "boby_soya_chechevica_fasol") }
            val foodItem18 = realm.createObject(FoodItem::class.java.simpleName, 18).apply { setString("name", "ovoshchi_na_paru") }
            val foodItem19 = realm.createObject(FoodItem::class.java.simpleName, 19).apply { setString("name", "ryba_pa_paru") }
            val foodItem20 = realm.createObject(FoodItem::class.java.simpleName, 20).apply { setString("name", "kurinaya_grudka_na_paru_ili_varennaya") }
            val foodItem21 = realm.createObject(FoodItem::class.java.simpleName, 21).apply { setString("name", "omlet_iz_3_yaichnyh_belkov_na_obezzhirennom_moloke") }
            val foodItem22 = realm.createObject(FoodItem::class.java.simpleName, 22).apply { setString("name", "frukty_12_sht_yabloko_apelsin_grejpfrut") }
            val foodItem23 = realm.createObject(FoodItem::class.java.simpleName, 23).apply { setString("name", "tvorog_s_yagodami") }
            val foodItem24 = realm.createObject(FoodItem::class.java.simpleName, 24).apply { setString("name", "stakan_kefira") }
            val foodItem25 = realm.createObject(FoodItem::class.java.simpleName, 25).apply { setString("name", "otvarnaya_indejka") }
            val foodItem26 = realm.createObject(FoodItem::class.java.simpleName, 26).apply { setString("name", "otvarnoj_ris") }
            val foodItem27 = realm.createObject(FoodItem::class.java.simpleName, 27).apply { setString("name", "otvarnaya_grechka") }
            val foodItem28 = realm.createObject(FoodItem::class.java.simpleName, 28).apply { setString("name", "yajca_varenye_2_sht") }
            val foodItem29 = realm.createObject(FoodItem::class.java.simpleName, 29).apply { setString("name", "govyadina_na_paru_ili_varennaya") }
            val foodItem30 = realm.createObject(FoodItem::class.java.simpleName, 30).apply { setString("name", "kofe_ili_chaj_bez_sahara_s_nezhirnym_molokom") }
            val foodItem31 = realm.createObject(FoodItem::class.java.simpleName, 31).apply { setString("name", "sok_smuzi_iz_fruktov") }
            val foodItem32 = realm.createObject(FoodItem::class.java.simpleName, 32).apply { setString("name", "celnozernovoj_hleb_tost_s_kurinym_file_i_syrom") }
            val foodItem33 = realm.createObject(FoodItem::class.java.simpleName, 33).apply { setString("name", "chechevichnaya_kasha") }
            val foodItem34 = realm.createObject(FoodItem::class.java.simpleName, 34).apply { setString("name", "syr_tofu") }
            val foodItem35 = realm.createObject(FoodItem::class.java.simpleName, 35).apply { setString("name", "morskaya_kapusta") }
            val foodItem36 = realm.createObject(FoodItem::class.java.simpleName, 36).apply { setString("name", "celnozernovoj_hleb_tost_s_syrom") }
            val foodItem37 = realm.createObject(FoodItem::class.java.simpleName, 37).apply { setString("name", "soevyj_bifshteks") }
            // Item 38 is the last; only the type 3 rows for day 12 link it, once in each half of
            // the plan.
            val foodItem38 = realm.createObject(FoodItem::class.java.simpleName, 38).apply { setString("name", "syhofrykty") }

            //ADDING FOOD PLAN
            schema.create(FoodPlan::class.java.simpleName)
                    .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("item", schema[FoodItem::class.java.simpleName])
                    .addField("type", Int::class.java)
                    .addField("veg", Int::class.java)
                    .addField("day", Int::class.java)

            //NOT_VEG VERSION
            realm.createObject(FoodPlan::class.java.simpleName, 1).apply { setInt("type", 0); setInt("day", 1); setInt("veg", 0); set("item", foodItem1) }
            // Non-veg rows (veg 0) take ids 1 to 133 and veg rows 134 to 266, 133 each. Ids 1 to
            // 21 give type 0 one item per day; item 1 appears on days 1, 5, 9, 14, 18 and 21.
            realm.createObject(FoodPlan::class.java.simpleName, 2).apply { setInt("type", 0); setInt("day", 2); setInt("veg", 0); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 3).apply { setInt("type", 0); setInt("day", 3); setInt("veg", 0); set("item", foodItem32) }
            realm.createObject(FoodPlan::class.java.simpleName, 4).apply { setInt("type", 0); setInt("day", 4); setInt("veg", 0); set("item", foodItem12) }
            realm.createObject(FoodPlan::class.java.simpleName, 5).apply { setInt("type", 0); setInt("day", 5); setInt("veg", 0); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 6).apply { setInt("type", 0); setInt("day", 6); setInt("veg", 0); set("item", foodItem28) }
            realm.createObject(FoodPlan::class.java.simpleName, 7).apply { setInt("type", 0); setInt("day", 7); setInt("veg", 0); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 8).apply { setInt("type", 0); setInt("day", 8); setInt("veg", 0); set("item", foodItem21) }
            realm.createObject(FoodPlan::class.java.simpleName, 9).apply { setInt("type", 0); setInt("day", 9); setInt("veg", 0); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 10).apply { setInt("type", 0); setInt("day", 10); setInt("veg", 0); set("item", foodItem12) }
            realm.createObject(FoodPlan::class.java.simpleName, 11).apply { setInt("type", 0); setInt("day", 11); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 12).apply { setInt("type", 0); setInt("day", 12); setInt("veg", 0); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 13).apply { setInt("type", 0); setInt("day", 13); setInt("veg", 0); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 14).apply { setInt("type", 0); setInt("day", 14); setInt("veg", 0); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 15).apply { setInt("type", 0); setInt("day", 15); setInt("veg", 0); set("item", foodItem32) }
            realm.createObject(FoodPlan::class.java.simpleName, 16).apply { setInt("type", 0); setInt("day", 16); setInt("veg", 0); set("item", foodItem12) }
            realm.createObject(FoodPlan::class.java.simpleName, 17).apply { setInt("type", 0); setInt("day", 17); setInt("veg", 0); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 18).apply { setInt("type", 0); setInt("day", 18); setInt("veg", 0); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 19).apply { setInt("type", 0); setInt("day", 19); setInt("veg", 0); set("item", foodItem28) }
            realm.createObject(FoodPlan::class.java.simpleName, 20).apply { setInt("type", 0); setInt("day", 20); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 21).apply { setInt("type", 0); setInt("day", 21); setInt("veg", 0); set("item", foodItem1) }

            // Ids 22 to 42 add a second type 0 row to every day, using only items 30 and 31, with
            // 31 on days 2, 5, 9, 13, 17 and 20. Day 2 thus gets items 7 and 31.
            realm.createObject(FoodPlan::class.java.simpleName, 22).apply { setInt("type", 0); setInt("day", 1); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 23).apply { setInt("type", 0); setInt("day", 2); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 24).apply { setInt("type", 0); setInt("day", 3); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 25).apply { setInt("type", 0); setInt("day", 4); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 26).apply { setInt("type", 0); setInt("day", 5); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 27).apply { setInt("type", 0); setInt("day", 6); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 28).apply { setInt("type", 0); setInt("day", 7); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 29).apply { setInt("type", 0); setInt("day", 8); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 30).apply { setInt("type", 0); setInt("day", 9); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 31).apply { setInt("type", 0); setInt("day", 10); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 32).apply { setInt("type", 0); setInt("day", 11); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 33).apply { setInt("type", 0); setInt("day", 12); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 34).apply { setInt("type", 0); setInt("day", 13); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 35).apply { setInt("type", 0); setInt("day", 14); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 36).apply { setInt("type", 0); setInt("day", 15); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 37).apply { setInt("type", 0); setInt("day", 16); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 38).apply { setInt("type", 0); setInt("day", 17); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 39).apply { setInt("type", 0); setInt("day", 18); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 40).apply { setInt("type", 0); setInt("day", 19); setInt("veg", 0); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 41).apply { setInt("type", 0); setInt("day", 20); setInt("veg", 0); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 42).apply { setInt("type", 0); setInt("day", 21); setInt("veg", 0); set("item", foodItem30) }

            // Type 3, ids 43 to 63: one row per day.
            realm.createObject(FoodPlan::class.java.simpleName, 43).apply { setInt("type", 3); setInt("day", 1); setInt("veg", 0); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 44).apply { setInt("type", 3); setInt("day", 2); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 45).apply { setInt("type", 3); setInt("day", 3); setInt("veg", 0); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 46).apply { setInt("type", 3); setInt("day", 4); setInt("veg", 0); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 47).apply { setInt("type", 3); setInt("day", 5); setInt("veg", 0); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 48).apply { setInt("type", 3); setInt("day", 6); setInt("veg", 0); set("item", foodItem8) }
            realm.createObject(FoodPlan::class.java.simpleName, 49).apply { setInt("type", 3); setInt("day", 7); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 50).apply { setInt("type", 3); setInt("day", 8); setInt("veg", 0); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 51).apply { setInt("type", 3); setInt("day", 9); setInt("veg", 0); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 52).apply { setInt("type", 3); setInt("day", 10); setInt("veg", 0); set("item", foodItem32) }
            realm.createObject(FoodPlan::class.java.simpleName, 53).apply { setInt("type", 3); setInt("day", 11); setInt("veg", 0); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 54).apply { setInt("type", 3); setInt("day", 12); setInt("veg", 0); set("item", foodItem24) }
            realm.createObject(FoodPlan::class.java.simpleName, 55).apply { setInt("type", 3); setInt("day", 13); setInt("veg", 0); set("item", foodItem23) }
            realm.createObject(FoodPlan::class.java.simpleName, 56).apply { setInt("type", 3); setInt("day", 14); setInt("veg", 0); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 57).apply { setInt("type", 3); setInt("day", 15); setInt("veg", 0); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 58).apply { setInt("type", 3); setInt("day", 16); setInt("veg", 0); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 59).apply { setInt("type", 3); setInt("day", 17); setInt("veg", 0); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 60).apply { setInt("type", 3); setInt("day", 18); setInt("veg", 0); set("item", foodItem24) }
            realm.createObject(FoodPlan::class.java.simpleName, 61).apply { setInt("type", 3); setInt("day", 19); setInt("veg", 0); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 62).apply { setInt("type", 3); setInt("day", 20); setInt("veg", 0); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 63).apply { setInt("type", 3); setInt("day", 21); setInt("veg", 0); set("item", foodItem9) }

            // Ids 64 to 73 add a second type 3 row only on days 1, 3, 4, 6, 8, 11, 12, 15, 16 and
            // 19; the other days keep one.
            realm.createObject(FoodPlan::class.java.simpleName, 64).apply { setInt("type", 3); setInt("day", 1); setInt("veg", 0); set("item", foodItem3) }
            realm.createObject(FoodPlan::class.java.simpleName, 65).apply { setInt("type", 3); setInt("day", 3); setInt("veg", 0); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 66).apply { setInt("type", 3); setInt("day", 4); setInt("veg", 0); set("item", foodItem2) }
            realm.createObject(FoodPlan::class.java.simpleName, 67).apply { setInt("type", 3); setInt("day", 6); setInt("veg", 0); set("item", foodItem2) }
            realm.createObject(FoodPlan::class.java.simpleName, 68).apply { setInt("type", 3); setInt("day", 8); setInt("veg", 0); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 69).apply { setInt("type", 3); setInt("day", 11); setInt("veg", 0); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 70).apply { setInt("type", 3); setInt("day", 12); setInt("veg", 0); set("item", foodItem38) }
            realm.createObject(FoodPlan::class.java.simpleName, 71).apply { setInt("type", 3); setInt("day", 15); setInt("veg", 0); set("item", foodItem3) }
            realm.createObject(FoodPlan::class.java.simpleName, 72).apply { setInt("type", 3); setInt("day", 16); setInt("veg", 0); set("item", foodItem8) }
            realm.createObject(FoodPlan::class.java.simpleName, 73).apply { setInt("type", 3); setInt("day", 19); setInt("veg", 0); set("item", foodItem23) }

            // Type 1, ids 74 to 94: one row per day.
            realm.createObject(FoodPlan::class.java.simpleName, 74).apply { setInt("type", 1); setInt("day", 1); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 75).apply { setInt("type", 1); setInt("day", 2); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 76).apply { setInt("type", 1); setInt("day", 3); setInt("veg", 0); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 77).apply { setInt("type", 1); setInt("day", 4); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 78).apply { setInt("type", 1); setInt("day", 5); setInt("veg", 0); set("item", foodItem13) }
            realm.createObject(FoodPlan::class.java.simpleName, 79).apply { setInt("type", 1); setInt("day", 6); setInt("veg", 0); set("item", foodItem26) }
            realm.createObject(FoodPlan::class.java.simpleName, 80).apply { setInt("type", 1); setInt("day", 7); setInt("veg", 0); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 81).apply { setInt("type", 1); setInt("day", 8); setInt("veg", 0); set("item", foodItem18) }
            realm.createObject(FoodPlan::class.java.simpleName, 82).apply { setInt("type", 1); setInt("day", 9); setInt("veg", 0); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 83).apply { setInt("type", 1); setInt("day", 10); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 84).apply { setInt("type", 1); setInt("day", 11); setInt("veg", 0); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 85).apply { setInt("type", 1); setInt("day", 12); setInt("veg", 0); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 86).apply { setInt("type", 1); setInt("day", 13); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 87).apply { setInt("type", 1); setInt("day", 14); setInt("veg", 0); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 88).apply { setInt("type", 1); setInt("day", 15); setInt("veg", 0); set("item", foodItem13) }
            realm.createObject(FoodPlan::class.java.simpleName, 89).apply { setInt("type", 1); setInt("day", 16); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 90).apply { setInt("type", 1); setInt("day", 17); setInt("veg", 0); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 91).apply { setInt("type", 1); setInt("day", 18); setInt("veg", 0); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 92).apply { setInt("type", 1); setInt("day", 19); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 93).apply { setInt("type", 1); setInt("day", 20); setInt("veg", 0); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 94).apply { setInt("type", 1); setInt("day", 21); setInt("veg", 0); set("item", foodItem13) }

            // Ids 95 to 109 add a second type 1 row on fifteen days: 1, 3, 5 to 9, 11, 12, 14 to
            // 17, 19 and 20. Day 1 thus has two type 0, two type 3, two type 1 and one type 2 row,
            // seven in all; day 2 has five.
            realm.createObject(FoodPlan::class.java.simpleName, 95).apply { setInt("type", 1); setInt("day", 1); setInt("veg", 0); set("item", foodItem29) }
            realm.createObject(FoodPlan::class.java.simpleName, 96).apply { setInt("type", 1); setInt("day", 3); setInt("veg", 0); set("item", foodItem20) }
            realm.createObject(FoodPlan::class.java.simpleName, 97).apply { setInt("type", 1); setInt("day", 5); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 98).apply { setInt("type", 1); setInt("day", 6); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 99).apply { setInt("type", 1); setInt("day", 7); setInt("veg", 0); set("item", foodItem25) }
            realm.createObject(FoodPlan::class.java.simpleName, 100).apply { setInt("type", 1); setInt("day", 8); setInt("veg", 0); set("item", foodItem29) }
            realm.createObject(FoodPlan::class.java.simpleName, 101).apply { setInt("type", 1); setInt("day", 9); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 102).apply { setInt("type", 1); setInt("day", 11); setInt("veg", 0); set("item", foodItem20) }
            realm.createObject(FoodPlan::class.java.simpleName, 103).apply { setInt("type", 1); setInt("day", 12); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 104).apply { setInt("type", 1); setInt("day", 14); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 105).apply { setInt("type", 1); setInt("day", 15); setInt("veg", 0); set("item", foodItem25) }
            realm.createObject(FoodPlan::class.java.simpleName, 106).apply { setInt("type", 1); setInt("day", 16); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 107).apply { setInt("type", 1); setInt("day", 17); setInt("veg", 0); set("item", foodItem20) }
            realm.createObject(FoodPlan::class.java.simpleName, 108).apply { setInt("type", 1); setInt("day", 19); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 109).apply { setInt("type", 1); setInt("day", 20); setInt("veg", 0); set("item", foodItem29) }

            // Type 2, ids 110 to 130: one row per day.
            realm.createObject(FoodPlan::class.java.simpleName, 110).apply { setInt("type", 2); setInt("day", 1); setInt("veg", 0); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 111).apply { setInt("type", 2); setInt("day", 2); setInt("veg", 0); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 112).apply { setInt("type", 2); setInt("day", 3); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 113).apply { setInt("type", 2); setInt("day", 4); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 114).apply { setInt("type", 2); setInt("day", 5); setInt("veg", 0); set("item", foodItem21) }
            realm.createObject(FoodPlan::class.java.simpleName, 115).apply { setInt("type", 2); setInt("day", 6); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 116).apply { setInt("type", 2); setInt("day", 7); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 117).apply { setInt("type", 2); setInt("day", 8); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 118).apply { setInt("type", 2); setInt("day", 9); setInt("veg", 0); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 119).apply { setInt("type", 2); setInt("day", 10); setInt("veg", 0); set("item", foodItem21) }
            realm.createObject(FoodPlan::class.java.simpleName, 120).apply { setInt("type", 2); setInt("day", 11); setInt("veg", 0); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 121).apply { setInt("type", 2); setInt("day", 12); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 122).apply { setInt("type", 2); setInt("day", 13); setInt("veg", 0); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 123).apply { setInt("type", 2); setInt("day", 14); setInt("veg", 0); set("item", foodItem21) }
            realm.createObject(FoodPlan::class.java.simpleName, 124).apply { setInt("type", 2); setInt("day", 15); setInt("veg", 0); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 125).apply { setInt("type", 2); setInt("day", 16); setInt("veg", 0); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 126).apply { setInt("type", 2); setInt("day", 17); setInt("veg", 0); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 127).apply { setInt("type", 2); setInt("day", 18); setInt("veg", 0); set("item", foodItem21) }
            realm.createObject(FoodPlan::class.java.simpleName, 128).apply { setInt("type", 2); setInt("day", 19); setInt("veg", 0); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 129).apply { setInt("type", 2); setInt("day", 20); setInt("veg", 0); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 130).apply { setInt("type", 2); setInt("day", 21); setInt("veg", 0); set("item", foodItem6) }

            // Ids 131 to 133 give days 3, 8 and 21 a second type 2 row, each with item 19.
            realm.createObject(FoodPlan::class.java.simpleName, 131).apply { setInt("type", 2); setInt("day", 3); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 132).apply { setInt("type", 2); setInt("day", 8); setInt("veg", 0); set("item", foodItem19) }
            realm.createObject(FoodPlan::class.java.simpleName, 133).apply { setInt("type", 2); setInt("day", 21); setInt("veg", 0); set("item", foodItem19) }

            //VEG VERSION
            realm.createObject(FoodPlan::class.java.simpleName, 134).apply { setInt("type", 0); setInt("day", 1); setInt("veg", 1); set("item", foodItem1) }
            // The veg half begins at id 134 and mirrors the non-veg layout type by type and day by
            // day, with some items swapped: day 3 type 0 uses item 4 here against 32 before, and
            // day 4 uses 33 against 12.
            realm.createObject(FoodPlan::class.java.simpleName, 135).apply { setInt("type", 0); setInt("day", 2); setInt("veg", 1); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 136).apply { setInt("type", 0); setInt("day", 3); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 137).apply { setInt("type", 0); setInt("day", 4); setInt("veg", 1); set("item", foodItem33) }
            realm.createObject(FoodPlan::class.java.simpleName, 138).apply { setInt("type", 0); setInt("day", 5); setInt("veg", 1); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 139).apply { setInt("type", 0); setInt("day", 6); setInt("veg", 1); set("item", foodItem36) }
            realm.createObject(FoodPlan::class.java.simpleName, 140).apply { setInt("type", 0); setInt("day", 7); setInt("veg", 1); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 141).apply { setInt("type", 0); setInt("day", 8); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 142).apply { setInt("type", 0); setInt("day", 9); setInt("veg", 1); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 143).apply { setInt("type", 0); setInt("day", 10); setInt("veg", 1); set("item", foodItem33) }
            realm.createObject(FoodPlan::class.java.simpleName, 144).apply { setInt("type", 0); setInt("day", 11); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 145).apply { setInt("type", 0); setInt("day", 12); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 146).apply { setInt("type", 0); setInt("day", 13); setInt("veg", 1); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 147).apply { setInt("type", 0); setInt("day", 14); setInt("veg", 1); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 148).apply { setInt("type", 0); setInt("day", 15); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 149).apply { setInt("type", 0); setInt("day", 16); setInt("veg", 1); set("item", foodItem33) }
            realm.createObject(FoodPlan::class.java.simpleName, 150).apply { setInt("type", 0); setInt("day", 17); setInt("veg", 1); set("item", foodItem7) }
            realm.createObject(FoodPlan::class.java.simpleName, 151).apply { setInt("type", 0); setInt("day", 18); setInt("veg", 1); set("item", foodItem1) }
            realm.createObject(FoodPlan::class.java.simpleName, 152).apply { setInt("type", 0); setInt("day", 19); setInt("veg", 1); set("item", foodItem36) }
            realm.createObject(FoodPlan::class.java.simpleName, 153).apply { setInt("type", 0); setInt("day", 20); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 154).apply { setInt("type", 0); setInt("day", 21); setInt("veg", 1); set("item", foodItem1) }

            // Ids 155 to 175 repeat the second type 0 pattern of ids 22 to 42 exactly.
            realm.createObject(FoodPlan::class.java.simpleName, 155).apply { setInt("type", 0); setInt("day", 1); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 156).apply { setInt("type", 0); setInt("day", 2); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 157).apply { setInt("type", 0); setInt("day", 3); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 158).apply { setInt("type", 0); setInt("day", 4); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 159).apply { setInt("type", 0); setInt("day", 5); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 160).apply { setInt("type", 0); setInt("day", 6); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 161).apply { setInt("type", 0); setInt("day", 7); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 162).apply { setInt("type", 0); setInt("day", 8); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 163).apply { setInt("type", 0); setInt("day", 9); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 164).apply { setInt("type", 0); setInt("day", 10); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 165).apply { setInt("type", 0); setInt("day", 11); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 166).apply { setInt("type", 0); setInt("day", 12); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 167).apply { setInt("type", 0); setInt("day", 13); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 168).apply { setInt("type", 0); setInt("day", 14); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 169).apply { setInt("type", 0); setInt("day", 15); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 170).apply { setInt("type", 0); setInt("day", 16); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 171).apply { setInt("type", 0); setInt("day", 17); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 172).apply { setInt("type", 0); setInt("day", 18); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 173).apply { setInt("type", 0); setInt("day", 19); setInt("veg", 1); set("item", foodItem30) }
            realm.createObject(FoodPlan::class.java.simpleName, 174).apply { setInt("type", 0); setInt("day", 20); setInt("veg", 1); set("item", foodItem31) }
            realm.createObject(FoodPlan::class.java.simpleName, 175).apply { setInt("type", 0); setInt("day", 21); setInt("veg", 1); set("item", foodItem30) }

            // Type 3 veg, ids 176 to 196; identical to ids 43 to 63 except day 10, which has item
            // 4 instead of 32.
            realm.createObject(FoodPlan::class.java.simpleName, 176).apply { setInt("type", 3); setInt("day", 1); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 177).apply { setInt("type", 3); setInt("day", 2); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 178).apply { setInt("type", 3); setInt("day", 3); setInt("veg", 1); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 179).apply { setInt("type", 3); setInt("day", 4); setInt("veg", 1); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 180).apply { setInt("type", 3); setInt("day", 5); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 181).apply { setInt("type", 3); setInt("day", 6); setInt("veg", 1); set("item", foodItem8) }
            realm.createObject(FoodPlan::class.java.simpleName, 182).apply { setInt("type", 3); setInt("day", 7); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 183).apply { setInt("type", 3); setInt("day", 8); setInt("veg", 1); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 184).apply { setInt("type", 3); setInt("day", 9); setInt("veg", 1); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 185).apply { setInt("type", 3); setInt("day", 10); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 186).apply { setInt("type", 3); setInt("day", 11); setInt("veg", 1); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 187).apply { setInt("type", 3); setInt("day", 12); setInt("veg", 1); set("item", foodItem24) }
            realm.createObject(FoodPlan::class.java.simpleName, 188).apply { setInt("type", 3); setInt("day", 13); setInt("veg", 1); set("item", foodItem23) }
            realm.createObject(FoodPlan::class.java.simpleName, 189).apply { setInt("type", 3); setInt("day", 14); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 190).apply { setInt("type", 3); setInt("day", 15); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 191).apply { setInt("type", 3); setInt("day", 16); setInt("veg", 1); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 192).apply { setInt("type", 3); setInt("day", 17); setInt("veg", 1); set("item", foodItem9) }
            realm.createObject(FoodPlan::class.java.simpleName, 193).apply { setInt("type", 3); setInt("day", 18); setInt("veg", 1); set("item", foodItem24) }
            realm.createObject(FoodPlan::class.java.simpleName, 194).apply { setInt("type", 3); setInt("day", 19); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 195).apply { setInt("type", 3); setInt("day", 20); setInt("veg", 1); set("item", foodItem4) }
            realm.createObject(FoodPlan::class.java.simpleName, 196).apply { setInt("type", 3); setInt("day", 21); setInt("veg", 1); set("item", foodItem9) }

            // Ids 197 to 206: ten second type 3 rows on the same days as ids 64 to 73, except that
            // day 13 appears here where that block has day 15.
            realm.createObject(FoodPlan::class.java.simpleName, 197).apply { setInt("type", 3); setInt("day", 1); setInt("veg", 1); set("item", foodItem3) }
            realm.createObject(FoodPlan::class.java.simpleName, 198).apply { setInt("type", 3); setInt("day", 3); setInt("veg", 1); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 199).apply { setInt("type", 3); setInt("day", 4); setInt("veg", 1); set("item", foodItem2) }
            realm.createObject(FoodPlan::class.java.simpleName, 200).apply { setInt("type", 3); setInt("day", 6); setInt("veg", 1); set("item", foodItem2) }
            realm.createObject(FoodPlan::class.java.simpleName, 201).apply { setInt("type", 3); setInt("day", 8); setInt("veg", 1); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 202).apply { setInt("type", 3); setInt("day", 11); setInt("veg", 1); set("item", foodItem22) }
            realm.createObject(FoodPlan::class.java.simpleName, 203).apply { setInt("type", 3); setInt("day", 12); setInt("veg", 1); set("item", foodItem38) }
            realm.createObject(FoodPlan::class.java.simpleName, 204).apply { setInt("type", 3); setInt("day", 13); setInt("veg", 1); set("item", foodItem3) }
            realm.createObject(FoodPlan::class.java.simpleName, 205).apply { setInt("type", 3); setInt("day", 16); setInt("veg", 1); set("item", foodItem8) }
            realm.createObject(FoodPlan::class.java.simpleName, 206).apply { setInt("type", 3); setInt("day", 19); setInt("veg", 1); set("item", foodItem23) }

            // Type 1 veg, ids 207 to 227; the same items as ids 74 to 94 except day 14, item 13
            // here against 14 there.
            realm.createObject(FoodPlan::class.java.simpleName, 207).apply { setInt("type", 1); setInt("day", 1); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 208).apply { setInt("type", 1); setInt("day", 2); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 209).apply { setInt("type", 1); setInt("day", 3); setInt("veg", 1); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 210).apply { setInt("type", 1); setInt("day", 4); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 211).apply { setInt("type", 1); setInt("day", 5); setInt("veg", 1); set("item", foodItem13) }
            realm.createObject(FoodPlan::class.java.simpleName, 212).apply { setInt("type", 1); setInt("day", 6); setInt("veg", 1); set("item", foodItem26) }
            realm.createObject(FoodPlan::class.java.simpleName, 213).apply { setInt("type", 1); setInt("day", 7); setInt("veg", 1); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 214).apply { setInt("type", 1); setInt("day", 8); setInt("veg", 1); set("item", foodItem18) }
            realm.createObject(FoodPlan::class.java.simpleName, 215).apply { setInt("type", 1); setInt("day", 9); setInt("veg", 1); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 216).apply { setInt("type", 1); setInt("day", 10); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 217).apply { setInt("type", 1); setInt("day", 11); setInt("veg", 1); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 218).apply { setInt("type", 1); setInt("day", 12); setInt("veg", 1); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 219).apply { setInt("type", 1); setInt("day", 13); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 220).apply { setInt("type", 1); setInt("day", 14); setInt("veg", 1); set("item", foodItem13) }
            realm.createObject(FoodPlan::class.java.simpleName, 221).apply { setInt("type", 1); setInt("day", 15); setInt("veg", 1); set("item", foodItem13) }
            realm.createObject(FoodPlan::class.java.simpleName, 222).apply { setInt("type", 1); setInt("day", 16); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 223).apply { setInt("type", 1); setInt("day", 17); setInt("veg", 1); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 224).apply { setInt("type", 1); setInt("day", 18); setInt("veg", 1); set("item", foodItem14) }
            realm.createObject(FoodPlan::class.java.simpleName, 225).apply { setInt("type", 1); setInt("day", 19); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 226).apply { setInt("type", 1); setInt("day", 20); setInt("veg", 1); set("item", foodItem27) }
            realm.createObject(FoodPlan::class.java.simpleName, 227).apply { setInt("type", 1); setInt("day", 21); setInt("veg", 1); set("item", foodItem13) }

            // Ids 228 to 242: second type 1 rows on the same fifteen days as ids 95 to 109,
            // drawing on items 34, 35 and 37 in several places.
            realm.createObject(FoodPlan::class.java.simpleName, 228).apply { setInt("type", 1); setInt("day", 1); setInt("veg", 1); set("item", foodItem37) }
            realm.createObject(FoodPlan::class.java.simpleName, 229).apply { setInt("type", 1); setInt("day", 3); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 230).apply { setInt("type", 1); setInt("day", 5); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 231).apply { setInt("type", 1); setInt("day", 6); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 232).apply { setInt("type", 1); setInt("day", 7); setInt("veg", 1); set("item", foodItem35) }
            realm.createObject(FoodPlan::class.java.simpleName, 233).apply { setInt("type", 1); setInt("day", 8); setInt("veg", 1); set("item", foodItem37) }
            realm.createObject(FoodPlan::class.java.simpleName, 234).apply { setInt("type", 1); setInt("day", 9); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 235).apply { setInt("type", 1); setInt("day", 11); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 236).apply { setInt("type", 1); setInt("day", 12); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 237).apply { setInt("type", 1); setInt("day", 14); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 238).apply { setInt("type", 1); setInt("day", 15); setInt("veg", 1); set("item", foodItem35) }
            realm.createObject(FoodPlan::class.java.simpleName, 239).apply { setInt("type", 1); setInt("day", 16); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 240).apply { setInt("type", 1); setInt("day", 17); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 241).apply { setInt("type", 1); setInt("day", 19); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 242).apply { setInt("type", 1); setInt("day", 20); setInt("veg", 1); set("item", foodItem37) }

            // Type 2 veg, ids 243 to 263: one row per day.
            realm.createObject(FoodPlan::class.java.simpleName, 243).apply { setInt("type", 2); setInt("day", 1); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 244).apply { setInt("type", 2); setInt("day", 2); setInt("veg", 1); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 245).apply { setInt("type", 2); setInt("day", 3); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 246).apply { setInt("type", 2); setInt("day", 4); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 247).apply { setInt("type", 2); setInt("day", 5); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 248).apply { setInt("type", 2); setInt("day", 6); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 249).apply { setInt("type", 2); setInt("day", 7); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 250).apply { setInt("type", 2); setInt("day", 8); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 251).apply { setInt("type", 2); setInt("day", 9); setInt("veg", 1); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 252).apply { setInt("type", 2); setInt("day", 10); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 253).apply { setInt("type", 2); setInt("day", 11); setInt("veg", 1); set("item", foodItem17) }
            realm.createObject(FoodPlan::class.java.simpleName, 254).apply { setInt("type", 2); setInt("day", 12); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 255).apply { setInt("type", 2); setInt("day", 13); setInt("veg", 1); set("item", foodItem10) }
            realm.createObject(FoodPlan::class.java.simpleName, 256).apply { setInt("type", 2); setInt("day", 14); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 257).apply { setInt("type", 2); setInt("day", 15); setInt("veg", 1); set("item", foodItem6) }
            realm.createObject(FoodPlan::class.java.simpleName, 258).apply { setInt("type", 2); setInt("day", 16); setInt("veg", 1); set("item", foodItem16) }
            realm.createObject(FoodPlan::class.java.simpleName, 259).apply { setInt("type", 2); setInt("day", 17); setInt("veg", 1); set("item", foodItem15) }
            realm.createObject(FoodPlan::class.java.simpleName, 260).apply { setInt("type", 2); setInt("day", 18); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 261).apply { setInt("type", 2); setInt("day", 19); setInt("veg", 1); set("item", foodItem5) }
            realm.createObject(FoodPlan::class.java.simpleName, 262).apply { setInt("type", 2); setInt("day", 20); setInt("veg", 1); set("item", foodItem11) }
            realm.createObject(FoodPlan::class.java.simpleName, 263).apply { setInt("type", 2); setInt("day", 21); setInt("veg", 1); set("item", foodItem6) }

            // Ids 264 to 266: second type 2 rows on days 3, 8 and 21, as in ids 131 to 133, with
            // item 34 where that block uses 19.
            realm.createObject(FoodPlan::class.java.simpleName, 264).apply { setInt("type", 2); setInt("day", 3); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 265).apply { setInt("type", 2); setInt("day", 8); setInt("veg", 1); set("item", foodItem34) }
            realm.createObject(FoodPlan::class.java.simpleName, 266).apply { setInt("type", 2); setInt("day", 21); setInt("veg", 1); set("item", foodItem34) }

            // Version 1 finished; the version 2 block runs next in this call.
            oldVersionLocal++
        }

        // Version 2 block: settings and statistics move into new classes, transactions are
        // created, and Level, Plan, FoodHistory, History, Achievement and User change shape. Old
        // user points and balance, level locked, history plans and achievement history are all
        // read before the removeField calls that drop them, so statements here cannot be reordered
        // freely.
        if (oldVersionLocal == 2L) {
            // User 1 is linked from every object created or transformed in this block, including
            // transactions made while transforming other users.
            val userFirst = realm.where(User::class.java.simpleName)?.equalTo("id", 1L)?.findFirst()

            // UserSettings, keyed by id, stores options as ints plus two Date columns; only row id
            // 1 is created below, and its dates are left unset.
            schema.create(UserSettings::class.java.simpleName)
                    ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    ?.addRealmObjectField("user", schema[User::class.java.simpleName])
                    ?.addField("sound", Int::class.java)
                    ?.addField("timeout", Int::class.java)
                    ?.addField("notification", Int::class.java)
                    ?.addField("notificationHour", Int::class.java)
                    ?.addField("notificationMinute", Int::class.java)
                    ?.addField("startTrainingAfterRest", Int::class.java)
                    ?.addField("moreLapsSuggestion", Int::class.java)
                    ?.addField("rounds", Int::class.java)
                    ?.addField("veg", Int::class.java)
                    ?.addField("push", Int::class.java)
                    ?.addField("lastModified", Date::class.java)
                    ?.addField("lastLogin", Date::class.java)

            // Settings come from the default SharedPreferences of the given Context; each read
            // supplies its own default for keys never written.
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            // Time stored as text in hours:minutes form; the default 8:00 gives hour 8 and minute
            // 0.
            val notificationTime = sharedPref.getString("notification_time", "8:00")
            // Both helpers split the same string; with no colon getMinute throws, and a
            // non-numeric part throws NumberFormatException, aborting the migration.
            val notificationHour = getHour(notificationTime)
            val notificationMinute = getMinute(notificationTime)
            // Settings row id 1; boolean preferences become 1 or 0 because the columns are ints.
            val userSettings = realm.createObject(UserSettings::class.java.simpleName, 1)
            // Sound defaults to on, so a device that never saved the key gets 1.
            userSettings.setInt("sound", if (sharedPref.getBoolean("sound", true)) 1 else 0)
            // Copied unchanged, 15 when unset; getInt throws ClassCastException if the key holds
            // another type.
            userSettings.setInt("timeout", sharedPref.getInt("timeout", 15))
            // From notification_enabled, on unless it was saved as false.
            userSettings.setInt("notification", if (sharedPref.getBoolean("notification_enabled", true)) 1 else 0)
            // Hour and minute are stored in separate columns, 21 and 30 for 21:30.
            userSettings.setInt("notificationHour", notificationHour)
            userSettings.setInt("notificationMinute", notificationMinute)
            // Column and preference key differ in name (auto_start_training), so the mapping
            // exists only here.
            userSettings.setInt("startTrainingAfterRest", if (sharedPref.getBoolean("auto_start_training", true)) 1 else 0)
            // From more_laps, default on.
            userSettings.setInt("moreLapsSuggestion", if (sharedPref.getBoolean("more_laps", true)) 1 else 0)
            // Training rounds, 1 when never set.
            userSettings.setInt("rounds", sharedPref.getInt("PREF_TRAINING_ROUND", 1))
            // Copied unchanged from PREF_FOOD_TYPE, 0 when unset.
            userSettings.setInt("veg", sharedPref.getInt("PREF_FOOD_TYPE", 0))
            // From push_enabled, default on, stored as 1 or 0.
            userSettings.setInt("push", if (sharedPref.getBoolean("push_enabled", true)) 1 else 0)
            // Links the settings row to the user fetched at the start of the block.
            userSettings.set("user", userFirst)

            // UserStat, keyed by id, holds aggregated counters; on the new row every int column
            // starts at 0 and lastTrainingDate starts unset, which the history loop builds on.
            schema.create(UserStat::class.java.simpleName)
                    ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    ?.addRealmObjectField("user", schema[User::class.java.simpleName])
                    ?.addField("time", Int::class.java)
                    ?.addField("exercises", Int::class.java)
                    ?.addField("trainings", Int::class.java)
                    ?.addField("days1", Int::class.java)
                    ?.addField("days2", Int::class.java)
                    ?.addField("days3", Int::class.java)
                    ?.addField("days4", Int::class.java)
                    ?.addField("days5", Int::class.java)
                    ?.addField("days6", Int::class.java)
                    ?.addField("unlocked2", Int::class.java)
                    ?.addField("unlocked4", Int::class.java)
                    ?.addField("unlocked6", Int::class.java)
                    ?.addField("balance", Int::class.java)
                    ?.addField("consecutiveDays", Int::class.java)
                    ?.addField("rankPoints", Int::class.java)
                    ?.addField("lastTrainingDate", Date::class.java)

            // Single stats row, id 1.
            val userStat = realm.createObject(UserStat::class.java.simpleName, 1)
            // Linked to user 1 like the settings row.
            userStat.set("user", userFirst)
            // rankPoints takes the old user points; the !! throws here if user 1 is missing.
            // User.points is removed at the end of this block, so it has to be read now.
            userStat.set("rankPoints", userFirst!!.getInt("points"))
            // Old user balance, read before User.balance is removed; the version 5 block later
            // drops UserStat.balance as well.
            userStat.set("balance", userFirst.getInt("balance"))

            // All History rows, oldest id first. The order matters: days1 to days6 keep the value
            // of the last history per level, and the streak compares each history with the
            // previous one.
            val histories = realm.where(History::class.java.simpleName).sort("id", Sort.ASCENDING).findAll()
            // Adds each history onto the zero counters of the fresh stats row, one history at a
            // time.
            for (h in histories) {
                // Exercises done = plans in the history times its rounds; 8 plans at round 2 add
                // 16. History.plans is removed further down in this block, so this count can only
                // be taken here.
                userStat.setInt("exercises", userStat.getInt("exercises") + h.getList("plans").size * h.getInt("round"))
                // One training per history row.
                userStat.setInt("trainings", userStat.getInt("trainings") + 1)
                // Adds the duration in whole seconds: end minus start in milliseconds, divided by
                // 1000 and truncated; a history of 750,900 ms adds 750. Both dates must be set, or
                // the .time access throws.
                userStat.setInt("time", userStat.getInt("time") + ((h.getDate("endDate").time - h.getDate("startDate").time) / 1000).toInt())

                // The level link cast to a DynamicRealmObject; a history without a level throws
                // here.
                val level = h["level"] as DynamicRealmObject
                // Only levels 1 to 6 have a days column, so histories on other levels, such as the
                // two created in the version 1 block, change none. A later history overwrites an
                // earlier one: level 2 histories with day 3, then day 5, in id order leave days2
                // at 5.
                if (level.getInt("id") == 1) userStat.setInt("days1", h.getInt("day"))
                if (level.getInt("id") == 2) userStat.setInt("days2", h.getInt("day"))
                if (level.getInt("id") == 3) userStat.setInt("days3", h.getInt("day"))
                if (level.getInt("id") == 4) userStat.setInt("days4", h.getInt("day"))
                if (level.getInt("id") == 5) userStat.setInt("days5", h.getInt("day"))
                if (level.getInt("id") == 6) userStat.setInt("days6", h.getInt("day"))

                // If DateUtils.isConsecutive accepts the previous training date and this start
                // date, the streak grows by one; otherwise it restarts at 1, so a streak of 3
                // followed by a non-consecutive start becomes 1. For the first history the
                // previous date is the still unset lastTrainingDate.
                userStat.setInt("consecutiveDays", if (DateUtils.isConsecutive(userStat.getDate("lastTrainingDate"), h.getDate("startDate"))) userStat.getInt("consecutiveDays") + 1 else 1)
                // Remembered for the next comparison; after the loop it holds the start date of
                // the history with the highest id.
                userStat.setDate("lastTrainingDate", h.getDate("startDate"))
            }

            // Transaction, keyed by id, records point movements; its ids come from counter in
            // creation order through the rest of this block.
            schema.create(Transaction::class.java.simpleName)
                    ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    ?.addField("type", Int::class.java)
                    ?.addField("points", Int::class.java)
                    ?.addField("externalId", Int::class.java)
                    ?.addRealmObjectField("user", schema[User::class.java.simpleName])
                    ?.addField("date", Date::class.java)

            // Levels 2, 4 and 6 are checked while the locked column still exists; it is removed
            // from Level a few statements on. Each !! throws if that level is missing.
            val level2 = realm.where(Level::class.java.simpleName)?.equalTo("id", 2L)?.findFirst()
            // An unlocked level yields a zero-point unlock transaction and a 1 in the matching
            // unlocked column; a locked one leaves both at their defaults, so unlocked2 stays 0.
            if (level2!!.getInt("locked") == 0) {
                // Uses the current counter as id; with a new instance this first row is id 0.
                val t1 = realm.createObject(Transaction::class.java.simpleName, counter)
                // The unlock types come from TransactionDao, one constant per level.
                t1.setInt("type", TransactionDao.TYPE_UNLOCK_LEVEL2)
                t1.set("user", userFirst)
                // Unlock rows carry 0 points; only the achievement and balance rows later in this
                // block carry amounts.
                t1.setInt("points", 0)
                // Every transaction in this block is dated with the time the migration runs.
                t1.setDate("date", Date())
                // Advanced only after a row is created, so ids stay consecutive whichever levels
                // were unlocked.
                counter++
                userStat.setInt("unlocked2", 1)
            }
            // Same check for level 4, with TYPE_UNLOCK_LEVEL4 and unlocked4.
            val level4 = realm.where(Level::class.java.simpleName)?.equalTo("id", 4L)?.findFirst()
            if (level4!!.getInt("locked") == 0) {
                val t1 = realm.createObject(Transaction::class.java.simpleName, counter)
                t1.setInt("type", TransactionDao.TYPE_UNLOCK_LEVEL4)
                t1.set("user", userFirst)
                t1.setInt("points", 0)
                t1.setDate("date", Date())
                counter++
                userStat.setInt("unlocked4", 1)
            }
            // Same for level 6. With levels 2 and 6 unlocked and 4 locked, rows 0 and 1 exist and
            // counter ends at 2.
            val level6 = realm.where(Level::class.java.simpleName)?.equalTo("id", 6L)?.findFirst()
            if (level6!!.getInt("locked") == 0) {
                val t1 = realm.createObject(Transaction::class.java.simpleName, counter)
                t1.setInt("type", TransactionDao.TYPE_UNLOCK_LEVEL6)
                t1.set("user", userFirst)
                t1.setInt("points", 0)
                t1.setDate("date", Date())
                counter++
                userStat.setInt("unlocked6", 1)
            }

            // Level gains an empty plans list, filled in the version 3 block, plus externalId and
            // a user link set to user 1 on every level, then loses customName and locked. The
            // transform follows addRealmObjectField in the chain, so the user column exists when
            // it writes.
            schema[Level::class.java.simpleName]
                    ?.addRealmListField("plans", schema[Plan::class.java.simpleName])
                    ?.addField("externalId", Int::class.java)
                    ?.addRealmObjectField("user", schema[User::class.java.simpleName])
                    ?.transform { obj -> obj.set("user", userFirst) }
                    ?.removeField("customName")
                    ?.removeField("locked")

            // Plan loses its archive column; the plan rows seeded in the version 1 block never set
            // it.
            schema[Plan::class.java.simpleName]
                    ?.removeField("archive")

            // FoodHistory, created in the version 1 block, gains a lastModified date. The History
            // change after it adds externalId and a user link, drops plans and active, and points
            // every history at user 1; plans is dropped only after the stats loop above has
            // counted it.
            schema[FoodHistory::class.java.simpleName]
                    ?.addField("lastModified", Date::class.java)

            //migrateHistory
            schema[History::class.java.simpleName]
                    ?.addField("externalId", Int::class.java)
                    ?.addRealmObjectField("user", schema[User::class.java.simpleName])
                    ?.removeField("plans")
                    ?.removeField("active")
                    ?.transform { obj -> obj.set("user", userFirst) }

            //migrateAchievements
            schema[Achievement::class.java.simpleName]
                    ?.transform { obj ->
                        if (obj.get<Any>("history") != null) {
                            // Inside a transform the realm is reached through obj.dynamicRealm.
                            // Each achievement whose history link is still set becomes one
                            // Transaction with the next counter id; the history field is read here
                            // before removeField drops it at the end of this chain.
                            val t2 = obj.dynamicRealm.createObject(Transaction::class.java.simpleName, counter)
                            // The type is the achievement id itself, unlike the TYPE_ constants
                            // used for the other transactions.
                            t2.setInt("type", obj.getInt("id"))
                            t2.set("user", userFirst)
                            // Copies the achievement's points; the same value is added to sum just
                            // below.
                            t2.setInt("points", obj.getInt("points"))
                            t2.setDate("date", Date())
                            // Total the User transform subtracts; achievements of 100 and 250
                            // leave 350.
                            sum += obj.getInt("points")
                            // Keeps counter past the last id used, so the User transform continues
                            // from it.
                            counter++
                        }
                    }
                    ?.removeField("history")

            //ADDING 2 NEW ACHIEVEMENTS
            val achCategory = realm.where(AchievementCategory::class.java.simpleName)?.equalTo("id", 0L)?.findFirst()
            // Achievements with negative ids −3 and −2 in category 0, worth 20 and 50. They are
            // created after the history field is gone, so the transform above never turns them
            // into transactions.
            val daily = realm.createObject(Achievement::class.java.simpleName, -3)
            daily.setString("name", "daily_bonus")
            daily.setInt("points", 20)
            daily.set("category", achCategory)
            // Second bonus achievement, id −2, 50 points, same category.
            val video = realm.createObject(Achievement::class.java.simpleName, -2)
            video.setString("name", "video_bonus")
            video.setInt("points", 50)
            video.set("category", achCategory)

            //MIGRATE USER
            schema[User::class.java.simpleName]
                    ?.addField("name", String::class.java)
                    ?.addField("token", String::class.java)
                    ?.addField("sub", String::class.java)
                    ?.addField("isNew", Int::class.java)
                    ?.transform { obj ->
                        obj["name"] = "guest"

                        // After every user is named guest, the old balance is split into two
                        // amounts. trAmount is balance minus points: balance 900 and points 700
                        // give 200.
                        val trAmount = obj.getInt("balance") - obj.getInt("points")
                        // This reduces to points minus sum, the points not covered by earned
                        // achievements: points 700 and sum 500 give 200. With no earned
                        // achievements sum is 0 and the amount equals points.
                        val saAmount = obj.getInt("balance") - trAmount - sum
                        // A zero amount creates no row, so a user whose balance equals points gets
                        // only the second transaction, and none when points also equals sum.
                        if (trAmount != 0) {
                            // Both balance rows link userFirst, user 1, whichever user obj is
                            // being transformed.
                            val t1 = obj.dynamicRealm.createObject(Transaction::class.java.simpleName, counter)
                            t1.setInt("type", TransactionDao.TYPE_MIGRATE_BALANCE1)
                            t1.set("user", userFirst)
                            t1.setInt("points", trAmount)
                            t1.setDate("date", Date())
                            counter++
                        }
                        // Type TYPE_MIGRATE_BALANCE2; the amount is negative when sum exceeds
                        // points and is stored as it is.
                        if (saAmount != 0) {
                            val t2 = obj.dynamicRealm.createObject(Transaction::class.java.simpleName, counter)
                            t2.setInt("type", TransactionDao.TYPE_MIGRATE_BALANCE2)
                            t2.set("user", userFirst)
                            t2.setInt("points", saAmount)
                            t2.setDate("date", Date())
                            counter++
                        }
                    }
                    ?.removeField("points")
                    ?.removeField("balance")
                    ?.removeField("lastBonus")
            // Version 2 finished; points, balance and lastBonus are removed from User after the
            // transform above has read the first two.
            oldVersionLocal++
        }

        // Version 3 block: for each level, queries every Plan whose level link has this level's id
        // and appends the results to the plans list added in the version 2 block. The two levels
        // from the version 1 block end up with 149 and 166 plans.
        if (oldVersionLocal == 3L) {
            // link every level to its plans
            schema[Level::class.java.simpleName]
                    ?.transform { obj ->
                        obj.getList("plans").addAll(
                                obj.dynamicRealm.where(Plan::class.java.simpleName)
                                        .equalTo("level.id", obj.getInt("id"))
                                        .findAll())
                    }
            // On to version 4.
            oldVersionLocal++
        }

        // Version 4 changes neither schema nor data; it only advances the version so the chain
        // reaches the version 5 block.
        if(oldVersionLocal == 4L){
            oldVersionLocal++
        }

        // Version 5 block. Classes are named by string here; the strings must match the model
        // class names used elsewhere via simpleName, or the ?. chain skips the change.
        if(oldVersionLocal == 5L){
            // Adds a required picture string to UserStat.
            schema["UserStat"]?.addField("picture", String::class.java, FieldAttribute.REQUIRED)
            // History and Transaction each gain a required int timezone; existing rows get 0,
            // since no transform fills it.
            schema["History"]?.addField("timezone", Int::class.java, FieldAttribute.REQUIRED)
            schema["Transaction"]?.addField("timezone", Int::class.java, FieldAttribute.REQUIRED)
            // UserStat also gains two required strings and a monthPoints int, and drops the
            // balance column filled from User.balance in the version 2 block.
            schema["UserStat"]?.addField("achievements", String::class.java, FieldAttribute.REQUIRED)
                    ?.addField("achievementsLast", String::class.java, FieldAttribute.REQUIRED)
                    ?.addField("monthPoints", Int::class.java)
                    ?.removeField("balance")
            // On to version 6.
            oldVersionLocal++
        }

        // Version 6 block: a sale timestamp on UserStat and five required int columns on Exercise.
        if(oldVersionLocal == 6L){
            // Added here and removed again by the version 7 block, so a database upgraded through
            // both ends without it.
            schema["UserStat"]?.addField("saleEndTimestamp", Int::class.java, FieldAttribute.REQUIRED)
            // Exercise gains ass, back, abs, legs and arms; existing exercises get 0 in each, as
            // no transform sets them.
            schema["Exercise"]?.addField("ass", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("back", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("abs", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("legs", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("arms", Int::class.java, FieldAttribute.REQUIRED)

            // On to version 7.
            oldVersionLocal++
        }
        // Version 7 block, the last in the chain. It does not raise oldVersionLocal, so a further
        // block needs that increment here before it can run in the same call.
        if (oldVersionLocal == 7L) {
            // UserSettings gains a required int metric, 0 for the existing settings row.
            schema["UserSettings"]?.addField("metric", Int::class.java, FieldAttribute.REQUIRED)
            // UserStat gains calories, lastCalories and a required double weight, and drops
            // saleEndTimestamp from the previous block.
            schema["UserStat"]?.addField("calories", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("lastCalories", Int::class.java, FieldAttribute.REQUIRED)
                    ?.addField("weight", Double::class.java, FieldAttribute.REQUIRED)
                    ?.removeField("saleEndTimestamp")
            // History gains a required int calories column, 0 on existing histories.
            schema["History"]?.addField("calories", Int::class.java, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Helpers that split an hours:minutes string; the version 2 block uses them on the stored
     * notification time.
     */
    companion object {
        /**
         * Hour part, the text before the first colon as an int: 21:30 gives 21 and 08:15 gives 8.
         * A null argument makes !! throw, and a part that is not a plain integer throws
         * NumberFormatException.
         */
        fun getHour(time: String?): Int {
            return time!!.split(":".toRegex()).toTypedArray()[0].toInt()
        }

        /**
         * Minute part, the text after the first colon: 21:30 gives 30 and the default 8:00 gives
         * 0. A string with no colon has no second part, so the index throws.
         */
        fun getMinute(time: String?): Int {
            return time!!.split(":".toRegex()).toTypedArray()[1].toInt()
        }
    }
}
