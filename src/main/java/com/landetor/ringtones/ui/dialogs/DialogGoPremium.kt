/*
 * Shows a full-screen dialog that lets the user unlock a category either by going premium or by
 * watching a rewarded video. onInitDependencyInjection pulls the helpers from the application
 * entry point, and onInitDataBinding hands them to the view model. It reads the lateinit fields,
 * so injection has to have run first. onViewCreated passes the category arguments to the view
 * model and colors the three video buttons from its videoAvailable state. Every button closes the
 * dialog, after posting a go-pro event or asking the view model to play a video.
 */
package com.landetor.ringtones.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.common.ui.extensions.observe
import com.landetor.core.ads.video.RewordedVideoHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.usersettings.UserSettings
import com.landetor.ringtones.R
import com.landetor.ringtones.databinding.FullscreenPremiumBinding
import com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel
import dagger.hilt.EntryPoints
import timber.log.Timber

class DialogGoPremium : BaseDialogClassWithViewModel<FullscreenPremiumBinding, DialogGoPremiumViewModel>(
    R.layout.fullscreen_premium) {

    init {
        Timber.tag("DialogGoPremium")
    }

    lateinit var userSettings: UserSettings
    lateinit var rewordedVideoHelper: RewordedVideoHelper
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Scoped to the host activity, so an event posted here can still reach other fragments'
     * observers after this dialog is dismissed.
     */
    private val communicationModel : InterFragmentCommunicationModel by activityViewModels()

    /**
     * These start empty but are overwritten in onViewCreated.
     */
    private var categoryNameArg : String = ""
    private var categoryImageUrl : String = ""
    private var itemNum : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog itself is built, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, com.landetor.core.R.style.Theme_FreeRingtonesForAndroid_FullscreenDialog)
    }

    /**
     * All three button variants get the same color: gray_500 when avail is false, green when it is
     * true.
     */
    private fun videoAvailableChanged(avail : Boolean) {
        if (!avail){
            viewBinding.viewWatchRVVar1.watchRvButtonV1.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))
            viewBinding.viewWatchRVVar2.watchRvButtonV2.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))
            viewBinding.viewWatchRVVar3.watchRvButtonV3.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))
        } else {
            viewBinding.viewWatchRVVar1.watchRvButtonV1.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
            viewBinding.viewWatchRVVar2.watchRvButtonV2.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
            viewBinding.viewWatchRVVar3.watchRvButtonV3.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog window exists, and stretches it to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // A missing argument does not stay empty: getString yields null and toString() turns it
        // into the four-letter text "null".
        categoryNameArg = arguments?.getString("categoryName").toString()
        categoryImageUrl = arguments?.getString("categoryImage").toString()
        itemNum = arguments?.getString("itemNum").toString()

        viewModel.setCategoryImageUrl(categoryImageUrl)
        viewModel.setupCategoryUnlockLabel(requireContext(), categoryNameArg, itemNum)

        // showing video buttons gray until video ready to play
        videoAvailableChanged(false)

        // Re-colors the buttons each time the view model's videoAvailable value changes.
        observe(viewModel.videoAvailable, ::videoAvailableChanged)

        viewBinding.goPremiumBtn.setOnClickListener {
            Timber.i("goPremiumBtn clicked")

            // postValue hands the event to the main thread later, so calling dismiss right after
            // does not stop the activity-scoped model from receiving it.
            communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)

            dismiss()
        }

        // The three variant buttons share one behavior: start the rewarded video through the view
        // model, then close.
        viewBinding.viewWatchRVVar1.watchRvButtonV1.setOnClickListener {
            Timber.i("watch_rv_button clicked")

            viewModel.WatchRewardedVideo()

            dismiss()
        }

        viewBinding.viewWatchRVVar2.watchRvButtonV2.setOnClickListener {
            Timber.i("watch_rv_button clicked")

            viewModel.WatchRewardedVideo()

            dismiss()
        }

        viewBinding.viewWatchRVVar3.watchRvButtonV3.setOnClickListener {
            Timber.i("watch_rv_button clicked")

            viewModel.WatchRewardedVideo()

            dismiss()
        }

        viewBinding.backBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onInitDependencyInjection() {
        // Resolves the dependencies from the application's component by hand rather than through
        // field injection.
        val dependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        userSettings = dependencies.userSettings()
        rewordedVideoHelper = dependencies.rewardedVideoHelper()
        remoteConfigHelper = dependencies.remoteConfigHelper()
    }

    override fun onInitDataBinding() {
        // Fragment-scoped view model; the delegate creates or fetches it on first access in the
        // next line.
        val model: DialogGoPremiumViewModel by viewModels()
        model.initDependencies(userSettings, rewordedVideoHelper, remoteConfigHelper, requireContext().applicationContext)
        viewModel = model
        viewBinding.viewModel = viewModel
    }
}
