/*
 * A promo banner that offers either a premium purchase or a free category unlock through a
 * rewarded video, depending on the in-app type from remote config. The host calls setUpNotifView
 * with a lifecycle. That stores the coroutine scope, picks one of two layouts, sets its labels,
 * wires the buttons and starts observing the premium flag. Each premium change hides the view and,
 * for non-premium users, runs the gating checks before revealing it. Action and dismiss buttons
 * both hide the view and write a shared-preferences flag that blocks every later display; action
 * buttons also post an event through InterFragmentCommunicationModel.
 */
package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.LastActiveModule
import com.landetor.core.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The init block only inflates the layout and looks up child views; the injected helpers and
 * repositories are first used from setUpNotifView onward.
 */
@AndroidEntryPoint
class PromoNotificationView @Inject
constructor(
    context: Context,
    attrs: AttributeSet?
) :
    Hilt_PromoNotificationView(context, attrs) {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var inAppHelper: InAppHelper

    @Inject
    lateinit var appEventsHelper: AppEventsHelper

    @Inject
    lateinit var rewardedVideoHelper: RewordedVideoHelper

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var wallpapersRepository: WallpapersRepository

    @Inject
    lateinit var ringtonesRepository: RingtonesRepository

    @Inject
    lateinit var liveWallpapersRepository: LiveWallpaperRepository

    @Inject
    lateinit var callScreenRepository: CallScreenRepository

    // Both the clean and colored sets of buttons and texts are always filled and wired; only the
    // include made visible in setUpUI is seen by the user.
    private var inAppNotifColoredActionBtn: Button? = null
    private var inAppNotifColoredDismissBtn: Button? = null
    private var inAppNotifColoredTitle: TextView? = null
    private var inAppNotifColoredSubTitle: TextView? = null
    private var inAppNotifCleanActionBtn: Button? = null
    private var inAppNotifCleanDismissBtn: Button? = null
    private var inAppNotifCleanTitle: TextView? = null
    private var inAppNotifCleanSubTitle: TextView? = null
    private var includeVersionClean: View? = null
    private var includeVersionColored: View? = null
    // Stays null until setUpNotifView runs; before that the rewarded-video branch of
    // showInAppNotification launches nothing.
    private var scope: LifecycleCoroutineScope? = null
    // Set only when a rewarded-unlock banner is revealed; it is null in the unlock event if the
    // banner was never revealed that way.
    var categoryForUnlockID: String? = null

    // 3,600,000 milliseconds, the divisor that turns time since first entry into hours.
    val hourInMs = 3600 * 1000

    // Written by the premium observer and read by both tryToShowPremiumNotifIfNeeded and
    // showInAppNotification.
    var userIsPremium: Boolean = false

    init {
        Timber.tag(PromoNotificationView::class.java.name)
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        val layout = inflate(context, R.layout.inapp_notification, this)
        inAppNotifColoredActionBtn = layout.findViewById(R.id.inAppNotif_colored_action_btn)
        inAppNotifColoredDismissBtn = layout.findViewById(R.id.inAppNotif_colored_dismiss_btn)
        inAppNotifColoredTitle = layout.findViewById(R.id.inAppNotif_colored_title)
        inAppNotifColoredSubTitle = layout.findViewById(R.id.inAppNotif_colored_subtitle)
        inAppNotifCleanActionBtn = layout.findViewById(R.id.inAppNotif_clean_action_btn)
        inAppNotifCleanDismissBtn = layout.findViewById(R.id.inAppNotif_clean_dismiss_btn)
        inAppNotifCleanTitle = layout.findViewById(R.id.inAppNotif_clean_title)
        inAppNotifCleanSubTitle = layout.findViewById(R.id.inAppNotif_clean_subtitle)
        includeVersionClean = layout.findViewById(R.id.include_version_clean)
        includeVersionColored = layout.findViewById(R.id.include_version_colored)
    }

    // The scope must be stored before observing, because the first premium value can trigger
    // showInAppNotification, which launches on that scope.
    fun setUpNotifView(lifecycle: Lifecycle){
        scope = lifecycle.coroutineScope
        setUpUI()
        observeUserPremiumState()
    }

    fun observeUserPremiumState() {
        // observeForever has no lifecycle owner, so this observer keeps receiving every premium
        // value after the host's lifecycle ends.
        inAppHelper.isUserPremium().observeForever {
            userIsPremium = it
            tryToShowPremiumNotifIfNeeded()
        }
    }

    fun tryToShowPremiumNotifIfNeeded() {
        // Hiding first means the banner stays hidden unless showInAppNotification later reveals
        // it, so premium users always end with it gone.
        this.visibility = View.GONE
        if (!userIsPremium) {
            showInAppNotification()
        }
    }

    private fun setUpUI() {
        includeVersionClean?.visibility = View.GONE
        includeVersionColored?.visibility = View.GONE
        Timber.v("setProperDesignFromRemoteConfig " + remoteConfigHelper.getInAppNotificationDesign())
        // Any design value other than 1 or 2 leaves both includes hidden, so a revealed banner
        // shows neither layout.
        when {
            remoteConfigHelper.getInAppNotificationDesign() == 1 -> {
                includeVersionClean?.visibility = View.VISIBLE
            }
            remoteConfigHelper.getInAppNotificationDesign() == 2 -> {
                includeVersionColored?.visibility = View.VISIBLE
            }
        }
        setTextLabels()
        setClickListeners()
    }

    private fun setClickListeners() {
        inAppNotifCleanActionBtn?.setOnClickListener {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "special_offer_main_action"
            )
            // NO_INAPP sends the user to the rewarded-video unlock; every other in-app type opens
            // the premium screen.
            when {
                remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP -> {
                    tryToUnlockCategoryOnRewardedVideo()
                }
                else -> {
                    goToPremiumFragment()
                }
            }
        }
        inAppNotifColoredActionBtn?.setOnClickListener {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "special_offer_main_action"
            )
            when {
                remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP -> {
                    tryToUnlockCategoryOnRewardedVideo()
                }
                else -> {
                    goToPremiumFragment()
                }
            }
        }
        inAppNotifColoredDismissBtn?.setOnClickListener {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "special_offer_dismiss"
            )
            closeInAppNotification()
        }
        inAppNotifCleanDismissBtn?.setOnClickListener {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "special_offer_dismiss"
            )
            closeInAppNotification()
        }
    }

    private fun setTextLabels() {
        // Three label sets: NO_INAPP gets unlock texts, SUBSCRIPTION gets a subscribe button, and
        // any other type gets a go-pro button; both purchase branches share the same title and
        // subtitle.
        if (remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP) {
            inAppNotifCleanActionBtn?.text =
                context.getString(R.string.promo_notif_unlock_for_free)
            inAppNotifCleanTitle?.text =
                context.getString(R.string.promo_notif_rewaded_video_title)
            inAppNotifCleanSubTitle?.text =
                context.getString(R.string.promo_notif_rewaded_video_subtitle)
            inAppNotifColoredActionBtn?.text =
                context.getString(R.string.promo_notif_unlock_for_free)
            inAppNotifColoredTitle?.text =
                context.getString(R.string.promo_notif_rewaded_video_title)
            inAppNotifColoredSubTitle?.text =
                context.getString(R.string.promo_notif_rewaded_video_subtitle)
        } else {
            if (remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION) {
                inAppNotifCleanActionBtn?.text = context.getString(R.string.promo_notif_subscribe)
                inAppNotifColoredActionBtn?.text = context.getString(R.string.promo_notif_subscribe)
            } else {
                inAppNotifCleanActionBtn?.text = context.getString(R.string.promo_notif_go_pro)
                inAppNotifColoredActionBtn?.text = context.getString(R.string.promo_notif_go_pro)
            }

            inAppNotifCleanTitle?.text = context.getString(R.string.promo_notif_purchase_title)
            inAppNotifCleanSubTitle?.text =
                context.getString(R.string.promo_notif_purchase_subtitle_new)
            inAppNotifColoredTitle?.text =
                context.getString(R.string.promo_notif_purchase_title)
            inAppNotifColoredSubTitle?.text =
                context.getString(R.string.promo_notif_purchase_subtitle_new)
        }

    }

    // Fills the {{CATEGORY_NAME}} placeholder in the rewarded-video title, so a category named
    // Nature replaces the placeholder in both layouts' titles.
    private fun setUnlockTitlesForRewardedUnlock(catName: String) {
        inAppNotifCleanTitle?.text =context.getString(R.string.promo_notif_rewaded_video_title)
            .replace("{{CATEGORY_NAME}}", catName)
        inAppNotifColoredTitle?.text = context.getString(R.string.promo_notif_rewaded_video_title)
            .replace("{{CATEGORY_NAME}}", catName)
    }

    private fun goToPremiumFragment() {
        // postValue hands the event to the main thread later, while the banner closes right away.
        InterFragmentCommunicationModel.goProFromPromoNotification.postValue(
            PremiumUserEvents.GoProPromoNotification
        )
        closeInAppNotification()
    }

    fun tryToUnlockCategoryOnRewardedVideo() {
        InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification.postValue(
            PremiumUserEvents.UnlockCategoryOnRvPromoNotification(
                categoryForUnlockID
            )
        )
        closeInAppNotification()
    }

    // Every close persists the interaction flag, so isPromoNotificationAllowed returns false from
    // then on and the banner never returns.
    private fun closeInAppNotification() {
        this.visibility = View.GONE
        userInteractedWithPromoOffer()
    }

    // Chooses the repository from MainActivity.lastActiveAdModule, asks it for the first category
    // that can be unlocked on video, and returns null when that ID is null or empty. Otherwise it
    // looks the category up by ID with the current locale and pairs the ID with its name. For
    // example, in the wallpaper module an ID abc gives PromoCategoryForUnlock(abc, that category's
    // name).
    suspend fun getPromoCategoryForUnlock(): PromoCategoryForUnlock? {
        when (MainActivity.lastActiveAdModule) {
            LastActiveModule.RINGTONE_MODULE -> {
                val catID = ringtonesRepository.getFirstCatIDForUnlockingOnVideo()
                return if (catID.isNullOrEmpty()) {
                    null
                } else {
                    val catName =
                        ringtonesRepository.getCategoryById(
                            catID,
                            Utils.GetCurrentLocale(context)
                        ).catName.catName
                    PromoCategoryForUnlock(catID, catName)
                }
            }
            LastActiveModule.WALLPAPER_MODULE -> {
                val catID = wallpapersRepository.getFirstCatIDForUnlockingOnVideo()
                return if (catID.isNullOrEmpty()) {
                    null
                } else {
                    val catName =
                        wallpapersRepository.getCategoryById(
                            catID,
                            Utils.GetCurrentLocale(context)
                        ).catName.catName
                    PromoCategoryForUnlock(catID, catName)
                }
            }
            LastActiveModule.CALL_SCREEN_MODULE -> {
                val catID = callScreenRepository.getFirstCatIDForUnlockingOnVideo()
                return if (catID.isNullOrEmpty()) {
                    null
                } else {
                    val catName =
                        callScreenRepository.getCategoryById(
                            catID,
                            Utils.GetCurrentLocale(context)
                        ).name
                    PromoCategoryForUnlock(catID, catName)
                }
            }

            LastActiveModule.LIVE_WALLPAPER_MODULE -> {
                val catID = liveWallpapersRepository.getFirstCatIDForUnlockingOnVideo()
                return if (catID.isNullOrEmpty()) {
                    null
                } else {
                    val catName =
                        liveWallpapersRepository.getCategoryById(
                            catID,
                            Utils.GetCurrentLocale(context)
                        ).name
                    PromoCategoryForUnlock(catID, catName)
                }
            }
            // For the unit converter and any other module there is nothing to unlock, so the
            // rewarded-video path reveals nothing.
            LastActiveModule.UNIT_CONVERTER_MODULE-> return null
            else -> return null
        }
    }

    private fun showInAppNotification() {
        // Run on every premium emission; the entry count, the interaction flag and the remote time
        // windows must all allow the banner.
        if(!isPromoNotificationAllowed()){
            return
        }
        if (remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP) {
            // The repository lookups suspend, so this runs on the stored lifecycle scope and is
            // skipped if none has been set.
            scope?.launch {
                val promoCatToUnlock = getPromoCategoryForUnlock()
                if (promoCatToUnlock == null) {
                    return@launch
                } else if (rewardedVideoHelper.getCurrentRewradedVideoState() != RewordedVideoState.Loaded) {
                    rewardedVideoHelper.loadRewordedVideo()
                } else {
                    val catName = promoCatToUnlock.catName
                    // A null or empty category name becomes an empty string, leaving the title
                    // with no name in the placeholder's place.
                    setUnlockTitlesForRewardedUnlock(if (!catName.isNullOrEmpty()) catName else "")
                    categoryForUnlockID = promoCatToUnlock.catId
                    revealPromoNotif()
                }
            }
        } else {
            // In the purchase path a premium user is closed rather than shown, which also records
            // the interaction flag.
            if (!userIsPremium) {
                revealPromoNotif()
            }else{
                closeInAppNotification()
            }
        }
    }

    private fun revealPromoNotif() {
        // An impression is logged on each reveal, so repeated premium emissions can log more than
        // one.
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            true, "special_offer_impression"
        )
        this.visibility = View.VISIBLE
    }

    // Both fields are nullable; showInAppNotification defaults a missing name to an empty string.
    data class PromoCategoryForUnlock(val catId: String?, val catName: String?)

    data class promoNotifPeriod(val startTime: Double, val endTime: Double)

    private fun userInteractedWithPromoOffer() {
        /**
         * Uses the same preferences file (named after the package) and key that
         * didUserInteractOnPromoNotif reads, and writes asynchronously with apply.
         */
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean(Utils.USER_INTERACTED_ON_PROMO_NOTIFICAITON, true).apply()
    }

    // Hours are measured from getTimeFromFirstEntry. With 7,200,000 ms
    // and hourInMs 3,600,000, the value is 2.0. Bounds are exclusive, so a period of start 1 and
    // end 2 does not match 2.0. Any matching period is enough, and an empty list never allows the
    // banner.
    private fun isPromoNotificationAllowed(): Boolean {
        // Users with fewer than three app entries never see the banner; for example, a second
        // launch returns false here.
        if(Utils.getAppEntryNum(context) < 3){
            return false
        }
        // Once any button has closed the banner, it is never offered again.
        if(didUserInteractOnPromoNotif()){
            return false
        }

        // Dividing a Double by the Int hourInMs keeps fractions, so 5,400,000 ms gives 1.5 hours.
        val numberOfHoursSinceFirstEntry =
           ((utils.getTimeFromFirstEntry().toDouble()) / hourInMs)
        var isCurrentTimeInActivePeriod = false
        // The loop does not stop at the first match, and the order of periods does not change the
        // result.
        remoteConfigHelper.getPromoNotifPeriodsConfiguration().promoPeriods.forEach {
            if(numberOfHoursSinceFirstEntry > it.start_time && numberOfHoursSinceFirstEntry < it.end_time){
                isCurrentTimeInActivePeriod = true
            }
        }

        return isCurrentTimeInActivePeriod
    }

    // Returns false when the flag has never been written.
    private fun didUserInteractOnPromoNotif() =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getBoolean(Utils.USER_INTERACTED_ON_PROMO_NOTIFICAITON, false)

}
