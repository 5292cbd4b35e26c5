package com.landetor.ringtones.ui.viewevent

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/**
 * Events from a ringtone list row: a row tap opens the ringtone, a play tap toggles its preview
 * (position is the adapter position of the row, ad rows included), and a play tap while offline
 * asks for the no-internet dialog instead.
 */
sealed class RingtoneListViewEvent {
    data class OpenSingleRingtone(val ringtoneFullData: RingtoneFullData) : RingtoneListViewEvent()
    data class PlayStopSound(val ringtone: Ringtone, val position: Int) : RingtoneListViewEvent()
    object FireNoInternetDialog : RingtoneListViewEvent()
}
