/*
 * Builds a new DAO over the given Realm on every call and caches nothing, so opening and closing
 * the Realm stay with the caller, as SyncUtils does around each operation.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import io.realm.Realm
import galrinix.absexercises.bellyfatworkout.absworkout.dao.AchievementDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.ExerciseDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.FoodHistoryDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.HistoryDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.LevelDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.PlanDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.RankDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TrainingDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TransactionDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.UserDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.UserSettingsDao
import galrinix.absexercises.bellyfatworkout.absworkout.dao.UserStatDao

/**
 * Hands out the DAO of each model over the given Realm.
 */
object RealmUtils {
    /**
     * The method names differ from the DAO names: statModel gives a UserStatDao, foodModel a
     * FoodHistoryDao and settingsModel a UserSettingsDao.
     */
    fun userModel(realm: Realm) = UserDao(realm)
    fun statModel(realm: Realm) = UserStatDao(realm)
    fun settingsModel(realm: Realm) = UserSettingsDao(realm)
    fun historyModel(realm: Realm) = HistoryDao(realm)
    fun foodModel(realm: Realm) = FoodHistoryDao(realm)
    fun levelModel(realm: Realm) = LevelDao(realm)
    fun planModel(realm: Realm) = PlanDao(realm)
    fun trainingModel(realm: Realm) = TrainingDao(realm)
    fun exerciseModel(realm: Realm) = ExerciseDao(realm)
    fun achievementModel(realm: Realm) = AchievementDao(realm)
    fun rankModel(realm: Realm) = RankDao(realm)
    fun transactionModel(realm: Realm) = TransactionDao(realm)
}
