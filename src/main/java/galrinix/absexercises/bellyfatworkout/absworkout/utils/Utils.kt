/*
 * Helpers shared across the app, most of which read or write one key each in the default
 * SharedPreferences and supply a fixed default when the key was never stored. Boolean flags
 * default to false, counters to 0, and training rounds to 1. Most setters write with apply, which
 * is asynchronous, while markIntroShown and markWeightAsked use commit, which blocks until the
 * write finishes. The rest builds the Realm configuration, converts dp to pixels, reads the
 * current locale, draws random ints and does calendar-day arithmetic on Date and Calendar values.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.util.TypedValue
import android.widget.Toast
import io.realm.RealmConfiguration
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.data.InitialTransaction
import galrinix.absexercises.bellyfatworkout.absworkout.data.Migration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

object Utils {
    /**
     * These strings are the stored preference names, so renaming one leaves values already saved
     * on a device under the old key, and its getter falls back to the default.
     */
    val PREF_AD_REMOVED = "PREF_AD_REMOVED"
    val PREF_HAS_SUB = "PREF_HAS_SUB"
    val PREF_INTRO_SHOWN = "PREF_INTRO_SHOWN"
    val PREF_RATED = "PREF_RATED"
    val PREF_RATE_ATTEMPT_COUNT = "PREF_RATE_ATTEMPT_COUNT"
    val PREF_SUB_ATTEMPT_COUNT = "PREF_SUB_ATTEMPT_COUNT"
    val PREF_SUB_SHOW = "PREF_SUB_SHOW"
    val PREF_RATING_SHOW = "PREF_RATING_SHOW"
    val PREF_FOOD_SHOWN = "PREF_FOOD_SHOWN"
    val SALES_END = "SALES_END"
    val PREF_WEIGHT_ASKED = "PREF_WEIGHT_ASKED"
    val PREF_TRAINING_ROUND = "PREF_TRAINING_ROUND"
    val PREF_CURRENT_TRAINING_ROUND = "PREF_CURRENT_TRAINING_ROUND"
    val PREF_TRAINING_START_DATE = "PREF_TRAINING_START_DATE"
    val PREF_ACHIEVEMENTS_ASSIGNED = "PREF_ACHIEVEMENTS_ASSIGNED"

    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        // Context and message pass straight to Toast, shown for the long duration.
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.show()
    }

    @JvmStatic
    fun isAdRemoved(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored subscription counts as ad removal, so this is true when either flag is set,
        // even if PREF_AD_REMOVED is false.
        return sharedPreferences.getBoolean(PREF_AD_REMOVED, false) || sharedPreferences.getBoolean(PREF_HAS_SUB, false)
    }

    fun markAdRemoved(context: Context?, removed: Boolean?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // removed must be non-null, because the !! throws NullPointerException before anything is
        // written. The same holds for the other nullable Boolean setters.
        sharedPreferences.edit().putBoolean(PREF_AD_REMOVED, removed!!).apply()
    }

    fun markHasSub(context: Context?, hasSub: Boolean?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(PREF_HAS_SUB, hasSub!!).apply()
    }

    fun isIntroShown(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(PREF_INTRO_SHOWN, false)
    }

    fun markIntroShown(context: Context?, shown: Boolean?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // commit writes synchronously, unlike the apply used by most setters, so the flag is on
        // disk when this returns.
        sharedPreferences.edit().putBoolean(PREF_INTRO_SHOWN, shown!!).commit()
    }

    fun isRated(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(PREF_RATED, false)
    }

    fun getRateAttemptCount(context: Context?): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Both attempt counters start at 0 and change only through their setters, which store the
        // exact value passed.
        return sharedPreferences.getInt(PREF_RATE_ATTEMPT_COUNT, 0)
    }

    fun setRateAttemptCount(context: Context?, count: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putInt(PREF_RATE_ATTEMPT_COUNT, count).apply()
    }

    fun getSubAttemptCount(context: Context?): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getInt(PREF_SUB_ATTEMPT_COUNT, 0)
    }

    fun setSubAttemptCount(context: Context?, count: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putInt(PREF_SUB_ATTEMPT_COUNT, count).apply()
    }

    fun getSubShow(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(PREF_SUB_SHOW, false)
    }

    fun setSubShow(context: Context?, show: Boolean) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(PREF_SUB_SHOW, show).apply()
    }

    fun getRatingDialogShow(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(PREF_RATING_SHOW, false)
    }

    fun setRatingDialogShow(context: Context?, show: Boolean) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(PREF_RATING_SHOW, show).apply()
    }

    fun markRated(context: Context?, rated: Boolean?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(PREF_RATED, rated!!).apply()
    }

    /**
     * Realm runs initialData only when it creates the file, and runs the migration when the stored
     * schema version is lower than the one given here.
     */
    fun getRealmConfiguration(context: Context): RealmConfiguration {
        val config = RealmConfiguration.Builder()
                .initialData(InitialTransaction(context))
                .allowWritesOnUiThread(true)
                .schemaVersion(context.getString(R.string.migration_version).toLong())
                .migration(Migration(context))
                .name(if (isInstrumentedRun(context)) "test" else "befit.realm")
                .build()
        return config
    }

    /**
     * Detect if the app is running on a test or not.
     *
     * @param context activity context.
     * @return true if its running on a test and false if not.
     */
    private fun isInstrumentedRun(context: Context): Boolean {
        try {
            // The result depends only on whether this class name can be loaded through the
            // context's class loader.
            context.classLoader.loadClass("galrinix.absexercises.bellyfatworkout.absworkout.ActivityFinishTest")
            return true
        } catch (e: Exception) {
            // Any exception, such as ClassNotFoundException, counts as a normal run.
            return false
        }
    }

    fun dp2px(context: Context, dp: Int): Int {
        // applyDimension multiplies by the display density, and toInt truncates, so 10 dp at
        // density 2.625 gives 26.25, which becomes 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    @JvmStatic
    fun getCurrentLocale(context: Context): Locale {
        // From API 24 the configuration holds a locale list, and its first entry is used. Older
        // versions read the single locale field instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            context.resources.configuration.locale
        }
    }

    @JvmStatic
    fun getRand(min: Int, max: Int): Int {
        val rand = Random()
        // min is inclusive and max is exclusive, so getRand(3, 7) returns 3 to 6. max must exceed
        // min, or nextInt throws IllegalArgumentException.
        return rand.nextInt(max - min) + min
    }

    fun setFoodShown(context: Context?, shown: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putInt(PREF_FOOD_SHOWN, shown).apply()
    }

    /**
     * 0 when nothing has been stored.
     */
    fun getFoodShown(context: Context?) =  PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_FOOD_SHOWN, 0)

    fun setSalesEnds(context: Context?, value: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putInt(SALES_END, value).apply()
    }

    /**
     * 0 when no value has been stored.
     */
    fun getSalesEnds(context: Context?) =  PreferenceManager.getDefaultSharedPreferences(context).getInt(SALES_END, 0)

    fun isWeightAsked(context: Context?): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(PREF_WEIGHT_ASKED, false)
    }


    fun markWeightAsked(context: Context?, shown: Boolean?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(PREF_WEIGHT_ASKED, shown!!).commit()
    }

    /**
     * Rounds of the running workout (the Java workout screens); 1 when nothing has been stored.
     */
    @JvmStatic
    fun getTrainingRound(context: Context?) = PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_TRAINING_ROUND, 1)

    @JvmStatic
    fun setTrainingRound(context: Context?, round: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_TRAINING_ROUND, round).apply()
    }

    @JvmStatic
    fun getCurrentTrainingRound(context: Context?) = PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_CURRENT_TRAINING_ROUND, 1)

    @JvmStatic
    fun setCurrentTrainingRound(context: Context?, round: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_CURRENT_TRAINING_ROUND, round).apply()
    }

    /**
     * Now when no start date has been stored.
     */
    @JvmStatic
    fun getTrainingStartDate(context: Context?) = Date(PreferenceManager.getDefaultSharedPreferences(context).getLong(PREF_TRAINING_START_DATE, System.currentTimeMillis()))

    @JvmStatic
    fun setTrainingStartDate(context: Context?, date: Date) {
        // Stored as epoch milliseconds, which getTrainingStartDate turns back into a Date.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(PREF_TRAINING_START_DATE, date.time).apply()
    }

    @JvmStatic
    fun markAchievementsAssigned(context: Context?, assigned: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_ACHIEVEMENTS_ASSIGNED, assigned).apply()
    }

    /**
     * The local midnight starting the day of date.
     */
    @JvmStatic
    fun midnight(date: Date): Date {
        // The calendar uses the device's default time zone, so the result is local midnight, not
        // UTC.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Whole calendar days from start to end, e.g. yesterday 23:00 to today 01:00 gives 1.
     */
    @JvmStatic
    fun daysBetween(start: Calendar, end: Calendar): Int {
        // Rounding the millisecond difference absorbs daylight-saving days of 23 or 25 hours. A
        // 23-hour day gives 82,800,000 / 86,400,000 = 0.958, which rounds to 1. The result is
        // negative when end falls on an earlier day than start.
        return Math.round((midnight(end.time).time - midnight(start.time).time) / (24 * 60 * 60 * 1000.0)).toInt()
    }
}
