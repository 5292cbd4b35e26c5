package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoUIStates
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.usersettings.UserSettings

/**
 * The go-premium dialog of a locked category: its image, the unlock label, and the rewarded video
 * that unlocks it. fullscreen_premium shows the watch-video variant remote config chooses.
 */
class DialogGoPremiumViewModel : ViewModel() {

    private lateinit var userSettings: UserSettings
    private lateinit var rewordedVideoHelper: RewordedVideoHelper
    private lateinit var remoteConfigHelper: RemoteConfigHelper

    val categoryImageUrl = MutableLiveData<String>()
    val categoryUnlockLabel = MutableLiveData<String>()

    /** 1, 2 or 3: which of view_watch_RV_var_1..3 is shown. */
    var rewardedVideoDesign: Int = 1
        private set

    /** True while a rewarded video is loaded and can be shown. */
    val videoAvailable: LiveData<Boolean>
        get() = rewordedVideoHelper.videoAdState.map { it == RewordedVideoUIStates.Loaded }

    fun initDependencies(
        userSettings: UserSettings,
        rewordedVideoHelper: RewordedVideoHelper,
        remoteConfigHelper: RemoteConfigHelper,
        context: Context
    ) {
        this.userSettings = userSettings
        this.rewordedVideoHelper = rewordedVideoHelper
        this.remoteConfigHelper = remoteConfigHelper
        rewardedVideoDesign = remoteConfigHelper.getRewardedVideoDesignBtn().coerceIn(1, 3)
    }

    fun setCategoryImageUrl(url: String) {
        categoryImageUrl.value = url
    }

    fun setupCategoryUnlockLabel(context: Context, categoryName: String, itemNum: String) {
        categoryUnlockLabel.value = context.getString(com.landetor.core.R.string.unlock_category_label)
            .replace("{{CATEGORY_NAME}}", categoryName)
            .replace("{{ITEM_NUM}}", itemNum)
    }

    fun WatchRewardedVideo() {
        rewordedVideoHelper.showRewordedVideoAd(false)
    }
}
