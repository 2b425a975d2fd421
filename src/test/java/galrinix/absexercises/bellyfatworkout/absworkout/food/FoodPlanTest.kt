/*
 * Robolectric tests cover the 21-day food plan: the progress grid in FoodProgressActivity and
 * FoodFragment, the day screen in FoodActivity, the guest's FoodHistory fields, and the view
 * model's meal choice. Tests set days as followed by writing the guest's FoodHistory row directly,
 * then read the result back from the drawable each grid cell was given. Day cells are reached by
 * laying the RecyclerView out at a fixed size and taking the view holder at position day - 1.
 * Meals are read off the day screen's container as "title: items" strings, so a whole day compares
 * in one assertion.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.food

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FoodActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FoodProgressActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.FoodFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FoodDetailViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoodPlanTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks already posted to the main looper, such as UI updates that follow a database
     * write.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Changes the guest's FoodHistory inside a transaction before a screen is built; findFirst!!
     * needs the guest's row to be seeded already.
     */
    private fun guestFood(block: (FoodHistory) -> Unit) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { block(it.where(FoodHistory::class.java).equalTo("user.id", User.GUEST_ID).findFirst()!!) }
        realm.close()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // A fixed 1080×1920 pass so the RecyclerView binds its rows and view holders can be looked
        // up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Days count from 1 and adapter positions from 0: day 3 is position 2.
     */
    private fun cell(list: RecyclerView, day: Int) = laidOut(list).findViewHolderForAdapterPosition(day - 1)!!.itemView

    /** The name of the drawable a day cell shows. */
    private fun background(list: RecyclerView, day: Int) =
        context.resources.getResourceEntryName(shadowOf(cell(list, day).findViewById<TextView>(R.id.day_item_textview).background).createdFromResId)

    private fun grid() = Robolectric.buildActivity(FoodProgressActivity::class.java).setup().get()

    private fun dayScreen(intent: Intent) = Robolectric.buildActivity(FoodActivity::class.java, intent).setup().get()

    /**
     * Each meal view becomes one string; items on separate lines are joined with ", ", so a
     * two-item meal reads "Breakfast: A, B".
     */
    private fun meals(activity: FoodActivity): List<String> {
        val container = activity.findViewById<android.view.ViewGroup>(R.id.meals_container)
        return (0 until container.childCount).map {
            val meal = container.getChildAt(it)
            meal.findViewById<TextView>(R.id.meal_title).text.toString() + ": " + meal.findViewById<TextView>(R.id.meal_items).text.toString().replace("\n", ", ")
        }
    }

    @Test
    fun theGridShowsTheFollowedDaysOpensADayAndResets() {
        // Only day 2 is marked, so cell 2 gets the filled drawable and cell 1 the empty one.
        guestFood { it.food2 = 1 }
        val activity = grid()
        val list = activity.findViewById<RecyclerView>(R.id.food_recyclerview)
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals("food_selector", background(list, 2))
        assertEquals("food_selector_empty", background(list, 1))

        // A cell click opens FoodActivity with its day in the "DAY" extra.
        cell(list, 3).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FoodActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("DAY", 0))

        activity.findViewById<View>(R.id.reset_button).performClick()
        // The reset does not show in the grid until the main looper has run.
        idle()
        assertEquals("food_selector_empty", background(list, 2))
    }

    @Test
    fun dayThreeShowsItsMealsFollowsTheVegSwitchAndMarkingItFillsItsCell() {
        val gridActivity = grid()
        val list = gridActivity.findViewById<RecyclerView>(R.id.food_recyclerview)
        cell(list, 3).performClick()
        // The day screen is built from the exact intent the grid started, so the wiring between
        // the two is tested too.
        val day = dayScreen(shadowOf(gridActivity).nextStartedActivity)

        assertEquals("Day 3", day.title.toString())
        assertEquals(listOf(
            "Breakfast: Wholegrain bread toast with chicken fillet and cheese, Coffee or tea without sugar, with low-fat milk",
            "Snack: Low-fat yogurt (up to 2%), no sugar, Fruit, 1–2 pieces (apple, orange, grapefruit)",
            "Lunch: New potatoes, boiled or baked, Chicken breast, steamed or boiled",
            "Dinner: Vegetable salad (carrot, tomatoes, cucumbers, lettuce, bell pepper), Steamed fish"), meals(day))

        // The veg switch changes the meat and fish items while the items without them stay the
        // same.
        day.findViewById<View>(R.id.veg_switch).performClick()
        assertEquals(listOf(
            "Breakfast: Wholegrain bread toast with vegetables, Coffee or tea without sugar, with low-fat milk",
            "Snack: Low-fat yogurt (up to 2%), no sugar, Fruit, 1–2 pieces (apple, orange, grapefruit)",
            "Lunch: New potatoes, boiled or baked, Vegetable salad (carrot, tomatoes, cucumbers, lettuce, bell pepper)",
            "Dinner: Vegetable salad (carrot, tomatoes, cucumbers, lettuce, bell pepper), Tofu"), meals(day))

        day.findViewById<View>(R.id.food_checkbox).performClick()
        // The grid activity is still alive; after the looper runs, its cell 3 shows the filled
        // drawable.
        idle()
        assertEquals("food_selector", background(list, 3))
    }

    @Test
    fun theFragmentShowsTheSameGridAndOpensADay() {
        guestFood { it.food21 = 1 }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // FoodFragment is hosted in a bare FragmentActivity, so the grid works without
        // FoodProgressActivity.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FoodFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.food_recyclerview)
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals("food_selector", background(list, 21))

        cell(list, 5).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FoodActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("DAY", 0))
    }

    @Test
    fun eachDayIsItsOwnFieldOfTheFoodHistorySentToTheServer() {
        val realm = Realm.getDefaultInstance()
        val dao = RealmUtils.foodModel(realm)
        val guest = RealmUtils.userModel(realm).getUserById(User.GUEST_ID)
        for (day in 1..21) {
            // Each pass clears all 21 days before marking one, so earlier passes leave no marks.
            dao.resetFoodHistory(guest)
            dao.setFoodHistory(day, 1, guest)
            val json = ServiceGenerator.gson().toJsonTree(dao.getOneToSync(User.GUEST_ID)).asJsonObject
            // For day 5, for example, the expected fields are four 0s, then a 1, then sixteen 0s.
            assertEquals((1..21).map { if (it == day) 1 else 0 }, (1..21).map { json["food$it"].asInt })
        }
        realm.close()
    }

    @Test
    fun thePlanIsChosenByDayMealTypeAndVeg() {
        // Built straight on the application, without any screen.
        val viewModel = FoodDetailViewModel(RuntimeEnvironment.getApplication())
        // Arguments are day, meal type and veg flag; only the item ids are compared.
        fun items(day: Int, type: Int, veg: Int) = viewModel.getFoodPlanByDayAndType(day, type, veg).map { it.item!!.id }

        assertEquals(listOf(32, 30), items(3, 0, 0))
        // With the veg flag the first item changes from 32 to 4 and the second, 30, stays.
        assertEquals(listOf(4, 30), items(3, 0, 1))
        assertEquals(listOf(6, 19), items(3, 2, 0))
        assertEquals(listOf(1, 30), items(1, 0, 0))
    }
}
