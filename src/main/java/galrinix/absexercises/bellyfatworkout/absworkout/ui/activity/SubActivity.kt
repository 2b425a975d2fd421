/*
 * Lists the subscription offers from SubActivityViewModel and starts the purchase flow for the one
 * tapped. The SkuDetails LiveData builds one row per offer. The billing manager's events close the
 * screen once processed subscriptions leave the ads removed. onResume asks the view model to
 * process subscriptions each time the screen comes back.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.SkuDetails

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.SubActivityViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.BillingManager.BILLING_STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * The subscription offers with their prices. A tap starts the purchase; a guest signs in first and
 * comes back here.
 */
class SubActivity : BaseActivity() {
    private lateinit var viewModel: SubActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        setTitle(R.string.sub_title)

        viewModel = ViewModelProvider(this).get(SubActivityViewModel::class.java)
        // Every emitted list rebuilds the offer rows from scratch.
        viewModel.querySkuDetails().observe(this, Observer { showOffers(it) })
        // Once the owned subscriptions are processed, a subscriber has nothing left to buy here.
        viewModel.billingManager!!.billingEvent.observe(this, Observer { state ->
            if (state == BILLING_STATE.PROCESSED && Utils.isAdRemoved(this)) finish()
        })
    }

    /**
     * Runs on start and on return from the purchase flow, so a new purchase is stored and sent.
     */
    override fun onResume() {
        super.onResume()
        viewModel.processSubs()
    }

    private fun showOffers(offers: List<SkuDetails>?) {
        // The spinner goes away on the first result, even a null one.
        findViewById<View>(R.id.progress_bar).visibleOrGone(false)
        // Both null and an empty list show the no-offers text.
        findViewById<View>(R.id.no_offers_textview).visibleOrGone(offers.isNullOrEmpty())
        val container = findViewById<LinearLayout>(R.id.offers_container)
        // Old rows are cleared so that a second emission does not duplicate offers.
        container.removeAllViews()
        for (offer in offers.orEmpty()) {
            val view = layoutInflater.inflate(R.layout.item_sub, container, false)
            view.findViewById<TextView>(R.id.sub_title).text = offer.title
            view.findViewById<TextView>(R.id.sub_price).text = offer.price
            view.setOnClickListener {
                if (viewModel.isGuest()) {
                    startActivity(SignInActivity.getIntent(baseContext, SignInActivity.PARAM_SUB_ACTIVITY))
                    // This screen closes, so sign-in opens a fresh copy with PARAM_SUB_ACTIVITY
                    // instead of returning to a stale one.
                    finish()
                } else {
                    // Starts billing for the tapped SkuDetails from this activity.
                    viewModel.launchFlow(this, offer)
                }
            }
            container.addView(view)
        }
    }
}
