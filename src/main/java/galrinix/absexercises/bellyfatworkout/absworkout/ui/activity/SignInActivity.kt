/*
 * Signs the user in with a Google account or as a guest, registers them with the server, saves the
 * returned user and then navigates on. The Google button launches Google's sign-in intent, whose
 * result returns through onActivityResult and handleSignInResult into registerAPI, which sends the
 * account's ID token. The guest button calls the guest endpoint directly. A non-null user from
 * either call goes to save, which watches the view model's STATE to show progress and open
 * MainActivity plus any screen named by the PARAM extra. disabledBack is 1 while a request runs
 * and is reset to 0 on each observed outcome, and back is ignored until then.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.SignInViewModel

class SignInActivity : BaseActivity() {
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * This is public because RegisterObserver reads progress and writes disabledBack through the
     * activity.
     */
    lateinit var mSignInViewModel: SignInViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is routed through onBackPressed, so it is blocked by the same
            // disabledBack check.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back is ignored while disabledBack is nonzero, which keeps the user here until a request
        // finishes or fails.
        if (mSignInViewModel.disabledBack == 0)
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // Scoped to this activity, so disabledBack and progress survive configuration changes.
        mSignInViewModel = ViewModelProvider(this).get(SignInViewModel::class.java)

        // requestIdToken makes the returned account carry an ID token for the client ID in
        // google_signin_key. That token is what registerAPI sends to the server.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_signin_key))
                .requestEmail()
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(baseContext, gso)
        // Signing out first clears any account cached by an earlier sign-in, so the next sign-in
        // intent is not tied to that account.
        mGoogleSignInClient.signOut()

        findViewById<Button>(R.id.sign_in_button).setOnClickListener {
            // Back is blocked before the sign-in UI opens, and only registerAPI or its callbacks
            // set disabledBack to 0 again.
            mSignInViewModel.disabledBack = 1
            val errorTextView = findViewById<TextView>(R.id.sign_in_error)
            // Any error from a previous attempt is hidden while the new attempt runs.
            errorTextView.visibility = View.GONE
            showProgress(true)
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        findViewById<Button>(R.id.guest_sign_in_button).setOnClickListener {
            mSignInViewModel.disabledBack = 1
            val errorTextView = findViewById<TextView>(R.id.sign_in_error)
            errorTextView.visibility = View.GONE
            showProgress(true)
            registerGuestAPI()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are passed to the superclass only.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so both outcomes
            // reach registerAPI.
            val account = completedTask.getResult(ApiException::class.java)
            registerAPI(account, null)
        } catch (e: ApiException) {
            registerAPI(null, e)
        }
    }

    private fun registerAPI(account: GoogleSignInAccount?, e: ApiException?) {
        // handleSignInResult passes a null account together with the caught exception, so e
        // carries the status code shown in the two-line error message.
        if (account == null) {
            mSignInViewModel.disabledBack = 0
            findViewById<TextView>(R.id.sign_in_error).apply {
                text = """
                ${baseContext.getString(R.string.sign_in_failed_try_later)}.
                ${baseContext.getString(R.string.error_code)}: ${e!!.statusCode}
                """.trimIndent()
            }
            findViewById<TextView>(R.id.sign_in_error).visibility = View.VISIBLE
            showProgress(false)
            return
        }
        // The call is enqueued, so the method returns at once. Retrofit on Android runs the
        // callbacks on the main thread, which is why they can change views directly.
        ServiceGenerator.create(getString(R.string.service_url), "")
            .register(account.idToken)
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    val user = response.body()
                    // Retrofit's body() is null for an unsuccessful HTTP status or an empty body,
                    // and both are shown as a failed sign-in.
                    if (user == null) {
                        showProgress(false)
                        findViewById<TextView>(R.id.sign_in_error).apply {
                            text = baseContext.getString(R.string.sign_in_failed_try_later)
                        }
                        findViewById<TextView>(R.id.sign_in_error).visibility = View.VISIBLE
                        mSignInViewModel.disabledBack = 0
                    } else
                        save(user)
                }

                // Network or conversion failures restore the form and re-enable back.
                override fun onFailure(call: Call<User>, t: Throwable) {
                    showProgress(false)
                    findViewById<TextView>(R.id.sign_in_error).visibility = View.VISIBLE
                    mSignInViewModel.disabledBack = 0
                }

            })
    }

    private fun registerGuestAPI() {
        // Guest registration sends no token, and its callbacks handle results the same way as the
        // Google path.
        ServiceGenerator.create(getString(R.string.service_url), "")
            .registerGuest()
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    val user = response.body()
                    if (user == null) {
                        showProgress(false)
                        findViewById<TextView>(R.id.sign_in_error).apply {
                            text = baseContext.getString(R.string.sign_in_failed_try_later)
                        }
                        findViewById<TextView>(R.id.sign_in_error).visibility = View.VISIBLE
                        mSignInViewModel.disabledBack = 0
                    } else
                        save(user)
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                    showProgress(false)
                    findViewById<TextView>(R.id.sign_in_error).apply {
                        text = baseContext.getString(R.string.sign_in_failed_try_later)
                    }
                    findViewById<TextView>(R.id.sign_in_error).visibility = View.VISIBLE
                    mSignInViewModel.disabledBack = 0
                }
            })
    }

    private fun save(user: User) {
        // saveOnServer's stream is observed with this activity as lifecycle owner, so updates stop
        // once the activity is destroyed.
        mSignInViewModel
            .saveOnServer(user)
            .observe(this, object : Observer<STATE> {
                override fun onChanged(state: STATE?) {
                    when (state) {
                        // For example, a view model progress of 40 shows "40%" in textview_timer.
                        STATE.LOADING ->
                            findViewById<TextView>(R.id.textview_timer)
                                .text = "${mSignInViewModel.progress}%"
                        STATE.DONE -> {
                            mSignInViewModel.disabledBack = 0
                            if (intent != null) {
                                // MainActivity starts first in a cleared task so it becomes the
                                // root. Any requested screen is then pushed on top of it, and back
                                // from that screen returns to MainActivity.
                                val mainIntent =
                                    Intent(this@SignInActivity, MainActivity::class.java)
                                mainIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(mainIntent)
                                // A missing PARAM reads as 0, which matches no constant, so only
                                // MainActivity opens.
                                if (intent.getIntExtra(PARAM, 0) == PARAM_SUB_ACTIVITY) {
                                    val subIntent =
                                        Intent(baseContext, SubActivity::class.java)
                                    startActivity(subIntent)
                                } else if (intent.getIntExtra(PARAM, 0) == PARAM_WEIGHT_ACTIVITY) {
                                    val weightIntent =
                                        Intent(baseContext, WeightActivity::class.java)
                                    startActivity(weightIntent)
                                } else if (intent.getIntExtra(PARAM, 0) == PARAM_CREATE_TRAINING_ACTIVITY) {
                                    val myTrainingIntent =
                                        Intent(baseContext, MyTrainingActivity::class.java)
                                    startActivity(myTrainingIntent)
                                } else if (intent.getIntExtra(PARAM, 0) == PARAM_PLAN_ACTIVITY) {
                                    // A missing level or day falls back to 1. For example,
                                    // getIntent(ctx, PARAM_PLAN_ACTIVITY, 3, 5) ends in
                                    // PlanActivity with level 3 and day 5 above MainActivity.
                                    val planIntent =
                                        PlanActivity.getIntent(
                                            baseContext,
                                            intent.getIntExtra(LEVEL_ID, 1),
                                            intent.getIntExtra(DAY, 1))
                                    startActivity(planIntent)
                                }
                                // Finishing here removes the sign-in screen once navigation has
                                // been started.
                                finish()
                            }
                        }
                        STATE.ERROR -> {
                            // On a save error, back is re-enabled and a generic problem message is
                            // shown before closing, with no navigation.
                            mSignInViewModel.disabledBack = 0
                            baseContext.showMessage(getString(R.string.there_is_a_problem_try_later))
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Shows either the login form or the progress view, never both.
     */
    private fun showProgress(show: Boolean) {
        findViewById<LinearLayout>(R.id.login_form).visibility = if (show) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.progress_view).visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The plain launch carries only the destination code, so a plan destination reached this
         * way would fall back to level 1, day 1.
         */
        fun getIntent(context: Context, param: Int): Intent {
            return Intent(context, SignInActivity::class.java).apply {
                putExtra(PARAM, param)
            }
        }

        /**
         * Used for PARAM_PLAN_ACTIVITY, whose PlanActivity intent needs the level and day extras.
         */
        fun getIntent(context: Context, param: Int, levelId: Int, day: Int): Intent {
            return Intent(context, SignInActivity::class.java).apply {
                putExtra(PARAM, param)
                putExtra(LEVEL_ID, levelId)
                putExtra(DAY, day)
            }
        }

        /**
         * This is the request code that onActivityResult matches to recognise the Google sign-in
         * result.
         */
        private const val RC_SIGN_IN = 0
        /**
         * These are destination codes for the PARAM extra. Value 0, the default when the extra is
         * absent, opens no extra screen.
         */
        const val PARAM_SUB_ACTIVITY = 1
        const val PARAM_PLAN_ACTIVITY = 2
        const val PARAM_WEIGHT_ACTIVITY = 3
        const val PARAM_CREATE_TRAINING_ACTIVITY = 4

        /**
         * These extra keys are private, so callers build launch intents through the getIntent
         * helpers.
         */
        private const val PARAM = "PARAM"
        private const val LEVEL_ID = "LEVEL_ID"
        private const val DAY = "DAY"
    }
}
