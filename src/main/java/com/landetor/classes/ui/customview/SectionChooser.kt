/*
 * Runs a two-option overlay (ringtones and wallpapers) whose sections slide in from opposite sides
 * when it opens and slide out when it closes. Tapping a section logs a first-entry analytics
 * event. If that module is not MainActivity.lastActiveAdModule, a navigation event is posted to
 * the shared InterFragmentCommunicationModel LiveData. The overlay then closes. The whole view is
 * only hidden after the ringtone slide-out ends.
 */
package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.LastActiveModule
import com.landetor.core.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class SectionChooser @Inject constructor(
    context: Context,
    attrs: AttributeSet?
) : Hilt_SectionChooser(context, attrs) {

    /**
     * appEventsHelper is injected by Hilt and is used by both logging methods.
     */
    @Inject
    lateinit var appEventsHelper: AppEventsHelper

    init {
        Timber.tag(SectionChooser::class.java.name)

    }

    private var ringtonesSection: ConstraintLayout? = null
    private var wallpaperSection: ConstraintLayout? = null

    /**
     * The layout is attached to this view. If either id is missing, its field stays null and every
     * ?. call on it does nothing.
     */
    init {
        val view: View = inflate(context, R.layout.section_chooser, this)
        ringtonesSection = view.findViewById(R.id.ringtones_section)
        wallpaperSection = view.findViewById(R.id.wallpapers_section)
        setClickListeners()
    }

    private fun setClickListeners() {
        ringtonesSection?.setOnClickListener {
            logFTUSectionClickEvent("rintones")
            // When the tapped module is already active, nothing is posted and the overlay only
            // closes.
            if (MainActivity.lastActiveAdModule != LastActiveModule.RINGTONE_MODULE) {
                // postValue hands the value to the main thread, and if several posts happen before
                // delivery only the last one is seen.
                InterFragmentCommunicationModel.navigationBetweenModules.postValue(NavigationUserEvents.GoToRingtones)
                closeNavigationDrawer()
            } else {
                closeNavigationDrawer()
            }
        }
        wallpaperSection?.setOnClickListener {
            logFTUSectionClickEvent("wallpapers")
            if (MainActivity.lastActiveAdModule != LastActiveModule.WALLPAPER_MODULE) {
                InterFragmentCommunicationModel.navigationBetweenModules.postValue(NavigationUserEvents.GoToWallpapers)
                closeNavigationDrawer()
            } else {
                closeNavigationDrawer()
            }
        }
    }

    fun openNavigationDrawer() {
        // Both sections are hidden first, and each one is shown just before its own animation
        // starts. They can still be VISIBLE from the last close, because closing only hides the
        // parent.
        ringtonesSection?.visibility = View.INVISIBLE
        wallpaperSection?.visibility = View.INVISIBLE
        visibility = VISIBLE
        logFTUEvent()
        // RELATIVE_TO_PARENT 1 starts the section one parent width to the right and moves it to
        // its laid-out position (0) over 200 ms. The wallpaper section starts at -1, on the left.
        val ringtoneAnim = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1F, // fromXType
            Animation.RELATIVE_TO_PARENT, 0f, // toXType
            Animation.RELATIVE_TO_PARENT, 0.0f, // fromYType
            Animation.RELATIVE_TO_PARENT, 0.0f // toYType
        )
        ringtoneAnim.duration = 200
        ringtonesSection?.visibility = View.VISIBLE
        ringtonesSection?.startAnimation(ringtoneAnim)
        val wallpaperAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1F,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        wallpaperAnim.duration = 200
        wallpaperSection?.visibility = View.VISIBLE
        wallpaperSection?.startAnimation(wallpaperAnim)
    }

    private fun logFTUEvent(){
        Timber.v("logFTUEvent")
        // Logs only when the entry count is exactly 1L. A count of 2 logs nothing.
        if (Utils.getAppEntryNum(context) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_8_section_chooser_scr_imp"
            )
        }
    }

    fun logFTUSectionClickEvent(section: String){
        Timber.v("logFTUSectionClickEvent $section")
        if (Utils.getAppEntryNum(context) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_9_section_chooser_click",
                AppEventsHelper.ParameterObject("value", section)

            )
        }
    }

    /**
     * This is also called by both click listeners after their navigation check.
     */
    fun closeNavigationDrawer() {
        doReverseAnimation()
    }

    private fun doReverseAnimation() {
        // This mirrors the opening animation over 150 ms: ringtones move from 0 to one parent
        // width right, and wallpapers move from 0 to one width left.
        val ringtoneAnim = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0F, // fromXType
            Animation.RELATIVE_TO_PARENT, 1F, // toXType
            Animation.RELATIVE_TO_PARENT, 0.0f, // fromYType
            Animation.RELATIVE_TO_PARENT, 0.0f // toYType
        )
        ringtoneAnim.duration = 150
        ringtonesSection?.startAnimation(ringtoneAnim)
        val wallpaperAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0F,
            Animation.RELATIVE_TO_PARENT, -1F,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        wallpaperAnim.duration = 150
        wallpaperSection?.startAnimation(wallpaperAnim)

        // Only the ringtone animation has a listener. Both animations last 150 ms, so hiding the
        // view when it ends also covers the wallpaper slide.
        ringtoneAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                setViewToInvisible()
            }
        })
    }

    private fun setViewToInvisible() {
        // INVISIBLE keeps the view's layout space, and openNavigationDrawer sets it back to
        // VISIBLE.
        visibility = INVISIBLE
    }
}
