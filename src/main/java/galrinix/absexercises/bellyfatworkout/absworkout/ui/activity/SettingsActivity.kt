/*
 * Shows the current user's settings and writes each change through SettingsViewModel. A settings
 * LiveData redraws every control, while the switches, the time picker and the timeout picker each
 * send one value back. Removing the account asks for confirmation and calls the server's
 * deleteUser. Only a true reply from the server clears the local user, signs out and restarts
 * MainActivity in a fresh task.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.toInt
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogNumberPickerFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.SettingsViewModel

/**
 * The current user's settings. The switches act on clicks only, so showing a value never writes
 * it back.
 */
class SettingsActivity : BaseActivity() {
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        setTitle(R.string.settings_title)

        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // The !! assumes the view model always has a settings LiveData; every value it emits
        // repaints all controls at once.
        viewModel.observeSettings()!!.observe(this, Observer { showSettings(it) })

        // A switch has already toggled when its click arrives, so isChecked is the new state,
        // turned into an Int for the view model.
        switch(R.id.reminder_switch).setOnClickListener { viewModel.setNotification(switch(R.id.reminder_switch).isChecked.toInt()) }
        switch(R.id.sound_switch).setOnClickListener { viewModel.setSound(switch(R.id.sound_switch).isChecked.toInt()) }
        switch(R.id.push_switch).setOnClickListener { viewModel.setPush(switch(R.id.push_switch).isChecked.toInt()) }
        switch(R.id.auto_start_switch).setOnClickListener { viewModel.setAutoStart(switch(R.id.auto_start_switch).isChecked.toInt()) }
        switch(R.id.laps_switch).setOnClickListener { viewModel.setLaps(switch(R.id.laps_switch).isChecked.toInt()) }

        // The picker opens at the stored hour and minute and follows the device's 12- or 24-hour
        // setting; getSettings()!! throws if no settings exist yet.
        findViewById<View>(R.id.reminder_time_layout).setOnClickListener {
            val settings = viewModel.getSettings()!!
            TimePickerDialog(this, { _, hour, minute -> viewModel.setNotificationTime(hour, minute) },
                settings.notificationHour, settings.notificationMinute, DateFormat.is24HourFormat(this)).show()
        }

        // The picker is bounded by MIN_TIMEOUT and MAX_TIMEOUT and starts at the stored timeout;
        // cancelling leaves it unchanged.
        findViewById<View>(R.id.timeout_layout).setOnClickListener {
            val picker = DialogNumberPickerFragment.newInstance(getString(R.string.settings_timeout),
                MIN_TIMEOUT, MAX_TIMEOUT, viewModel.getSettings()!!.timeout)
            picker.setEventListener(object : DialogNumberPickerFragment.EventListener {
                override fun onYes(value: Int) {
                    viewModel.setTimeout(value)
                }

                override fun onCancel() {
                }
            })
            picker.show(supportFragmentManager, DialogNumberPickerFragment.TAG)
        }

        // Only a signed-in user has an account to remove.
        val removeButton = findViewById<Button>(R.id.remove_account_button)
        removeButton.visibleOrGone(!viewModel.isGuest())
        removeButton.setOnClickListener { askRemoveAccount() }
    }

    /**
     * Looks the switch up anew on each call, so the click lambdas and showSettings always reach
     * the current view.
     */
    private fun switch(id: Int) = findViewById<SwitchCompat>(id)

    private fun showSettings(settings: UserSettings) {
        switch(R.id.reminder_switch).isChecked = settings.notification == 1
        // The time only matters while the reminder is on.
        findViewById<View>(R.id.reminder_time_layout).isEnabled = settings.notification == 1
        // The minute is padded to two digits and the hour is not: hour 7 and minute 5 show "7:05",
        // hour 19 shows "19:05".
        findViewById<TextView>(R.id.reminder_time_textview).text =
            String.format("%d:%02d", settings.notificationHour, settings.notificationMinute)
        switch(R.id.sound_switch).isChecked = settings.sound == 1
        switch(R.id.push_switch).isChecked = settings.push == 1
        findViewById<TextView>(R.id.timeout_textview).text = settings.timeout.toString()
        switch(R.id.auto_start_switch).isChecked = settings.startTrainingAfterRest == 1
        switch(R.id.laps_switch).isChecked = settings.moreLapsSuggestion == 1
    }

    /**
     * The account is deleted on the server first; only then is the local user removed and the
     * app restarted signed out.
     */
    private fun askRemoveAccount() {
        val dialog = DialogYesNoFragment.newInstance(getString(R.string.settings_remove_account_question))
        dialog.show(supportFragmentManager, DialogYesNoFragment.TAG)
        dialog.setEventListener(object : DialogYesNoFragment.EventListener {
            override fun onYes() {
                // The token is required with !!; the button that leads here is hidden for guests.
                ServiceGenerator.create(getString(R.string.service_url), viewModel.currentUser.token!!)
                    .deleteUser()
                    .enqueue(object : Callback<Boolean> {
                        override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                            // Compares with true, so a null body, as from an error reply, counts
                            // as a failure.
                            if (response.body() == true) {
                                // Local removal comes before signOut, while the current user is
                                // still known.
                                viewModel.removeAccount()
                                viewModel.signOut()
                                val intent = Intent(baseContext, MainActivity::class.java)
                                // Clearing the task drops this screen and everything under it, so
                                // Back cannot return to a removed account.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                showMessage(getString(R.string.there_is_a_problem_try_later))
                            }
                        }

                        // A network failure changes nothing locally; only the message is shown.
                        override fun onFailure(call: Call<Boolean>, t: Throwable) {
                            showMessage(getString(R.string.there_is_a_problem_try_later))
                        }
                    })
            }

            override fun onNo() {
            }

            override fun onDismiss() {
            }
        })
    }

    companion object {
        /**
         * Range in which the timeout picker lets the user choose, inclusive.
         */
        const val MIN_TIMEOUT = 5
        const val MAX_TIMEOUT = 60
    }
}
