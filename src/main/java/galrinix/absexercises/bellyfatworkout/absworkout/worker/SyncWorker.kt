/*
 * Runs one background sync of user settings or food history, chosen by an integer flag in the work
 * input. The companion builds that input and enqueues a one-off request that waits for a network
 * connection. The request is keyed by the flag, so a pending job of the same kind is kept rather
 * than duplicated. doWork reads the flag, loads the current user from Realm to get its token, and
 * builds a service against the configured URL. It then calls the SyncUtils method that matches the
 * flag and turns its boolean result into success or failure.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.worker

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import io.realm.Realm

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SyncUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils

class SyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        val TAG = "BEFIT_WORKER_TAG"

        val SYNC_KEY = "SYNC_KEY"

        /**
         * Flags for the four sync kinds; each value also forms the unique work name, so the values
         * must stay distinct.
         */
        val SYNC_SETTINGS_SEND = 81
        val SYNC_SETTINGS_GET = 82

        val SYNC_FOOD_SEND = 91
        val SYNC_FOOD_GET = 92

        fun getExtra(flag: Int): Data {
            return Data.Builder()
                    .putInt(SYNC_KEY, flag)
                    .build()
        }

        /**
         * Stores one extra int under key next to the flag; key must be non-null, or the !! throws.
         */
        fun getIntExtra(flag: Int, key: String?, value: Int): Data {
            return Data.Builder()
                    .putInt(SYNC_KEY, flag)
                    .putInt(key!!, value)
                    .build()
        }

        fun runJobImmediately(context: Context?, flag: Int) {
            val data = getExtra(flag)
            runJobImmediately(context, data)
        }

        fun runJobImmediately(context: Context?, extras: Data) {

            Log.d(TAG, "runJobImmediately: ${extras.getInt(SYNC_KEY, 0)}_TAG")

            // Tag and unique work name are both "<flag>_TAG". A missing SYNC_KEY gives "0_TAG".
            // Every job also carries TAG, which sign-out cancels.
            val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                    .setInputData(extras)
                    .addTag("${extras.getInt(SYNC_KEY, 0)}_TAG")
                    .addTag(TAG)
                    .setConstraints(getConstraints())
                    .build()

            // With KEEP, a second call with the same flag is dropped while the first job is still
            // unfinished: for example, two SYNC_FOOD_SEND calls give one job named 91_TAG.
            WorkManager.getInstance(context!!)
                    .beginUniqueWork("${extras.getInt(SYNC_KEY, 0)}_TAG", ExistingWorkPolicy.KEEP, workRequest)
                    .enqueue()
        }

        private fun getConstraints(): Constraints {
            return Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
        }
    }

    override fun doWork(): Result {

        val appContext = applicationContext

        val userId = UserUtils.getCurrentUserId(appContext)

        val extras = inputData

        val syncType = extras.getInt(SYNC_KEY, 0)

        Log.d(TAG, "SyncJob onRunJob: $syncType")

        val realm = Realm.getDefaultInstance()

        // If no user is stored for the current id, nothing is synced and the job ends as a
        // success, after closing Realm.
        val user = RealmUtils.userModel(realm).getUserById(userId) ?: run {
            realm.close()
            return Result.success()
        }

        // The token is read before realm.close() below, because the user object comes from this
        // Realm instance.
        val service = ServiceGenerator.create(applicationContext.getString(R.string.service_url), user.token ?: "")

        realm.close()

        if (syncType == SYNC_SETTINGS_GET) {
            return if (SyncUtils.getUserSettings(appContext, service)) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        if (syncType == SYNC_SETTINGS_SEND) {
            return if (SyncUtils.sendUserSettings(appContext, service)) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        if (syncType == SYNC_FOOD_SEND) {
            return if (SyncUtils.sendFoodHistory(appContext, service)) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        if (syncType == SYNC_FOOD_GET) {
            return if (SyncUtils.getFoodHistory(appContext, service)) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        // Any other flag, including 0 when SYNC_KEY is absent, ends as a failure and is not
        // retried.
        return Result.failure()
    }
}
