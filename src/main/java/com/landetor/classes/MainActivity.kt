/*
 * Hosts the app's single navigation host fragment and answers the events that fragments post,
 * either by switching section graphs or by showing dialogs. onCreate restores or loads the last
 * active section, applies the theme and header state, then subscribes to LiveData from the shared
 * InterFragmentCommunicationModel, NavigationStateManager, remote config, billing and the music
 * service connection. The companion field lastActiveAdModule is the shared state that picks the
 * start graph, the header label and the content of the paused-music notification. It is stored on
 * each section switch and kept in the instance bundle. The first graph is set only when an
 * entry-ad event arrives, and the lifecycle hooks pause non-premium playback on leaving and stop
 * the music service once the activity finishes.
 */
package com.landetor.classes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import com.appsflyer.AppsFlyerLib
import com.landetor.classes.databinding.ActivityMainBinding
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.ui.customview.SectionChooser
import com.landetor.classes.ui.dialog.DialogStillListening
import com.landetor.classes.ui.dialog.DialogUserSubscribed
import com.landetor.classes.ui.dialog.DialogWikipediaExternalData
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.classes.utils.ContextWrapper
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.common.ui.livedata.ConnectionLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.UtilsSubscriptions
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.navigation.UserInteractionEnabledState
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.LastActiveModule
import com.landetor.core.utils.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    @Inject
    lateinit var utilsSubscriptions: UtilsSubscriptions

    @Inject
    lateinit var inAppHelper: InAppHelper

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var userSettings: UserSettings

    @Inject
    lateinit var classicalMusicRepository: ClassicalMusicRepository

    @Inject
    lateinit var ringtonesRepository: RingtonesRepository

    @Inject
    lateinit var sharedPrefsManager: SharedPrefsManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var appEventsHelper: AppEventsHelper

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives recreation;
         * onCreate overwrites it from the saved bundle or from storage, and each section switch
         * updates it before navigating.
         */
        var lastActiveAdModule = LastActiveModule.RINGTONE_MODULE
        const val LINK_TO_PAYMENT_SETTINGS = "https://play.google.com/store/paymentmethods"
    }

    /**
     * Set by GoToAppropriateSection on its first run, so that later entry events cannot rebuild
     * the graph and send the user back to the start section.
     */
    var goToAppropriateScetionFired = false

    private lateinit var binding: ActivityMainBinding
    private var notificationManager: NotificationsManager? = null
    /**
     * Updated by the playbackState observer; onPause reads it to decide whether to post the
     * non-premium notification.
     */
    var IsPlayerPlaying = false
    /**
     * Both song fields are filled or cleared together by the nowPlaying observer and are passed as
     * they are to the notification shown in onPause.
     */
    var currentSongName: String? = null
    var currentSongImageUrl: String? = null

    /**
     * Non-null only while the no-internet dialog exists; its dismiss listener resets it, and the
     * connection observer uses it as the sign that a reconnect should run onConnected.
     */
    var noInternetDialog: AlertDialog? = null
    private var clearCacheDialog: AlertDialog? = null
    /**
     * Assigned in FireNoInternetDialog before that dialog is created, so whenever noInternetDialog
     * is non-null this lambda is already initialized.
     */
    private lateinit var onConnected: () -> Unit
    private val last_active_module_key = "last_active_module_key"

    /**
     * Saves the companion module so that onCreate can restore it with a cast; on a restore,
     * onCreate relies on this key being present in the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(last_active_module_key, lastActiveAdModule)
        super.onSaveInstanceState(outState)
    }

    /**
     * Scoped to this activity, so fragments that request the activity-scoped model share this
     * instance and its event LiveData.
     */
    private val communicationModel by viewModels<InterFragmentCommunicationModel>()
    val navigationState = NavigationStateManager.navigationState
    private val userInteractionState = NavigationStateManager.userInteractionState

    /**
     * Reads the notification extras and acts on at most one, checked in a fixed order: go-premium,
     * re-engage, the two weekday ids, category unlock, then premium category. Integer extras
     * default to -1, so an absent key fails the greater-than-zero test; with a null intent every
     * value is null and nothing happens. Only the go-premium branch changes the UI, and it does so
     * only for a user who is not premium; the other branches log an event or do nothing.
     */
    fun processIntentForMainActivity(intent: Intent?, fromNewIntent: Boolean = false){
        val notificationBundleValueFriday = intent?.getIntExtra("65124", -1)
        val notificationBundleValueSaturday = intent?.getIntExtra("65125", -1)
        val notificationBundleValueReEngage = intent?.getIntExtra("65123", -1)
        val notificationBundleValueCategoryUnlock = intent?.getIntExtra("65126", -1)
        val notificationBundleIdGoPremiumMusicService = intent?.getIntExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", -1)
        val notificationPremiumCatId = intent?.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")

        if (notificationBundleIdGoPremiumMusicService != null && notificationBundleIdGoPremiumMusicService > 0){
            if (notificationBundleIdGoPremiumMusicService == NotificationsManager.GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID){
                if (!Utils.isUserPremium(this)){
                    // postValue hands the event to the shared model; the fragment that observes
                    // goProEvent opens the upgrade screen.
                    communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromClassicalMusicNotification)
                    AppEventsHelper.logNotifEvent(this, "go_pro_music_classical_notif_click")
                }
                else{
                    Log.i("notif_tag", "user is allready premium, don't fire fire go pro screen")
                }

            }
        } else if (notificationBundleValueReEngage != null && notificationBundleValueReEngage>0){
            //Analytics
            AppEventsHelper.logNotifEvent(this, "re_engage_notif_1_clicked")
        } else if (notificationBundleValueFriday != null && notificationBundleValueFriday>0){
            //Analytics
            AppEventsHelper.logNotifEvent(this, "re_engage_notif_1_clicked")
        } else if (notificationBundleValueSaturday != null && notificationBundleValueSaturday>0){
            //Analytics
            AppEventsHelper.logNotifEvent(this, "re_engage_notif_1_clicked")
        } else if (notificationBundleValueCategoryUnlock != null && notificationBundleValueCategoryUnlock>0){
            AppEventsHelper.logNotifEvent(this, "unlock_for_free_notif_clicked")

        } else if (notificationPremiumCatId?.isNotEmpty() == true){
            //no action for premium category notifications
        }

    }

    /**
     * Also routes intents that reach this existing instance through the same extras handling that
     * onCreate uses.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        processIntentForMainActivity(intent)
    }

    /**
     * Wraps the base context in the chosen locale before the activity uses it, so that resources
     * resolve in that language. A stored CHOSEN_LANGUAGE_KEY wins over the device locale: with
     * "de" stored, Locale("de") is used even on an English device. Because this runs on every
     * creation, recreate() in onUserLanguageChanged is enough to apply a new choice.
     */
    override fun attachBaseContext(newBase: Context?) {
        val preferences = newBase!!.getSharedPreferences(newBase.packageName, Context.MODE_PRIVATE)
        val lang = Utils.GetCurrentLocale(newBase)

        /*--- maybe there's no language set ---*/
        val finalLanguage = if (preferences.contains("CHOSEN_LANGUAGE_KEY")) {
            preferences.getString("CHOSEN_LANGUAGE_KEY", "en").toString()
        } else {
            lang
        }
        val locale = Locale(finalLanguage)

        val contextWrapper = ContextWrapper.wrap(newBase, locale)
        super.attachBaseContext(contextWrapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppsFlyerLib.getInstance().start(this);

        // A non-null bundle means a restore, so the module comes back from the saved state and the
        // first-entry work is skipped; on a fresh start the module is read from storage and the
        // entry count, the first-entry time and the remote config fetch are handled.
        if (savedInstanceState != null) {
            lastActiveAdModule = savedInstanceState.getSerializable(last_active_module_key) as LastActiveModule
        } else {
            lastActiveAdModule = utils.returnLastActiveModule()
            // A fresh start is an app entry: the entry count drives the first-entry checks.
            Utils.incrementAppEntryNum(this)
            utils.setTimeOfFirstEntry(this)
            remoteConfigHelper.initRemoteConfig(this)
        }

        // Reset on each creation so that state left by an earlier instance does not carry over.
        Utils.singleWallpaperFragmentWasActive = false

        // Static reference so AdsManager can reach the current activity; each new instance
        // overwrites it.
        AdsManager.activity = this
        // Reacts only while the no-internet dialog exists. When a connection arrives it dismisses
        // the dialog, whose dismiss listener clears the field, and then runs the retry callback
        // stored by FireNoInternetDialog. A loss of connection while the dialog is open does
        // nothing here.
        ConnectionLiveData(this).observe(this, {
            it?.let {
                if (noInternetDialog != null) {
                    if (it) {
                        noInternetDialog?.dismiss()
                        onConnected.invoke()
                    }
                }
            }
        })

        // Maps the stored theme choice to a night mode: SystemDefault follows the system, Dark
        // forces night, and any other value forces day.
        when (UserSettings.GetUserActiveTheme(this)) {
            UserSettings.SystemThemeType.SystemDefault -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            UserSettings.SystemThemeType.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }


        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.tag("main_act_tag")

        // Starts with an empty header, with settings and the app name hidden, until a fragment
        // posts a different state.
        NavigationStateManager.navigationState.postValue(NavigationState.NoButtonInHeader)

        // AdsManager keeps these two containers statically to place native ads; they are looked up
        // after setContentView so that the views exist.
        AdsManager.fullscreenNativeParrent = findViewById(R.id.fullscreen_native_parrent)
        AdsManager.bottomSetAsNativeParrent = findViewById(R.id.bottom_set_as__native_parrent)

        observe(navigationState, ::onNavigationStateChanged)

        observe(userInteractionState, ::onUserInteractionStateChanged)

        observe(UserSettings.userLanguageSelectionLiveData, ::onUserLanguageChanged)

        observe(remoteConfigHelper.fetchFinished, ::remoteConfigFetchFinished)

        // Cached for onPause, which cannot wait for a LiveData answer while the activity is
        // leaving.
        observe(inAppHelper.isUserPremium()) { isUserPremium = it }

        observe(musicServiceConnection.playbackState) {
            // True only for a non-null state whose framework state is STATE_PLAYING; buffering,
            // paused and null all read as not playing.
            IsPlayerPlaying = it != null && it.playbackState != null && (it.playbackState as PlaybackState).state == PlaybackState.STATE_PLAYING
        }

        observe(musicServiceConnection.nowPlaying) {
            if(it!= null && it.description.mediaId != null){
                // Title and icon are written at once, as the clear below is. An item without a
                // media id clears both fields, so the pause notification carries no song data.
                currentSongName = it.description.title?.toString()
                currentSongImageUrl = it.description.iconUri?.toString()
            } else {
                currentSongName = null
                currentSongImageUrl = null
            }

        }

        // Both header clicks go through helpers: settings goes to the guarded navigation, and the
        // section title opens the section drawer.
        binding.settingsButton.setOnClickListener {

            navigateToSettingsFragment()
        }
        binding.includeNavDynamicFeature!!.root.setOnClickListener {
            findViewById<SectionChooser>(R.id.section_chooser).openNavigationDrawer()
        }

        // Either entry event can arrive first, so both observers call GoToAppropriateSection,
        // whose flag lets only the first call build the graph.
        observe(InterFragmentCommunicationModel.entryAdSequenceFinished) {
            GoToAppropriateSection()
        }

        observe(InterFragmentCommunicationModel.entryInterstitialFired) {
            GoToAppropriateSection()
        }

        observe(InterFragmentCommunicationModel.fireStillListeningDialog) {
            FireStillListeningDialog()
        }

        observe(InterFragmentCommunicationModel.fireWikipediaExternalDialog) {
            FireWikipediaExternalDataDialog(it) //it is wikipediaLink
        }

        // Handles every section switch the same way. It first destroys native ads and stops music
        // so that nothing from the old section survives, then logs three Firebase events (a
        // one-time first-visit event plus two that fire every time), stores the new module so the
        // next cold start opens it, and navigates to that section's graph. The header label is
        // refreshed last, once lastActiveAdModule holds the new value.
        InterFragmentCommunicationModel.navigationBetweenModules.observe(this, {
            adsManager.destroyNativeAdsOnSectionChange()

            stopForegroundMusicService()

            when (it) {
                is  NavigationUserEvents.GoToWhatsAppStickers -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_sticker_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_sticker_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_sticker_click")

                    // The module is stored before navigating, so that the label refresh below and
                    // the next GoToAppropriateSection both see the new section.
                    lastActiveAdModule = LastActiveModule.WHATS_APP_STICKERS
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.stickers_nav_graph)

                }

                is  NavigationUserEvents.GoToClassicalMusic -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_c_music_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_c_music_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_c_music_click")

                    lastActiveAdModule = LastActiveModule.CLASSICAL_MUSIC
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.classicalMusicNavGraph)

                }

                is  NavigationUserEvents.GoToCallScreen -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_clls_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_clls_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_clls_click")

                    lastActiveAdModule = LastActiveModule.CALL_SCREEN_MODULE
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.callScreenNavGraph)
                }
                is  NavigationUserEvents.GoToLiveWallpapers -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_lwllp_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_lwllp_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_lwllp_click")

                    lastActiveAdModule = LastActiveModule.LIVE_WALLPAPER_MODULE
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.liveWallpapersNavGraph)
                }
                is  NavigationUserEvents.GoToWallpapers -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_wllp_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_wllp_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_wllp_click")

                    lastActiveAdModule = LastActiveModule.WALLPAPER_MODULE
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.wallpapersNavGraph)
                }
                is  NavigationUserEvents.GoToRingtones -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_rngt_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_rngt_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_rngt_click")

                    lastActiveAdModule = LastActiveModule.RINGTONE_MODULE
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.ringtonesNavGraph)
                }
                is  NavigationUserEvents.GoToUnitCoverter -> {

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = true, "section_unitconvert_first_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_unitconvert_every_time")

                    appEventsHelper.logEvent(listOf(
                        AppEventsHelper.AnalyticsType.Firebase
                    ), oneTimeLogEvent = false, "section_unitconvert_click")

                    lastActiveAdModule = LastActiveModule.UNIT_CONVERTER_MODULE
                    utils.storeLastActiveModule(lastActiveAdModule)
                    findNavController(R.id.fragment).navigate(R.id.unitConverterNavGraph)
                }

            }

            binding.includeNavDynamicFeature!!.featureName.text = ReturnCurrentSectionLabel()
        })

        // Dialog requests from fragments arrive here; each event carries the callbacks and flags
        // that the matching dialog needs, so the dialog code holds no section-specific logic.
        communicationModel.moduleNavigation.observe(this, { navigationEvent ->
            when (navigationEvent) {
                is  NavigationUserEvents.NoInternetConnection -> {
                    navigationEvent.let {
                        FireNoInternetDialog(
                            it.openWifi,
                            it.cancelAction,
                            it.onInternetConnectedAction,
                            it.cancelable
                        )
                    }
                }

                is  NavigationUserEvents.ErrorGettingDataEvent -> {
                    navigationEvent.let {
                        FireErrorDialog(
                            it.retryAction,
                            it.cancelAction,
                            it.cancelable
                        )
                    }
                }

                is  NavigationUserEvents.CategoryUnlockedKonfetti -> {
                    navigationEvent.let {
                        fireCategoryUnlockKonfetti()
                    }
                }

                is  NavigationUserEvents.CreditsDialogEvent -> {
                    navigationEvent.let {
                        fireCreditsDialog(it.creditsText)
                    }
                }

                is  NavigationUserEvents.RateAppDialog -> {
                    Timber.i("RateAppDialog called from main function")
                    fireRateDialog()
                }

                is  NavigationUserEvents.ClearCacheDialog -> {
                    fireClearCacheDialog()
                }

                is  NavigationUserEvents.UserSubscribed -> {
                    fireUserSubscribedDialog()
                }

                is  NavigationUserEvents.ForceUpdate -> {
                    fireForceUpdateDialog()
                }
                is  NavigationUserEvents.AddStickerPackDialog -> {
                    navigationEvent.let {
                        fireStickerPackDialog(it.cancelable, it.stickerPackName)
                    }
                }
            }
            binding.includeNavDynamicFeature!!.featureName.text = ReturnCurrentSectionLabel()
        })

        // Sets the label once at start, because the two observers above refresh it only when an
        // event arrives.
        binding.includeNavDynamicFeature!!.featureName.text = ReturnCurrentSectionLabel()

        // Notifications are set up before the intent is processed, so that the manager exists for
        // onResume, onPause and the remote config callback.
        initNotifications()

        processIntentForMainActivity(intent)

        checkSubscriptionsStates()
    }

    /**
     * Inflates the main nav graph, chooses its start destination from lastActiveAdModule and
     * installs it; assigning the graph is what shows the first section. The ringtones graph is set
     * first as a default, which stays in place if the module matches none of the branches below.
     * Example: a saved CLASSICAL_MUSIC module makes the classical music graph the first screen.
     * Runs at most once per instance because of the flag.
     */
    private fun GoToAppropriateSection(){

        if (goToAppropriateScetionFired) return
        goToAppropriateScetionFired = true

        val navController = findNavController(R.id.fragment)

        // Then we create a graph programmatically
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)

        //define starting section
        graph.setStartDestination(R.id.ringtonesNavGraph)

        //Check last active ad module and set it as starting section
        when (lastActiveAdModule){
            LastActiveModule.RINGTONE_MODULE -> { graph.setStartDestination(R.id.ringtonesNavGraph)}
            LastActiveModule.WALLPAPER_MODULE -> { graph.setStartDestination(R.id.wallpapersNavGraph)}
            LastActiveModule.CALL_SCREEN_MODULE -> { graph.setStartDestination(R.id.callScreenNavGraph)}
            LastActiveModule.LIVE_WALLPAPER_MODULE -> { graph.setStartDestination(R.id.liveWallpapersNavGraph)}
            LastActiveModule.WHATS_APP_STICKERS -> {graph.setStartDestination(R.id.stickers_nav_graph)}
            LastActiveModule.UNIT_CONVERTER_MODULE -> { graph.setStartDestination(R.id.unitConverterNavGraph)}
            LastActiveModule.CLASSICAL_MUSIC -> {graph.setStartDestination(R.id.classicalMusicNavGraph)}
        }

        // Last, set the graph
        navController.graph = graph

    }

    /**
     * The static settingsClicked flag blocks a second navigation from repeated taps; this method
     * only sets it, so the navigation runs again only after something else clears it.
     */
    private fun navigateToSettingsFragment() {
        if(!SettingsFragment.settingsClicked) {
            SettingsFragment.settingsClicked = true

            //navigation call
            findNavController(R.id.fragment).navigate(R.id.action_global_settingsFragment)
        }
    }

    /**
     * A true value recreates the activity so that attachBaseContext applies the new locale; in
     * both cases it then goes back, using the same guarded path as the back key.
     */
    fun onUserLanguageChanged(needRecreate : Boolean) {

        if(needRecreate) {
            this@MainActivity.recreate()
        }
        onBackPressed()
    }

    //[subs checking]
    private var subsState = ""
    /**
     * Reads the subscription state that was stored earlier and shows at most one matching dialog
     * per call, because the checks form an else-if chain. Each dialog method also checks its own
     * shown-flag, so one state does not show its dialog again on every launch.
     */
    private fun checkSubscriptionsStates(){
        //get states from prefs
        subsState = sharedPrefsManager.sharedPreferences.getString("CURRENT_SUBS_STATE_PREFS_KEY", "").toString()

        if (subsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_CANCELED.value.toString()) {
            fireSubscriptionCancelDialog()
        }

        else if (subsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_RECOVERED.value.toString()) {
            fireSubscriptionRecoveredDialog()
        }

        else if (subsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD.value.toString()){
            fireSubscriptionGracePeriodDialog()
        }

        else if (subsState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_ON_HOLD.value.toString()){
            fireSubscriptionOnHoldDialog()
        }

    }

    /**
     * Kept in a field so that the button and cancel listeners can reach the dialog; the dismiss
     * listener clears it again.
     */
    var onHoldDialog: AlertDialog? = null
    /**
     * Shown once; after show() the flag is set. The positive button is created with a null
     * listener and rewired in the show listener, so tapping it opens the store's payment settings
     * while the dialog stays open, because the replaced listener no longer dismisses it.
     */
    private fun fireSubscriptionOnHoldDialog(){
        if ( utilsSubscriptions.isSubscriptionOnHoldShown()) return
        onHoldDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_on_hold)
            .setMessage(R.string.subscription_regain_status)
            .setIcon(R.drawable.ic_card_error)
            .setNegativeButton(R.string.subscription_not_now_txt) { _, _ ->  }
            .setPositiveButton(R.string.subscription_fix_txt, null)
            .setOnCancelListener {
                onHoldDialog?.dismiss()
            }
            .setCancelable(true)
            .create()

        onHoldDialog?.setOnShowListener {
            (onHoldDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                //payment on hold - open payment settings in play store
                openPaymentSettingInGooglePlay()
            }
        }

        onHoldDialog?.setOnDismissListener {
            onHoldDialog = null
        }

        onHoldDialog?.show()
        utilsSubscriptions.setSubscriptionOnHoldDialogShown()
    }

    /**
     * Opens payment settings through an ACTION_VIEW intent; a failure on both attempts is caught
     * and dropped, so a device with no app to handle the link does not crash.
     */
    private fun openPaymentSettingInGooglePlay(){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(LINK_TO_PAYMENT_SETTINGS)
            startActivity(intent)
        }
        catch (e: Exception){
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LINK_TO_PAYMENT_SETTINGS)))
            }
            catch (e: Exception){
                //Exception on showing play store - can't do anything about that
            }
        }
    }

    var gracePeriodDialog: AlertDialog? = null
    /**
     * Same pattern as the on-hold dialog: checked and then marked as shown once, with the fix
     * button rewired after show so that it opens payment settings without closing the dialog.
     */
    private fun fireSubscriptionGracePeriodDialog(){
        if ( utilsSubscriptions.isSubscriptionGracePeriodShown()) return
        gracePeriodDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_payment_declined)
            .setMessage(R.string.subscription_update_payemnt_method)
            .setIcon(R.drawable.ic_card_warning)
            .setNegativeButton(R.string.subscription_not_now_txt) { _, _ ->
                gracePeriodDialog?.dismiss()
            }
            .setPositiveButton(R.string.subscription_fix_txt, null)
            .setOnCancelListener {
                gracePeriodDialog?.dismiss()
            }
            .setCancelable(true)
            .create()

        gracePeriodDialog?.setOnShowListener {
            (gracePeriodDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                //payment declined - open payment settings in play store
                openPaymentSettingInGooglePlay()
            }
        }

        gracePeriodDialog?.setOnDismissListener {
            gracePeriodDialog = null
        }

        gracePeriodDialog?.show()
        utilsSubscriptions.setSubscriptionGracePeriodDialogShown()
    }

    var recoveredDialog: AlertDialog? = null
    /**
     * Needs two gates, the time window reported by utilsSubscriptions and the not-yet-shown flag.
     * Its single OK button is rewired to dismiss explicitly, which in turn clears the field
     * through the dismiss listener.
     */
    private fun fireSubscriptionRecoveredDialog(){

        if (!utilsSubscriptions.isTimeForShowingSubscriptionRecoveredDialog()) return
        if (utilsSubscriptions.isSubscriptionRecoveresShown()) return

        recoveredDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_success)
            .setMessage(R.string.subscription_payment_fixed)
            .setIcon(R.drawable.ic_card_success)
            .setPositiveButton(R.string.dialog_ok, null)
            .setCancelable(true)
            .create()

        recoveredDialog?.setOnShowListener {
            (recoveredDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                recoveredDialog?.dismiss()
            }
        }

        recoveredDialog?.setOnDismissListener {
            recoveredDialog = null
        }

        recoveredDialog?.show()
        utilsSubscriptions.setSubscriptionRecoveredDialogShown()

    }

    var subsCancelDialog: AlertDialog? = null
    /**
     * Builds a store link from the stored subscription id ("default" when none is stored) and this
     * app's id, and a message that adds the renewal date in red HTML after the expiry text.
     * Example: for a date such as 12 May the message ends in "<font color='red'>12 May</font>.",
     * which Html.fromHtml renders in red. The restore button opens the link and leaves the dialog
     * open.
     */
    private fun fireSubscriptionCancelDialog(){
        if ( utilsSubscriptions.isSubscriptionCancelShown()) return

        val deepLinkUrl = "https://play.google.com/store/account/subscriptions?sku="+sharedPrefsManager.sharedPreferences.getString(
            "CURRENT_SUBS_ID_PREFS_KEY", "default")+"&package=" + BuildConfig.APPLICATION_ID

        val endOfPeriod = "<font color='red'>"+utilsSubscriptions.getSubscriptionRenewingDate(sharedPrefsManager.sharedPreferences.getString(
            "CURRENT_SUBS_ID_PREFS_KEY", "default").toString())+"</font>"+"."
        val dialogMessageString = resources.getString(R.string.subscription_expire_txt) + System.getProperty("line.separator") + endOfPeriod

        subsCancelDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subscription_restore)
            .setMessage(Html.fromHtml(dialogMessageString))
            .setNegativeButton(R.string.subscription_not_now_txt) { _, _ ->
                subsCancelDialog?.dismiss()
            }
            .setPositiveButton(R.string.subscription_restore_txt, null)
            .setOnCancelListener {
                subsCancelDialog?.dismiss()
            }
            .setCancelable(true)
            .create()

        subsCancelDialog?.setOnShowListener {
            (subsCancelDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                //subscription cancel - restore to play store
                openSubscriptionSettingsOnGooglePlay(deepLinkUrl)

            }
        }

        subsCancelDialog?.setOnDismissListener {
            subsCancelDialog = null
        }

        subsCancelDialog?.show()
        utilsSubscriptions.setSubscriptionCancelDialogShown()
    }

    private fun openSubscriptionSettingsOnGooglePlay(deepLink: String){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deepLink)
            startActivity(intent)
        }
        catch (e: Exception){
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            }
            catch (e: Exception){
                //Exception on showing play store - can't do anything about that
            }
        }
    }



    private fun fireUserSubscribedDialog() {

        // The tag lets the fragment manager identify this dialog among others.
        DialogUserSubscribed().show(supportFragmentManager, BaseDialogClass.Companion.DialogTags.UserSubscribedDialog.toString())
    }

    val TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY = "TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY"
    val AUTO_NAV_DRAWER_COUNT_PREFS_KEY = "AUTO_NAV_DRAWER_COUNT_PREFS_KEY"
    private val TIME_SPENT_IN_APP_FOR_POP_UP_TUTORIAL = 300
    private val MAX_NUMBER_OF_SHOW_TUTORIAL = 2

    /**
     * The count in shared preferences starts at 0, so only the first call ever acts: it writes 1
     * before showing, and every later call sees a non-zero count and returns.
     */
    private fun checkIfPopUpTutorialNeedToShow(){
        val sharedPrefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val tutorialCount = sharedPrefs.getInt(TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY, 0) //shows how many times tutorial was shown
        if (tutorialCount == 0){
            sharedPrefs.edit().putInt(TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY, tutorialCount+1).apply()
            showPopUpTutorial()
        }
    }

    private fun showPopUpTutorial(){
    }

    /**
     * Creates the manager and its notification channel; the channel has to exist before any
     * notification is posted from onPause or scheduled after the remote config fetch.
     */
    private fun initNotifications(){
        notificationManager = NotificationsManager(this, ringtonesRepository, userSettings)
        notificationManager?.createNotificationChanel()
    }

    var addStickerPackDialog: AlertDialog? = null
    /**
     * Fills the {{PACK_NAME}} placeholder of the string resource with the pack name, so "Add
     * {{PACK_NAME}}?" with "Cats" becomes "Add Cats?". The add button hands the work to the
     * observing fragment through startAddingStickerPackProcessClicked.
     */
    private fun fireStickerPackDialog(cancelable: Boolean, stickerPackName: String) {

        var Message = resources.getString(R.string.dialog_stickers_text)
        Message = Message.replace("{{PACK_NAME}}", stickerPackName)

        addStickerPackDialog = MaterialAlertDialogBuilder(this)
            .setMessage(Message)
            .setNegativeButton(R.string.dialog_cancel) { dialog, i -> addStickerPackDialog?.dismiss() }
            .setPositiveButton(R.string.dialog_stickers_add_btn) { dialog, i ->
                startAddingStickerPackProcessClicked()
            }
            .setCancelable(cancelable)
            .create()

        addStickerPackDialog?.setOnDismissListener {
            addStickerPackDialog = null
        }
        addStickerPackDialog?.show()
    }

    private fun startAddingStickerPackProcessClicked(){
        Log.v("sicker_tag", "startAddingStickerPackProcessClicked")

        // The activity does not add the pack itself; it posts StartAddingStickersProcess so that
        // whichever fragment observes fireAddStickersPackDialog runs the process.
        communicationModel.fireAddStickersPackDialog.postValue(NavigationUserEvents.StartAddingStickersProcess)
    }

    /**
     * Stores the reconnect callback first, then builds the dialog. The turn-on button is rewired
     * after show so that opening the Wi-Fi settings leaves the dialog up; it closes when the
     * connection observer in onCreate sees the network return. Cancel and back (when cancelable)
     * both run cancelAction.
     */
    private fun FireNoInternetDialog(
        goToWifi: () -> Unit,
        cancelAction: () -> Unit,
        onInternetConnectedAction : () -> Unit,
        cancelable: Boolean
    ) {
        onConnected = onInternetConnectedAction
        noInternetDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_no_internet_title)
            .setMessage(R.string.dialog_no_internet_message)
            .setNegativeButton(R.string.dialog_cancel) { dialog, i -> cancelAction.invoke() }
            .setPositiveButton(R.string.dialog_no_internet_turn_on, null)
            .setOnCancelListener {
                cancelAction.invoke()
            }
            .setCancelable(cancelable)
            .create()

        noInternetDialog?.setOnShowListener {
            (noInternetDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                goToWifi.invoke()
            }
        }

        noInternetDialog?.setOnDismissListener {
            noInternetDialog = null
        }
        noInternetDialog?.show()
    }

    private fun FireErrorDialog(
        retryAction: () -> Unit,
        cancelAction: () -> Unit,
        cancelable: Boolean
    ) {
        // Not kept in a field: both buttons use the builder's default dismissal, and cancelling
        // runs the same action as the cancel button.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_error_getting_data_title)
            .setMessage(R.string.dialog_error_getting_data_massage)
            .setNegativeButton(R.string.dialog_cancel) { dialog, i -> cancelAction.invoke() }
            .setPositiveButton(R.string.dialog_retry) { dialog, i -> retryAction.invoke() }
            .setOnCancelListener {
                cancelAction.invoke()
            }
            .setCancelable(cancelable)
            .show()

    }


    private fun fireCategoryUnlockKonfetti() {
        val party = binding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(750L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -50f)

        party.streamFor(300, 750L)
    }

    /**
     * The message view is looked up after show(), because the dialog's message TextView only
     * exists once it is displayed; giving it LinkMovementMethod makes links in the Spanned text
     * clickable. If the view is not found, the safe call skips this step.
     */
    private fun fireCreditsDialog(creditsText: Spanned) {
        val msg = TextView(this)
        msg.text = creditsText

        msg.autoLinkMask = -1
        msg.movementMethod = LinkMovementMethod.getInstance()

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_credits_title)
            .setMessage(creditsText)
            .setPositiveButton(R.string.dialog_ok) { dialog, i -> }
            .setCancelable(true)
            .show().findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Logs the impression and then the answer chosen. Because the dialog cannot be cancelled, the
     * user must pick yes or no; only yes opens the store.
     */
    private fun fireRateDialog() {
        appEventsHelper.logEvent(listOf(
            AppEventsHelper.AnalyticsType.Firebase
        ),
            oneTimeLogEvent = false,
            eventName = "rate_do_you_like_dialog_prikazan"
        )

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.rate_dialog_message)
            .setNegativeButton(R.string.rate_dialog_no) { dialog, i ->
                appEventsHelper.logEvent(listOf(
                    AppEventsHelper.AnalyticsType.Firebase
                ),
                    oneTimeLogEvent = false,
                    eventName = "rate_do_you_like_dialog_no"
                )
            }
            .setPositiveButton(R.string.rate_dialog_yes) { dialog, i ->
                appEventsHelper.logEvent(listOf(
                    AppEventsHelper.AnalyticsType.Firebase
                ),
                    oneTimeLogEvent = false,
                    eventName = "rate_do_you_like_dialog_yes"
                )
                rateApp()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Logs an impression each time and shows a fragment dialog under a fixed tag.
     */
    private fun FireStillListeningDialog() {
        appEventsHelper.logEvent(listOf(
            AppEventsHelper.AnalyticsType.Firebase
        ),
        oneTimeLogEvent = false,
        "still_listening_dialog_impression")

        DialogStillListening().apply {
            isCancelable = true
        }.show(supportFragmentManager, BaseDialogClass.Companion.DialogTags.StillListeningDialog.toString())
    }

    /**
     * The link is passed under the "wikipediaLink" argument key, so the dialog can read it back
     * after the fragment is recreated.
     */
    private fun FireWikipediaExternalDataDialog(wikipediaLink: String) {

        val dialog = DialogWikipediaExternalData().apply {
            isCancelable = true
        }

        val bundle = Bundle()
        bundle.putString("wikipediaLink", wikipediaLink)
        dialog.arguments = bundle

        dialog.show(supportFragmentManager, BaseDialogClass.Companion.DialogTags.WikipediaExternalData.toString())
    }

    private fun fireClearCacheDialog() {
        clearCacheDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.settings_clear_cache)
            .setMessage(R.string.dialog_clear_cache_message)
            .setNegativeButton(R.string.dialog_cancel) { dialog, i -> }
            .setPositiveButton(R.string.dialog_clear_btn) { dialog, i -> clearCache() }
            .setOnDismissListener {
                clearCacheDialog?.dismiss()
            }
            .show()
    }

    /**
     * Cannot be cancelled; the only button opens the store listing and then finishes this
     * activity.
     */
    private fun fireForceUpdateDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.force_update_title)
            .setMessage(R.string.force_update_subtitle)
            .setPositiveButton(R.string.install_txt) { dialog, i -> rateApp(); this.finish()}
            .setCancelable(false)
            .show()
    }

    private fun clearCache() {
        Utils.clearCache(this)
    }

    /**
     * Tries the store app first through the market scheme; if no activity handles it, it falls
     * back to the web listing, and a second failure is ignored.
     */
    private fun rateApp() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.android.vending")
            intent.data = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)
            startActivity(intent)

        } catch (e: Exception) {
            try {
                val playStoreLink = "http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID
                //open play store with app id provided
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink)))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs only after a completed fetch, so the scheduled time comes from the fetched config; the
     * safe call skips scheduling while notificationManager is still null.
     */
    fun remoteConfigFetchFinished(fetch_finished: Boolean) {
        if (fetch_finished){
            notificationManager?.let { notificationManager ->
                notificationManager.scheduleSendingFirebaseLTVEventReceiver(remoteConfigHelper.getTimeForSendingLtvOverallEvent())
            }
        }
    }

    /**
     * Maps header states to visibility. A dynamic-feature state shows both settings and the app
     * name and checks the tutorial; the no-button and back-without-settings states hide both; any
     * other state shows settings only. INVISIBLE keeps the views' space, so the header layout does
     * not shift.
     */
    fun onNavigationStateChanged(state: NavigationState) = with(binding) {

        when {
            state.isDynamicFeatureNavigation()-> {
                settingsButton.visibility = View.VISIBLE
                appNameLabel.visibility = View.VISIBLE

                //tutorial check
                checkIfPopUpTutorialNeedToShow()
            }
            state.isNoButtonInHeader() -> {
                settingsButton.visibility = View.INVISIBLE
                appNameLabel.visibility = View.INVISIBLE

            }
            state.isBackButtonNoSettings() -> {
                settingsButton.visibility = View.INVISIBLE
                appNameLabel.visibility = View.INVISIBLE

            }
            else->{
                settingsButton.visibility = View.VISIBLE
                appNameLabel.visibility = View.INVISIBLE

            }
        }
    }

    var userInteractionEnabled = true

    fun onUserInteractionStateChanged(state: UserInteractionEnabledState) {
        // Turns false only when the state reports disabled and not enabled; any other combination
        // keeps touches and back presses working.
        userInteractionEnabled = state.isEnabledUserInteraction() || !state.isDisabledUserInteraction()
    }

    /**
     * Returning false without calling super drops the touch, so no view receives it while
     * interaction is disabled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (userInteractionEnabled) {
            super.dispatchTouchEvent(ev)
        } else false
    }

    /**
     * Ignored while interaction is disabled. Next, an open overlay native ad is hidden first and
     * consumes the press; any exception from that check falls through to the normal back handling.
     */
    override fun onBackPressed() {
        if(!userInteractionEnabled) return

        if (AdsManager.nativeAdsManagerCompanion != null) {
            try {

                if (AdsManager.nativeAdsManagerCompanion!!.HideOverlayNativeIfNeeded())
                    return

            } catch (e: Exception) {
            }
        }

        super.onBackPressed()
    }

    /**
     * Maps the shared module to its section title and uses the ringtones title for any value not
     * listed.
     */
    fun ReturnCurrentSectionLabel(): String{
        return when (lastActiveAdModule){
            LastActiveModule.RINGTONE_MODULE -> {resources.getString(R.string.title_ringtones)}
            LastActiveModule.WALLPAPER_MODULE -> {resources.getString(R.string.title_wallpapers)}
            LastActiveModule.CALL_SCREEN_MODULE -> {resources.getString(R.string.title_callscreen)}
            LastActiveModule.LIVE_WALLPAPER_MODULE -> {resources.getString(R.string.title_livewallpaper)}
            LastActiveModule.WHATS_APP_STICKERS -> {resources.getString(R.string.title_stickers)}
            LastActiveModule.UNIT_CONVERTER_MODULE -> {resources.getString(R.string.title_unitconverter)}
            LastActiveModule.CLASSICAL_MUSIC -> {resources.getString(R.string.title_classical_music)}

            else -> { resources.getString(R.string.title_ringtones)}
        }
    }

    /**
     * isFinishing tells a real exit apart from a configuration-change restart, so music stops only
     * when the activity is really closing.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            stopForegroundMusicService()
        }
    }

    fun stopForegroundMusicService() {
        musicServiceConnection.transportController?.stop()
    }

    private var isUserPremium = false
    /**
     * Returning to the app cancels the non-premium music notifications, which onPause may have
     * posted.
     */
    override fun onResume() {
        super.onResume()
        inAppHelper.onResume()
        utils.resume()
        notificationManager?.let{it.cancelAllNonPremiumMusicUserNotification()} //if app is opened while all premium non user notifications are active - cancel them
    }

    /**
     * Records when the user left and pauses utils. For a non-premium user that is playing and not
     * finishing, it posts a notification with the song and an estimated position, then sends the
     * pause command; the command is sent for every non-premium user, even one who is not playing.
     */
    override fun onPause() {
        super.onPause()

        utilsSubscriptions.setTimeWhenUserLeaveTheApp()
        utils.pause()

        if(!isUserPremium) {
            if(IsPlayerPlaying && !isFinishing) {
                // The stored position is only as recent as its last update, so while playing it
                // adds the elapsed time scaled by speed. Example: position 10000 ms last updated
                // at 5000 ms, now 8000 ms, speed 1.0, gives 10000 + 3000 × 1.0 = 13000 ms. When
                // not playing, the stored position is used as it is.
                val position: Long? = musicServiceConnection.playbackState.value?.let{
                    if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                        val timeDelta = SystemClock.elapsedRealtime() - it.lastPositionUpdateTime
                        (it.position + timeDelta*it.playbackSpeed).toLong()
                    } else {
                        it.position
                    }
                }

                Log.i("test_no_premium_user", "fire notif for non premium user")
                notificationManager?.showNonPremiumMusicUser(
                    lastActiveAdModule,
                    currentSongName,
                    currentSongImageUrl,
                    position,
                    ForegroundMusicService.currentSongDuration?.value
                )
            }
            musicServiceConnection.sendCommand("PAUSE_CURRENT_SONG_PLAYBACK", null)
        }
    }
}
