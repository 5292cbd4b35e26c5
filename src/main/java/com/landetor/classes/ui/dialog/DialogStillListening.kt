/*
 * Shows a dialog stretched to full screen width with two buttons. The resume button sends two
 * commands through the injected music service connection: it resumes the current song and then
 * starts the still-listening timer. The other button posts a premium-user event to a view model
 * shared with the host activity. Both buttons close the dialog, and nothing is returned to the
 * caller.
 */
package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.landetor.classes.R
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class DialogStillListening :
    Hilt_DialogStillListening(R.layout.dialog_still_listening) {

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    /**
     * This is scoped to the activity, so the event posted below outlives this dialog's dismissal
     * and reaches observers elsewhere in that activity.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    init {
        Timber.tag("DialogStillListening")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resumePlaybackBtn = view.findViewById<Button>(R.id.resumeListeningBtn)
        val dismissBtn = view.findViewById<Button>(R.id.dismissBtn)

        resumePlaybackBtn.setOnClickListener {
            musicServiceConnection.sendCommand("RESUME_CURRENT_SONG_PLAYBACK", null)
            musicServiceConnection.sendCommand("START_STILL_LISTENING_TIMER", null)
            dismiss()
        }

        dismissBtn.setOnClickListener {
            communicationModel.goProEvent.postValue(PremiumUserEvents.GoProStillListeningDialog)
            dismiss()
        }
    }
}
