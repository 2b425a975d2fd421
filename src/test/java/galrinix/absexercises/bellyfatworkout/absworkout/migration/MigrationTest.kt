/*
 * Tests simulate updating the app from an older version: an older schema and its data are written
 * through the DynamicRealm API under the app's realm file name. A fresh MyApplication is then
 * started over the same files folder, and the results are read through the app's DAOs. storeOld
 * writes the old realm at the given schema version, startApp runs the Application's start-up, read
 * lends a typed Realm for the checks, and stored opens the file dynamically to inspect the
 * resulting version and schema. The fresh-install test checks that a new install gets seeded at
 * version 8 without passing through the migration steps.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.migration

import android.content.Context
import android.content.ContextWrapper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.MyApplication
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TransactionDao
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

/**
 * A user of an older version updates the app: the realm that version left (written here through
 * the dynamic API) is in the files folder when the app's Application starts; the data is then read
 * through the app's DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read anew on each use, taking the file name and current schema version from the app's own
     * configuration.
     */
    private val config get() = Utils.getRealmConfiguration(context)

    /** Writes the realm an older app version left, at that schema version. */
    private fun storeOld(version: Long, block: (DynamicRealm) -> Unit) {
        // Only the file name and the old schema version are set, so the dynamic realm holds
        // exactly the classes the block creates.
        val old = RealmConfiguration.Builder().name(config.realmFileName).schemaVersion(version).build()
        val realm = DynamicRealm.getInstance(old)
        try {
            realm.executeTransaction { block(it) }
        } finally {
            realm.close()
        }
    }

    /** Starts the app's Application again over the files folder, as after an update. */
    private fun startApp() {
        // A new Application object, so its start-up runs again over files the test has just
        // written.
        val app = MyApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(app, (context as ContextWrapper).baseContext)
        // Start-up opens the stored realm, which is when the migration runs.
        app.onCreate()
    }

    private fun <T> read(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }

    /**
     * Opened with the current configuration so the migrated version and schema can be inspected;
     * callers close it with use.
     */
    private fun stored(): DynamicRealm = DynamicRealm.getInstance(config)

    @Test
    fun version7UserKeepsStatAndSettingsWithTheNewFieldsAtDefaults() {
        // The version 7 schema: a guest user with id 1 and its settings and stat rows.
        storeOld(7) { realm ->
            val user = realm.schema.create("User").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java).addField("token", String::class.java)
                    .addField("sub", String::class.java).addField("isNew", Int::class.java)
            realm.schema.create("UserSettings").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("user", user)
                    .apply { listOf("sound", "timeout", "notification", "notificationHour", "notificationMinute", "startTrainingAfterRest", "moreLapsSuggestion", "rounds", "veg", "push").forEach { addField(it, Int::class.java) } }
                    .addField("lastModified", Date::class.java).addField("lastLogin", Date::class.java)
            realm.schema.create("UserStat").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("user", user)
                    .apply { listOf("time", "exercises", "trainings", "days1", "days2", "days3", "days4", "days5", "days6", "unlocked2", "unlocked4", "unlocked6", "consecutiveDays", "rankPoints", "monthPoints").forEach { addField(it, Int::class.java) } }
                    .addField("lastTrainingDate", Date::class.java)
                    .addField("picture", String::class.java, FieldAttribute.REQUIRED)
                    .addField("achievements", String::class.java, FieldAttribute.REQUIRED)
                    .addField("achievementsLast", String::class.java, FieldAttribute.REQUIRED)
                    .addField("saleEndTimestamp", Int::class.java, FieldAttribute.REQUIRED)

            // Key 1 is the user id the DAOs are queried with below.
            val guest = realm.createObject("User", 1).apply { setString("name", "guest") }
            realm.createObject("UserSettings", 1).apply {
                set("user", guest); setInt("timeout", 30); setInt("sound", 0); setInt("rounds", 2)
                setInt("notificationHour", 7); setInt("notificationMinute", 15)
            }
            realm.createObject("UserStat", 1).apply {
                set("user", guest); setInt("trainings", 12); setInt("rankPoints", 1200); setInt("days3", 9)
                setString("achievements", "[1,2]"); setInt("saleEndTimestamp", 1600000000)
            }
        }

        startApp()

        read { realm ->
            val settings = RealmUtils.settingsModel(realm).getByUserId(1)!!
            // The stored settings keep their values: timeout 30, sound 0, rounds 2, notification
            // at 7:15.
            assertEquals(listOf(30, 0, 2, 7, 15), listOf(settings.timeout, settings.sound, settings.rounds, settings.notificationHour, settings.notificationMinute))
            // metric is a field the old schema lacks, so it reads 0 after the migration.
            assertEquals(0, settings.metric)
            val stat = RealmUtils.statModel(realm).getByUserId(1)
            assertEquals(listOf(12, 1200, 9), listOf(stat.trainings, stat.rankPoints, stat.days3))
            assertEquals("[1,2]", stat.achievements)
            // Fields new in version 8 read 0 on the migrated stat row.
            assertEquals(listOf(0, 0), listOf(stat.calories, stat.lastCalories))
            assertEquals(0.0, stat.weight, 0.0)
        }
        stored().use {
            // The realm is at version 8, with saleEndTimestamp dropped from UserStat and metric
            // added to UserSettings.
            assertEquals(8L, it.version)
            assertFalse(it.schema["UserStat"].hasField("saleEndTimestamp"))
            assertTrue(it.schema["UserSettings"].hasField("metric"))
        }
    }

    @Test
    fun version2PreferencesMoveIntoUserSettings() {
        // commit writes synchronously, so the preferences are stored before the Application
        // starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("notification_time", "21:30").putBoolean("sound", false)
                .putInt("PREF_TRAINING_ROUND", 3).commit()
        // The version 2 schema: the user's points and balance sit on User, levels have a locked
        // flag, and an achievement links to a history.
        storeOld(2) { realm ->
            val s = realm.schema
            s.create("User").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("points", Int::class.java).addField("balance", Int::class.java).addField("lastBonus", Date::class.java)
            s.create("Training").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("name", String::class.java)
            s.create("Level").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("name", String::class.java)
                    .addRealmObjectField("training", s["Training"]).addField("locked", Int::class.java)
                    .addField("customName", String::class.java).addField("archive", Int::class.java).addField("price", Int::class.java)
            s.create("Exercise").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("name", String::class.java)
            s.create("Plan").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("index", Int::class.java)
                    .addRealmObjectField("exercise", s["Exercise"]).addField("repeats", Int::class.java).addField("time", Int::class.java)
                    .addField("day", Int::class.java).addRealmObjectField("level", s["Level"]).addField("archive", Int::class.java)
            s.create("History").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("startDate", Date::class.java).addField("endDate", Date::class.java)
                    .addField("day", Int::class.java).addField("round", Int::class.java).addRealmObjectField("level", s["Level"])
                    .addRealmListField("plans", s["Plan"]).addField("active", Int::class.java)
            s.create("AchievementCategory").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("name", String::class.java)
            s.create("Achievement").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY).addField("points", Int::class.java)
                    .addRealmObjectField("category", s["AchievementCategory"]).addField("name", String::class.java)
                    .addField("quantity", Int::class.java).addRealmObjectField("history", s["History"])

            realm.createObject("User", 1).apply { setInt("points", 300); setInt("balance", 500) }
            val training = realm.createObject("Training", 1).apply { setString("name", "easy") }
            // Levels 1 and 2 are unlocked, levels 3 to 6 locked.
            val levels = (1..6).map { id -> realm.createObject("Level", id).apply { set("training", training); setInt("locked", if (id <= 2) 0 else 1) } }
            val exercise = realm.createObject("Exercise", 1).apply { setString("name", "alpinist") }
            // Two plans on level 1, day 1.
            val plans = (1..2).map { i -> realm.createObject("Plan", i).apply { setInt("index", i); setInt("day", 1); set("level", levels[0]); set("exercise", exercise) } }
            // One day, 86400000 ms, before now.
            val start = Date(System.currentTimeMillis() - 86400000L)
            val history = realm.createObject("History", 1).apply {
                // The history lasts 12 minutes, covers round 2 and is active.
                setDate("startDate", start); setDate("endDate", Date(start.time + 12 * 60000)); setInt("day", 1); setInt("round", 2)
                set("level", levels[0]); getList("plans").addAll(plans); setInt("active", 1)
            }
            val category = realm.createObject("AchievementCategory", 1)
            // Achievement 5 is worth 100 points and is tied to the history.
            realm.createObject("Achievement", 5).apply { setInt("points", 100); set("category", category); set("history", history) }
        }

        startApp()

        read { realm ->
            val settings = RealmUtils.settingsModel(realm).getByUserId(1)!!
            // The notification time "21:30" turns into hour 21 and minute 30, sound false into 0,
            // and the round preference into rounds 3.
            assertEquals(listOf(21, 30, 0, 3), listOf(settings.notificationHour, settings.notificationMinute, settings.sound, settings.rounds))
            val stat = RealmUtils.statModel(realm).getByUserId(1)
            // The expected time of 720 matches the history's 12 minutes in seconds, exercises of 4
            // matches its 2 plans over 2 rounds, and rankPoints carries the user's 300 points.
            assertEquals(listOf(1, 4, 720, 1, 300, 1, 0), listOf(stat.trainings, stat.exercises, stat.time, stat.days1, stat.rankPoints, stat.unlocked2, stat.unlocked4))
            // Level 1 still holds both of its plans.
            assertEquals(2, RealmUtils.levelModel(realm).getById(1)!!.plans!!.size)
            // The user's transactions in order: an unlock of type TYPE_UNLOCK_LEVEL2 for 0 points,
            // type 5 for 100, then the two balance-migration entries of 200 each.
            assertEquals(listOf(TransactionDao.TYPE_UNLOCK_LEVEL2 to 0, 5 to 100, TransactionDao.TYPE_MIGRATE_BALANCE1 to 200, TransactionDao.TYPE_MIGRATE_BALANCE2 to 200),
                    RealmUtils.transactionModel(realm).getByUser(1).map { it.type to it.points })
        }
    }

    @Test
    fun freshInstallSeedsTheCatalogueWithoutMigrating() {
        // The Application has started on an empty files folder: nothing was stored or migrated.
        assertFalse(File(config.path).exists())

        // Opening the default realm creates the file, and the catalogue is already present.
        read { realm ->
            assertEquals("alpinist", RealmUtils.exerciseModel(realm).getById(1)!!.name)
            // Five exercises on level 1 day 1, matching the seeded plans.
            assertEquals(5, RealmUtils.planModel(realm).getExerciseCountByLevelAndDay(1, 1))
        }
        stored().use {
            // A fresh install starts at version 8.
            assertEquals(8L, it.version)
            // Step 2→3 of the migration would have created the settings row with key 1.
            assertEquals(0L, it.where("UserSettings").equalTo("id", 1L).count())
        }
    }
}
