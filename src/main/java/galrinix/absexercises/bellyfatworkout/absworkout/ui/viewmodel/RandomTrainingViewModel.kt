/*
 * Builds a throwaway random level under the random training type. The type argument decides the
 * exercises: 1 gives five of complexity 1, one per body area; 2 gives seven of complexity 2; any
 * other value gives eight of complexity 3. The picked exercises are shuffled, and each becomes a
 * Plan with a random repeat count or duration. The plans are saved, then read back for day 1 and
 * attached to the level. getTrainings separately lists the non-custom trainings.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import io.realm.RealmList
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.dao.TrainingDao
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class RandomTrainingViewModel(application: Application): BaseViewModel(application) {

    fun getTrainings(): List<Training> {
        return RealmUtils.trainingModel(realm).nonCustom
    }

    /**
     * Create new level and generate plans of exercises according to level of complexity
     */
    fun createRandomLevel(type: Int): Level {
        val dao = RealmUtils.levelModel(realm)

        val level = dao.createLevel(currentUser, mContext.getString(R.string.random_training),
            RealmUtils.trainingModel(realm).getById(TrainingDao.TYPE_RANDOM))

        val planList = ArrayList<Plan>()
        val exerciseDao = RealmUtils.exerciseModel(realm)

        // Every getExerciseRandom call also receives the exercises picked so far. Entries are
        // nullable because the DAO may return null.
        val exercises = ArrayList<Exercise?>()

        // Each branch asks for one exercise per area: arms, abs, back, legs and ass. Higher types
        // then add extra picks with a null area.
        if (type == 1) {
            exercises.add(exerciseDao.getExerciseRandom(1, "arms", exercises))
            exercises.add(exerciseDao.getExerciseRandom(1, "abs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(1, "back", exercises))
            exercises.add(exerciseDao.getExerciseRandom(1, "legs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(1, "ass", exercises))
        } else if (type == 2) {
            exercises.add(exerciseDao.getExerciseRandom(2, "back", exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, "arms", exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, "ass", exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, "abs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, "legs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, null, exercises))
            exercises.add(exerciseDao.getExerciseRandom(2, null, exercises))
        } else {
            exercises.add(exerciseDao.getExerciseRandom(3, "ass", exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, "arms", exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, "abs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, "back", exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, "legs", exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, null, exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, null, exercises))
            exercises.add(exerciseDao.getExerciseRandom(3, null, exercises))
        }
        // Shuffling, seeded with nanoTime, keeps the body-area order from being the same in every
        // generated level.
        Collections.shuffle(exercises, Random(System.nanoTime()))

        for (item in exercises) {
            val plan = Plan()

            plan.exercise = item

            // The !! throws if any pick came back null, so no plan is created for an empty slot.
            if (item!!.type == Exercise.TYPE_REPEATS) {
                // The raw type argument is passed as complexity. For type 2, a repeat exercise
                // draws from getRand(15, 20) and a timed one from getRand(30, 65).
                plan.repeats = getRepeatsRandom(type, Exercise.TYPE_REPEATS)
            } else {
                plan.time = getRepeatsRandom(type, Exercise.TYPE_SECONDS)
            }

            planList.add(plan)
        }

        val planDao = RealmUtils.planModel(realm)
        planDao.createPlans(level, planList)

        // The stored plans are re-read for day 1 of the new level and wrapped in a RealmList, the
        // form addPlans takes.
        val plans = planDao.getPlansByLevelAndDay(level.id, 1)

        val realmListPlans = RealmList<Plan>()
        realmListPlans.addAll(plans)

        RealmUtils.levelModel(realm).addPlans(level, realmListPlans)

        return level
    }

    /**
     * The second argument selects the repeats ranges when it equals TYPE_REPEATS and the seconds
     * ranges otherwise. A complexity outside 1 to 3 skips both range tables and returns 10;
     * createRandomLevel(4) therefore gives every plan 10.
     */
    fun getRepeatsRandom(complexity: Int, type: Int): Int {
        if (type == Exercise.TYPE_REPEATS) {
            if (complexity == 1) {
                return Utils.getRand(8, 15)
            } else if (complexity == 2) {
                return Utils.getRand(15, 20)
            } else if (complexity == 3) {
                return Utils.getRand(12, 22)
            }
        } else {
            if (complexity == 1) {
                return Utils.getRand(15, 35)
            } else if (complexity == 2) {
                return Utils.getRand(30, 65)
            } else if (complexity == 3) {
                return Utils.getRand(45, 90)
            }
        }

        return 10
    }
}
