package com.oblarex.funnysayingsringtones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

/**
 * Fires when a timer set in SingleSound runs out and plays that sound on the shared player.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// SingleSound puts the zero-based position as an int; position 0 plays raw sound1.
		int pozicija = intent.getIntExtra("POZICIJA", 0);
		int resID = context.getResources().getIdentifier("sound" + (pozicija + 1), "raw",
				context.getPackageName());

		if (MediaPlayerClass.globalniPlayer != null) {
			MediaPlayerClass.globalniPlayer.release();
		}
		MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, resID);
		MediaPlayerClass.globalniPlayer.start();
	}
}
