package com.oblarex.funnysayingsringtones;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Registered by KlasaAplikacije for the whole process. When a call rings or is taken, any sound
 * of this app stops; nothing resumes when the call ends.
 */
public class CallStateListener extends PhoneStateListener {

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING
				|| state == TelephonyManager.CALL_STATE_OFFHOOK) {
			if (GlavnaActivity.instancaKlase != null) {
				// Releases the shared player and drops the highlight of the playing row.
				GlavnaActivity.instancaKlase.setujDefaultStanje();
			} else if (MediaPlayerClass.globalniPlayer != null) {
				// No sound board on screen: a widget or timer sound is stopped directly.
				MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;
			}
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
