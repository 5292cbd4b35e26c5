/*
 * Gates entry to MainActivity on ad-consent status from the User Messaging Platform. After a short
 * delay it requests consent info if online, or shows a no-internet dialog, and reconnecting while
 * that dialog is up retries the request. When a form is available it loads the form, stores it in
 * BaseApplication.consentForm, and shows it only for REQUIRED status. Every other outcome, errors
 * included, continues to the app. A five-second timeout restarts at each request step, and when it
 * fires it continues to the app and blocks late callbacks.
 */
package com.landetor.classes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.utils.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConsentActivity : Hilt_ConsentActivity(){
    /**
     * Stops the connectivity observer and the delayed launch from both starting a request.
     */
    var consentInfoRequestedOnce = false
    private lateinit var consentInformation: ConsentInformation                 // set in requestConsentInformation()
    private var noInternetDialog: AlertDialog? = null
    @Inject lateinit var utils : Utils
    /**
     * Only the timeout clears this flag. Once it is false, the guarded callbacks return early, so
     * continueToApp is not reached a second time.
     */
    private var allowResponceFromGPlayRequest = true
    private val requestTimeOffInSec = 5f // seconds
    private val requestHandler = Handler()

    var userIsOnline = true
    var requestTimeoutRunnable = Runnable { RequestTimedOut() }

    /**
     * Removes any pending timeout before posting a new 5000 ms one, so at most one timeout is
     * queued.
     */
    private fun resetAndStartRequestTimeOff() {
        allowResponceFromGPlayRequest = true
        stopTimeOutHandler()
        requestHandler.postDelayed(requestTimeoutRunnable, (requestTimeOffInSec * 1000).toLong())
    }

    private fun stopTimeOutHandler(){
        requestHandler.removeCallbacks(requestTimeoutRunnable)
    }

    private fun fireNoInternetDialog(
        goToWifi: () -> Unit,
        cancelAction: () -> Unit) {
        noInternetDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_no_internet_title)
            .setMessage(R.string.dialog_no_internet_message)
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> cancelAction() }
            .setPositiveButton(R.string.dialog_no_internet_turn_on, null)
            .setOnCancelListener { cancelAction() }
            .setCancelable(false)
            .create()

        noInternetDialog?.apply {
            // The positive button was created with a null listener, and its click handler is
            // attached once the button exists after show. Tapping it therefore opens Wi-Fi
            // settings without dismissing the dialog.
            setOnShowListener {
                noInternetDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener{
                        goToWifi()
                    }
            }

            // The connectivity observer treats a non-null dialog as waiting for the network, so
            // the field must be cleared here.
            noInternetDialog?.setOnDismissListener {
                noInternetDialog = null
            }

            noInternetDialog?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // commit writes synchronously, so the flag is stored before any consent request starts.
        PreferenceManager.getDefaultSharedPreferences(this).edit().also {
            it.putInt("IABTCF_EnableAdvertiserConsentMode", 1)
            it.commit()
        }

        // Null values are ignored. Going online while the dialog is open dismisses it and starts
        // the request.
        ConnectionLiveData(this).observe(this) {
            if(it != null) {
                userIsOnline = it
                if(noInternetDialog != null && it) {
                    noInternetDialog?.dismiss()
                    requestConsentInformation()
                }
            }
        }
        setContentView(R.layout.activity_consent)

        lifecycleScope.launch {
            // userIsOnline starts true, so unless the observer reports offline within these 500
            // ms, the request is attempted.
            delay(500)
            if (userIsOnline)
                requestConsentInformation()   // only call when connected to internet
            else {
                // fire no internet dialog
                fireNoInternetDialog(
                    goToWifi = {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    },
                    cancelAction = {
                        noInternetDialog?.dismiss()
                        // close ConsentActivity
                        finish()
                    },
                )
            }
        }
    }

    private fun requestConsentInformation() {
        if(consentInfoRequestedOnce)
            return

        consentInfoRequestedOnce = true
        resetAndStartRequestTimeOff()
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Both the failure path and the no-form path continue to the app.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {   //  success consent info request
                if(consentInformation.isConsentFormAvailable)
                    checkGDPRStatus()
                else {
                    GdprFormAcceptedOrNotRequired()
                }
            },
            {   //  fail
                formError -> Log.i("test_gdpr", "requestConsentInformation error")
                GdprFormAcceptedOrNotRequired()
            }
        )
    }

    private fun checkGDPRStatus() {
        if(!allowResponceFromGPlayRequest)
            return

        resetAndStartRequestTimeOff()

        // Cleared first so that a failed load leaves no stale form for isManageConsentBtnRequired.
        BaseApplication.consentForm = null

        UserMessagingPlatform.loadConsentForm(
            this,
            { form : ConsentForm ->
                BaseApplication.consentForm = form
                // Only REQUIRED shows the form; every other status continues to MainActivity.
                when (consentInformation.consentStatus) {
                    ConsentInformation.ConsentStatus.OBTAINED -> GdprFormAcceptedOrNotRequired()
                    ConsentInformation.ConsentStatus.REQUIRED -> showGoogleConsentForm()
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> GdprFormAcceptedOrNotRequired()
                    ConsentInformation.ConsentStatus.UNKNOWN -> GdprFormAcceptedOrNotRequired()
                    else -> {
                        GdprFormAcceptedOrNotRequired()
                    }
                }
            },
            {
                GdprFormAcceptedOrNotRequired()
            }
        )
    }

    fun GdprFormAcceptedOrNotRequired() {
        if(!allowResponceFromGPlayRequest)
            return

        stopTimeOutHandler()
        continueToApp()
    }

    fun continueToApp() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun onDestroy() {
        stopTimeOutHandler()
        super.onDestroy()
    }

    private fun showGoogleConsentForm() {
        if(!allowResponceFromGPlayRequest)
            return

        // Stopping the timeout here means time spent on the form never triggers RequestTimedOut.
        stopTimeOutHandler()

        // After the form closes, checkGDPRStatus reloads it and re-reads the status, which
        // restarts the timeout.
        BaseApplication.consentForm?.show(this){ error : FormError? ->
            checkGDPRStatus()
        }
    }

    /**
     * The flag is set first so that callbacks arriving later return early.
     */
    private fun RequestTimedOut(){
        allowResponceFromGPlayRequest = false
        continueToApp()
    }
}
