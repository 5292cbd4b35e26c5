/*
 * Screen with back, about-app, more-apps and pro-download actions. It registers itself in
 * KlasaAplikacije and takes part in detecting that the app has gone to the background. onStop
 * marks this screen stopped, and 300 ms later it sets zoviNaOnResume if all four screens are
 * stopped. The next onResume here then asks the main screen, if alive, to run
 * zoviSmartWallOnResume and clears the flag.
 */
package com.oblarex.funnysayingsringtones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class Removeads extends Activity {
	Button backBtn;
	String author_id, imeAplikacije;

	@Override
	protected void onDestroy() {
		Log.i("ReklameTag", "gasiAktivnost");
		((KlasaAplikacije) getApplication()).ra = null;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		((KlasaAplikacije) getApplication()).raStop = true;

		// The delay gives another screen time to resume and clear its flag, so the check finds all
		// four flags true only when no screen has come forward in the meantime.
		Handler hn = new Handler();
		hn.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					// Any exception in the delayed check is swallowed, and zoviNaOnResume is then
					// left unchanged.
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
		((KlasaAplikacije) getApplication()).raStop = false;
		// This flag is true only after a delayed check in some onStop found every screen stopped.
		if (((KlasaAplikacije) getApplication()).zoviNaOnResume) {

			// The flag is cleared after the call, so the action runs once per return to the
			// foreground.
			zoviSmartWall();

			((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		}

		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_removeads);

		((KlasaAplikacije) getApplication()).ra = this;

		author_id = getResources().getString(R.string.author_id);
		imeAplikacije = getResources().getString(R.string.app_name);

		backBtn = findViewById(R.id.backButton);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The transition is overridden after finish, so closing plays the reverse zoom.
				finish();
				overridePendingTransition(R.anim.zoom_enter_back,
						R.anim.zoom_exit_back);

			}
		});
	}

	public void aboutApp(View v) {

		Intent i = new Intent(getApplicationContext(), AboutApp.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

	}

	public void moreApps(View v) {
		// The market scheme opens the store app; when nothing handles it, startActivity throws and
		// the catch opens the store's web search with the same publisher term.
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:\""
							+ GlavnaActivity.mAH.VratiTerminZaPretragu()
							+ "\""));
			startActivity(browserIntent);
		} catch (Exception e) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/search?q=pub:\""
							+ GlavnaActivity.mAH.VratiTerminZaPretragu()
							+ "\""));
			startActivity(browserIntent);
		}
	}

	/**
	 * Opens the store page for the package id held in the app_id_pro resource.
	 */
	public void downloadNow(View v) {
		String appidpro = this.getApplicationContext().getResources()
				.getString(R.string.app_id_pro);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + appidpro));
		startActivity(browserIntent);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
	}

	/**
	 * Does nothing when the main screen is not registered, which is the case after it is destroyed
	 * or before it is created.
	 */
	public void zoviSmartWall() {

		if (((KlasaAplikacije) getApplication()).ga != null) {
			((KlasaAplikacije) getApplication()).ga
					.zoviSmartWallOnResume();
		}
	}
}
