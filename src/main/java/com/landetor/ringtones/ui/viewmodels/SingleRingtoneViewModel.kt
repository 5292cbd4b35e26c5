/*
 * Serves the single ringtone screen once initDependencies has filled its lateinit fields. Reads go
 * to the repository as LiveData or suspend calls. Writes (favorites, lock rows, contact ringtone)
 * run on viewModelScope. Playback goes to MusicService, whose LiveData are exposed through
 * getters. Each set-as action gives DownloadManager a callback that copies every state into
 * downloadState and sets typeOfSetAsType when the download finishes. The contact action instead
 * opens the picker, and typeOfSetAsType changes only after changeContactRingtone succeeds.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.download.DownloadManager
import com.landetor.core.download.DownloadSoundState
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.Utils
import com.landetor.ringtones.R
import kotlinx.coroutines.launch

/**
 * The single ringtone screen: preview, favorite, category lock, and the set-as actions. Every
 * set-as action goes through DownloadManager (downloadState goes started, then finished or
 * failed) and, once done, posts the action to typeOfSetAsType.
 */
class SingleRingtoneViewModel : ViewModel() {

    private lateinit var ringtonesRepository: RingtonesRepository
    private lateinit var musicService: MusicService
    private lateinit var permissionsManager: PermissionsManager
    private lateinit var downloadManager: DownloadManager
    private lateinit var inAppHelper: InAppHelper
    private lateinit var context: Context
    private lateinit var appEventsHelper: AppEventsHelper
    private lateinit var utils: Utils

    /**
     * Set together with the same new state in onFavoriteClicked; single delivery means a screen
     * that observes again does not replay the last change.
     */
    private val _favStateChangedByUser = SingleLiveData<Boolean>()
    val favStateChangedByUser: LiveData<Boolean> = _favStateChangedByUser

    private val _favoriteStateChanged = SingleLiveData<Boolean>()
    val favoriteStateChanged: LiveData<Boolean> = _favoriteStateChanged

    val exoPlayerState: LiveData<ExoPlayerState> get() = musicService.exoPlayerState
    val exoPlayerStateError: LiveData<*> get() = musicService.exoPlayerStateError
    val durationProgress: LiveData<String> get() = musicService.durationProgress
    val isUserPremium: LiveData<Boolean> get() = inAppHelper.isUserPremium()
    val isExoPlayerActive: Boolean get() = musicService.isExoPlayerActive

    /**
     * Starts idle, then holds each state the download reports.
     */
    val downloadState = MutableLiveData<DownloadSoundState>(DownloadSoundState.DownloadIdleState)
    /**
     * Starts at NONE. It becomes the action's type only when its download finishes, or CONTACT
     * once the contact ringtone is set.
     */
    val typeOfSetAsType = MutableLiveData(SetAsType.NONE)

    fun initDependencies(
        ringtonesRepository: RingtonesRepository,
        musicService: MusicService,
        permissionsManager: PermissionsManager,
        downloadManager: DownloadManager,
        inAppHelper: InAppHelper,
        context: Context,
        appEventsHelper: AppEventsHelper,
        utils: Utils
    ) {
        this.ringtonesRepository = ringtonesRepository
        this.musicService = musicService
        this.permissionsManager = permissionsManager
        this.downloadManager = downloadManager
        this.inAppHelper = inAppHelper
        this.context = context
        this.appEventsHelper = appEventsHelper
        this.utils = utils
    }

    /**
     * If the repository finds no category, this returns an empty string instead of null.
     */
    suspend fun ReturnCatId(ringtoneId: String): String =
        ringtonesRepository.getCategoryByRingtoneId(ringtoneId) ?: ""

    suspend fun getCategoryByCategoryId(catId: String, locale: String): CategoryFullData =
        ringtonesRepository.getCategoryById(catId, locale)

    fun getCategoryNameInEnglish(catId: String): LiveData<String> =
        ringtonesRepository.getCategoryNameInEnglishLiveData(catId)

    /** True when the category has an unlock row (the screen inverts it). */
    fun IscategoryLocked(catId: String): LiveData<Boolean> = ringtonesRepository.isCategoryLocked(catId)

    fun getCategoryLockType(catId: String): LiveData<Int> = ringtonesRepository.getCategoryLockType(catId)

    /** false stores the unlock row; true removes it. */
    fun updateCategoryLockState(catId: String, isLocked: Boolean) {
        // Runs on viewModelScope; the caller gets no signal when the write completes.
        viewModelScope.launch {
            if (isLocked) ringtonesRepository.deleteCategoryLockState(CategoryLockState(catId, true))
            else ringtonesRepository.insertCategoryLockState(CategoryLockState(catId, false))
        }
    }

    /** The heart of fragment_single_ringtone: adds the ringtone to favorites or removes it. */
    fun onFavoriteClicked(ringtoneFullData: RingtoneFullData, isFavorite: Boolean?) {
        // A null or false current state means the ringtone is not yet a favorite, so the tap adds
        // it; only true removes it.
        val newState = isFavorite != true
        viewModelScope.launch {
            val row = RingtoneFavorites(ringtoneFullData.ringtone.id, true)
            if (newState) ringtonesRepository.insertFavoriteRingtone(row)
            else ringtonesRepository.deleteFavoriteRingtone(row)
            // Both events are posted only after the repository call returns, so the heart changes
            // once the write is done.
            _favoriteStateChanged.value = newState
            _favStateChangedByUser.value = newState
        }
    }

    fun playStopSounds(ringtone: Ringtone) {
        // MusicService.playStopSound decides the toggle from the URL; unlike the list view model,
        // no current ringtone id is tracked here.
        musicService.playStopSound(ringtone.ringtone_url)
    }

    fun stopSounds() {
        musicService.stopSound()
    }

    fun RetryPlayingLastUrl() {
        musicService.retryPlayingLastUrl()
    }

    /**
     * Uses the shared companion check, so this screen and the permissions sheet agree on which
     * permissions each action needs.
     */
    fun checkIfAllRequiredPermissionsAreAllowed(activity: FragmentActivity, type: SetAsType): Boolean =
        PermissionsViewModel.allRequiredPermissionsAllowed(activity, type)

    fun setAsRingtone(url: String, name: String) = downloadAndSetAs(url, name, SetAsType.RINGTONE)

    fun setAsAlarm(url: String, name: String) = downloadAndSetAs(url, name, SetAsType.ALARM)

    fun setAsNotification(url: String, name: String) = downloadAndSetAs(url, name, SetAsType.NOTIFICATION)

    /** Saving only: the sound goes to the shared music folder. */
    fun saveSound(name: String, url: String) = downloadAndSetAs(url, name, SetAsType.DOWNLOAD)

    /**
     * Downloads and stores the sound, then opens the contact picker from [fragment]; the picked
     * contact comes back to the fragment's onActivityResult with request code 3000.
     */
    fun setAsContact(url: String, name: String, fragment: Fragment) {
        // Every state the download reports is copied into downloadState; only a finished download
        // opens the picker.
        downloadManager.downloadAndSetAs(url, name, SetAsType.CONTACT) { state ->
            downloadState.value = state
            // isAdded skips the picker if the user left during the download, because
            // startActivityForResult throws on a fragment that is not attached.
            if (state.isDownloadFinished && fragment.isAdded) {
                fragment.startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_PICK_REQUEST_CODE
                )
            }
        }
    }

    /** Gives the picked contact the sound; the contact check mark shows once it is set. */
    fun changeContactRingtone(contactId: String?, name: String, url: String, uri: Uri?) {
        // Without a contact id nothing is set, and typeOfSetAsType stays as it was.
        if (contactId == null) return
        viewModelScope.launch {
            // typeOfSetAsType changes only when setContactRingtone reports success.
            if (downloadManager.setContactRingtone(contactId, url, name)) typeOfSetAsType.value = SetAsType.CONTACT
        }
    }

    /**
     * Opens the go-premium dialog of whichever graph the single ringtone screen belongs to.
     */
    fun OpenGoPremiumDialog(fragment: Fragment, categoryName: String, categoryImageUrl: String, itemNum: String) {
        // The three string arguments carry the category name, image URL and item count to the
        // dialog.
        val bundle = Bundle().apply {
            putString("categoryName", categoryName)
            putString("categoryImage", categoryImageUrl)
            putString("itemNum", itemNum)
        }
        val controller = fragment.findNavController()
        // Tries the known actions in list order and navigates with the first one the current
        // destination defines; if none matches, nothing happens.
        for (action in GO_PREMIUM_ACTIONS) {
            // Example: if the current destination defines only
            // action_singleRingtoneFragment2_to_dialogGoPremium, the first two lookups return null
            // and the third one navigates.
            if (controller.currentDestination?.getAction(action) != null) {
                controller.navigate(action, bundle)
                return
            }
        }
    }

    /** The download's states go to downloadState; a finished one shows the action's check mark. */
    private fun downloadAndSetAs(url: String, name: String, type: SetAsType) {
        // Every reported state replaces downloadState. typeOfSetAsType is set only on a finished
        // download, so a failed one leaves the previous check mark as it was.
        downloadManager.downloadAndSetAs(url, name, type) { state ->
            downloadState.value = state
            if (state.isDownloadFinished) typeOfSetAsType.value = type
        }
    }

    /**
     * The order of GO_PREMIUM_ACTIONS decides which action is used when a destination defines more
     * than one.
     */
    companion object {
        const val CONTACT_PICK_REQUEST_CODE = 3000

        private val GO_PREMIUM_ACTIONS = listOf(
            R.id.action_singleRingtoneFragment_to_dialogGoPremium2,
            R.id.action_singleRingtoneFragment_to_dialogGoPremium3,
            R.id.action_singleRingtoneFragment2_to_dialogGoPremium
        )
    }
}
