/*
 * Screen for one day of the food plan. It reads the day from the intent and shows a native ad when
 * ads are not removed. It binds a checkbox to that day's FoodHistory flag and a switch to the
 * user's veg setting, then lists the meals. Each control writes straight through
 * FoodDetailViewModel. Toggling veg also rebuilds the meal list, because the listed plan items are
 * chosen by that flag.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FoodDetailViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * The meals of one day of the food plan, the vegetarian switch, and the mark that the day's food
 * was followed.
 */
class FoodActivity : BaseActivity() {
    private lateinit var viewModel: FoodDetailViewModel
    /**
     * Replaced in onCreate by the DAY extra, which also defaults to 1.
     */
    private var day = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        day = intent.getIntExtra(DAY, 1)
        title = getString(R.string.day_n, day)

        viewModel = ViewModelProvider(this).get(FoodDetailViewModel::class.java)
        // init runs before food and settings are read below, and the !! on food's value throws if
        // it holds nothing.
        viewModel.init()

        // Shows the native ad FoodProgressActivity loaded for this screen.
        if (!Utils.isAdRemoved(baseContext)) {
            val nativeAdView =
                AdManager.getInstance(baseContext).getNativeAdView(R.string.native_advanced_food_detail)
            // A null view means no ad is available, so the container stays empty.
            if (nativeAdView != null) {
                findViewById<FrameLayout>(R.id.ad_view_container).addView(nativeAdView)
                AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_food_detail)
            }
        }

        val followedView = findViewById<CheckBox>(R.id.food_checkbox)
        // Any nonzero value counts as followed. The listener is added after the initial state is
        // set, so that setting isChecked doesn't write back.
        followedView.isChecked = viewModel.food!!.value!!.getFood(day) != 0
        followedView.setOnCheckedChangeListener { _, checked ->
            viewModel.setFoodHistory(day, if (checked) 1 else 0)
        }

        val vegView = findViewById<SwitchCompat>(R.id.veg_switch)
        // A missing settings row reads as not vegetarian, here and in showMeals.
        vegView.isChecked = viewModel.settings?.veg == 1
        vegView.setOnCheckedChangeListener { _, checked ->
            viewModel.setVeg(if (checked) 1 else 0)
            // showMeals reads veg from settings again, after setVeg has run.
            showMeals()
        }

        showMeals()
    }

    /**
     * One block per meal type, in the order of the day, listing the plan's items by name.
     */
    private fun showMeals() {
        val veg = viewModel.settings?.veg ?: 0
        val container = findViewById<LinearLayout>(R.id.meals_container)
        // Cleared first so that a rebuild after a veg toggle replaces the meal blocks instead of
        // appending to them.
        container.removeAllViews()
        for ((type, title) in MEALS) {
            val mealView = layoutInflater.inflate(R.layout.food_meal_item, container, false)
            mealView.findViewById<TextView>(R.id.meal_title).setText(title)
            // One item name per line, and an entry without a FoodItem throws on the !!.
            mealView.findViewById<TextView>(R.id.meal_items).text =
                viewModel.getFoodPlanByDayAndType(day, type, veg)
                    .joinToString("\n") { it.item!!.getName(this) }
            container.addView(mealView)
        }
    }

    companion object {
        private const val DAY = "DAY"

        /**
         * FoodPlan types in the order of the day: breakfast, snack, lunch and dinner.
         */
        private val MEALS = listOf(
            0 to R.string.breakfast,
            3 to R.string.snack,
            1 to R.string.lunch,
            2 to R.string.dinner
        )

        /**
         * day is 1..21.
         */
        @JvmStatic
        fun getIntent(context: Context?, day: Int): Intent {
            return Intent(context, FoodActivity::class.java).apply {
                putExtra(DAY, day)
            }
        }
    }
}
