/*
 * Runs the app's Realm reads and writes for workout data: trainings, levels, day plans, exercise
 * history, achievements, user points and ranks, and a food diary. Reads return live RealmResults
 * or single managed objects. Writes use short explicit transactions, and methods that call others
 * with their own transactions commit first, since Realm transactions cannot nest. Recording a
 * workout goes through createHistory, and assignAchievements then reads finished histories,
 * streaks and totals to attach achievements and credit points through addPoints. Training id 0
 * marks user-built levels and -1 marks random ones, so several queries filter on those ids.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement;
import galrinix.absexercises.bellyfatworkout.absworkout.models.AchievementCategory;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise;
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory;
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodPlan;
import galrinix.absexercises.bellyfatworkout.absworkout.models.History;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Rank;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Totals;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training;
import galrinix.absexercises.bellyfatworkout.absworkout.models.User;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils;

/**
 * Holds no state beyond the Realm it wraps, so a fresh instance per call site is cheap, but it
 * must stay on the thread that opened that Realm, as Realm instances are thread-confined.
 */
public class Repository {


    /**
     * Points credited once per calendar day by handleBonus; both bonuses are public and non-final,
     * so other code can change the amounts at run time.
     */
    public static int DAILY_BONUS = 20;
    /**
     * Points carried by the transient achievement built in getVideoAchievement.
     */
    public static int VIDEO_BONUS = 50;

    private Realm realm;

    private Repository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns a new wrapper on each call instead of a shared singleton; two wrappers over the same
     * Realm see the same data.
     */
    public static Repository getInstance(Realm realm) {
        return new Repository(realm);
    }

    public RealmResults<Training> getTrainings() {
        // Only ids above zero, so the custom-level training (0) and the random training (-1) are
        // left out.
        return realm.where(Training.class).greaterThan("id", 0).findAll();
    }

    public RealmResults<Level> getLevels() {
        // Built-in levels only; levels from createLevel and randomTraining both set customName and
        // are skipped.
        return realm.where(Level.class).isNull("customName").findAll();
    }

    public RealmResults<Exercise> getExercises() {
        // Passes zero for every area, which adds no condition inside the group.
        return getExercises(0, 0, 0, 0, 0);
    }

    /**
     * Each non-zero area argument adds an equality test, joined with OR, so an exercise matches
     * when any requested area equals its stored value. For example getExercises(0, 2, 0, 1, 0)
     * returns non-rest exercises whose back is 2 or whose legs is 1.
     */
    public RealmResults<Exercise> getExercises(int ass, int back, int abs, int legs, int arms) {
        RealmQuery<Exercise> query = realm.where(Exercise.class);

        // exercise 21 is the rest day
        query.notEqualTo("id", 21);

        query.beginGroup();
        // isFirst keeps or() from being placed before the first condition in the group, which
        // Realm would reject.
        boolean isFirst = true;

        if (ass != 0) {
            query.equalTo("ass", ass);
            isFirst = false;
        }

        if (back != 0) {
            if(!isFirst) query.or();
            query.equalTo("back", back);
            isFirst = false;
        }

        if (abs != 0) {
            if(!isFirst) query.or();
            query.equalTo("abs", abs);
            isFirst = false;
        }

        if (legs != 0) {
            if(!isFirst) query.or();
            query.equalTo("legs", legs);
            isFirst = false;
        }

        if (arms != 0) {
            if(!isFirst) query.or();
            // No isFirst update is needed after the last optional condition.
            query.equalTo("arms", arms);
        }

        query.endGroup();

        return query.findAll();
    }

    public RealmResults<Level> getLevelsByTraining(int training) {
        // Matches through the level's training link and includes custom-named levels belonging to
        // that training.
        return realm.where(Level.class).equalTo("training.id", training).findAll();
    }

    public Exercise getExerciseById(int id) {
        return realm.where(Exercise.class).equalTo("id", id).findFirst();
    }

    public Level getLevelById(int id) {
        return realm.where(Level.class).equalTo("id", id).findFirst();
    }

    public int getDaysCountByLevel(int levelId) {
        // The highest day number among all of the level's plans, archived ones included, is taken
        // as the level length.
        return realm.where(Plan.class).equalTo("level.id", levelId).max("day").intValue();
    }

    public ArrayList<Integer> getRestDaysByLevel(int levelId) {

        ArrayList<Integer> restDays = new ArrayList<>();

        // Exercise 21 is the rest exercise, so each plan using it marks a rest day; a day with two
        // rest plans would be listed twice.
        RealmResults<Plan> plans = realm.where(Plan.class).equalTo("level.id", levelId).equalTo("exercise.id", 21).findAll();
        for (Plan plan : plans) {
            restDays.add(plan.getDay());
        }
        return restDays;
    }

    /**
     * Counts progress as the highest day of finished, still-active histories, so histories
     * deactivated by archiveLevel stop counting; with no match max returns null and the result is
     * 0.
     */
    public int getDaysCountByHistory(int levelId) {
        Number max = realm.where(History.class).equalTo("level.id", levelId).equalTo("active", 1).isNotNull("endDate").max("day");
        return max == null ? 0 : max.intValue();
    }

    public RealmResults<Plan> getPlansByLevelAndDay(int levelId, int day) {
        // archive 0 leaves out plans removed through archivePlan.
        return realm.where(Plan.class)
                .equalTo("day", day)
                .equalTo("archive", 0)
                .equalTo("level.id", levelId).findAll();
    }

    /**
     * Index is the plan's position within its day; archived plans have index 0, so asking for
     * index 0 finds nothing here.
     */
    public Plan getPlanByLevelAndDayAndIndex(int levelId, int day, int index) {
        return realm.where(Plan.class)
                .equalTo("day", day)
                .equalTo("archive", 0)
                .equalTo("level.id", levelId)
                .equalTo("index", index)
                .findFirst();
    }

    /**
     * Count of the day's active plans, matching the size of getPlansByLevelAndDay for the same
     * arguments.
     */
    public long getPlansCountByLevelAndDay(int levelId, int day) {
        return realm.where(Plan.class)
                .equalTo("day", day)
                .equalTo("archive", 0)
                .equalTo("level.id", levelId).count();
    }

    /**
     * Deactivates every history of the level but keeps the rows, so totals and achievements still
     * see them while getDaysCountByHistory and nextPlan ignore them.
     */
    public void archiveLevel(Level level) {
        realm.beginTransaction();
        for (History history : realm.where(History.class).equalTo("level.id", level.getId()).findAll()) {
            history.setActive(0);
        }
        realm.commitTransaction();
    }

    /**
     * Deletes only the level's active histories; those already deactivated by archiveLevel are
     * kept.
     */
    public void removeLevel(Level level) {
        realm.beginTransaction();
        for (History history : realm.where(History.class).equalTo("level.id", level.getId()).equalTo("active", 1).findAll()) {
            history.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Builds an unmanaged History and writes it with insertOrUpdate. The returned object is the
     * one built here, not a managed copy read back. The plans list holds the day's non-archived
     * plans at call time, and round later multiplies the exercise count in getTotals.
     */
    public History createHistory(Context context, int levelID, int day) {
        final Date startDate = Utils.getTrainingStartDate(context);
        final int round = Utils.getTrainingRound(context);
        final RealmList<Plan> plans = new RealmList<>();
        plans.addAll(getPlansByLevelAndDay(levelID, day));

        final History history = new History();
        // The key comes from History.getNextKey before the transaction opens, so two concurrent
        // creators could get the same key; insertOrUpdate would then overwrite rather than fail.
        history.setId(History.getNextKey(realm));
        history.setStartDate(startDate);
        // End date is set to now, which makes the history count as finished for every
        // isNotNull("endDate") query.
        history.setEndDate(new Date());
        history.setDay(day);
        history.setLevel(getLevelById(levelID));
        history.setPlans(plans);
        history.setRound(round);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(history);
            }
        });

        return history;
    }

    /**
     * Sums finished histories. days counts history rows, so two workouts on one date add two.
     * exercises is plans times rounds: a history with 6 plans and 3 rounds adds 18.
     */
    public Totals getTotals() {
        Totals totals = new Totals();

        RealmResults<History> items = realm.where(History.class).isNotNull("endDate").findAll();

        totals.days = items.size();

        for (History item : items) {
            int pl = item.getPlans().size() * item.getRound();
            totals.exercises += pl;
            totals.minutes += item.getMinutes();
        }

        return totals;
    }

    public RealmResults<History> getHistoryByPeriod(Date startDate, Date endDate) {
        // Filters on startDate and includes both ends, so a workout is placed by when its training
        // began.
        return realm.where(History.class).isNotNull("endDate").between("startDate", startDate, endDate).findAll();
    }

    /**
     * Builds one key per finished workout that started in the month holding current, so a day with
     * two workouts yields two equal keys.
     */
    public ArrayList<String> getMonthHistory(Date current) {

        Calendar c = Calendar.getInstance();
        c.setTime(current);
        // First instant of the month; the following block moves the same calendar to its last
        // second.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DATE));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
        Date startMonth = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DATE));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
        Date endMonth = c.getTime();

        ArrayList<String> calendarHistory = new ArrayList<>();

        RealmResults<History> items = getHistoryByPeriod(startMonth, endMonth);
        for (History item : items) {
            Date start = item.getStartDate();
            // Uses the legacy Date getters, so the key holds the year minus 1900 and a zero-based
            // month; code matching these keys must build them the same way. The English locale
            // keeps the digits ASCII.
            String key = String.format(new Locale("en"), "%d-%d-%d", start.getYear(), start.getMonth(), start.getDate());
            calendarHistory.add(key);
        }

        return calendarHistory;
    }

    public RealmResults<AchievementCategory> getAchievementCategories() {
        // Category 0 is left out; getVideoAchievement uses it for the video bonus.
        return realm.where(AchievementCategory.class).greaterThan("id", 0).findAll();
    }

    public RealmResults<Achievement> getAchievementsByCategory(AchievementCategory category) {
        return realm.where(Achievement.class).equalTo("category.id", category.getId()).findAll();
    }

    /**
     * Reuses one stored achievement row for the daily reward, overwriting its points and history
     * each time. Row -1 is chosen for a single-plan workout on a built-in level, row 0 otherwise.
     */
    private Achievement getDailyAchievement(History lastHistory) {

        int id = lastHistory.getPlans().size() == 1 && lastHistory.getLevel().getCustomName() == null ? -1 : 0;
        // Points: 20 when more than one workout ended today, else the training's own points; a
        // custom level always gets 10. Example: a second workout today on a built-in level gives
        // 20.
        int points = trainingsToday() > 1 ? 20 : lastHistory.getLevel().getTraining().getPoints();
        points = lastHistory.getLevel().getCustomName() != null ? 10 : points;

        // Requires rows with ids -1 and 0 to exist; findFirst returns null otherwise.
        Achievement achievement = realm.where(Achievement.class).equalTo("id", id).findFirst();

        realm.beginTransaction();
        achievement.setPoints(points);
        achievement.setHistory(lastHistory);
        realm.commitTransaction();

        return achievement;
    }

    public User getUser() {
        // Treats the first stored user as the only one.
        return realm.where(User.class).findFirst();
    }

    /**
     * Raises both the lifetime points, which decide the rank, and the spendable balance by the
     * same amount.
     */
    public void addPoints(int points) {

        // Both old values are read before the transaction opens; each getUser() call runs a fresh
        // query for the same first user.
        int oldPoints = getUser().getPoints();
        int oldBalance = getUser().getBalance();

        realm.beginTransaction();
        getUser().setPoints(oldPoints + points);
        getUser().setBalance(oldBalance + points);
        realm.commitTransaction();
    }

    public void addBalance(int add) {
        int oldBalance = getUser().getBalance();
        realm.beginTransaction();
        getUser().setBalance(oldBalance + add);
        realm.commitTransaction();
    }

    /**
     * Maps a purchase sku to a balance top-up; an unknown sku adds 0 but still commits. Only
     * balance changes, so purchases do not affect rank. Returns the new balance.
     */
    public int addBalanceBySku(String sku) {

        int add = 0;
        add = sku.equals("1000points") ? 1000 : add;
        add = sku.equals("2500points") ? 2500 : add;
        add = sku.equals("5000points") ? 5000 : add;
        add = sku.equals("10000points") ? 10000 : add;
        add = sku.equals("20000points") ? 20000 : add;

        int oldBalance = getUser().getBalance();
        realm.beginTransaction();
        getUser().setBalance(oldBalance + add);
        realm.commitTransaction();

        return getUser().getBalance();
    }

    /**
     * With no user, the first stored rank is returned as the starting rank.
     */
    public Rank getUserRank(User user) {

        if (user == null) {
            return realm.where(Rank.class).findFirst();
        }

        // last() takes the final match in stored order, so this relies on ranks being stored by
        // ascending points. It returns the highest rank whose threshold the user's points reach.
        RealmResults<Rank> ranks = realm.where(Rank.class).lessThanOrEqualTo("points", user.getPoints()).findAll();
        // With points below every threshold, the first stored rank is used instead.
        return ranks.size() == 0 ? realm.where(Rank.class).findFirst() : ranks.last();
    }

    /**
     * Takes the first stored rank above the user's points. At the top, no rank is higher, so it
     * returns the rank with the most points, which getUserProgress treats as complete.
     */
    public Rank getNextRank(User user) {
        Rank nextRank = realm.where(Rank.class).greaterThan("points", user.getPoints()).findFirst();
        return nextRank == null ? realm.where(Rank.class).findAllSorted("points", Sort.DESCENDING).get(0) : nextRank;
    }

    /**
     * Percentage of the way from the current rank's threshold to the next one. Example: current at
     * 100, next at 300, user at 200 gives 100 * 100 / 200 = 50.
     */
    public int getUserProgress(User user) {

        Rank current = getUserRank(user);
        Rank next = getNextRank(user);

        // Ids are equal only at the top rank, where progress is shown as full.
        if (current.getId() == next.getId()) {
            return 100;
        } else {
            float userPointsInRank = (float) user.getPoints() - (float) current.getPoints();
            float rankDifference = (float) next.getPoints() - (float) current.getPoints();
            // The cast truncates toward zero, so 99.9 becomes 99.
            return user.getPoints() == 0 ? 0 : (int) (100 * userPointsInRank / rankDifference);
        }
    }

    public RealmResults<Achievement> getAchievementsByHistory(int historyId) {
        return realm.where(Achievement.class).equalTo("history.id", historyId).findAll();
    }

    /**
     * Counts consecutive calendar days with a finished workout, ending today, and returns 0 if the
     * latest workout did not start today. Only workouts started after midnight 20 days ago are
     * read, so the streak is at most 21. Requires at least one such workout.
     */
    public int getConsecutiveDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -20);
        Date daysAgo = calendar.getTime();
        Date d = null;
        int count = 0;

        // The newest workout comes first, so the loop walks back in time from today.
        RealmResults<History> items = realm.where(History.class).greaterThan("startDate", Utils.midnight(daysAgo)).isNotNull("endDate").findAll().sort("startDate", Sort.DESCENDING);
        if (!Utils.midnight(items.first().getStartDate()).equals(Utils.midnight(new Date()))) return 0;

        for (History next : items) {
            Date date = next.getStartDate();
            // Workouts on the same day as the previous one are skipped, so several sessions in a
            // day count once.
            if (d == null || !Utils.midnight(date).equals(Utils.midnight(d))) {
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1);
                if (d == null) {
                    count++;
                    d = date;
                } else {
                    // The current workout's day plus one must equal the previous counted day to
                    // extend the streak. For workouts today, yesterday and two days ago: today
                    // counts 1, yesterday + 1 equals today for 2, two days ago + 1 equals
                    // yesterday for 3.
                    if (Utils.midnight(calendar.getTime()).equals(Utils.midnight(d))) {
                        count++;
                    } else if (!Utils.midnight(calendar.getTime()).equals(Utils.midnight(new Date()))) {
                        break;
                    }
                    d = date;
                }
            }
        }
        return count;
    }

    /**
     * Checks each achievement not yet earned against the newest finished workout (highest id) and,
     * on a match, links it to that workout and credits its points. The daily reward is then always
     * granted. Each transaction commits before addPoints opens its own.
     */
    public void assignAchievements() {

        RealmResults<History> histories = realm.where(History.class).isNotNull("endDate").findAllSorted("id", Sort.DESCENDING);
        if (histories.size() > 0) {

            History history = histories.get(0);

            RealmResults<Achievement> achievements = realm.where(Achievement.class).isNull("history").findAll();
            for (Achievement achievement : achievements) {
                if (achievement.getCategory().getId() == 1) {
                    int dates = getConsecutiveDates();
                    // Streak thresholds use ==, so these fire only on the run where the streak
                    // equals 3, 7, 14 or 21 days exactly.
                    if ((achievement.getId() == 1 && dates == 3) || (achievement.getId() == 2 && dates == 7) || (achievement.getId() == 3 && dates == 14) || (achievement.getId() == 4 && dates == 21)) {
                        realm.beginTransaction();
                        achievement.setHistory(history);
                        realm.commitTransaction();
                        addPoints(achievement.getPoints());
                    }
                }
                if (achievement.getCategory().getId() == 2) {
                    // Workout counts also use ==, so the award fires on the run that makes the
                    // count exactly 5, 10, 20 and so on.
                    if ((achievement.getId() == 5 && histories.size() == 5) || (achievement.getId() == 6 && histories.size() == 10) || (achievement.getId() == 7 && histories.size() == 20) || (achievement.getId() == 8 && histories.size() == 35) || (achievement.getId() == 9 && histories.size() == 50) || (achievement.getId() == 10 && histories.size() == 75) || (achievement.getId() == 11 && histories.size() == 100)) {
                        realm.beginTransaction();
                        achievement.setHistory(history);
                        realm.commitTransaction();
                        addPoints(achievement.getPoints());
                    }
                }
                if (achievement.getCategory().getId() == 3) {
                    // Totals are recomputed for each category-3 achievement; minute thresholds use
                    // >, so exactly 60 minutes does not earn achievement 12.
                    Totals totals = getTotals();
                    if ((achievement.getId() == 12 && totals.minutes > 60) || (achievement.getId() == 13 && totals.minutes > 180) || (achievement.getId() == 14 && totals.minutes > 300) || (achievement.getId() == 15 && totals.minutes > 600) || (achievement.getId() == 16 && totals.minutes > 1500)) {
                        realm.beginTransaction();
                        achievement.setHistory(history);
                        realm.commitTransaction();
                        addPoints(achievement.getPoints());
                    }
                }
                if (achievement.getCategory().getId() == 4) {
                    Date date = history.getStartDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hours = calendar.get(Calendar.HOUR_OF_DAY);
                    // The time of day comes from the workout's start hour, and single-plan
                    // workouts are excluded. Example: a start at 15:30 with several plans gives
                    // hours 15, which earns achievement 18.
                    if (history.getPlans().size() > 1 && ((achievement.getId() == 17 && hours >= 5 && hours < 10) || (achievement.getId() == 18 && hours >= 10 && hours < 16) || (achievement.getId() == 19 && hours >= 16 && hours < 20) || (achievement.getId() == 20 && hours >= 20))) {
                        realm.beginTransaction();
                        achievement.setHistory(history);
                        realm.commitTransaction();
                        addPoints(achievement.getPoints());
                    }
                }
                if (achievement.getCategory().getId() == 5) {
                    // Each of levels 1 to 6 has its own achievement for finishing day 21.
                    if ((achievement.getId() == 21 && history.getDay() == 21 && history.getLevel().getId() == 1) || (achievement.getId() == 22 && history.getDay() == 21 && history.getLevel().getId() == 2) || (achievement.getId() == 23 && history.getDay() == 21 && history.getLevel().getId() == 3) || (achievement.getId() == 24 && history.getDay() == 21 && history.getLevel().getId() == 4) || (achievement.getId() == 25 && history.getDay() == 21 && history.getLevel().getId() == 5) || (achievement.getId() == 26 && history.getDay() == 21 && history.getLevel().getId() == 6)) {
                        realm.beginTransaction();
                        achievement.setHistory(history);
                        realm.commitTransaction();
                        addPoints(achievement.getPoints());
                    }
                }
            }

            // Granted after the loop, so its points come on top of any achievement points credited
            // above.
            Achievement dailyAchievement = getDailyAchievement(history);
            addPoints(dailyAchievement.getPoints());
        }
    }

    public History getHistoryById(int id) {
        return realm.where(History.class).equalTo("id", id).findFirst();
    }

    public int trainingsToday() {
        // Counts histories whose end time is after today's midnight; the sort order does not
        // affect the size.
        RealmResults<History> daily = realm.where(History.class).greaterThan("endDate", Utils.midnight(Calendar.getInstance().getTime())).findAllSorted("id", Sort.DESCENDING);
        return daily.size();
    }

    /**
     * Whole days between the newest finished workout's start and now, or -1 when none exists.
     */
    public int daysAgo() {
        RealmResults<History> histories = realm.where(History.class).isNotNull("endDate").findAllSorted("id", Sort.DESCENDING);
        if (histories.size() > 0) {
            History h = histories.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(h.getStartDate());
            return Utils.daysBetween(calendar, Calendar.getInstance());
        } else {
            return -1;
        }
    }

    /**
     * Suggests the next plan from the newest active, finished workout on a built-in level. The
     * following query is not limited to that level, so it finds whichever plan with index 1 has
     * the next higher id. That relies on plans being stored day by day in id order.
     */
    public Plan nextPlan() {

        Plan plan = null;

        RealmResults<History> history = realm.where(History.class).equalTo("active", 1).isNull("level.customName").isNotNull("endDate").findAllSorted("id", Sort.DESCENDING);
        if (history.size() > 0) {
            History lastHistory = history.get(0);
            // The first plan of the last workout identifies where the user left off.
            Plan currentPlan = lastHistory.getPlans().first();
            plan = realm.where(Plan.class).greaterThan("id", currentPlan.getId()).equalTo("index", 1).findFirst();
            if (plan == null) {
                // Past the last day, the level starts again from day 1.
                plan = realm.where(Plan.class).equalTo("day", 1).equalTo("level.id", currentPlan.getLevel().getId()).findFirst();
            }
        }

        // With no usable history, the very first stored plan is suggested.
        plan = plan == null ? realm.where(Plan.class).findFirst() : plan;

        return plan;
    }

    /**
     * Grants DAILY_BONUS at most once per calendar day and returns true only when it did. The
     * first call for a user with no bonus date just stamps today and returns false.
     */
    public boolean handleBonus(User user) {
        Date date = user.getLastBonus();
        if (date != null) {

            if (!Utils.midnight(Calendar.getInstance().getTime()).equals(Utils.midnight(date))) {
                // A stored bonus date later than now does not pay out.
                if (System.currentTimeMillis() > date.getTime()) {
                    addPoints(DAILY_BONUS);
                    // The stamp is written after addPoints has committed its own transaction.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            getUser().setLastBonus(new Date());
                        }
                    });
                    return true;
                }
            }
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    getUser().setLastBonus(new Date());
                }
            });
        }

        return false;
    }

    /**
     * Builds unmanaged objects that are never written to Realm. The empty History only gives the
     * achievement a non-null link, and no points are credited here.
     */
    public Achievement getVideoAchievement() {

        AchievementCategory category = realm.where(AchievementCategory.class).equalTo("id", 0).findFirst();
        History h = new History();
        int pointsForVideo = VIDEO_BONUS;

        Achievement achievement = new Achievement();
        achievement.setPoints(pointsForVideo);
        achievement.setName("video_bonus");
        achievement.setHistory(h);
        achievement.setCategory(category);

        return achievement;
    }

    /**
     * Training 0 marks the level as user-built, which getCustomLevels filters on; the level starts
     * with no plans.
     */
    public Level createLevel(String name) {
        Training training = realm.where(Training.class).equalTo("id", 0).findFirst();
        realm.beginTransaction();
        Level level = realm.createObject(Level.class, Level.getNextKey(realm));
        level.setCustomName(name);
        level.setTraining(training);
        realm.commitTransaction();
        return level;
    }

    public RealmResults<Level> getCustomLevels() {
        // Active user levels only, newest first by id.
        return realm.where(Level.class).equalTo("training.id", 0).isNotNull("customName").equalTo("archive", 0).findAll().sort("id", Sort.DESCENDING);
    }

    public int getMaxIndexByLevel(int levelId) {
        Number max = realm.where(Plan.class).equalTo("level.id", levelId).max("index");
        // Archived plans hold index 0, so they do not raise the maximum; a level with no plans
        // gives 0.
        return max == null ? 0 : max.intValue();
    }

    /**
     * Appends an exercise to day 1 of the level. With indices 1, 2, 3 where plan 3 was archived to
     * index 0, the new plan gets 3.
     */
    public void createPlan(int levelId, int exerciseId, int value) {

        Exercise e = getExerciseById(exerciseId);
        Level l = getLevelById(levelId);

        realm.beginTransaction();
        Plan p = realm.createObject(Plan.class, Plan.getNextKey(realm));
        // The maximum is read inside the open transaction before this plan's index is set, so the
        // new plan's default index does not affect the result.
        p.setIndex(getMaxIndexByLevel(levelId) + 1);
        p.setLevel(l);
        p.setExercise(e);
        p.setDay(1);

        // type 0 counts repeats, other types are timed
        if (e.getType() == 0) {
            p.setRepeats(value);
        } else {
            p.setTime(value);
        }

        realm.commitTransaction();
    }

    /**
     * Hides a user level from getCustomLevels; its histories stay active.
     */
    public void archiveOwnLevel(int levelId) {
        Level l = getLevelById(levelId);
        realm.beginTransaction();
        l.setArchive(1);
        realm.commitTransaction();
    }

    public Plan getPlanById(int id) {
        return realm.where(Plan.class).equalTo("id", id).findFirst();
    }

    /**
     * Index 0 takes the plan out of position queries and lets createPlan reuse its index number.
     */
    public void archivePlan(int planId) {
        Plan plan = getPlanById(planId);
        realm.beginTransaction();
        plan.setArchive(1);
        plan.setIndex(0);
        realm.commitTransaction();
    }

    /**
     * Each exercise's value is taken from repeats or time by its type and passed to createPlan, so
     * plans land on day 1 in list order.
     */
    public void createPlans(Level level, ArrayList<Plan> plans) {

        //save plans to the level
        for (Plan plan : plans) {

            int value;

            if (plan.getExercise().getType() == 0) {
                value = plan.getRepeats();
            } else {
                value = plan.getTime();
            }
            createPlan(level.getId(), plan.getExercise().getId(), value);
        }
    }

    /**
     * Returns the highest index on that day, not a row count; with indices 1..n and no gaps the
     * two match.
     */
    public int getExerciseCountByLevelAndDay(int levelId, int day) {
        Number max = realm.where(Plan.class).equalTo("level.id", levelId).equalTo("day", day).max("index");
        return max == null ? 0 : max.intValue();
    }

    public History getLastHistory() {
        // Uses the highest id whether or not the history is finished; requires at least one
        // history.
        return realm.where(History.class).findAllSorted("id", Sort.DESCENDING).first();
    }

    /**
     * Creates a random level under training -1 and fills day 1 with random exercises: six for
     * difficulty 1, nine for difficulty 2. Any other value makes a level with no plans.
     */
    public Level randomTraining(Context context, int diff) {

        Training trainingRandom = realm.where(Training.class).equalTo("id", -1).findFirst();
        realm.beginTransaction();
        Level level = realm.createObject(Level.class, Level.getNextKey(realm));
        // Setting customName keeps the level out of getLevels.
        level.setCustomName(context.getString(R.string.random_training));
        level.setName(context.getString(R.string.random_training));
        level.setTraining(trainingRandom);
        realm.commitTransaction();

        ArrayList<Exercise> exercises = new ArrayList<>();

        if (diff == 1) {
            // Each pick passes the exercises already chosen so they can be excluded from the next
            // draw.
            exercises.add(getExerciseRandom(1, exercises));
            exercises.add(getExerciseRandom(1, exercises));
            exercises.add(getExerciseRandom(1, exercises));
            exercises.add(getExerciseRandom(1, exercises));
            exercises.add(getExerciseRandom(1, exercises));
            exercises.add(getExerciseRandom(1, exercises));
        }  else if (diff == 2) {
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
            exercises.add(getExerciseRandom(2, exercises));
        }

        long seed = System.nanoTime();
        // The shuffle reorders the picks before they get their indices.
        Collections.shuffle(exercises, new Random(seed));

        ArrayList<Plan> plans = new ArrayList<>();
        for (Exercise e : exercises) {
            // These Plan objects stay unmanaged; only their exercise and value are copied into new
            // rows by createPlans.
            Plan p = new Plan();
            p.setExercise(e);

            if (e.getType() == 0) {
                p.setRepeats(getRepeatsRandom(diff, 0));
            } else {
                p.setTime(getRepeatsRandom(diff, 1));
            }
            plans.add(p);
        }

        createPlans(level, plans);


        return level;
    }

    /**
     * Type 0 draws a repeat count and other types draw a time from Utils.getRand. Ranges grow with
     * difficulty, and any other difficulty keeps 10.
     */
    public int getRepeatsRandom(int diff, int type) {

        int repeats = 10;


        if (type == 0) {
            switch (diff) {
                case 1:
                    repeats = Utils.getRand(10, 20);
                    break;
                case 2:
                    repeats = Utils.getRand(15, 30);
                    break;
            }
        } else {
            switch (diff) {
                case 1:
                    repeats = Utils.getRand(20, 45);
                    break;
                case 2:
                    repeats = Utils.getRand(45, 90);
                    break;
            }
        }

        return repeats;
    }

    public Exercise getExerciseRandom(int diff, ArrayList<Exercise> exercises) {

        // Ids of exercises already picked, used to exclude them from both queries.
        Integer[] ids = new Integer[exercises.size()];
        for(int i=0;i<exercises.size();i++) {
            Exercise e = exercises.get(i);
            ids[i] = e.getId();
        }

        RealmQuery<Exercise> count = realm.where(Exercise.class).equalTo("diff", diff);

        if (exercises.size() > 0) {
            count.not().in("id", ids);
        }

        // Both queries must apply the same filters, so the index chosen from this count fits the
        // list fetched below.
        long total = count.count();

        total = total - 1;
        // total is the candidate count minus one. With two or fewer unpicked exercises of this
        // difficulty, the pick falls back to all exercises but rest, without the exclusion, so
        // repeats are possible.
        if (total <= 1) {
            total = (int)realm.where(Exercise.class).notEqualTo("name", "rest").count();
            // With fewer than 2 non-rest exercises the range is forced to 10.
            total = total < 2 ? 10 : total;

            Exercise e = realm.where(Exercise.class).notEqualTo("name", "rest").findAll().get(Utils.getRand(0, (int) total));
            return e;
        } else {
            // r runs from 1 to the candidate count, total + 1.
            int r = Utils.getRand(1, (int) total + 2);

            RealmQuery<Exercise> query = realm.where(Exercise.class).equalTo("diff", diff);
            if (exercises.size() > 0) {
                query.not().in("id", ids);
            }

            return query.findAll().get((int) (r - 1));
        }
    }

    /**
     * In one transaction, deletes plans of random levels that no history references, so plans tied
     * to recorded workouts stay. The random levels themselves are kept.
     */
    public void removeAllRandom() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {

                RealmResults<History> history = r.where(History.class).equalTo("level.training.id", -1).findAll();

                Integer[] ids = new Integer[history.size()];
                for(int i=0;i<history.size();i++) {
                    History h = history.get(i);
                    ids[i] = h.getLevel().getId();
                }

                RealmQuery<Plan> query = r.where(Plan.class).equalTo("level.training.id", -1);
                // Without any random history the exclusion is skipped, so every random-level plan
                // is deleted.
                if (history.size() > 0) query.not().in("level.id", ids);

                RealmResults<Plan> plans = query.findAll();
                plans.deleteAllFromRealm();
            }
        });
    }

    public RealmResults<FoodPlan> getFoodPlanByDayAndType(int day, int type, int vegetable) {
        // veg selects between meal variants stored under the same day and type.
        return realm.where(FoodPlan.class).equalTo("type", type).equalTo("day", day).equalTo("veg", vegetable).findAll();
    }

    public FoodHistory getFoodHistory() {
        // Reads the diary of the user with id 1 only; returns null if none exists.
        FoodHistory foodHistory = realm.where(FoodHistory.class).equalTo("user.id", 1).findFirst();
        return foodHistory;
    }

    public void setFoodHistory(int day, int food) {
        // Requires that diary to exist; setFood's handling of the day number is not shown.
        FoodHistory foodHistory = realm.where(FoodHistory.class).equalTo("user.id", 1).findFirst();
        realm.beginTransaction();
        foodHistory.setFood(day, food);
        realm.commitTransaction();
    }

    /**
     * Clears days 1 to 21 in one transaction, so a reader never sees a half-reset diary.
     */
    public void resetFoodHistory() {
        FoodHistory foodHistory = realm.where(FoodHistory.class).equalTo("user.id", 1).findFirst();
        realm.beginTransaction();

        foodHistory.setFood(1, 0);
        foodHistory.setFood(2, 0);
        foodHistory.setFood(3, 0);
        foodHistory.setFood(4, 0);
        foodHistory.setFood(5, 0);
        foodHistory.setFood(6, 0);
        foodHistory.setFood(7, 0);
        foodHistory.setFood(8, 0);
        foodHistory.setFood(9, 0);
        foodHistory.setFood(10, 0);
        foodHistory.setFood(11, 0);
        foodHistory.setFood(12, 0);
        foodHistory.setFood(13, 0);
        foodHistory.setFood(14, 0);
        foodHistory.setFood(15, 0);
        foodHistory.setFood(16, 0);
        foodHistory.setFood(17, 0);
        foodHistory.setFood(18, 0);
        foodHistory.setFood(19, 0);
        foodHistory.setFood(20, 0);
        foodHistory.setFood(21, 0);

        realm.commitTransaction();
    }

}
