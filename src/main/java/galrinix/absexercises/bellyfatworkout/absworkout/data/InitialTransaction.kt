/*
 * Seeds the Realm database in one write with fixed catalogue data and a starting guest profile:
 * training tiers and their levels, exercises with their side states, day-by-day plans for each
 * level, achievement categories and achievements, ranks, food items and a 21-day food plan.
 * InitialTransaction implements Realm.Transaction, so all of the work happens in execute, which
 * Realm runs inside a write transaction. Each block parses an inline JSON array into one model
 * class. The blocks are ordered so that any row named by a nested {id: n} object is written before
 * the rows that link to it, such as the Training behind a Level or the FoodItem behind a FoodPlan
 * entry. Some tables are written with createAllFromJson, which only inserts, and the rest with
 * createOrUpdateAllFromJson, which matches stored rows by id.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data

import android.content.Context
import android.content.res.Resources
import android.util.Log
import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.ExerciseState
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodItem
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodPlan
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.Rank
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat

/**
 * Every row that execute writes comes from string literals inside the method, so each run produces
 * the same data. The Context passed in only supplies the Resources read in the next line.
 */
class InitialTransaction(private val mContext: Context) : Realm.Transaction {
    /**
     * The Resources are read from mContext once, when the transaction object is built, so the
     * context must already be usable at construction time and not only when Realm later calls
     * execute.
     */
    private val mResources: Resources = mContext.resources

    /**
     * Runs the blocks in dependency order: Training, then Level, then ExerciseState, then
     * Exercise, then both Plan calls, then AchievementCategory and Achievement, then User with its
     * stat, settings and food history, then Rank, FoodItem and FoodPlan. Moving a linked table
     * above the table it points to would make a nested {id: n} reference reach a row that does not
     * exist yet. When this runs through Realm's executeTransaction, an exception from any parse
     * cancels the whole write, so no partial seed is left behind.
     */
    override fun execute(realm: Realm) {
        // The start and end messages use TAG, the class's full name. If the end message in the
        // last step is missing from the log, one of the JSON blocks failed partway through.
        Log.d(TAG, "Starting realm initialization")
        // Five trainings are written. Ids -1 and 0 carry no color, and only ids 1, 2 and 3 are
        // referenced by the levels below, two levels each. This is a plain create, so it never
        // merges into a stored row the way the createOrUpdate calls do.
        realm.createAllFromJson(Training::class.java, "[{id: -1, name:'random_training'}," +
                "{id: 0 , name:'own_training'}," +
                "{id: 1 , name:'easy', color:'bronze'}," +
                "{id: 2 , name:'medium', color:'silver'}," +
                "{id: 3 , name:'hard', color:'gold'}]")

        // Six levels, two per colored training: ids 1 and 2 point to training 1, ids 3 and 4 to
        // training 2, and ids 5 and 6 to training 3. Odd ids are unlocked with price 0. Even ids
        // are locked, and their price rises by 3000 per tier: 3000, 6000, 9000. In every row,
        // externalId equals id. The nested training {id: n} only links to the row written above
        // and, through createOrUpdate, leaves its name and color as they are.
        realm.createOrUpdateAllFromJson(Level::class.java, "[" +
                "{id: 1, name:'easy1', training: {id:1}, locked: 0, price: 0, externalId: 1 }," +
                " {id: 2, name:'easy2', training: {id:1}, locked: 1, price: 3000, externalId: 2 }," +
                " {id: 3, name:'medium1', training: {id:2}, locked: 0, price: 0, externalId: 3  }," +
                " {id: 4, name:'medium2', training: {id:2}, locked: 1, price: 6000, externalId: 4}," +
                " {id: 5, name:'hard1', training: {id:3}, locked: 0, price: 0, externalId: 5}," +
                " {id: 6, name:'hard2', training: {id:3}, locked: 1, price: 9000, externalId: 6}]")

        // Eight states form four left/right pairs: 1/2, 3/4, 5/6 and 7/8. These rows must exist
        // before the Exercise block, whose states arrays name them by id.
        realm.createAllFromJson(ExerciseState::class.java, "[{id: 1, name:'on_left_hand'}," +
                "{id: 2, name:'on_right_hand'}," +
                "{id: 3, name:'on_left_leg'}," +
                "{id: 4, name:'on_right_leg'}," +
                "{id: 5, name:'left_leg'}," +
                "{id: 6, name:'right_leg'}," +
                "{id: 7, name:'left'}," +
                "{id: 8, name:'right'}]")

        // Exercises 1–20 carry diff 1 or 2 and a full video watch-page URL. Id 21, 'rest', carries
        // neither and is the exercise used for the single row on every plan rest day. type: 1
        // appears on ids 5, 10, 11, 12, 16, 17 and 20, and the plans give exactly those exercises
        // a time instead of repeats. Whenever a row lists states, it lists one whole left/right
        // pair of ExerciseState ids: 1/2 for ids 6, 10 and 19, 3/4 for id 5, 5/6 for id 16, and
        // 7/8 for ids 4 and 18. The order of keys within a row does not matter; id 19, for
        // example, puts states after video. Keys a row leaves out (type, states, body parts, and
        // diff and video for rest) get the field default on first insert. If this runs over
        // existing rows, those fields keep their stored values, because createOrUpdate writes only
        // the keys present.
        realm.createOrUpdateAllFromJson(Exercise::class.java, "[" +
                "{id: 1 , name:'alpinist', abs:1, arms:1, legs:1, diff:1, video:'https://www.youtube.com/watch?v=5eWgAqFVuNo'}," +
                " {id: 2 , name:'bokovaya_skladka_s_pryamymi_rukami', abs:1, arms:1, diff:2, video:'https://www.youtube.com/watch?v=Z1UdkZaYsio'}," +
                " {id: 3 , name:'bokovye_skruchivaniya', abs:1, diff:1, video:'https://www.youtube.com/watch?v=GiSVdTKqjYk'}," +
                " {id: 4 , name:'bokovye_skruchivaniya_sidya', states: [{ id:7 },{ id:8 }],  abs:1, back:1, diff:1, video:'https://www.youtube.com/watch?v=jMBKcgu8_yo'}," +
                " {id: 5 , name:'diagonalnaya_planka', abs:1, arms:1, legs:1, diff:2, type: 1, states: [{ id:3 },{ id:4 }], video:'https://www.youtube.com/watch?v=X55y8H72hpI'}," +
                " {id: 6 , name:'dynamicheskaya_bokovaya_planka', abs:1, arms:1, diff:2, states: [{ id:1 },{ id:2 }], video:'https://www.youtube.com/watch?v=kxnzh24MWK4'}," +
                " {id: 7 , name:'dynamicheskaya_planka', abs:1, arms:1, diff:2, video:'https://www.youtube.com/watch?v=pp9GM0KDTes'}," +
                " {id: 8 , name:'melniza', abs:1, back:1, diff:1, video:'https://www.youtube.com/watch?v=-Ov_IUmtLOQ'}," +
                " {id: 9 , name:'noznizy', abs:1, legs:1, diff:2, video:'https://www.youtube.com/watch?v=YASxX6xvxrs'}," +
                " {id: 10 , name:'planka_bokovaya', abs:1, arms:1, diff:2, type: 1, states: [{ id:1 },{ id:2 }], video:'https://www.youtube.com/watch?v=AET136dFr94'}," +
                " {id: 11 , name:'planka_na_loktyah', abs:1, back:1, diff:1, type: 1, video:'https://www.youtube.com/watch?v=43vcvanjS_o'}," +
                " {id: 12 , name:'planka_na_rukah', abs:1, arms:1, diff:1, type: 1, video:'https://www.youtube.com/watch?v=FxtR-prQhLA'}," +
                " {id: 13 , name:'podiem_nog_leza', abs:1, legs:1, diff:2, video:'https://www.youtube.com/watch?v=RwA0AwhY-bY'}," +
                " {id: 14 , name:'skladka', abs:1, legs:1, diff:2, video:'https://www.youtube.com/watch?v=VR89PVUsQos'}," +
                " {id: 15 , name:'skruchivaniya', abs:1, diff:1, video:'https://www.youtube.com/watch?v=Y9FvaGnO73A'}," +
                " {id: 16 , name:'planka_s_podiemom_nogi', abs:1, ass:1, legs:1, diff:2, type: 1, states: [{ id:5 },{ id:6 }], video:'https://www.youtube.com/watch?v=sODs0OOnw6Q'}," +
                " {id: 17 , name:'mostik', abs:1, ass:1, back:1, diff:1, type: 1, video:'https://www.youtube.com/watch?v=BrbyOBXUkLk'}," +
                " {id: 18 , name:'naklony_v_storonu_stoya', abs:1, back:1, diff:1, states: [{ id:7 },{ id:8 }], video:'https://www.youtube.com/watch?v=GCsBFLkmWyU'}," +
                " {id: 19 , name:'planka_s_razvorotom', abs:1, arms:1, diff:2, video:'https://www.youtube.com/watch?v=uSeEUOqF51Y', states: [{ id:1 },{ id:2 }]}," +
                " {id: 20 , name:'mahi_nogamy', abs:1, ass:1, legs:1, diff:1, type: 1, video:'https://www.youtube.com/watch?v=mn5G_9_2yGc'}," +
                " {id: 21 , name:'rest'}]")

        // The two Plan calls between this message and the stop message write 773 rows in total,
        // with Plan ids 1 through 773 and no gaps. The first call holds ids 1 to 458 and the
        // second holds ids 459 to 773.
        Log.d(TAG, "Starting inserting plans")
        // Covers levels 1 to 4, with a 21-day schedule per level. Days 5, 10, 14 and 18 are rest
        // days, each a single row at index 1 with exercise 21 and repeats and time both 0. Each of
        // the other 17 days has index running from 1 upward without gaps, using 5, 6, 7 or 8 slots
        // for levels 1 to 4. That gives 17×5+4 = 89 rows for level 1 (ids 1–89), 106 for level 2,
        // 123 for level 3 and 140 for level 4. Outside rest rows, exactly one of repeats and time
        // is nonzero. For example, id 1 is 14 repeats of exercise 1, and id 2 is 20 seconds of
        // exercise 11.
        realm.createOrUpdateAllFromJson(Plan::class.java, "[{id: 1, day: 1, index: 1, repeats:14, time:0, exercise: { id:1 }, level: { id:1 }}," +
                " {id: 2, day: 1, index: 2, repeats:0, time:20, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 3, day: 1, index: 3, repeats:12, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 4, day: 1, index: 4, repeats:16, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 5, day: 1, index: 5, repeats:0, time:20, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 6, day: 2, index: 1, repeats:20, time:0, exercise: { id:8 }, level: { id:1 }}," +
                " {id: 7, day: 2, index: 2, repeats:14, time:0, exercise: { id:3 }, level: { id:1 }}," +
                " {id: 8, day: 2, index: 3, repeats:0, time:20, exercise: { id:17 }, level: { id:1 }}," +
                " {id: 9, day: 2, index: 4, repeats:0, time:20, exercise: { id:12 }, level: { id:1 }}," +
                " {id: 10, day: 2, index: 5, repeats:0, time:15, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 11, day: 3, index: 1, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 12, day: 3, index: 2, repeats:14, time:0, exercise: { id:4 }, level: { id:1 }}," +
                " {id: 13, day: 3, index: 3, repeats:14, time:0, exercise: { id:18 }, level: { id:1 }}," +
                " {id: 14, day: 3, index: 4, repeats:12, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 15, day: 3, index: 5, repeats:16, time:0, exercise: { id:1 }, level: { id:1 }}," +
                " {id: 16, day: 4, index: 1, repeats:14, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 17, day: 4, index: 2, repeats:12, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 18, day: 4, index: 3, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 19, day: 4, index: 4, repeats:16, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 20, day: 4, index: 5, repeats:16, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 21, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:1 }}," +
                " {id: 22, day: 6, index: 1, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 23, day: 6, index: 2, repeats:14, time:0, exercise: { id:3 }, level: { id:1 }}," +
                " {id: 24, day: 6, index: 3, repeats:13, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 25, day: 6, index: 4, repeats:16, time:0, exercise: { id:18 }, level: { id:1 }}," +
                " {id: 26, day: 6, index: 5, repeats:0, time:15, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 27, day: 7, index: 1, repeats:20, time:0, exercise: { id:8 }, level: { id:1 }}," +
                " {id: 28, day: 7, index: 2, repeats:18, time:0, exercise: { id:1 }, level: { id:1 }}," +
                " {id: 29, day: 7, index: 3, repeats:15, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 30, day: 7, index: 4, repeats:0, time:25, exercise: { id:12 }, level: { id:1 }}," +
                " {id: 31, day: 7, index: 5, repeats:0, time:25, exercise: { id:17 }, level: { id:1 }}," +
                " {id: 32, day: 8, index: 1, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 33, day: 8, index: 2, repeats:18, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 34, day: 8, index: 3, repeats:0, time:20, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 35, day: 8, index: 4, repeats:14, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 36, day: 8, index: 5, repeats:0, time:20, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 37, day: 9, index: 1, repeats:16, time:0, exercise: { id:4 }, level: { id:1 }}," +
                " {id: 38, day: 9, index: 2, repeats:14, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 39, day: 9, index: 3, repeats:0, time:15, exercise: { id:10 }, level: { id:1 }}," +
                " {id: 40, day: 9, index: 4, repeats:16, time:0, exercise: { id:18 }, level: { id:1 }}," +
                " {id: 41, day: 9, index: 5, repeats:0, time:20, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 42, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:1 }}," +
                " {id: 43, day: 11, index: 1, repeats:0, time:35, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 44, day: 11, index: 2, repeats:20, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 45, day: 11, index: 3, repeats:0, time:35, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 46, day: 11, index: 4, repeats:15, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 47, day: 11, index: 5, repeats:0, time:35, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 48, day: 12, index: 1, repeats:20, time:0, exercise: { id:8 }, level: { id:1 }}," +
                " {id: 49, day: 12, index: 2, repeats:15, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 50, day: 12, index: 3, repeats:16, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 51, day: 12, index: 4, repeats:0, time:30, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 52, day: 12, index: 5, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 53, day: 13, index: 1, repeats:16, time:0, exercise: { id:4 }, level: { id:1 }}," +
                " {id: 54, day: 13, index: 2, repeats:20, time:0, exercise: { id:1 }, level: { id:1 }}," +
                " {id: 55, day: 13, index: 3, repeats:0, time:15, exercise: { id:10 }, level: { id:1 }}," +
                " {id: 56, day: 13, index: 4, repeats:20, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 57, day: 13, index: 5, repeats:0, time:20, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 58, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:1 }}," +
                " {id: 59, day: 15, index: 1, repeats:22, time:0, exercise: { id:8 }, level: { id:1 }}," +
                " {id: 60, day: 15, index: 2, repeats:0, time:30, exercise: { id:12 }, level: { id:1 }}," +
                " {id: 61, day: 15, index: 3, repeats:17, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 62, day: 15, index: 4, repeats:16, time:0, exercise: { id:3 }, level: { id:1 }}," +
                " {id: 63, day: 15, index: 5, repeats:0, time:30, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 64, day: 16, index: 1, repeats:0, time:20, exercise: { id:10 }, level: { id:1 }}," +
                " {id: 65, day: 16, index: 2, repeats:16, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 66, day: 16, index: 3, repeats:16, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 67, day: 16, index: 4, repeats:0, time:20, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 68, day: 16, index: 5, repeats:0, time:30, exercise: { id:17 }, level: { id:1 }}," +
                " {id: 69, day: 17, index: 1, repeats:20, time:0, exercise: { id:1 }, level: { id:1 }}," +
                " {id: 70, day: 17, index: 2, repeats:0, time:35, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 71, day: 17, index: 3, repeats:18, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 72, day: 17, index: 4, repeats:20, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 73, day: 17, index: 5, repeats:0, time:25, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 74, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:1 }}," +
                " {id: 75, day: 19, index: 1, repeats:22, time:0, exercise: { id:18 }, level: { id:1 }}," +
                " {id: 76, day: 19, index: 2, repeats:0, time:20, exercise: { id:16 }, level: { id:1 }}," +
                " {id: 77, day: 19, index: 3, repeats:22, time:0, exercise: { id:4 }, level: { id:1 }}," +
                " {id: 78, day: 19, index: 4, repeats:0, time:30, exercise: { id:12 }, level: { id:1 }}," +
                " {id: 79, day: 19, index: 5, repeats:0, time:25, exercise: { id:20 }, level: { id:1 }}," +
                " {id: 80, day: 20, index: 1, repeats:0, time:20, exercise: { id:10 }, level: { id:1 }}," +
                " {id: 81, day: 20, index: 2, repeats:0, time:35, exercise: { id:12 }, level: { id:1 }}," +
                " {id: 82, day: 20, index: 3, repeats:18, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 83, day: 20, index: 4, repeats:18, time:0, exercise: { id:15 }, level: { id:1 }}," +
                " {id: 84, day: 20, index: 5, repeats:0, time:40, exercise: { id:11 }, level: { id:1 }}," +
                " {id: 85, day: 21, index: 1, repeats:18, time:0, exercise: { id:2 }, level: { id:1 }}," +
                " {id: 86, day: 21, index: 2, repeats:16, time:0, exercise: { id:13 }, level: { id:1 }}," +
                " {id: 87, day: 21, index: 3, repeats:22, time:0, exercise: { id:9 }, level: { id:1 }}," +
                " {id: 88, day: 21, index: 4, repeats:0, time:30, exercise: { id:17 }, level: { id:1 }}," +
                " {id: 89, day: 21, index: 5, repeats:0, time:25, exercise: { id:20 }, level: { id:1 }}," +

                " {id: 90, day: 1, index: 1, repeats:0, time:35, exercise: { id:12 }, level: { id:2 }}," +
                " {id: 91, day: 1, index: 2, repeats:18, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 92, day: 1, index: 3, repeats:20, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 93, day: 1, index: 4, repeats:18, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 94, day: 1, index: 5, repeats:0, time:20, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 95, day: 1, index: 6, repeats:0, time:30, exercise: { id:12 }, level: { id:2 }}," +
                " {id: 96, day: 2, index: 1, repeats:22, time:0, exercise: { id:8 }, level: { id:2 }}," +
                " {id: 97, day: 2, index: 2, repeats:0, time:20, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 98, day: 2, index: 3, repeats:16, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 99, day: 2, index: 4, repeats:22, time:0, exercise: { id:18 }, level: { id:2 }}," +
                " {id: 100, day: 2, index: 5, repeats:0, time:20, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 101, day: 2, index: 6, repeats:20, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 102, day: 3, index: 1, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 103, day: 3, index: 2, repeats:18, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 104, day: 3, index: 3, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 105, day: 3, index: 4, repeats:0, time:35, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 106, day: 3, index: 5, repeats:22, time:0, exercise: { id:4 }, level: { id:2 }}," +
                " {id: 107, day: 3, index: 6, repeats:0, time:35, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 108, day: 4, index: 1, repeats:0, time:35, exercise: { id:17 }, level: { id:2 }}," +
                " {id: 109, day: 4, index: 2, repeats:20, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 110, day: 4, index: 3, repeats:17, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 111, day: 4, index: 4, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 112, day: 4, index: 5, repeats:0, time:25, exercise: { id:16 }, level: { id:2 }}," +
                " {id: 113, day: 4, index: 6, repeats:0, time:25, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 114, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:2 }}," +
                " {id: 115, day: 6, index: 1, repeats:24, time:0, exercise: { id:8 }, level: { id:2 }}," +
                " {id: 116, day: 6, index: 2, repeats:0, time:35, exercise: { id:12 }, level: { id:2 }}," +
                " {id: 117, day: 6, index: 3, repeats:18, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 118, day: 6, index: 4, repeats:12, time:0, exercise: { id:19 }, level: { id:2 }}," +
                " {id: 119, day: 6, index: 5, repeats:20, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 120, day: 6, index: 6, repeats:18, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 121, day: 7, index: 1, repeats:0, time:35, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 122, day: 7, index: 2, repeats:18, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 123, day: 7, index: 3, repeats:16, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 124, day: 7, index: 4, repeats:22, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 125, day: 7, index: 5, repeats:0, time:40, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 126, day: 7, index: 6, repeats:0, time:35, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 127, day: 8, index: 1, repeats:20, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 128, day: 8, index: 2, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 129, day: 8, index: 3, repeats:10, time:0, exercise: { id:7 }, level: { id:2 }}," +
                " {id: 130, day: 8, index: 4, repeats:18, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 131, day: 8, index: 5, repeats:0, time:40, exercise: { id:17 }, level: { id:2 }}," +
                " {id: 132, day: 8, index: 6, repeats:0, time:25, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 133, day: 9, index: 1, repeats:26, time:0, exercise: { id:8 }, level: { id:2 }}," +
                " {id: 134, day: 9, index: 2, repeats:14, time:0, exercise: { id:19 }, level: { id:2 }}," +
                " {id: 135, day: 9, index: 3, repeats:18, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 136, day: 9, index: 4, repeats:0, time:25, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 137, day: 9, index: 5, repeats:17, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 138, day: 9, index: 6, repeats:18, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 139, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:2 }}," +
                " {id: 140, day: 11, index: 1, repeats:0, time:40, exercise: { id:12 }, level: { id:2 }}," +
                " {id: 141, day: 11, index: 2, repeats:20, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 142, day: 11, index: 3, repeats:24, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 143, day: 11, index: 4, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 144, day: 11, index: 5, repeats:0, time:30, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 145, day: 11, index: 6, repeats:0, time:40, exercise: { id:12 }, level: { id:2 }}," +
                " {id: 146, day: 12, index: 1, repeats:0, time:30, exercise: { id:16 }, level: { id:2 }}," +
                " {id: 147, day: 12, index: 2, repeats:20, time:0, exercise: { id:18 }, level: { id:2 }}," +
                " {id: 148, day: 12, index: 3, repeats:20, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 149, day: 12, index: 4, repeats:22, time:0, exercise: { id:4 }, level: { id:2 }}," +
                " {id: 150, day: 12, index: 5, repeats:22, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 151, day: 12, index: 6, repeats:0, time:30, exercise: { id:16 }, level: { id:2 }}," +
                " {id: 152, day: 13, index: 1, repeats:0, time:30, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 153, day: 13, index: 2, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 154, day: 13, index: 3, repeats:11, time:0, exercise: { id:7 }, level: { id:2 }}," +
                " {id: 155, day: 13, index: 4, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 156, day: 13, index: 5, repeats:14, time:0, exercise: { id:19 }, level: { id:2 }}," +
                " {id: 157, day: 13, index: 6, repeats:0, time:40, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 158, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:2 }}," +
                " {id: 159, day: 15, index: 1, repeats:22, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 160, day: 15, index: 2, repeats:20, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 161, day: 15, index: 3, repeats:22, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 162, day: 15, index: 4, repeats:0, time:40, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 163, day: 15, index: 5, repeats:20, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 164, day: 15, index: 6, repeats:0, time:40, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 165, day: 16, index: 1, repeats:26, time:0, exercise: { id:8 }, level: { id:2 }}," +
                " {id: 166, day: 16, index: 2, repeats:10, time:0, exercise: { id:14 }, level: { id:2 }}," +
                " {id: 167, day: 16, index: 3, repeats:10, time:0, exercise: { id:6 }, level: { id:2 }}," +
                " {id: 168, day: 16, index: 4, repeats:20, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 169, day: 16, index: 5, repeats:15, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 170, day: 16, index: 6, repeats:0, time:30, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 171, day: 17, index: 1, repeats:22, time:0, exercise: { id:4 }, level: { id:2 }}," +
                " {id: 172, day: 17, index: 2, repeats:0, time:35, exercise: { id:16 }, level: { id:2 }}," +
                " {id: 173, day: 17, index: 3, repeats:22, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 174, day: 17, index: 4, repeats:20, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 175, day: 17, index: 5, repeats:0, time:35, exercise: { id:16 }, level: { id:2 }}," +
                " {id: 176, day: 17, index: 6, repeats:0, time:40, exercise: { id:17 }, level: { id:2 }}," +
                " {id: 177, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:2 }}," +
                " {id: 178, day: 19, index: 1, repeats:24, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 179, day: 19, index: 2, repeats:0, time:30, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 180, day: 19, index: 3, repeats:24, time:0, exercise: { id:1 }, level: { id:2 }}," +
                " {id: 181, day: 19, index: 4, repeats:20, time:0, exercise: { id:13 }, level: { id:2 }}," +
                " {id: 182, day: 19, index: 5, repeats:0, time:35, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 183, day: 19, index: 6, repeats:0, time:30, exercise: { id:10 }, level: { id:2 }}," +
                " {id: 184, day: 20, index: 1, repeats:22, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 185, day: 20, index: 2, repeats:13, time:0, exercise: { id:7 }, level: { id:2 }}," +
                " {id: 186, day: 20, index: 3, repeats:20, time:0, exercise: { id:2 }, level: { id:2 }}," +
                " {id: 187, day: 20, index: 4, repeats:22, time:0, exercise: { id:9 }, level: { id:2 }}," +
                " {id: 188, day: 20, index: 5, repeats:22, time:0, exercise: { id:3 }, level: { id:2 }}," +
                " {id: 189, day: 20, index: 6, repeats:0, time:40, exercise: { id:17 }, level: { id:2 }}," +
                " {id: 190, day: 21, index: 1, repeats:0, time:45, exercise: { id:11 }, level: { id:2 }}," +
                " {id: 191, day: 21, index: 2, repeats:0, time:35, exercise: { id:20 }, level: { id:2 }}," +
                " {id: 192, day: 21, index: 3, repeats:12, time:0, exercise: { id:14 }, level: { id:2 }}," +
                " {id: 193, day: 21, index: 4, repeats:8, time:0, exercise: { id:19 }, level: { id:2 }}," +
                " {id: 194, day: 21, index: 5, repeats:20, time:0, exercise: { id:15 }, level: { id:2 }}," +
                " {id: 195, day: 21, index: 6, repeats:0, time:45, exercise: { id:11 }, level: { id:2 }}," +

                " {id: 196, day: 1, index: 1, repeats:20, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 197, day: 1, index: 2, repeats:15, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 198, day: 1, index: 3, repeats:20, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 199, day: 1, index: 4, repeats:20, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 200, day: 1, index: 5, repeats:0, time:50, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 201, day: 1, index: 6, repeats:0, time:35, exercise: { id:10 }, level: { id:3 }}," +
                " {id: 202, day: 1, index: 7, repeats:0, time:45, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 203, day: 2, index: 1, repeats:26, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 204, day: 2, index: 2, repeats:0, time:40, exercise: { id:16 }, level: { id:3 }}," +
                " {id: 205, day: 2, index: 3, repeats:20, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 206, day: 2, index: 4, repeats:26, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 207, day: 2, index: 5, repeats:10, time:0, exercise: { id:19 }, level: { id:3 }}," +
                " {id: 208, day: 2, index: 6, repeats:26, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 209, day: 2, index: 7, repeats:0, time:45, exercise: { id:17 }, level: { id:3 }}," +
                " {id: 210, day: 3, index: 1, repeats:24, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 211, day: 3, index: 2, repeats:14, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 212, day: 3, index: 3, repeats:24, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 213, day: 3, index: 4, repeats:20, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 214, day: 3, index: 5, repeats:12, time:0, exercise: { id:7 }, level: { id:3 }}," +
                " {id: 215, day: 3, index: 6, repeats:26, time:0, exercise: { id:4 }, level: { id:3 }}," +
                " {id: 216, day: 3, index: 7, repeats:0, time:45, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 217, day: 4, index: 1, repeats:30, time:0, exercise: { id:8 }, level: { id:3 }}," +
                " {id: 218, day: 4, index: 2, repeats:10, time:0, exercise: { id:6 }, level: { id:3 }}," +
                " {id: 219, day: 4, index: 3, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 220, day: 4, index: 4, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 221, day: 4, index: 5, repeats:0, time:40, exercise: { id:10 }, level: { id:3 }}," +
                " {id: 222, day: 4, index: 6, repeats:0, time:50, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 223, day: 4, index: 7, repeats:30, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 224, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:3 }}," +
                " {id: 225, day: 6, index: 1, repeats:0, time:45, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 226, day: 6, index: 2, repeats:14, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 227, day: 6, index: 3, repeats:26, time:0, exercise: { id:4 }, level: { id:3 }}," +
                " {id: 228, day: 6, index: 4, repeats:14, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 229, day: 6, index: 5, repeats:20, time:0, exercise: { id:18 }, level: { id:3 }}," +
                " {id: 230, day: 6, index: 6, repeats:0, time:45, exercise: { id:17 }, level: { id:3 }}," +
                " {id: 231, day: 6, index: 7, repeats:0, time:45, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 232, day: 7, index: 1, repeats:20, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 233, day: 7, index: 2, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 234, day: 7, index: 3, repeats:20, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 235, day: 7, index: 4, repeats:0, time:50, exercise: { id:16 }, level: { id:3 }}," +
                " {id: 236, day: 7, index: 5, repeats:20, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 237, day: 7, index: 6, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 238, day: 7, index: 7, repeats:20, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 239, day: 8, index: 1, repeats:26, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 240, day: 8, index: 2, repeats:0, time:45, exercise: { id:10 }, level: { id:3 }}," +
                " {id: 241, day: 8, index: 3, repeats:26, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 242, day: 8, index: 4, repeats:20, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 243, day: 8, index: 5, repeats:0, time:50, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 244, day: 8, index: 6, repeats:0, time:45, exercise: { id:10 }, level: { id:3 }}," +
                " {id: 245, day: 8, index: 7, repeats:0, time:50, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 246, day: 9, index: 1, repeats:28, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 247, day: 9, index: 2, repeats:26, time:0, exercise: { id:4 }, level: { id:3 }}," +
                " {id: 248, day: 9, index: 3, repeats:12, time:0, exercise: { id:6 }, level: { id:3 }}," +
                " {id: 249, day: 9, index: 4, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 250, day: 9, index: 5, repeats:26, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 251, day: 9, index: 6, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 252, day: 9, index: 7, repeats:0, time:50, exercise: { id:17 }, level: { id:3 }}," +
                " {id: 253, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:3 }}," +
                " {id: 254, day: 11, index: 1, repeats:0, time:50, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 255, day: 11, index: 2, repeats:12, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 256, day: 11, index: 3, repeats:20, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 257, day: 11, index: 4, repeats:12, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 258, day: 11, index: 5, repeats:12, time:0, exercise: { id:19 }, level: { id:3 }}," +
                " {id: 259, day: 11, index: 6, repeats:12, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 260, day: 11, index: 7, repeats:0, time:50, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 261, day: 12, index: 1, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 262, day: 12, index: 2, repeats:26, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 263, day: 12, index: 3, repeats:22, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 264, day: 12, index: 4, repeats:26, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 265, day: 12, index: 5, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 266, day: 12, index: 6, repeats:0, time:50, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 267, day: 12, index: 7, repeats:22, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 268, day: 13, index: 1, repeats:30, time:0, exercise: { id:8 }, level: { id:3 }}," +
                " {id: 269, day: 13, index: 2, repeats:0, time:30, exercise: { id:5 }, level: { id:3 }}," +
                " {id: 270, day: 13, index: 3, repeats:30, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 271, day: 13, index: 4, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 272, day: 13, index: 5, repeats:14, time:0, exercise: { id:6 }, level: { id:3 }}," +
                " {id: 273, day: 13, index: 6, repeats:30, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 274, day: 13, index: 7, repeats:30, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 275, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:3 }}," +
                " {id: 276, day: 15, index: 1, repeats:0, time:55, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 277, day: 15, index: 2, repeats:18, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 278, day: 15, index: 3, repeats:30, time:0, exercise: { id:4 }, level: { id:3 }}," +
                " {id: 279, day: 15, index: 4, repeats:16, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 280, day: 15, index: 5, repeats:26, time:0, exercise: { id:18 }, level: { id:3 }}," +
                " {id: 281, day: 15, index: 6, repeats:0, time:55, exercise: { id:17 }, level: { id:3 }}," +
                " {id: 282, day: 15, index: 7, repeats:0, time:55, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 283, day: 16, index: 1, repeats:25, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 284, day: 16, index: 2, repeats:16, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 285, day: 16, index: 3, repeats:0, time:65, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 286, day: 16, index: 4, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 287, day: 16, index: 5, repeats:25, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 288, day: 16, index: 6, repeats:0, time:65, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 289, day: 16, index: 7, repeats:0, time:55, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 290, day: 17, index: 1, repeats:28, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 291, day: 17, index: 2, repeats:30, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 292, day: 17, index: 3, repeats:0, time:60, exercise: { id:12 }, level: { id:3 }}," +
                " {id: 293, day: 17, index: 4, repeats:28, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 294, day: 17, index: 5, repeats:28, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 295, day: 17, index: 6, repeats:30, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 296, day: 17, index: 7, repeats:28, time:0, exercise: { id:3 }, level: { id:3 }}," +
                " {id: 297, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:3 }}," +
                " {id: 298, day: 19, index: 1, repeats:30, time:0, exercise: { id:8 }, level: { id:3 }}," +
                " {id: 299, day: 19, index: 2, repeats:0, time:30, exercise: { id:5 }, level: { id:3 }}," +
                " {id: 300, day: 19, index: 3, repeats:14, time:0, exercise: { id:19 }, level: { id:3 }}," +
                " {id: 301, day: 19, index: 4, repeats:30, time:0, exercise: { id:9 }, level: { id:3 }}," +
                " {id: 302, day: 19, index: 5, repeats:0, time:30, exercise: { id:5 }, level: { id:3 }}," +
                " {id: 303, day: 19, index: 6, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 304, day: 19, index: 7, repeats:0, time:55, exercise: { id:17 }, level: { id:3 }}," +
                " {id: 305, day: 20, index: 1, repeats:24, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 306, day: 20, index: 2, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 307, day: 20, index: 3, repeats:18, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 308, day: 20, index: 4, repeats:0, time:60, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 309, day: 20, index: 5, repeats:24, time:0, exercise: { id:2 }, level: { id:3 }}," +
                " {id: 310, day: 20, index: 6, repeats:0, time:50, exercise: { id:11 }, level: { id:3 }}," +
                " {id: 311, day: 20, index: 7, repeats:18, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 312, day: 21, index: 1, repeats:30, time:0, exercise: { id:1 }, level: { id:3 }}," +
                " {id: 313, day: 21, index: 2, repeats:12, time:0, exercise: { id:7 }, level: { id:3 }}," +
                " {id: 314, day: 21, index: 3, repeats:30, time:0, exercise: { id:13 }, level: { id:3 }}," +
                " {id: 315, day: 21, index: 4, repeats:20, time:0, exercise: { id:14 }, level: { id:3 }}," +
                " {id: 316, day: 21, index: 5, repeats:0, time:50, exercise: { id:20 }, level: { id:3 }}," +
                " {id: 317, day: 21, index: 6, repeats:30, time:0, exercise: { id:15 }, level: { id:3 }}," +
                " {id: 318, day: 21, index: 7, repeats:0, time:50, exercise: { id:20 }, level: { id:3 }}," +

                " {id: 319, day: 1, index: 1, repeats:25, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 320, day: 1, index: 2, repeats:20, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 321, day: 1, index: 3, repeats:30, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 322, day: 1, index: 4, repeats:25, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 323, day: 1, index: 5, repeats:20, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 324, day: 1, index: 6, repeats:0, time:70, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 325, day: 1, index: 7, repeats:0, time:45, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 326, day: 1, index: 8, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 327, day: 2, index: 1, repeats:20, time:0, exercise: { id:18 }, level: { id:4 }}," +
                " {id: 328, day: 2, index: 2, repeats:16, time:0, exercise: { id:19 }, level: { id:4 }}," +
                " {id: 329, day: 2, index: 3, repeats:15, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 330, day: 2, index: 4, repeats:0, time:60, exercise: { id:16 }, level: { id:4 }}," +
                " {id: 331, day: 2, index: 5, repeats:0, time:75, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 332, day: 2, index: 6, repeats:15, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 333, day: 2, index: 7, repeats:30, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 334, day: 2, index: 8, repeats:0, time:60, exercise: { id:17 }, level: { id:4 }}," +
                " {id: 335, day: 3, index: 1, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 336, day: 3, index: 2, repeats:16, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 337, day: 3, index: 3, repeats:15, time:0, exercise: { id:6 }, level: { id:4 }}," +
                " {id: 338, day: 3, index: 4, repeats:30, time:0, exercise: { id:4 }, level: { id:4 }}," +
                " {id: 339, day: 3, index: 5, repeats:30, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 340, day: 3, index: 6, repeats:12, time:0, exercise: { id:7 }, level: { id:4 }}," +
                " {id: 341, day: 3, index: 7, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 342, day: 3, index: 8, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 343, day: 4, index: 1, repeats:30, time:0, exercise: { id:18 }, level: { id:4 }}," +
                " {id: 344, day: 4, index: 2, repeats:0, time:40, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 345, day: 4, index: 3, repeats:25, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 346, day: 4, index: 4, repeats:25, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 347, day: 4, index: 5, repeats:0, time:65, exercise: { id:12 }, level: { id:4 }}," +
                " {id: 348, day: 4, index: 6, repeats:15, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 349, day: 4, index: 7, repeats:0, time:65, exercise: { id:12 }, level: { id:4 }}," +
                " {id: 350, day: 4, index: 8, repeats:30, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 351, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:4 }}," +
                " {id: 352, day: 6, index: 1, repeats:0, time:70, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 353, day: 6, index: 2, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 354, day: 6, index: 3, repeats:24, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 355, day: 6, index: 4, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 356, day: 6, index: 5, repeats:16, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 357, day: 6, index: 6, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 358, day: 6, index: 7, repeats:0, time:60, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 359, day: 6, index: 8, repeats:0, time:60, exercise: { id:17 }, level: { id:4 }}," +
                " {id: 360, day: 7, index: 1, repeats:26, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 361, day: 7, index: 2, repeats:30, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 362, day: 7, index: 3, repeats:30, time:0, exercise: { id:4 }, level: { id:4 }}," +
                " {id: 363, day: 7, index: 4, repeats:30, time:0, exercise: { id:3 }, level: { id:4 }}," +
                " {id: 364, day: 7, index: 5, repeats:0, time:60, exercise: { id:16 }, level: { id:4 }}," +
                " {id: 365, day: 7, index: 6, repeats:30, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 366, day: 7, index: 7, repeats:0, time:60, exercise: { id:12 }, level: { id:4 }}," +
                " {id: 367, day: 7, index: 8, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 368, day: 8, index: 1, repeats:0, time:75, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 369, day: 8, index: 2, repeats:20, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 370, day: 8, index: 3, repeats:30, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 371, day: 8, index: 4, repeats:0, time:45, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 372, day: 8, index: 5, repeats:18, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 373, day: 8, index: 6, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 374, day: 8, index: 7, repeats:0, time:60, exercise: { id:17 }, level: { id:4 }}," +
                " {id: 375, day: 8, index: 8, repeats:0, time:60, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 376, day: 9, index: 1, repeats:30, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 377, day: 9, index: 2, repeats:16, time:0, exercise: { id:19 }, level: { id:4 }}," +
                " {id: 378, day: 9, index: 3, repeats:15, time:0, exercise: { id:6 }, level: { id:4 }}," +
                " {id: 379, day: 9, index: 4, repeats:32, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 380, day: 9, index: 5, repeats:16, time:0, exercise: { id:19 }, level: { id:4 }}," +
                " {id: 381, day: 9, index: 6, repeats:0, time:50, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 382, day: 9, index: 7, repeats:32, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 383, day: 9, index: 8, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 384, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:4 }}," +
                " {id: 385, day: 11, index: 1, repeats:0, time:75, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 386, day: 11, index: 2, repeats:32, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 387, day: 11, index: 3, repeats:28, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 388, day: 11, index: 4, repeats:36, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 389, day: 11, index: 5, repeats:25, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 390, day: 11, index: 6, repeats:0, time:75, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 391, day: 11, index: 7, repeats:0, time:75, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 392, day: 11, index: 8, repeats:32, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 393, day: 12, index: 1, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 394, day: 12, index: 2, repeats:40, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 395, day: 12, index: 3, repeats:20, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 396, day: 12, index: 4, repeats:20, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 397, day: 12, index: 5, repeats:0, time:60, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 398, day: 12, index: 6, repeats:0, time:30, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 399, day: 12, index: 7, repeats:15, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 400, day: 12, index: 8, repeats:0, time:60, exercise: { id:17 }, level: { id:4 }}," +
                " {id: 401, day: 13, index: 1, repeats:30, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 402, day: 13, index: 2, repeats:35, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 403, day: 13, index: 3, repeats:15, time:0, exercise: { id:7 }, level: { id:4 }}," +
                " {id: 404, day: 13, index: 4, repeats:35, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 405, day: 13, index: 5, repeats:30, time:0, exercise: { id:18 }, level: { id:4 }}," +
                " {id: 406, day: 13, index: 6, repeats:30, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 407, day: 13, index: 7, repeats:0, time:65, exercise: { id:16 }, level: { id:4 }}," +
                " {id: 408, day: 13, index: 8, repeats:30, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 409, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:4 }}," +
                " {id: 410, day: 15, index: 1, repeats:22, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 411, day: 15, index: 2, repeats:25, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 412, day: 15, index: 3, repeats:34, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 413, day: 15, index: 4, repeats:22, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 414, day: 15, index: 5, repeats:30, time:0, exercise: { id:3 }, level: { id:4 }}," +
                " {id: 415, day: 15, index: 6, repeats:0, time:80, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 416, day: 15, index: 7, repeats:0, time:60, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 417, day: 15, index: 8, repeats:0, time:70, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 418, day: 16, index: 1, repeats:0, time:60, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 419, day: 16, index: 2, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 420, day: 16, index: 3, repeats:0, time:45, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 421, day: 16, index: 4, repeats:30, time:0, exercise: { id:4 }, level: { id:4 }}," +
                " {id: 422, day: 16, index: 5, repeats:0, time:45, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 423, day: 16, index: 6, repeats:30, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 424, day: 16, index: 7, repeats:0, time:45, exercise: { id:16 }, level: { id:4 }}," +
                " {id: 425, day: 16, index: 8, repeats:40, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 426, day: 17, index: 1, repeats:30, time:0, exercise: { id:8 }, level: { id:4 }}," +
                " {id: 427, day: 17, index: 2, repeats:0, time:60, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 428, day: 17, index: 3, repeats:25, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 429, day: 17, index: 4, repeats:30, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 430, day: 17, index: 5, repeats:0, time:60, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 431, day: 17, index: 6, repeats:25, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 432, day: 17, index: 7, repeats:0, time:60, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 433, day: 17, index: 8, repeats:20, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 434, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:4 }}," +
                " {id: 435, day: 19, index: 1, repeats:30, time:0, exercise: { id:18 }, level: { id:4 }}," +
                " {id: 436, day: 19, index: 2, repeats:0, time:50, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 437, day: 19, index: 3, repeats:30, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 438, day: 19, index: 4, repeats:30, time:0, exercise: { id:13 }, level: { id:4 }}," +
                " {id: 439, day: 19, index: 5, repeats:0, time:75, exercise: { id:12 }, level: { id:4 }}," +
                " {id: 440, day: 19, index: 6, repeats:25, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 441, day: 19, index: 7, repeats:0, time:75, exercise: { id:12 }, level: { id:4 }}," +
                " {id: 442, day: 19, index: 8, repeats:40, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 443, day: 20, index: 1, repeats:36, time:0, exercise: { id:1 }, level: { id:4 }}," +
                " {id: 444, day: 20, index: 2, repeats:35, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 445, day: 20, index: 3, repeats:35, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 446, day: 20, index: 4, repeats:34, time:0, exercise: { id:2 }, level: { id:4 }}," +
                " {id: 447, day: 20, index: 5, repeats:0, time:70, exercise: { id:16 }, level: { id:4 }}," +
                " {id: 448, day: 20, index: 6, repeats:0, time:60, exercise: { id:10 }, level: { id:4 }}," +
                " {id: 449, day: 20, index: 7, repeats:40, time:0, exercise: { id:9 }, level: { id:4 }}," +
                " {id: 450, day: 20, index: 8, repeats:0, time:65, exercise: { id:20 }, level: { id:4 }}," +
                " {id: 451, day: 21, index: 1, repeats:40, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 452, day: 21, index: 2, repeats:0, time:60, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 453, day: 21, index: 3, repeats:30, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 454, day: 21, index: 4, repeats:0, time:60, exercise: { id:5 }, level: { id:4 }}," +
                " {id: 455, day: 21, index: 5, repeats:40, time:0, exercise: { id:15 }, level: { id:4 }}," +
                " {id: 456, day: 21, index: 6, repeats:30, time:0, exercise: { id:14 }, level: { id:4 }}," +
                " {id: 457, day: 21, index: 7, repeats:0, time:90, exercise: { id:11 }, level: { id:4 }}," +
                " {id: 458, day: 21, index: 8, repeats:0, time:65, exercise: { id:20 }, level: { id:4 }} ]")

        // Covers levels 5 and 6 and follows the same rules as the first call, including rest rows
        // on days 5, 10, 14 and 18. Here the number of slots grows midway through. Level 5 has 8
        // slots on days 1–9 and 9 slots on days 11–21, so 8×8+9×9+4 = 149 rows (ids 459–607).
        // Level 6 has 9 slots, then 10, so 8×9+9×10+4 = 166 rows (ids 608–773). The largest values
        // in all plans are here: 60 repeats and 120 time, for example id 752 with time 120 on
        // exercise 20.
        realm.createOrUpdateAllFromJson(Plan::class.java, "[{id: 459, day: 1, index: 1, repeats:40, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 460, day: 1, index: 2, repeats:0, time:65, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 461, day: 1, index: 3, repeats:40, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 462, day: 1, index: 4, repeats:30, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 463, day: 1, index: 5, repeats:30, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 464, day: 1, index: 6, repeats:40, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 465, day: 1, index: 7, repeats:0, time:90, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 466, day: 1, index: 8, repeats:0, time:90, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 467, day: 2, index: 1, repeats:30, time:0, exercise: { id:8 }, level: { id:5 }}," +
                " {id: 468, day: 2, index: 2, repeats:38, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 469, day: 2, index: 3, repeats:32, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 470, day: 2, index: 4, repeats:16, time:0, exercise: { id:19 }, level: { id:5 }}," +
                " {id: 471, day: 2, index: 5, repeats:0, time:60, exercise: { id:5 }, level: { id:5 }}," +
                " {id: 472, day: 2, index: 6, repeats:0, time:70, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 473, day: 2, index: 7, repeats:34, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 474, day: 2, index: 8, repeats:0, time:70, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 475, day: 3, index: 1, repeats:38, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 476, day: 3, index: 2, repeats:42, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 477, day: 3, index: 3, repeats:0, time:70, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 478, day: 3, index: 4, repeats:16, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 479, day: 3, index: 5, repeats:32, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 480, day: 3, index: 6, repeats:0, time:75, exercise: { id:16 }, level: { id:5 }}," +
                " {id: 481, day: 3, index: 7, repeats:42, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 482, day: 3, index: 8, repeats:0, time:65, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 483, day: 4, index: 1, repeats:30, time:0, exercise: { id:18 }, level: { id:5 }}," +
                " {id: 484, day: 4, index: 2, repeats:0, time:95, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 485, day: 4, index: 3, repeats:15, time:0, exercise: { id:6 }, level: { id:5 }}," +
                " {id: 486, day: 4, index: 4, repeats:34, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 487, day: 4, index: 5, repeats:15, time:0, exercise: { id:6 }, level: { id:5 }}," +
                " {id: 488, day: 4, index: 6, repeats:28, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 489, day: 4, index: 7, repeats:32, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 490, day: 4, index: 8, repeats:42, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 491, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:5 }}," +
                " {id: 492, day: 6, index: 1, repeats:40, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 493, day: 6, index: 2, repeats:42, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 494, day: 6, index: 3, repeats:36, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 495, day: 6, index: 4, repeats:0, time:80, exercise: { id:12 }, level: { id:5 }}," +
                " {id: 496, day: 6, index: 5, repeats:44, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 497, day: 6, index: 6, repeats:42, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 498, day: 6, index: 7, repeats:0, time:80, exercise: { id:12 }, level: { id:5 }}," +
                " {id: 499, day: 6, index: 8, repeats:42, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 500, day: 7, index: 1, repeats:42, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 501, day: 7, index: 2, repeats:35, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 502, day: 7, index: 3, repeats:17, time:0, exercise: { id:19 }, level: { id:5 }}," +
                " {id: 503, day: 7, index: 4, repeats:34, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 504, day: 7, index: 5, repeats:17, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 505, day: 7, index: 6, repeats:30, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 506, day: 7, index: 7, repeats:0, time:75, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 507, day: 7, index: 8, repeats:0, time:75, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 508, day: 8, index: 1, repeats:45, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 509, day: 8, index: 2, repeats:0, time:70, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 510, day: 8, index: 3, repeats:45, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 511, day: 8, index: 4, repeats:44, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 512, day: 8, index: 5, repeats:0, time:65, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 513, day: 8, index: 6, repeats:0, time:70, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 514, day: 8, index: 7, repeats:0, time:65, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 515, day: 8, index: 8, repeats:0, time:95, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 516, day: 9, index: 1, repeats:34, time:0, exercise: { id:8 }, level: { id:5 }}," +
                " {id: 517, day: 9, index: 2, repeats:0, time:65, exercise: { id:5 }, level: { id:5 }}," +
                " {id: 518, day: 9, index: 3, repeats:35, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 519, day: 9, index: 4, repeats:36, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 520, day: 9, index: 5, repeats:32, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 521, day: 9, index: 6, repeats:0, time:65, exercise: { id:5 }, level: { id:5 }}," +
                " {id: 522, day: 9, index: 7, repeats:44, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 523, day: 9, index: 8, repeats:0, time:70, exercise: { id:16 }, level: { id:5 }}," +
                " {id: 524, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:5 }}," +
                " {id: 525, day: 11, index: 1, repeats:45, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 526, day: 11, index: 2, repeats:32, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 527, day: 11, index: 3, repeats:0, time:75, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 528, day: 11, index: 4, repeats:0, time:85, exercise: { id:12 }, level: { id:5 }}," +
                " {id: 529, day: 11, index: 5, repeats:45, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 530, day: 11, index: 6, repeats:32, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 531, day: 11, index: 7, repeats:0, time:75, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 532, day: 11, index: 8, repeats:0, time:85, exercise: { id:12 }, level: { id:5 }}," +
                " {id: 533, day: 11, index: 9, repeats:0, time:80, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 534, day: 12, index: 1, repeats:40, time:0, exercise: { id:18 }, level: { id:5 }}," +
                " {id: 535, day: 12, index: 2, repeats:16, time:0, exercise: { id:6 }, level: { id:5 }}," +
                " {id: 536, day: 12, index: 3, repeats:35, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 537, day: 12, index: 4, repeats:18, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 538, day: 12, index: 5, repeats:36, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 539, day: 12, index: 6, repeats:15, time:0, exercise: { id:6 }, level: { id:5 }}," +
                " {id: 540, day: 12, index: 7, repeats:46, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 541, day: 12, index: 8, repeats:46, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 542, day: 12, index: 9, repeats:0, time:95, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 543, day: 13, index: 1, repeats:46, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 544, day: 13, index: 2, repeats:33, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 545, day: 13, index: 3, repeats:0, time:70, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 546, day: 13, index: 4, repeats:46, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 547, day: 13, index: 5, repeats:18, time:0, exercise: { id:19 }, level: { id:5 }}," +
                " {id: 548, day: 13, index: 6, repeats:46, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 549, day: 13, index: 7, repeats:0, time:70, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 550, day: 13, index: 8, repeats:0, time:80, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 551, day: 13, index: 9, repeats:0, time:75, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 552, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:5 }}," +
                " {id: 553, day: 15, index: 1, repeats:47, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 554, day: 15, index: 2, repeats:38, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 555, day: 15, index: 3, repeats:19, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 556, day: 15, index: 4, repeats:36, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 557, day: 15, index: 5, repeats:38, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 558, day: 15, index: 6, repeats:38, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 559, day: 15, index: 7, repeats:18, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 560, day: 15, index: 8, repeats:36, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 561, day: 15, index: 9, repeats:0, time:85, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 562, day: 16, index: 1, repeats:48, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 563, day: 16, index: 2, repeats:46, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 564, day: 16, index: 3, repeats:34, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 565, day: 16, index: 4, repeats:0, time:90, exercise: { id:12 }, level: { id:5 }}," +
                " {id: 566, day: 16, index: 5, repeats:34, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 567, day: 16, index: 6, repeats:46, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 568, day: 16, index: 7, repeats:34, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 569, day: 16, index: 8, repeats:0, time:100, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 570, day: 16, index: 9, repeats:0, time:85, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 571, day: 17, index: 1, repeats:48, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 572, day: 17, index: 2, repeats:40, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 573, day: 17, index: 3, repeats:35, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 574, day: 17, index: 4, repeats:48, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 575, day: 17, index: 5, repeats:40, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 576, day: 17, index: 6, repeats:17, time:0, exercise: { id:6 }, level: { id:5 }}," +
                " {id: 577, day: 17, index: 7, repeats:48, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 578, day: 17, index: 8, repeats:0, time:75, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 579, day: 17, index: 9, repeats:0, time:75, exercise: { id:16 }, level: { id:5 }}," +
                " {id: 580, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:5 }}," +
                " {id: 581, day: 19, index: 1, repeats:40, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 582, day: 19, index: 2, repeats:19, time:0, exercise: { id:19 }, level: { id:5 }}," +
                " {id: 583, day: 19, index: 3, repeats:0, time:90, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 584, day: 19, index: 4, repeats:40, time:0, exercise: { id:3 }, level: { id:5 }}," +
                " {id: 585, day: 19, index: 5, repeats:19, time:0, exercise: { id:19 }, level: { id:5 }}," +
                " {id: 586, day: 19, index: 6, repeats:0, time:85, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 587, day: 19, index: 7, repeats:0, time:105, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 588, day: 19, index: 8, repeats:0, time:85, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 589, day: 19, index: 9, repeats:0, time:100, exercise: { id:11 }, level: { id:5 }}," +
                " {id: 590, day: 20, index: 1, repeats:50, time:0, exercise: { id:1 }, level: { id:5 }}," +
                " {id: 591, day: 20, index: 2, repeats:38, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 592, day: 20, index: 3, repeats:0, time:70, exercise: { id:5 }, level: { id:5 }}," +
                " {id: 593, day: 20, index: 4, repeats:49, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 594, day: 20, index: 5, repeats:38, time:0, exercise: { id:13 }, level: { id:5 }}," +
                " {id: 595, day: 20, index: 6, repeats:49, time:0, exercise: { id:15 }, level: { id:5 }}," +
                " {id: 596, day: 20, index: 7, repeats:0, time:70, exercise: { id:5 }, level: { id:5 }}," +
                " {id: 597, day: 20, index: 8, repeats:48, time:0, exercise: { id:9 }, level: { id:5 }}," +
                " {id: 598, day: 20, index: 9, repeats:0, time:90, exercise: { id:17 }, level: { id:5 }}," +
                " {id: 599, day: 21, index: 1, repeats:42, time:0, exercise: { id:2 }, level: { id:5 }}," +
                " {id: 600, day: 21, index: 2, repeats:20, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 601, day: 21, index: 3, repeats:38, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 602, day: 21, index: 4, repeats:0, time:80, exercise: { id:10 }, level: { id:5 }}," +
                " {id: 603, day: 21, index: 5, repeats:0, time:90, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 604, day: 21, index: 6, repeats:19, time:0, exercise: { id:7 }, level: { id:5 }}," +
                " {id: 605, day: 21, index: 7, repeats:36, time:0, exercise: { id:14 }, level: { id:5 }}," +
                " {id: 606, day: 21, index: 8, repeats:0, time:90, exercise: { id:20 }, level: { id:5 }}," +
                " {id: 607, day: 21, index: 9, repeats:0, time:95, exercise: { id:12 }, level: { id:5 }}," +

                " {id: 608, day: 1, index: 1, repeats:52, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 609, day: 1, index: 2, repeats:50, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 610, day: 1, index: 3, repeats:38, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 611, day: 1, index: 4, repeats:0, time:105, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 612, day: 1, index: 5, repeats:38, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 613, day: 1, index: 6, repeats:20, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 614, day: 1, index: 7, repeats:50, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 615, day: 1, index: 8, repeats:0, time:105, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 616, day: 1, index: 9, repeats:50, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 617, day: 2, index: 1, repeats:50, time:0, exercise: { id:18 }, level: { id:6 }}," +
                " {id: 618, day: 2, index: 2, repeats:50, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 619, day: 2, index: 3, repeats:20, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 620, day: 2, index: 4, repeats:40, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 621, day: 2, index: 5, repeats:20, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 622, day: 2, index: 6, repeats:40, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 623, day: 2, index: 7, repeats:0, time:100, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 624, day: 2, index: 8, repeats:0, time:95, exercise: { id:17 }, level: { id:6 }}," +
                " {id: 625, day: 2, index: 9, repeats:0, time:100, exercise: { id:12 }, level: { id:6 }}," +
                " {id: 626, day: 3, index: 1, repeats:52, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 627, day: 3, index: 2, repeats:39, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 628, day: 3, index: 3, repeats:0, time:75, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 629, day: 3, index: 4, repeats:42, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 630, day: 3, index: 5, repeats:39, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 631, day: 3, index: 6, repeats:0, time:85, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 632, day: 3, index: 7, repeats:51, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 633, day: 3, index: 8, repeats:39, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 634, day: 3, index: 9, repeats:0, time:80, exercise: { id:16 }, level: { id:6 }}," +
                " {id: 635, day: 4, index: 1, repeats:50, time:0, exercise: { id:18 }, level: { id:6 }}," +
                " {id: 636, day: 4, index: 2, repeats:44, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 637, day: 4, index: 3, repeats:18, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 638, day: 4, index: 4, repeats:44, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 639, day: 4, index: 5, repeats:41, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 640, day: 4, index: 6, repeats:18, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 641, day: 4, index: 7, repeats:41, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 642, day: 4, index: 8, repeats:0, time:105, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 643, day: 4, index: 9, repeats:0, time:105, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 644, day: 5, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:6 }}," +
                " {id: 645, day: 6, index: 1, repeats:52, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 646, day: 6, index: 2, repeats:0, time:110, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 647, day: 6, index: 3, repeats:52, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 648, day: 6, index: 4, repeats:0, time:110, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 649, day: 6, index: 5, repeats:40, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 650, day: 6, index: 6, repeats:52, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 651, day: 6, index: 7, repeats:0, time:105, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 652, day: 6, index: 8, repeats:40, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 653, day: 6, index: 9, repeats:0, time:100, exercise: { id:17 }, level: { id:6 }}," +
                " {id: 654, day: 7, index: 1, repeats:54, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 655, day: 7, index: 2, repeats:20, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 656, day: 7, index: 3, repeats:42, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 657, day: 7, index: 4, repeats:0, time:90, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 658, day: 7, index: 5, repeats:42, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 659, day: 7, index: 6, repeats:20, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 660, day: 7, index: 7, repeats:54, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 661, day: 7, index: 8, repeats:0, time:80, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 662, day: 7, index: 9, repeats:0, time:110, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 663, day: 8, index: 1, repeats:52, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 664, day: 8, index: 2, repeats:0, time:85, exercise: { id:16 }, level: { id:6 }}," +
                " {id: 665, day: 8, index: 3, repeats:42, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 666, day: 8, index: 4, repeats:21, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 667, day: 8, index: 5, repeats:46, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 668, day: 8, index: 6, repeats:0, time:85, exercise: { id:16 }, level: { id:6 }}," +
                " {id: 669, day: 8, index: 7, repeats:44, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 670, day: 8, index: 8, repeats:53, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 671, day: 8, index: 9, repeats:0, time:105, exercise: { id:12 }, level: { id:6 }}," +
                " {id: 672, day: 9, index: 1, repeats:54, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 673, day: 9, index: 2, repeats:0, time:85, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 674, day: 9, index: 3, repeats:22, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 675, day: 9, index: 4, repeats:54, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 676, day: 9, index: 5, repeats:19, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 677, day: 9, index: 6, repeats:43, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 678, day: 9, index: 7, repeats:22, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 679, day: 9, index: 8, repeats:19, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 680, day: 9, index: 9, repeats:0, time:115, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 681, day: 10, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:6 }}," +
                " {id: 682, day: 11, index: 1, repeats:54, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 683, day: 11, index: 2, repeats:0, time:95, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 684, day: 11, index: 3, repeats:43, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 685, day: 11, index: 4, repeats:0, time:90, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 686, day: 11, index: 5, repeats:54, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 687, day: 11, index: 6, repeats:46, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 688, day: 11, index: 7, repeats:43, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 689, day: 11, index: 8, repeats:54, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 690, day: 11, index: 9, repeats:0, time:110, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 691, day: 11, index: 10, repeats:0, time:105, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 692, day: 12, index: 1, repeats:44, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 693, day: 12, index: 2, repeats:23, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 694, day: 12, index: 3, repeats:44, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 695, day: 12, index: 4, repeats:22, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 696, day: 12, index: 5, repeats:44, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 697, day: 12, index: 6, repeats:23, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 698, day: 12, index: 7, repeats:44, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 699, day: 12, index: 8, repeats:44, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 700, day: 12, index: 9, repeats:22, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 701, day: 12, index: 10, repeats:0, time:105, exercise: { id:17 }, level: { id:6 }}," +
                " {id: 702, day: 13, index: 1, repeats:56, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 703, day: 13, index: 2, repeats:44, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 704, day: 13, index: 3, repeats:20, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 705, day: 13, index: 4, repeats:55, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 706, day: 13, index: 5, repeats:44, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 707, day: 13, index: 6, repeats:0, time:90, exercise: { id:16 }, level: { id:6 }}," +
                " {id: 708, day: 13, index: 7, repeats:55, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 709, day: 13, index: 8, repeats:20, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 710, day: 13, index: 9, repeats:44, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 711, day: 13, index: 10, repeats:0, time:90, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 712, day: 14, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:6 }}," +
                " {id: 713, day: 15, index: 1, repeats:0, time:115, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 714, day: 15, index: 2, repeats:45, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 715, day: 15, index: 3, repeats:54, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 716, day: 15, index: 4, repeats:24, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 717, day: 15, index: 5, repeats:0, time:115, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 718, day: 15, index: 6, repeats:54, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 719, day: 15, index: 7, repeats:24, time:0, exercise: { id:19 }, level: { id:6 }}," +
                " {id: 720, day: 15, index: 8, repeats:45, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 721, day: 15, index: 9, repeats:0, time:115, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 722, day: 15, index: 10, repeats:0, time:110, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 723, day: 16, index: 1, repeats:56, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 724, day: 16, index: 2, repeats:23, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 725, day: 16, index: 3, repeats:48, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 726, day: 16, index: 4, repeats:45, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 727, day: 16, index: 5, repeats:22, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 728, day: 16, index: 6, repeats:56, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 729, day: 16, index: 7, repeats:48, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 730, day: 16, index: 8, repeats:22, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 731, day: 16, index: 9, repeats:56, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 732, day: 16, index: 10, repeats:45, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 733, day: 17, index: 1, repeats:58, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 734, day: 17, index: 2, repeats:0, time:95, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 735, day: 17, index: 3, repeats:46, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 736, day: 17, index: 4, repeats:46, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 737, day: 17, index: 5, repeats:0, time:95, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 738, day: 17, index: 6, repeats:58, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 739, day: 17, index: 7, repeats:0, time:110, exercise: { id:12 }, level: { id:6 }}," +
                " {id: 740, day: 17, index: 8, repeats:46, time:0, exercise: { id:3 }, level: { id:6 }}," +
                " {id: 741, day: 17, index: 9, repeats:58, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 742, day: 17, index: 10, repeats:0, time:115, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 743, day: 18, index: 1, repeats:0, time:0, exercise: { id:21 }, level: { id:6 }}," +
                " {id: 744, day: 19, index: 1, repeats:58, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 745, day: 19, index: 2, repeats:50, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 746, day: 19, index: 3, repeats:56, time:0, exercise: { id:9 }, level: { id:6 }}," +
                " {id: 747, day: 19, index: 4, repeats:46, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 748, day: 19, index: 5, repeats:24, time:0, exercise: { id:7 }, level: { id:6 }}," +
                " {id: 749, day: 19, index: 6, repeats:46, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 750, day: 19, index: 7, repeats:58, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 751, day: 19, index: 8, repeats:50, time:0, exercise: { id:2 }, level: { id:6 }}," +
                " {id: 752, day: 19, index: 9, repeats:0, time:120, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 753, day: 19, index: 10, repeats:0, time:115, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 754, day: 20, index: 1, repeats:60, time:0, exercise: { id:1 }, level: { id:6 }}," +
                " {id: 755, day: 20, index: 2, repeats:22, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 756, day: 20, index: 3, repeats:0, time:95, exercise: { id:5 }, level: { id:6 }}," +
                " {id: 757, day: 20, index: 4, repeats:60, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 758, day: 20, index: 5, repeats:20, time:0, exercise: { id:6 }, level: { id:6 }}," +
                " {id: 759, day: 20, index: 6, repeats:48, time:0, exercise: { id:13 }, level: { id:6 }}," +
                " {id: 760, day: 20, index: 7, repeats:60, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 761, day: 20, index: 8, repeats:0, time:100, exercise: { id:10 }, level: { id:6 }}," +
                " {id: 762, day: 20, index: 9, repeats:58, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 763, day: 20, index: 10, repeats:0, time:120, exercise: { id:11 }, level: { id:6 }}," +
                " {id: 764, day: 21, index: 1, repeats:60, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 765, day: 21, index: 2, repeats:50, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 766, day: 21, index: 3, repeats:0, time:120, exercise: { id:20 }, level: { id:6 }}," +
                " {id: 767, day: 21, index: 4, repeats:0, time:120, exercise: { id:12 }, level: { id:6 }}," +
                " {id: 768, day: 21, index: 5, repeats:48, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 769, day: 21, index: 6, repeats:60, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 770, day: 21, index: 7, repeats:0, time:110, exercise: { id:17 }, level: { id:6 }}," +
                " {id: 771, day: 21, index: 8, repeats:46, time:0, exercise: { id:14 }, level: { id:6 }}," +
                " {id: 772, day: 21, index: 9, repeats:60, time:0, exercise: { id:15 }, level: { id:6 }}," +
                " {id: 773, day: 21, index: 10, repeats:0, time:115, exercise: { id:12 }, level: { id:6 }} ]")
        // Reached only after both Plan arrays have parsed. A log with the start message but not
        // this one points at a bad entry in one of the two plan strings.
        Log.d(TAG, "Stopped inserting plans")

        // Six categories with ids 0 to 5. This block has to come before the Achievement block,
        // whose category {id: n} objects link to these rows by id. Ids 0 and 5 share the same
        // imageId string.
        realm.createAllFromJson(AchievementCategory::class.java, "[" +
                "{id: 0, name:'common', imageId: 'ic_achievements_24dp' }," +
                " {id: 1, name:'persistence_and_work', imageId: 'ic_date_range_black_24dp' }," +
                " {id: 2, name:'sport_life', imageId: 'ic_event_available_black_24dp' }," +
                " {id: 3, name:'time_flies', imageId: 'ic_timer_black_24dp' }," +
                " {id: 4, name:'day_and_night', imageId: 'ic_access_time_black_24dp' }," +
                " {id: 5, name:'success_story', imageId: 'ic_achievements_24dp' }]")

        // Thirty achievements with ids -3 to 26. Ids -3 to 0 sit in category 0 and have no
        // quantity. Ids 1–16 carry a quantity that grows within each category: 3, 7, 14 and 21 for
        // category 1 (points 200 to 350), 5 up to 100 for category 2 (points 100 to 1000), and 1
        // up to 25 for category 3 (points 100 to 550). Ids 17–20 give 200 points each. Ids 21–26
        // line up with Level ids 1–6 by name: achievement id = level id + 20, so finish_medium2
        // (24) pairs with level 4, medium2.
        realm.createOrUpdateAllFromJson(Achievement::class.java, "[" +
                "{id: -3, name:'daily_bonus', points: 20, category: {id:0} }," +
                " {id: -2, name:'video_bonus', points: 50, category: {id:0} }," +
                " {id: -1, name:'rest_achievement', points: 70, category: {id:0} }," +
                " {id: 0, name:'training', points: 70, category: {id:0} }," +
                " {id: 1, name:'i_days_in_a_row', quantity: 3, points: 200, category: {id:1} }," +
                " {id: 2, name:'i_days_in_a_row', quantity: 7, points: 250, category: {id:1} }," +
                " {id: 3, name:'i_days_in_a_row', quantity: 14, points: 300, category: {id:1} }," +
                " {id: 4, name:'i_days_in_a_row', quantity: 21, points: 350, category: {id:1} }," +
                " {id: 5, name:'finish_i_trainings', quantity: 5,  points: 100, category: {id:2} }," +
                " {id: 6, name:'finish_i_trainings', quantity: 10, points: 150, category: {id:2} }," +
                " {id: 7, name:'finish_i_trainings', quantity: 20, points: 200, category: {id:2} }," +
                " {id: 8, name:'finish_i_trainings', quantity: 35, points: 300, category: {id:2} }," +
                " {id: 9, name:'finish_i_trainings', quantity: 50, points: 500, category: {id:2} }," +
                " {id: 10, name:'finish_i_trainings', quantity: 75, points: 700, category: {id:2} }," +
                " {id: 11, name:'finish_i_trainings', quantity: 100, points: 1000, category: {id:2} }," +
                " {id: 12, name:'i_training_hours', quantity: 1, points: 100, category: {id:3} }," +
                " {id: 13, name:'i_training_hours', quantity: 3, points: 150, category: {id:3} }," +
                " {id: 14, name:'i_training_hours', quantity: 5, points: 200, category: {id:3} }," +
                " {id: 15, name:'i_training_hours', quantity: 10, points: 370, category: {id:3} }," +
                " {id: 16, name:'i_training_hours', quantity: 25, points: 550, category: {id:3} }," +
                " {id: 17, name:'train_5_to_10', points: 200, category: {id:4} }," +
                " {id: 18, name:'train_10_to_16', points: 200, category: {id:4} }," +
                " {id: 19, name:'train_16_to_20', points: 200, category: {id:4} }," +
                " {id: 20, name:'train_20_to_0', points: 200, category: {id:4} }," +
                " {id: 21, name:'finish_easy1', points: 300, category: {id:5} }," +
                " {id: 22, name:'finish_easy2', points: 350, category: {id:5} }," +
                " {id: 23, name:'finish_medium1', points: 400, category: {id:5} }," +
                " {id: 24, name:'finish_medium2', points: 550, category: {id:5} }," +
                "{id: 25, name:'finish_hard1', points: 600, category: {id:5} }," +
                " {id: 26, name:'finish_hard2', points: 650, category: {id:5} }]")

        // The single guest user has id 1. It must exist before the next two rows and the
        // FoodHistory row, because each of them links to user {id:1}.
        realm.createAllFromJson(User::class.java, "[{id: 1 , name:'guest'}]")
        // The one stat row, id 0, is tied to the guest user. All of its other fields start at the
        // model's defaults, because the JSON names only id and user.
        realm.createOrUpdateAllFromJson(UserStat::class.java, "[{id: 0 , user: {id:1} }]")
        // The one settings row, id 0, is also tied to user 1. As with the stat row, every field
        // that is not listed takes its default on first insert.
        realm.createOrUpdateAllFromJson(UserSettings::class.java, "[{id: 0 , user: {id:1}}]")

        // Five ranks with point thresholds 0, 3000, 6000, 9000 and 12000, rising by 3000 each
        // step, so a score of 7500 lies between recordsman (6000) and master (9000). The color
        // values are kept as name strings, not resolved here.
        realm.createAllFromJson(Rank::class.java, "[{id: 1, name: 'newbie_athlete', points: 0, color: 'rank1_progress'}, " +
                "{id: 2, name: 'season_sportsman', points: 3000, color: 'rank2_progress'}, " +
                "{id: 3, name: 'recordsman', points: 6000, color: 'rank3_progress'}, " +
                "{id: 4, name: 'master', points: 9000, color: 'rank4_progress'}, " +
                "{id: 5, name: 'champion', points: 12000, color: 'rank5_progress'}]")

        // A single food history row, id 0, linked to the guest user created above. Only id and
        // user are given, so every other field starts at its default.
        realm.createOrUpdateAllFromJson(FoodHistory::class.java, "[{id: 0 , user: {id:1}}]")

        // Thirty-eight food items with ids 1 to 38, each holding just a name string. The FoodPlan
        // block below links to them by id, so they have to be written first.
        realm.createAllFromJson(FoodItem::class.java, "[{id: 1, name: 'ovsyanaya_kasha_s_suhofruktami_kuraga_izyum_i_td'}, " +
                "{id: 2, name: 'orekhi_bez_soli'}, " +
                "{id: 3, name: 'kusochek_syra_obezzhirennogo'}, " +
                "{id: 4, name: 'celnozernovoj_hleb_tost_s_ovoshchami'}, " +
                "{id: 5, name: 'fruktovyj_salat_yabloko_ananas_citrusovye'}, " +
                "{id: 6, name: 'ovoshchnoj_salat_morkov_pomidory_ogurcy_salat_bolgarskij_perec'}, " +
                "{id: 7, name: 'yachmennaya_kasha'}, " +
                "{id: 8, name: 'ovsyanye_pechenya_bez_sahara'}, " +
                "{id: 9, name: 'jogurt_obezhirennyj_ili_do_2_bez_sahara'}, " +
                "{id: 10, name: 'ovoshchnoj_sup'}, " +
                "{id: 11, name: 'varenye_ovoshchi_sparzha_brokkoli_cvetnaya_kapusta_shpinat'}, " +
                "{id: 12, name: 'yaichnica_iz_23_yaic_bez_masla'}, " +
                "{id: 13, name: 'korichnevyj_ris'}, " +
                "{id: 14, name: 'molodoj_kartofel_varenyj_ili_pechenyj'}, " +
                "{id: 15, name: 'jogurt_s_yagodami'}, " +
                "{id: 16, name: 'tvorog_s_suhofruktami'}, " +
                "{id: 17, name: 'boby_soya_chechevica_fasol'}, " +
                "{id: 18, name: 'ovoshchi_na_paru'}, " +
                "{id: 19, name: 'ryba_pa_paru'}, " +
                "{id: 20, name: 'kurinaya_grudka_na_paru_ili_varennaya'}, " +
                "{id: 21, name: 'omlet_iz_3_yaichnyh_belkov_na_obezzhirennom_moloke'}, " +
                "{id: 22, name: 'frukty_12_sht_yabloko_apelsin_grejpfrut'}, " +
                "{id: 23, name: 'tvorog_s_yagodami'}, " +
                "{id: 24, name: 'stakan_kefira'}, " +
                "{id: 25, name: 'otvarnaya_indejka'}, " +
                "{id: 26, name: 'otvarnoj_ris'}, " +
                "{id: 27, name: 'otvarnaya_grechka'}, " +
                "{id: 28, name: 'yajca_varenye_2_sht'}, " +
                "{id: 29, name: 'govyadina_na_paru_ili_varennaya'}, " +
                "{id: 30, name: 'kofe_ili_chaj_bez_sahara_s_nezhirnym_molokom'}, " +
                "{id: 31, name: 'sok_smuzi_iz_fruktov'}, " +
                "{id: 32, name: 'celnozernovoj_hleb_tost_s_kurinym_file_i_syrom'}, " +
                "{id: 33, name: 'chechevichnaya_kasha'}, " +
                "{id: 34, name: 'syr_tofu'}, " +
                "{id: 35, name: 'morskaya_kapusta'}, " +
                "{id: 36, name: 'celnozernovoj_hleb_tost_s_syrom'}, " +
                "{id: 37, name: 'soevyj_bifshteks'}," +
                "{id: 38, name: 'syhofrykty'}]")

        // Ids 1–133 have veg 0 and ids 134–266 have veg 1, with the same layout in each half. Each
        // half has 42 rows of type 0, which is two per day, where the second is always item 30 or
        // 31. It also has 31 rows of type 3, 36 of type 1 and 24 of type 2. Each type has one row
        // per day for days 1–21, and some days get extra rows. Items 33–37 appear only in veg 1
        // rows. Items 12, 19, 20, 21, 25, 28, 29 and 32 appear only in veg 0 rows.
        realm.createOrUpdateAllFromJson(FoodPlan::class.java, "[{id: 1, type: 0, item: { id:1 }, day: 1, veg: 0}," +
                "{id: 2, type: 0, item: { id:7 }, day: 2, veg: 0}," +
                "{id: 3, type: 0, item: { id:32 }, day: 3, veg: 0}," +
                "{id: 4, type: 0, item: { id:12 }, day: 4, veg: 0}," +
                "{id: 5, type: 0, item: { id:1 }, day: 5, veg: 0}," +
                "{id: 6, type: 0, item: { id:28 }, day: 6, veg: 0}," +
                "{id: 7, type: 0, item: { id:7 }, day: 7, veg: 0}," +
                "{id: 8, type: 0, item: { id:21 }, day: 8, veg: 0}," +
                "{id: 9, type: 0, item: { id:1 }, day: 9, veg: 0}," +
                "{id: 10, type: 0, item: { id:12 }, day: 10, veg: 0}," +
                "{id: 11, type: 0, item: { id:17 }, day: 11, veg: 0}," +
                "{id: 12, type: 0, item: { id:5 }, day: 12, veg: 0}," +
                "{id: 13, type: 0, item: { id:7 }, day: 13, veg: 0}," +
                "{id: 14, type: 0, item: { id:1 }, day: 14, veg: 0}," +
                "{id: 15, type: 0, item: { id:32 }, day: 15, veg: 0}," +
                "{id: 16, type: 0, item: { id:12 }, day: 16, veg: 0}," +
                "{id: 17, type: 0, item: { id:7 }, day: 17, veg: 0}," +
                "{id: 18, type: 0, item: { id:1 }, day: 18, veg: 0}," +
                "{id: 19, type: 0, item: { id:28 }, day: 19, veg: 0}," +
                "{id: 20, type: 0, item: { id:16 }, day: 20, veg: 0}," +
                "{id: 21, type: 0, item: { id:1 }, day: 21, veg: 0}," +
                "{id: 22, type: 0, item: { id:30 }, day: 1, veg: 0}," +
                "{id: 23, type: 0, item: { id:31 }, day: 2, veg: 0}," +
                "{id: 24, type: 0, item: { id:30 }, day: 3, veg: 0}," +
                "{id: 25, type: 0, item: { id:30 }, day: 4, veg: 0}," +
                "{id: 26, type: 0, item: { id:31 }, day: 5, veg: 0}," +
                "{id: 27, type: 0, item: { id:30 }, day: 6, veg: 0}," +
                "{id: 28, type: 0, item: { id:30 }, day: 7, veg: 0}," +
                "{id: 29, type: 0, item: { id:30 }, day: 8, veg: 0}," +
                "{id: 30, type: 0, item: { id:31 }, day: 9, veg: 0}," +
                "{id: 31, type: 0, item: { id:30 }, day: 10, veg: 0}," +
                "{id: 32, type: 0, item: { id:30 }, day: 11, veg: 0}," +
                "{id: 33, type: 0, item: { id:30 }, day: 12, veg: 0}," +
                "{id: 34, type: 0, item: { id:31 }, day: 13, veg: 0}," +
                "{id: 35, type: 0, item: { id:30 }, day: 14, veg: 0}," +
                "{id: 36, type: 0, item: { id:30 }, day: 15, veg: 0}," +
                "{id: 37, type: 0, item: { id:30 }, day: 16, veg: 0}," +
                "{id: 38, type: 0, item: { id:31 }, day: 17, veg: 0}," +
                "{id: 39, type: 0, item: { id:30 }, day: 18, veg: 0}," +
                "{id: 40, type: 0, item: { id:30 }, day: 19, veg: 0}," +
                "{id: 41, type: 0, item: { id:31 }, day: 20, veg: 0}," +
                "{id: 42, type: 0, item: { id:30 }, day: 21, veg: 0}," +
                "{id: 43, type: 3, item: { id:4 }, day: 1, veg: 0}," +
                "{id: 44, type: 3, item: { id:16 }, day: 2, veg: 0}," +
                "{id: 45, type: 3, item: { id:9 }, day: 3, veg: 0}," +
                "{id: 46, type: 3, item: { id:15 }, day: 4, veg: 0}," +
                "{id: 47, type: 3, item: { id:4 }, day: 5, veg: 0}," +
                "{id: 48, type: 3, item: { id:8 }, day: 6, veg: 0}," +
                "{id: 49, type: 3, item: { id:16 }, day: 7, veg: 0}," +
                "{id: 50, type: 3, item: { id:9 }, day: 8, veg: 0}," +
                "{id: 51, type: 3, item: { id:15 }, day: 9, veg: 0}," +
                "{id: 52, type: 3, item: { id:32 }, day: 10, veg: 0}," +
                "{id: 53, type: 3, item: { id:9 }, day: 11, veg: 0}," +
                "{id: 54, type: 3, item: { id:24  }, day: 12, veg: 0}," +
                "{id: 55, type: 3, item: { id:23 }, day: 13, veg: 0}," +
                "{id: 56, type: 3, item: { id:5 }, day: 14, veg: 0}," +
                "{id: 57, type: 3, item: { id:4 }, day: 15, veg: 0}," +
                "{id: 58, type: 3, item: { id:15 }, day: 16, veg: 0}," +
                "{id: 59, type: 3, item: { id:9 }, day: 17, veg: 0}," +
                "{id: 60, type: 3, item: { id:24  }, day: 18, veg: 0}," +
                "{id: 61, type: 3, item: { id:5 }, day: 19, veg: 0}," +
                "{id: 62, type: 3, item: { id:4 }, day: 20, veg: 0}," +
                "{id: 63, type: 3, item: { id:9 }, day: 21, veg: 0}," +
                "{id: 64, type: 3, item: { id:3 }, day: 1, veg: 0}," +
                "{id: 65, type: 3, item: { id:22 }, day: 3, veg: 0}," +
                "{id: 66, type: 3, item: { id:2 }, day: 4, veg: 0}," +
                "{id: 67, type: 3, item: { id:2 }, day: 6, veg: 0}," +
                "{id: 68, type: 3, item: { id:22 }, day: 8, veg: 0}," +
                "{id: 69, type: 3, item: { id:22 }, day: 11, veg: 0}," +
                "{id: 70, type: 3, item: { id:38 }, day: 12, veg: 0}," +
                "{id: 71, type: 3, item: { id:3 }, day: 15, veg: 0}," +
                "{id: 72, type: 3, item: { id:8 }, day: 16, veg: 0}," +
                "{id: 73, type: 3, item: { id:23 }, day: 19, veg: 0}," +
                "{id: 74, type: 1, item: { id:11 }, day: 1, veg: 0}," +
                "{id: 75, type: 1, item: { id:17 }, day: 2, veg: 0}," +
                "{id: 76, type: 1, item: { id:14 }, day: 3, veg: 0}," +
                "{id: 77, type: 1, item: { id:11 }, day: 4, veg: 0}," +
                "{id: 78, type: 1, item: { id:13 }, day: 5, veg: 0}," +
                "{id: 79, type: 1, item: { id:26 }, day: 6, veg: 0}," +
                "{id: 80, type: 1, item: { id:10 }, day: 7, veg: 0}," +
                "{id: 81, type: 1, item: { id:18 }, day: 8, veg: 0}," +
                "{id: 82, type: 1, item: { id:27 }, day: 9, veg: 0}," +
                "{id: 83, type: 1, item: { id:11 }, day: 10, veg: 0}," +
                "{id: 84, type: 1, item: { id:14 }, day: 11, veg: 0}," +
                "{id: 85, type: 1, item: { id:27 }, day: 12, veg: 0}," +
                "{id: 86, type: 1, item: { id:17 }, day: 13, veg: 0}," +
                "{id: 87, type: 1, item: { id:14 }, day: 14, veg: 0}," +
                "{id: 88, type: 1, item: { id:13 }, day: 15, veg: 0}," +
                "{id: 89, type: 1, item: { id:6 }, day: 16, veg: 0}," +
                "{id: 90, type: 1, item: { id:27 }, day: 17, veg: 0}," +
                "{id: 91, type: 1, item: { id:14 }, day: 18, veg: 0}," +
                "{id: 92, type: 1, item: { id:17 }, day: 19, veg: 0}," +
                "{id: 93, type: 1, item: { id:27 }, day: 20, veg: 0}," +
                "{id: 94, type: 1, item: { id:13 }, day: 21, veg: 0}," +
                "{id: 95, type: 1, item: { id:29 }, day: 1, veg: 0}," +
                "{id: 96, type: 1, item: { id:20 }, day: 3, veg: 0}," +
                "{id: 97, type: 1, item: { id:11 }, day: 5, veg: 0}," +
                "{id: 98, type: 1, item: { id:19 }, day: 6, veg: 0}," +
                "{id: 99, type: 1, item: { id:25  }, day: 7, veg: 0}," +
                "{id: 100, type: 1, item: { id:29 }, day: 8, veg: 0}," +
                "{id: 101, type: 1, item: { id:6 }, day: 9, veg: 0}," +
                "{id: 102, type: 1, item: { id:20 }, day: 11, veg: 0}," +
                "{id: 103, type: 1, item: { id:19 }, day: 12, veg: 0}," +
                "{id: 104, type: 1, item: { id:6 }, day: 14, veg: 0}," +
                "{id: 105, type: 1, item: { id:25  }, day: 15, veg: 0}," +
                "{id: 106, type: 1, item: { id:19 }, day: 16, veg: 0}," +
                "{id: 107, type: 1, item: { id:20 }, day: 17, veg: 0}," +
                "{id: 108, type: 1, item: { id:19 }, day: 19, veg: 0}," +
                "{id: 109, type: 1, item: { id:29 }, day: 20, veg: 0}," +
                "{id: 110, type: 2, item: { id:5 }, day: 1, veg: 0}," +
                "{id: 111, type: 2, item: { id:10 }, day: 2, veg: 0}," +
                "{id: 112, type: 2, item: { id:6 }, day: 3, veg: 0}," +
                "{id: 113, type: 2, item: { id:16 }, day: 4, veg: 0}," +
                "{id: 114, type: 2, item: { id:21 }, day: 5, veg: 0}," +
                "{id: 115, type: 2, item: { id:17 }, day: 6, veg: 0}," +
                "{id: 116, type: 2, item: { id:11 }, day: 7, veg: 0}," +
                "{id: 117, type: 2, item: { id:6 }, day: 8, veg: 0}," +
                "{id: 118, type: 2, item: { id:15 }, day: 9, veg: 0}," +
                "{id: 119, type: 2, item: { id:21 }, day: 10, veg: 0}," +
                "{id: 120, type: 2, item: { id:17 }, day: 11, veg: 0}," +
                "{id: 121, type: 2, item: { id:16 }, day: 12, veg: 0}," +
                "{id: 122, type: 2, item: { id:10 }, day: 13, veg: 0}," +
                "{id: 123, type: 2, item: { id:21 }, day: 14, veg: 0}," +
                "{id: 124, type: 2, item: { id:6 }, day: 15, veg: 0}," +
                "{id: 125, type: 2, item: { id:16 }, day: 16, veg: 0}," +
                "{id: 126, type: 2, item: { id:15 }, day: 17, veg: 0}," +
                "{id: 127, type: 2, item: { id:21 }, day: 18, veg: 0}," +
                "{id: 128, type: 2, item: { id:5 }, day: 19, veg: 0}," +
                "{id: 129, type: 2, item: { id:11 }, day: 20, veg: 0}," +
                "{id: 130, type: 2, item: { id:6 }, day: 21, veg: 0}," +
                "{id: 131, type: 2, item: { id:19 }, day: 3, veg: 0}," +
                "{id: 132, type: 2, item: { id:19 }, day: 8, veg: 0}," +
                "{id: 133, type: 2, item: { id:19 }, day: 21, veg: 0}," +
                "{id: 134, type: 0, item: { id:1 }, day: 1, veg: 1}," +
                "{id: 135, type: 0, item: { id:7 }, day: 2, veg: 1}," +
                "{id: 136, type: 0, item: { id:4 }, day: 3, veg: 1}," +
                "{id: 137, type: 0, item: { id:33 }, day: 4, veg: 1}," +
                "{id: 138, type: 0, item: { id:1 }, day: 5, veg: 1}," +
                "{id: 139, type: 0, item: { id:36 }, day: 6, veg: 1}," +
                "{id: 140, type: 0, item: { id:7 }, day: 7, veg: 1}," +
                "{id: 141, type: 0, item: { id:5 }, day: 8, veg: 1}," +
                "{id: 142, type: 0, item: { id:1 }, day: 9, veg: 1}," +
                "{id: 143, type: 0, item: { id:33 }, day: 10, veg: 1}," +
                "{id: 144, type: 0, item: { id:17 }, day: 11, veg: 1}," +
                "{id: 145, type: 0, item: { id:5 }, day: 12, veg: 1}," +
                "{id: 146, type: 0, item: { id:7 }, day: 13, veg: 1}," +
                "{id: 147, type: 0, item: { id:1 }, day: 14, veg: 1}," +
                "{id: 148, type: 0, item: { id:4 }, day: 15, veg: 1}," +
                "{id: 149, type: 0, item: { id:33 }, day: 16, veg: 1}," +
                "{id: 150, type: 0, item: { id:7 }, day: 17, veg: 1}," +
                "{id: 151, type: 0, item: { id:1 }, day: 18, veg: 1}," +
                "{id: 152, type: 0, item: { id:36 }, day: 19, veg: 1}," +
                "{id: 153, type: 0, item: { id:16 }, day: 20, veg: 1}," +
                "{id: 154, type: 0, item: { id:1 }, day: 21, veg: 1}," +
                "{id: 155, type: 0, item: { id:30 }, day: 1, veg: 1}," +
                "{id: 156, type: 0, item: { id:31 }, day: 2, veg: 1}," +
                "{id: 157, type: 0, item: { id:30 }, day: 3, veg: 1}," +
                "{id: 158, type: 0, item: { id:30 }, day: 4, veg: 1}," +
                "{id: 159, type: 0, item: { id:31 }, day: 5, veg: 1}," +
                "{id: 160, type: 0, item: { id:30 }, day: 6, veg: 1}," +
                "{id: 161, type: 0, item: { id:30 }, day: 7, veg: 1}," +
                "{id: 162, type: 0, item: { id:30 }, day: 8, veg: 1}," +
                "{id: 163, type: 0, item: { id:31 }, day: 9, veg: 1}," +
                "{id: 164, type: 0, item: { id:30 }, day: 10, veg: 1}," +
                "{id: 165, type: 0, item: { id:30 }, day: 11, veg: 1}," +
                "{id: 166, type: 0, item: { id:30 }, day: 12, veg: 1}," +
                "{id: 167, type: 0, item: { id:31 }, day: 13, veg: 1}," +
                "{id: 168, type: 0, item: { id:30 }, day: 14, veg: 1}," +
                "{id: 169, type: 0, item: { id:30 }, day: 15, veg: 1}," +
                "{id: 170, type: 0, item: { id:30 }, day: 16, veg: 1}," +
                "{id: 171, type: 0, item: { id:31 }, day: 17, veg: 1}," +
                "{id: 172, type: 0, item: { id:30 }, day: 18, veg: 1}," +
                "{id: 173, type: 0, item: { id:30 }, day: 19, veg: 1}," +
                "{id: 174, type: 0, item: { id:31 }, day: 20, veg: 1}," +
                "{id: 175, type: 0, item: { id:30 }, day: 21, veg: 1}," +
                "{id: 176, type: 3, item: { id:4 }, day: 1, veg: 1}," +
                "{id: 177, type: 3, item: { id:16 }, day: 2, veg: 1}," +
                "{id: 178, type: 3, item: { id:9 }, day: 3, veg: 1}," +
                "{id: 179, type: 3, item: { id:15 }, day: 4, veg: 1}," +
                "{id: 180, type: 3, item: { id:4 }, day: 5, veg: 1}," +
                "{id: 181, type: 3, item: { id:8 }, day: 6, veg: 1}," +
                "{id: 182, type: 3, item: { id:16 }, day: 7, veg: 1}," +
                "{id: 183, type: 3, item: { id:9 }, day: 8, veg: 1}," +
                "{id: 184, type: 3, item: { id:15 }, day: 9, veg: 1}," +
                "{id: 185, type: 3, item: { id:4 }, day: 10, veg: 1}," +
                "{id: 186, type: 3, item: { id:9 }, day: 11, veg: 1}," +
                "{id: 187, type: 3, item: { id:24  }, day: 12, veg: 1}," +
                "{id: 188, type: 3, item: { id:23 }, day: 13, veg: 1}," +
                "{id: 189, type: 3, item: { id:5 }, day: 14, veg: 1}," +
                "{id: 190, type: 3, item: { id:4 }, day: 15, veg: 1}," +
                "{id: 191, type: 3, item: { id:15 }, day: 16, veg: 1}," +
                "{id: 192, type: 3, item: { id:9 }, day: 17, veg: 1}," +
                "{id: 193, type: 3, item: { id:24  }, day: 18, veg: 1}," +
                "{id: 194, type: 3, item: { id:5 }, day: 19, veg: 1}," +
                "{id: 195, type: 3, item: { id:4 }, day: 20, veg: 1}," +
                "{id: 196, type: 3, item: { id:9 }, day: 21, veg: 1}," +
                "{id: 197, type: 3, item: { id:3 }, day: 1, veg: 1}," +
                "{id: 198, type: 3, item: { id:22 }, day: 3, veg: 1}," +
                "{id: 199, type: 3, item: { id:2 }, day: 4, veg: 1}," +
                "{id: 200, type: 3, item: { id:2 }, day: 6, veg: 1}," +
                "{id: 201, type: 3, item: { id:22 }, day: 8, veg: 1}," +
                "{id: 202, type: 3, item: { id:22 }, day: 11, veg: 1}," +
                "{id: 203, type: 3, item: { id:38 }, day: 12, veg: 1}," +
                "{id: 204, type: 3, item: { id:3 }, day: 13, veg: 1}," +
                "{id: 205, type: 3, item: { id:8 }, day: 16, veg: 1}," +
                "{id: 206, type: 3, item: { id:23 }, day: 19, veg: 1}," +
                "{id: 207, type: 1, item: { id:11 }, day: 1, veg: 1}," +
                "{id: 208, type: 1, item: { id:17 }, day: 2, veg: 1}," +
                "{id: 209, type: 1, item: { id:14 }, day: 3, veg: 1}," +
                "{id: 210, type: 1, item: { id:11 }, day: 4, veg: 1}," +
                "{id: 211, type: 1, item: { id:13 }, day: 5, veg: 1}," +
                "{id: 212, type: 1, item: { id:26 }, day: 6, veg: 1}," +
                "{id: 213, type: 1, item: { id:10 }, day: 7, veg: 1}," +
                "{id: 214, type: 1, item: { id:18 }, day: 8, veg: 1}," +
                "{id: 215, type: 1, item: { id:27 }, day: 9, veg: 1}," +
                "{id: 216, type: 1, item: { id:11 }, day: 10, veg: 1}," +
                "{id: 217, type: 1, item: { id:14 }, day: 11, veg: 1}," +
                "{id: 218, type: 1, item: { id:27 }, day: 12, veg: 1}," +
                "{id: 219, type: 1, item: { id:17 }, day: 13, veg: 1}," +
                "{id: 220, type: 1, item: { id:13 }, day: 14, veg: 1}," +
                "{id: 221, type: 1, item: { id:13 }, day: 15, veg: 1}," +
                "{id: 222, type: 1, item: { id:6 }, day: 16, veg: 1}," +
                "{id: 223, type: 1, item: { id:27 }, day: 17, veg: 1}," +
                "{id: 224, type: 1, item: { id:14 }, day: 18, veg: 1}," +
                "{id: 225, type: 1, item: { id:17 }, day: 19, veg: 1}," +
                "{id: 226, type: 1, item: { id:27 }, day: 20, veg: 1}," +
                "{id: 227, type: 1, item: { id:13 }, day: 21, veg: 1}," +
                "{id: 228, type: 1, item: { id:37 }, day: 1, veg: 1}," +
                "{id: 229, type: 1, item: { id:6 }, day: 3, veg: 1}," +
                "{id: 230, type: 1, item: { id:11 }, day: 5, veg: 1}," +
                "{id: 231, type: 1, item: { id:34 }, day: 6, veg: 1}," +
                "{id: 232, type: 1, item: { id:35 }, day: 7, veg: 1}," +
                "{id: 233, type: 1, item: { id:37 }, day: 8, veg: 1}," +
                "{id: 234, type: 1, item: { id:6 }, day: 9, veg: 1}," +
                "{id: 235, type: 1, item: { id:6 }, day: 11, veg: 1}," +
                "{id: 236, type: 1, item: { id:34 }, day: 12, veg: 1}," +
                "{id: 237, type: 1, item: { id:6 }, day: 14, veg: 1}," +
                "{id: 238, type: 1, item: { id:35 }, day: 15, veg: 1}," +
                "{id: 239, type: 1, item: { id:34 }, day: 16, veg: 1}," +
                "{id: 240, type: 1, item: { id:6 }, day: 17, veg: 1}," +
                "{id: 241, type: 1, item: { id:34 }, day: 19, veg: 1}," +
                "{id: 242, type: 1, item: { id:37 }, day: 20, veg: 1}," +
                "{id: 243, type: 2, item: { id:5 }, day: 1, veg: 1}," +
                "{id: 244, type: 2, item: { id:10 }, day: 2, veg: 1}," +
                "{id: 245, type: 2, item: { id:6 }, day: 3, veg: 1}," +
                "{id: 246, type: 2, item: { id:16 }, day: 4, veg: 1}," +
                "{id: 247, type: 2, item: { id:5 }, day: 5, veg: 1}," +
                "{id: 248, type: 2, item: { id:17 }, day: 6, veg: 1}," +
                "{id: 249, type: 2, item: { id:11 }, day: 7, veg: 1}," +
                "{id: 250, type: 2, item: { id:6 }, day: 8, veg: 1}," +
                "{id: 251, type: 2, item: { id:15 }, day: 9, veg: 1}," +
                "{id: 252, type: 2, item: { id:5 }, day: 10, veg: 1}," +
                "{id: 253, type: 2, item: { id:17 }, day: 11, veg: 1}," +
                "{id: 254, type: 2, item: { id:16 }, day: 12, veg: 1}," +
                "{id: 255, type: 2, item: { id:10 }, day: 13, veg: 1}," +
                "{id: 256, type: 2, item: { id:5 }, day: 14, veg: 1}," +
                "{id: 257, type: 2, item: { id:6 }, day: 15, veg: 1}," +
                "{id: 258, type: 2, item: { id:16 }, day: 16, veg: 1}," +
                "{id: 259, type: 2, item: { id:15 }, day: 17, veg: 1}," +
                "{id: 260, type: 2, item: { id:5 }, day: 18, veg: 1}," +
                "{id: 261, type: 2, item: { id:5 }, day: 19, veg: 1}," +
                "{id: 262, type: 2, item: { id:11 }, day: 20, veg: 1}," +
                "{id: 263, type: 2, item: { id:6 }, day: 21, veg: 1}," +
                "{id: 264, type: 2, item: { id:34 }, day: 3, veg: 1}," +
                "{id: 265, type: 2, item: { id:34 }, day: 8, veg: 1}," +
                "{id: 266, type: 2, item: { id:34 }, day: 21, veg: 1}]")

        // Logged only when every block above has parsed without throwing.
        Log.d(TAG, "Stopped realm initialization")
    }

    /**
     * Holds the log tag shared by all the messages in execute.
     */
    companion object {
        /**
         * Uses the fully qualified class name as the tag, so these messages can be filtered by the
         * class's package path.
         */
        private val TAG = InitialTransaction::class.java.name
    }
}
