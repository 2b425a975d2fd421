/*
 * Main screen that hosts the bottom-navigation fragments and a side drawer whose menu, header and
 * avatar depend on whether the user is a guest. onCreate gets the MainViewModel, clears alarm
 * notifications, wires the toolbar, drawer toggle, drawer item handler and bottom navigation, then
 * fills the header from stored user and premium state. onResume runs after onCreate, so the
 * lateinit viewModel is always set there, and it shows at most one of the rating dialog or the
 * subscription screen. Sign-in and sign-out restart the task so this setup runs again with the new
 * user state.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.AlarmReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogCustomViewFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.MainViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class MainActivity : BaseActivity() {
    private lateinit var viewModel: MainViewModel

    /**
     * The rating dialog takes priority; the subscription screen is checked only when no rating
     * dialog is due.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.showRatingDialog()) {
            // The flag is cleared before showing, so leaving and returning to the screen does not
            // reopen the dialog.
            viewModel.setRatingDialogShow(false)
            // Custom layout
            val layout = layoutInflater.inflate(R.layout.custom_dialog_rating, null)
            val title = baseContext.getString(R.string.rate_the_app)
            val dialogCustomViewFragment =
                DialogCustomViewFragment.newInstance(title, R.drawable.ic_star_white_36dp, R.string.later)
            // showNow commits the transaction synchronously, so the fragment is already added when
            // setView and setEventListener run just below.
            dialogCustomViewFragment.showNow(supportFragmentManager, DialogCustomViewFragment.TAG)
            // Apply custom layout
            dialogCustomViewFragment.setView(layout)
            // Handle dialog button clicks
            dialogCustomViewFragment.setEventListener(object : DialogCustomViewFragment.EventListener {
                override fun onOk() {
                    try {
                        // The app is marked as rated before the store page opens, so the flag
                        // stays set even when no activity can handle the intent and the catch
                        // branch shows a message instead.
                        Utils.markRated(baseContext, true)
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getBaseContext().packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        baseContext.showMessage(getString(R.string.no_google_play))
                    }
                }

                // Choosing "later" does nothing here; the show flag was already cleared above, so
                // the dialog stays hidden until the view model reports it due again.
                override fun onCancel() {

                }
            })
        } else if (viewModel.showSubDialog()) {
            // Cleared before launching so the subscription screen opens once per trigger, not on
            // every resume.
            viewModel.setSubShow(false)
            startActivity(Intent(baseContext, SubActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // Cancel notification from AlarmReceiver
        if (intent != null) {
            // Only launches carrying the alarm extra clear notifications; cancelAll removes every
            // notification this app has posted, not just the reminder.
            val isAlarm = intent.getBooleanExtra(AlarmReceiver.IS_ALARM, false)
            if (isAlarm) {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
            }
        }
        // The toolbar must become the action bar before the drawer toggle below is built against
        // it.
        setSupportActionBar(findViewById<Toolbar>(R.id.tb))

        findViewById<ImageButton>(R.id.promoButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@MainActivity, PromoActivity::class.java))
            }
        })
        findViewById<ImageButton>(R.id.instaButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // First tries the social app by package; setPackage limits resolution to that app,
                // so if it is missing an ActivityNotFoundException sends control to a plain VIEW
                // intent any browser can take, and only if that also fails is a message shown.
                try {
                    val instagramIntent = Intent(Intent.ACTION_VIEW)
                    instagramIntent.setPackage("com.instagram.android")
                    instagramIntent.data = Uri.parse("https://www.instagram.com/example_profile")
                    startActivity(instagramIntent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_profile")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Utils.showMessage(baseContext, "Instagram app not found")
                    }

                }
            }
        })

        val toggle =
            ActionBarDrawerToggle(
                this,
                findViewById<DrawerLayout>(R.id.drawer_layout),
                findViewById<Toolbar>(R.id.tb),
                R.string.drawer_is_open,
                R.string.drawer_is_closed
            )

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.navView)
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {

            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                
                // Ids with no branch here still close the drawer below.
                when (item.itemId) {
                    R.id.nav_exercises -> {
                        startActivity(Intent(this@MainActivity, ExercisesActivity::class.java))
                    }
                    R.id.nav_weight -> {
                        startActivity(Intent(this@MainActivity, WeightActivity::class.java))
                    }
                    R.id.nav_food -> {
                        startActivity(Intent(this@MainActivity, FoodProgressActivity::class.java))
                    }
                    R.id.nav_settings -> {
                        startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
                    }
                    R.id.nav_share -> {
                        val shareIntro = getString(R.string.intro_app_short)
                        val shareAppName = getString(R.string.app_name)
                        // "%1s" and "%2s" are minimum widths, not argument positions, so for
                        // non-empty strings this simply joins the store prefix and the package
                        // name.
                        val shareLink = String.format("%1s%2s", getString(R.string.playstore), packageName)
                        val shareMessage = "$shareIntro $shareAppName: $shareLink"
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        val checkoutThisApp = getString(R.string.checkout_this_app)
                        val appName = getString(R.string.app_name)
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(checkoutThisApp, appName))
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        sendIntent.type = "text/plain"
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
                    }
                    R.id.nav_sign_in -> {
                        val intent = Intent(baseContext, SignInActivity::class.java)
                        // NEW_TASK with CLEAR_TASK finishes every activity in the task, leaving
                        // the sign-in screen as the only one.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                    R.id.nav_sign_out -> {
                        // After sign-out a fresh MainActivity in a cleared task runs onCreate
                        // again, so isGuest now picks the signed-off menu and guest avatar.
                        viewModel.signOut()
                        val intent = Intent(baseContext, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                // Returning false keeps the tapped item from being shown as selected in the
                // drawer.
                return false
            }
        })

        // Needs the content view set above, since the controller is looked up from the
        // nav_host_fragment view.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        NavigationUI.setupWithNavController(
            findViewById<BottomNavigationView>(R.id.bottom_nav_view),
            navController
        )

        val premiumBadgeView =
            findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<TextView>(R.id.premiumBadgeView)
        // The premium badge and the try-premium link use opposite conditions, so exactly one of
        // them is visible.
        premiumBadgeView.visibleOrGone(Utils.isAdRemoved(this))
        
        val tryPremiumView =
            findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<TextView>(R.id.tryPremium)
        tryPremiumView.visibleOrGone(!Utils.isAdRemoved(this))
        tryPremiumView.setOnClickListener {
            startActivity(Intent(baseContext, SubActivity::class.java))
        }

        val avatarView = findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<ImageView>(R.id.avatarView)
        val usernameView = findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<TextView>(R.id.usernameView)
        val currentUser = viewModel.currentUser
        val name = currentUser.getName(baseContext)
        usernameView.text = name

        // The menu is inflated after the item listener is set; the listener matches by item id, so
        // it works for either menu.
        findViewById<NavigationView>(R.id.navView).inflateMenu(
            if (viewModel.isGuest()) R.menu.activity_main_drawer_signed_off else R.menu.activity_main_drawer_signed_in
        )
        // The food item is shown only when the has_food resource is the number 1; a non-numeric
        // value would make toInt throw.
        navigationView.menu.findItem(R.id.nav_food).isVisible = (getString(R.string.has_food).toInt() == 1)
        // Guests always get the bundled guest icon; signed-in users load their stored picture,
        // with the same icon as placeholder while it loads.
        if (viewModel.isGuest()) {
            Glide.with(baseContext)
                .load(R.drawable.ic_guest_60dp)
                .circleCrop()
                .into(avatarView)
        } else {
            Glide.with(baseContext!!)
                .load(viewModel.getLocalUserStat().picture)
                .placeholder(R.drawable.ic_guest_60dp)
                .circleCrop()
                .into(avatarView)
        }
    }
    
    companion object {
        /**
         * CLEAR_TOP means that if a MainActivity is already in the task, the activities above it
         * are finished instead of stacking a second copy.
         */
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
