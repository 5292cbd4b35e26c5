/*
 * Registers this activity as aa in KlasaAplikacije on create and clears it on destroy. onStop sets
 * aaStop, then checks all four stop flags 300 ms later and sets zoviNaOnResume only if every one
 * is still true. The next onResume of this screen that sees zoviNaOnResume calls zoviSmartWall
 * once and resets the flag.
 */
package com.oblarex.funnysayingsringtones;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

/**
 * The "about the app" screen. Like Removeads it keeps its own stop flag and reference in
 * KlasaAplikacije, so it takes part in the return-from-background ad.
 */
public class AboutApp extends Activity {
	Button backBtn;

	@Override
	protected void onDestroy() {
		((KlasaAplikacije) getApplication()).aa = null;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		((KlasaAplikacije) getApplication()).aaStop = true;

		Handler hn = new Handler();
		// The delay gives other flags time to change; if any of the four is false after 300 ms,
		// zoviNaOnResume keeps its old value.
		hn.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (((KlasaAplikacije) getApplication()).gaStop
							&& ((KlasaAplikacije) getApplication()).ssStop
							&& ((KlasaAplikacije) getApplication()).aaStop
							&& ((KlasaAplikacije) getApplication()).raStop)
						((KlasaAplikacije) getApplication()).zoviNaOnResume = true;

				} catch (Exception e) {
				}

			}
		}, 300);

		super.onStop();
	}

	@Override
	protected void onResume() {
		((KlasaAplikacije) getApplication()).aaStop = false;
		// Clearing the flag after the call keeps the call to one per return from background.
		if (((KlasaAplikacije) getApplication()).zoviNaOnResume) {

			zoviSmartWall();

			((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		}

		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);

		((KlasaAplikacije) getApplication()).aa = this;

		backBtn = findViewById(R.id.backButton);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.zoom_enter_back,
						R.anim.zoom_exit_back);

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
	}

	public void zoviSmartWall() {

		// When ga is null, nothing is called and the flag is still cleared in onResume.
		if (((KlasaAplikacije) getApplication()).ga != null) {
			((KlasaAplikacije) getApplication()).ga
					.zoviSmartWallOnResume();
		}
	}
}
