/*
 * Drives the main sound-list screen: it builds the list rows from numbered sound and drawable
 * resources and plays or stops one sound at a time through the shared player
 * `MediaPlayerClass.globalniPlayer`, swapping the playing row's background for its pressed image.
 * After a splash dialog, a loader bar counts down and then tries an entry interstitial. Later ads
 * come through `zoviSmartWallOnResume` and `zoviSmartWallOnSetAs`, which try Facebook, AdMob,
 * MobileCore and MoPub in a fixed order. The flags `reklamaPrikazana`, `zabranaAktivnaOnResume`
 * and `zabranaAktivnaOnSetAs` decide whether an ad may appear, and the last two clear themselves
 * after a timer. Lifecycle flags kept on the `KlasaAplikacije` application object tie the resume
 * ad to the app returning from the background, and a location lookup picks which ad order the
 * entry ad uses.
 */
package com.oblarex.funnysayingsringtones;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flurry.android.FlurryAgent;
import com.geolokacija.helper.GeoLokacijaCallback;
import com.geolokacija.helper.PronadjiDrzavuIGradTask;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.moreapps.helper.MoreAppsHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlavnaActivity extends ListActivity implements
		MoPubInterstitial.InterstitialAdListener, GeoLokacijaCallback {
	/**
	 * Cooldown in milliseconds (80 s). Both `PostaviZabrana...` methods use it to decide how long
	 * their ban flag stays true after an ad is shown.
	 */
	private long vremeZaZabranuIzmedjuReklama = 80000;

	// Facebook postavke za reklamu
	private static final String facebook_broj = "YOUR_FACEBOOK_PLACEMENT_ID";
	/**
	 * Replaced by a new instance on every `loadFBInterstitialAd` call. Its dismiss callback starts
	 * the next load, so a fresh ad is usually pending.
	 */
	private InterstitialAd FBInterstitialAd;

	// AdMob postavke za reklamu
	private static final String adMobinterstitial_broj = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Rebuilt by `ucitajGoogleadMob`, which the ad methods call again whenever they find this ad
	 * not yet loaded.
	 */
	private com.google.android.gms.ads.InterstitialAd ad_mob_interstitialAd;

	// Finder lokacije
	PronadjiDrzavuIGradTask pdt;

	// Da li je korisnik prvi put ili vise puta pokrenuo reklamu
	public boolean ulazUAplikaciju = true;
	/**
	 * True while an interstitial is on screen. Show or open callbacks set it, and the dismiss,
	 * close and MobileCore confirmation callbacks clear it. `zoviSmartWallOnResume` shows nothing
	 * while it is true.
	 */
	private boolean reklamaPrikazana = false;

	// Mopub
	public MoPubInterstitial moPubInterstitial;

	// brojevi ulaza za smart wall
	public int brojUlaza;
	/**
	 * Set to this activity in `onCreate` and nulled in `onDestroy`. The ad entry points return
	 * without action while it is null, so delayed runnables that fire after destruction show
	 * nothing.
	 */
	public static GlavnaActivity instancaKlase = null;

	// Mobilecore brojevi

	private static final String MOB_CORE_HASH_ID = "YOUR_MOBILECORE_HASH_ID";

	/**
	 * Index of the row last started by `playOrStopSound`. Tapping that same row again stops the
	 * sound, and tapping another row switches to it.
	 */
	private int trenutna = 0;
	/**
	 * Parsed from the `br_zvukova` string resource. It sizes every per-row array and the adapter's
	 * count, and the click handlers send any position at or past it to `KliknutMoreRingtones`.
	 */
	public int br_zvukova;
	public Button share;
	Button rate, more, exit;
	private SeekBar volControl;
	private AudioManager audioManager;
	/**
	 * Raw resource ids for `sound1` to `soundN`, indexed from 0, so row 0 plays `sound1`.
	 */
	private int zvuci[];
	private int slike[];
	String idAplikacije;
	String imeAplikacije;
	/**
	 * Background image id currently shown for each row. The playing row's entry is temporarily
	 * replaced by its `pozadinskeSlikeActive` id, and resets rebuild the whole array from the
	 * `widget_normal_*` drawables.
	 */
	public int[] pozadinskeSlikeNormal;
	/**
	 * Pressed-state backgrounds, `widget_pressed_1` to `widget_pressed_N`. They are only copied
	 * into `pozadinskeSlikeNormal` for the playing row and never shown directly.
	 */
	private int[] pozadinskeSlikeActive;
	private String ImenaZvukova[];
	public AccessoriesAdapter mAdapter;
	public Typeface tf;
	/**
	 * The normal background id and row index saved before a row is highlighted. The completion
	 * listener writes `pomocna` back to `pomocnaPozicija`. Only one pair is held, so it always
	 * refers to the most recently started row.
	 */
	private int pomocna;
	private int pomocnaPozicija;
	/**
	 * Set just before `SingleSound` is opened so that `onStop` leaves playback and highlights
	 * alone. `onStop` clears it again at its end.
	 */
	public boolean kliknasingle = false;
	private boolean prviKlikNaBack = true;
	/**
	 * Created fresh in `onCreate`. `moreApps` asks it for the store search term, and `onDestroy`
	 * cancels it.
	 */
	public static MoreAppsHelper mAH;
	/**
	 * The loader bar counts up in milliseconds toward a maximum that `onCreate` sets equal to the
	 * entry-ad wait.
	 */
	private ProgressBar progresBarCekanjeNaUlazu;
	private RelativeLayout loaderViewRL;

	/**
	 * <p>
	 * Listener koji slusa klik-ove na dugmice za pokretanje zvuka
	 * </p>
	 * 
	 */
	private View.OnClickListener mOptionsButtonClickListener = new View.OnClickListener() {
		// One listener instance serves the button of every row. The row is therefore resolved from
		// the clicked view at click time rather than captured when the row is built, which keeps
		// recycled row views correct.
		public void onClick(View v) {
			ListView listview = getListView();
			final int position = listview.getPositionForView(v);
			if (position < br_zvukova) {
				if (position != ListView.INVALID_POSITION) {

					Intent in = new Intent(getApplicationContext(),
							SingleSound.class);
					// The position travels as a string extra under the key "POZICIJA". Example:
					// tapping row 3 sends "3".
					in.putExtra("POZICIJA", Integer.toString(position));
					// Setting this before `startActivity` matters, because `onStop` for this
					// screen runs after the launch and reads the flag.
					kliknasingle = true;
					startActivity(in);
					overridePendingTransition(R.anim.zoom_enter,
							R.anim.zoom_exit);
				}
			} else {
				KliknutMoreRingtones();
			}
		}
	};

	/** Stavljena zabrana na reklama na setAs */
	boolean zabranaAktivnaOnSetAs = false;
	Handler hnZabranaOnSetAs = null;
	Runnable runnableZabranaOnSetAs = null;

	Handler hnZabranaOnResume = null;
	Runnable runnableZabranaOnresume = null;
	boolean zabranaAktivnaOnResume = false;
	String authorId, packageId, author_id;

	/**
	 * <p>
	 * Metoda koja se poziva pre destrukcije aktivnosti, oslobadja reklame,
	 * taskove i plejer
	 * </p>
	 * 
	 */
	@Override
	protected void onDestroy() {

		// Each teardown step sits in its own try so that one failing release does not skip the
		// others.
		try {
			if (FBInterstitialAd != null)
				FBInterstitialAd.destroy();
		} catch (Exception e) {
		}

		// `pdt` is only created when no city was stored, so this cancel can run on null. The catch
		// absorbs that case.
		try {
			pdt.cancel(true);
		} catch (Exception e) {
		}
		try {
			mAH.cancel(true);
		} catch (Exception e) {

		}

		// Cleared before the players are released, so any ad runnable still queued finds no
		// instance and does nothing.
		instancaKlase = null;
		if (moPubInterstitial != null) {
			moPubInterstitial.destroy();
		}
		// The shared player is released and then nulled, so that `onCreate` and `playOrStopSound`
		// create a new one instead of touching a released player.
		if (MediaPlayerClass.globalniPlayer != null) {
			MediaPlayerClass.globalniPlayer.release();
		}
		((KlasaAplikacije) getApplication()).ga = null;
		MediaPlayerClass.globalniPlayer = null;
		super.onDestroy();

	}

	@Override
	public void onBackPressed() {
		// Back presses are swallowed while the entry-ad loader is visible, so the user cannot
		// leave during the countdown.
		if (loaderViewRL.getVisibility() != View.VISIBLE) {

			super.onBackPressed();

		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A notification that reopens this already-running activity is counted as a Flurry event
		// named `notif_id_<id>_opened`. Example: id 7 logs `notif_id_7_opened`.
		Bundle intent_extras = intent.getExtras();
		if (intent_extras != null) {
			if (intent_extras.containsKey("notifikacija_id")) {
				int notif_id = intent_extras.getInt("notifikacija_id");

				FlurryAgent.logEvent("notif_id_" + Integer.toString(notif_id)
						+ "_opened");
				Log.i("datumlog", "notif_id_" + Integer.toString(notif_id)
						+ "_opened");

			}

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// The Flurry session opens here and is closed in `onStop`, so each visible period of this
		// screen is one session.
		String flurryAnalyticsID = getResources().getString(
				R.string.flurryAnalyticsID);
		FlurryAgent.init(this, flurryAnalyticsID);
		FlurryAgent.onStartSession(this);

	}

	/**
	 * <p>
	 * Metoda koja se pozove kada aplikacija dobije fokus
	 * </p>
	 * 
	 */
	@Override
	protected void onResume() {
		// Clearing the block lets a still-queued entry-ad runnable show its ad once the screen is
		// back. `onStop` sets the block.
		ulazReklamaZabranjena = false;
		Bundle intent_extras = getIntent().getExtras();
		if (intent_extras != null) {
			if (intent_extras.containsKey("notifikacija_id")) {
				int notif_id = intent_extras.getInt("notifikacija_id");

				Log.i("datumlog", "notif_id_" + Integer.toString(notif_id)
						+ "_opened");

			}

		}

		((KlasaAplikacije) getApplication()).gaStop = false;

		// `zoviNaOnResume` is only set by the delayed check in `onStop`, when `gaStop` and the
		// other three stop flags were all still true 300 ms after this screen stopped. The resume
		// ad then runs once and the flag is reset.
		if (((KlasaAplikacije) getApplication()).zoviNaOnResume) {
			zoviSmartWallOnResume();
			((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		}
		// Cleared after the resume check, so the `ulazUAplikaciju` guard in
		// `zoviSmartWallOnResume` holds only until the first `onResume` completes.
		ulazUAplikaciju = false;
		super.onResume();

	}

	boolean ulazReklamaZabranjena = false;

	/**
	 * <p>
	 * Metoda koja se pozove kada aplikacija vise ne stoji na ekranu u pocetku
	 * samo stopira zvuke, na taj nacin i dalje se moze koristiti
	 * </p>
	 * 
	 */
	@Override
	protected void onStop() {

		// Blocks the entry ad and cancels its pending runnable and loader, so no entry ad appears
		// after the user has left.
		ulazReklamaZabranjena = true;
		OtkaciSmartWallUlazHandler();
		try {
			((KlasaAplikacije) getApplication()).gaStop = true;
			Handler hn = new Handler();
			// The 300 ms delay gives another screen time to clear its own stop flag. Only when
			// none did is the next `onResume` told to show an ad.
			hn.postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						if (((KlasaAplikacije) getApplication()).gaStop
								&& ((KlasaAplikacije) getApplication()).ssStop
								&& ((KlasaAplikacije) getApplication()).aaStop
								&& ((KlasaAplikacije) getApplication()).raStop) {
							((KlasaAplikacije) getApplication()).zoviNaOnResume = true;
						}

					} catch (Exception e) {

					}

				}
			}, 300);

			// When leaving for SingleSound, playback is kept. Otherwise a playing sound is toggled
			// off through playOrStopSound and the current row's background is reset.
			if (!kliknasingle) {
				// `playOrStopSound` called with the current row while a sound is playing takes the
				// "same row" branch and stops it.
				if ((MediaPlayerClass.globalniPlayer != null)
						&& (MediaPlayerClass.globalniPlayer.isPlaying())) {
					playOrStopSound(trenutna);

				}
				// Resets the current row's background by name: row index 2 maps to
				// `widget_normal_3`.
				String pozSlikeID = "widget_normal_" + (trenutna + 1);
				int pozResID = getResources().getIdentifier(pozSlikeID,
						"drawable", getPackageName());
				pozadinskeSlikeNormal[trenutna] = pozResID;
				mAdapter.notifyDataSetChanged();
			}
			FlurryAgent.onEndSession(this);
			// Cleared on every stop, so only the single stop that follows opening `SingleSound`
			// keeps playback.
			kliknasingle = false;
		} catch (Exception e) {

		}
		super.onStop();
	}

	/**
	 * Ad order for the entry ad: 1 is Facebook, then MobileCore, then MoPub; 2 inserts AdMob after
	 * Facebook. It stays 2 until a stored or newly found city says otherwise.
	 */
	int postavkaReklama = 2;
	Handler smartWallUlazHandler = null;
	Runnable smartWallUlazRunnable = null;
	Handler loaderUlazuHandler = null;
	Runnable loaderUlazuRunnable = null;

	/**
	 * Returns 1 only when `cityName` equals one of the nine `Staticke` city constants (exact,
	 * case-sensitive `equals`), and 2 for any other name. `countryCode` takes no part in the
	 * choice. A null `cityName` would throw here.
	 */
	int OdrediPostavkuReklama(String countryCode, String cityName) {
		int rez = 2;
		if (cityName.equals(Staticke.GRAD_New_York)
				|| cityName.equals(Staticke.GRAD_London)
				|| cityName.equals(Staticke.GRAD_Tokyo)
				|| cityName.equals(Staticke.GRAD_Singapore)
				|| cityName.equals(Staticke.GRAD_Mumbai)
				|| cityName.equals(Staticke.GRAD_Johannesburg)
				|| cityName.equals(Staticke.GRAD_SaoPaolo)
				|| cityName.equals(Staticke.GRAD_Pyrmont)

				|| cityName.equals(Staticke.GRAD_Dublin)) {
			rez = 1;
		}

		return rez;

	}

	/**
	 * Elapsed loader time in milliseconds. `vremeZaDodavanje` is both the tick interval and the
	 * increment. Example: a 3000 ms loader reaches full after 60 ticks of 50 ms.
	 */
	int protekloVremeCekanajUlazniLoader = 0;
	int vremeZaDodavanje = 50;

	/**
	 * Sets the bar, then schedules itself again 50 ms later through a new `Handler` and
	 * `Runnable`. Both fields always hold the latest pair, so `SkloniLoaderUlazneReklame` can
	 * break the chain by removing that one callback.
	 */
	private void setujProgresVremenaCekanja() {
		progresBarCekanjeNaUlazu.setProgress(protekloVremeCekanajUlazniLoader);
		loaderUlazuRunnable = new Runnable() {

			@Override
			public void run() {
				// The next call reads the increased value and shows it, so the bar advances by 50
				// per tick.
				protekloVremeCekanajUlazniLoader += vremeZaDodavanje;
				setujProgresVremenaCekanja();

			}
		};

		loaderUlazuHandler = new Handler();
		loaderUlazuHandler.postDelayed(loaderUlazuRunnable, vremeZaDodavanje);

	}

	/**
	 * Cancels a queued entry-ad attempt, if any, and then always stops the loader bar and hides
	 * it.
	 */
	private void OtkaciSmartWallUlazHandler() {

		if ((smartWallUlazHandler != null) && (smartWallUlazRunnable != null)) {
			smartWallUlazHandler.removeCallbacks(smartWallUlazRunnable);
			smartWallUlazHandler = null;
			smartWallUlazRunnable = null;
		}
		SkloniLoaderUlazneReklame();
	}

	/**
	 * <p>
	 * Poziva se kada se aplikacija pokrene, inicijalizuje promenljive i slusace
	 * na dugmice
	 * </p>
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Location and ad settings are read before `super.onCreate`. Then the view is set up, the
		// splash and entry-ad timers are scheduled, ads start loading, the files are prepared and
		// the list arrays are built, with the adapter attached last because `getView` reads those
		// arrays.
		reklamaPrikazana = false;
		mAH = new MoreAppsHelper(getApplicationContext());
		mAH.ProveriTerminZaMoreAppsPoPotrebi();
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		String cc = sp.getString(
				Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE,
				Staticke.ZEMLJA_NIJE_PRONADJENA);
		String cn = sp.getString(Staticke.KLJUC_INTERNA_MEMORIJA_CITY_NAME,
				Staticke.GRAD_NIJE_PRONADJEN);

		// With no city stored, the lookup runs and its result arrives in `PronasaoZemlju`. Until
		// then `postavkaReklama` keeps its default of 2.
		if (cn.equals(Staticke.GRAD_NIJE_PRONADJEN)) {
			pdt = new PronadjiDrzavuIGradTask(this);
			pdt.PokusajDaNadjesZemljuIGrad();
		} else {

			postavkaReklama = OdrediPostavkuReklama(cc, cn);
		}

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of `setContentView`.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.sound);

		// These views must be found before `SkloniLoaderUlazneReklame` runs below, because it
		// hides `loaderViewRL`.
		loaderViewRL = findViewById(R.id.loaderViewRL);
		progresBarCekanjeNaUlazu = findViewById(R.id.progressBar1);

		((KlasaAplikacije) getApplication()).ga = this;
		((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		((KlasaAplikacije) getApplication()).gaStop = false;
		((KlasaAplikacije) getApplication()).ssStop = true;
		((KlasaAplikacije) getApplication()).aaStop = true;
		((KlasaAplikacije) getApplication()).raStop = true;
		// A full-screen, non-cancelable dialog acts as the splash over the list while the timers
		// run.
		final Dialog splashDijalog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		splashDijalog.setContentView(R.layout.prvi);

		splashDijalog.setTitle("");
		splashDijalog.setCancelable(false);

		splashDijalog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		splashDijalog.show();

		// Timeline on a first launch while online: splash from 0 to 4000 ms, loader shown at 4000,
		// splash dismissed at 4200, ad attempt at 7000, loader hidden at 7500. On later launches
		// the attempt comes at 5000.
		int vremeCekanjaSplash = 4000;
		final int vremeCekanjaNakonSplasha;
		// The first-launch flag is written false at once, so only the very first launch waits 3000
		// ms. Every later launch waits 1000 ms.
		boolean pocinjuKrugoviKontrole = sp.getBoolean(
				Staticke.KLJUC_INTERNA_MEMORIJA_PRVI_ULAZ, true);
		if (pocinjuKrugoviKontrole) {
			sp.edit().putBoolean(Staticke.KLJUC_INTERNA_MEMORIJA_PRVI_ULAZ,
					false).apply();
			vremeCekanjaNakonSplasha = 3000;
		} else {
			vremeCekanjaNakonSplasha = 1000;
		}
		final int vremeCekanjaReklamaUlaz = vremeCekanjaNakonSplasha;
		// The bar's maximum equals the wait, so it is full when the ad attempt fires.
		progresBarCekanjeNaUlazu.setMax(vremeCekanjaReklamaUlaz);
		progresBarCekanjeNaUlazu.setProgress(0);
		SkloniLoaderUlazneReklame();
		Handler hn = new Handler();
		// The loader appears before the splash is dismissed, so the list is not visible between
		// the two.
		hn.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Offline, no loader or entry ad is scheduled, and the splash is simply dismissed.
				if (isOnline())
					PrikaziLoaderUlazneReklame(vremeCekanjaReklamaUlaz);
				// The dismiss is wrapped in a try because the activity may already be gone when
				// this delayed runnable runs.
				Handler hnZaGasenjeSplasha = new Handler();
				hnZaGasenjeSplasha.postDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							splashDijalog.dismiss();

						} catch (Exception e) {
						}

					}
				}, 200);

			}
		}, vremeCekanjaSplash);

		// Must be set before ads load and before any timer fires, because the ad methods check it.
		instancaKlase = this;
		ucitajReklameNapocetku();

		// The tap counter in `cbFile` starts again from "0" on every launch. `onListItemClick`
		// adds one per sound tap.
		write("0", "cbFile");
		// `read` returns "" when the file is absent, so a missing `timerIntentId` is created with
		// "0".
		String pom = read("timerIntentId");
		if (pom.equals("")) {
			write("0", "timerIntentId");
		} else {
			// Values above 1000 are reset to "0". Example: "1001" becomes "0", while "1000" is
			// kept.
			int pom2 = Integer.valueOf(pom.toString());
			if (pom2 > 1000)
				write("0", "timerIntentId");
		}
		// Example: `br_zvukova` "3" gives the raw ids of `sound1`, `sound2` and `sound3`. A
		// missing name yields id 0 from `getIdentifier`.
		br_zvukova = Integer.valueOf(getResources().getString(R.string.br_zvukova)
				.toString());
		zvuci = new int[br_zvukova];
		for (int i = 0; i < br_zvukova; i++) {
			String zvuciID = "sound" + (i + 1);
			int resID = getResources().getIdentifier(zvuciID, "raw",
					getPackageName());
			zvuci[i] = resID;

		}

		// The player is prepared with the first sound so it is non-null before any tap. Starting
		// and switching sounds go through `playOrStopSound`.
		if (MediaPlayerClass.globalniPlayer != null)
			MediaPlayerClass.globalniPlayer.release();
		MediaPlayerClass.globalniPlayer = null;
		MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(),
				zvuci[0]);
		ImenaZvukova = getResources().getStringArray(R.array.sound_names);
		author_id = getResources().getString(R.string.author_id);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The volume bar's range is 0 to the music stream's maximum, so its progress maps one to
		// one onto stream volume steps.
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// Inicijalizacija buttona i sl
		volControl = findViewById(R.id.volumebar);
		volControl.setMax(maxVolume);
		volControl.setProgress(curVolume);
		// Moving the bar sets the music stream volume directly. Flags 0 show no system volume
		// panel.
		volControl
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar arg0) {
					}

					@Override
					public void onProgressChanged(SeekBar arg0, int progress,
							boolean arg2) {
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
								0);
					}
				});

		tf = Typeface.createFromAsset(getAssets(), "fonts/kingthings.ttf");
		TextView tvTitle = findViewById(R.id.title);
		tvTitle.setSelected(true);

		share = findViewById(R.id.sharebtn);
		imeAplikacije = getResources().getString(R.string.app_name);
		idAplikacije = getResources().getString(R.string.app_id);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				share(imeAplikacije + " android app",
						"https://play.google.com/store/apps/details?id="
								+ idAplikacije);
			}
		});

		// Every row uses the same `play_btn` image. Only the background changes while a sound
		// plays.
		String slikeID = "play_btn";
		int resID = getResources().getIdentifier(slikeID, "drawable",
				getPackageName());
		slike = new int[br_zvukova];
		for (int i = 0; i < br_zvukova; i++) {
			slike[i] = resID;
		}
		pozadinskeSlikeNormal = new int[br_zvukova];
		for (int i = 0; i < br_zvukova; i++) {
			// Numbering starts at 1: row 0 shows `widget_normal_1`.
			String pozSlikeID = "widget_normal_" + (i + 1);
			int pozResID = getResources().getIdentifier(pozSlikeID, "drawable",
					getPackageName());
			pozadinskeSlikeNormal[i] = pozResID;
		}
		pozadinskeSlikeActive = new int[br_zvukova];
		for (int i = 0; i < br_zvukova; i++) {
			String pozSlikeID = "widget_pressed_" + (i + 1);
			int pozResID = getResources().getIdentifier(pozSlikeID, "drawable",
					getPackageName());
			pozadinskeSlikeActive[i] = pozResID;
		}
		if (MediaPlayerClass.globalniPlayer != null)
			MediaPlayerClass.globalniPlayer.release();
		MediaPlayerClass.globalniPlayer = MediaPlayer.create(getBaseContext(),
				zvuci[0]);

		// The adapter reads the arrays on each bind, so updating an entry and calling
		// `notifyDataSetChanged` is enough to redraw a row.
		mAdapter = new AccessoriesAdapter();
		setListAdapter(mAdapter);

	}

	/**
	 * <p>
	 * 
	 * Metoda koja se koristi za citanje promenljivih koje su sacuvane u fajlu
	 * koj je prosledjen preko imena
	 * 
	 * </p>
	 * 
	 * @param fileName
	 *            ime fajla iz kog potrebno citati
	 */
	public String read(String fileName) {
		// Returns the file's content, or the empty `content` it started with when the file is
		// missing or unreadable. The exception is only printed.
		String content = "";
		try {
			FileInputStream fis = openFileInput(fileName);

			// The buffer is sized from `available()` and the bytes are decoded with the platform's
			// default charset.
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) {
			}
			content += new String(input);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * * <p>
	 * 
	 * Metoda koja se koristi za pisanje u fajl sa prosledjenim imenom
	 * 
	 * </p>
	 * 
	 * @param fileName
	 *            ime fajla u koji je potrebno upisati
	 */
	public void write(String cont, String fileName) {
		// `MODE_PRIVATE` truncates, so each call replaces the whole file rather than appending.
		// The `finally` closes the stream even when the write throws.
		String content = cont;
		FileOutputStream fos;
		try {
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			try {
				fos.write(content.getBytes());
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * <p>
	 * Metoda u kojoj se resava logika vezana za reprodukciju zvukova
	 * </p>
	 * 
	 * @param position
	 */
	public void playOrStopSound(int position) {
		// Toggles or switches playback and keeps the row highlights in step with it. Example: row
		// 0 plays and row 2 is tapped, so row 0 returns to normal, row 2 turns pressed, `sound3`
		// starts and `trenutna` becomes 2. Tapping row 2 again returns it to normal and leaves an
		// idle player on `sound1`.
		try {

			// A missing player is recreated on the first sound so the checks below have something
			// to test.
			if (MediaPlayerClass.globalniPlayer == null)
				MediaPlayerClass.globalniPlayer = MediaPlayer.create(
						getBaseContext(), zvuci[0]);
			// When even the first sound cannot be created, the branch ends with no player and
			// every row back on its normal background.
			if (MediaPlayerClass.globalniPlayer == null) {
				trenutna = 1;
				MediaPlayerClass.globalniPlayer = MediaPlayer.create(
						getBaseContext(), zvuci[position]);

				if (MediaPlayerClass.globalniPlayer != null)
					MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;
				pozadinskeSlikeNormal = new int[br_zvukova];
				for (int i = 0; i < br_zvukova; i++) {
					String pozSlikeID = "widget_normal_" + (i + 1);
					int pozResID = getResources().getIdentifier(pozSlikeID,
							"drawable", getPackageName());
					pozadinskeSlikeNormal[i] = pozResID;
				}

				mAdapter.notifyDataSetChanged();
				return;
			} else {
				// When a sound is playing, it is paused first. The row decides whether this is a
				// stop (same row) or a switch (other row).
				if (MediaPlayerClass.globalniPlayer.isPlaying()) {
					if (MediaPlayerClass.globalniPlayer != null) {
						MediaPlayerClass.globalniPlayer.pause();
						// On a switch, the old player is released and a new one is created for the
						// tapped row before the old row's highlight is cleared.
						if (trenutna != position) {

							MediaPlayerClass.globalniPlayer.release();
							MediaPlayerClass.globalniPlayer = null;
							MediaPlayerClass.globalniPlayer = MediaPlayer
									.create(getBaseContext(), zvuci[position]);

							String pozSlikeID = "widget_normal_"
									+ (trenutna + 1);
							int pozResID = getResources().getIdentifier(
									pozSlikeID, "drawable", getPackageName());
							pozadinskeSlikeNormal[trenutna] = pozResID;

							mAdapter.notifyDataSetChanged();

							// The normal id is saved before being overwritten, so the completion
							// listener can put it back when the sound ends on its own.
							pomocna = pozadinskeSlikeNormal[position];
							pomocnaPozicija = position;
							pozadinskeSlikeNormal[position] = pozadinskeSlikeActive[position];

							mAdapter.notifyDataSetChanged();
							MediaPlayerClass.globalniPlayer.start();

							// The listener only restores the saved background. The player stays
							// and is replaced or released on a later call.
							MediaPlayerClass.globalniPlayer
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										public void onCompletion(MediaPlayer mp) {
											pozadinskeSlikeNormal[pomocnaPozicija] = pomocna;
											mAdapter.notifyDataSetChanged();
										}
									});

							// Recorded only after a successful start, so the next tap compares
							// against the row that is actually playing.
							trenutna = position;
						} else {
							// On a stop, the row is reset and the player is replaced by an idle
							// one on the first sound, so a later tap takes the "not playing" path.
							String pozSlikeID = "widget_normal_"
									+ (trenutna + 1);
							int pozResID = getResources().getIdentifier(
									pozSlikeID, "drawable", getPackageName());
							pozadinskeSlikeNormal[trenutna] = pozResID;
							mAdapter.notifyDataSetChanged();
							MediaPlayerClass.globalniPlayer.release();

							MediaPlayerClass.globalniPlayer = null;

							MediaPlayerClass.globalniPlayer = MediaPlayer
									.create(getBaseContext(), zvuci[0]);
						}
					}
				} else if (MediaPlayerClass.globalniPlayer != null) {

					// A player that exists but is not playing is always discarded and rebuilt for
					// the tapped row, whatever sound it held.
					MediaPlayerClass.globalniPlayer.release();
					MediaPlayerClass.globalniPlayer = MediaPlayer.create(
							getBaseContext(), zvuci[position]);
					// Creation failed for this row, so the highlights are cleared and the method
					// returns without playing anything.
					if (MediaPlayerClass.globalniPlayer == null) {
						trenutna = 1;
						MediaPlayerClass.globalniPlayer = MediaPlayer.create(
								getBaseContext(), zvuci[position]);
						if (MediaPlayerClass.globalniPlayer != null)
							MediaPlayerClass.globalniPlayer.release();
						MediaPlayerClass.globalniPlayer = null;
						pozadinskeSlikeNormal = new int[br_zvukova];
						for (int i = 0; i < br_zvukova; i++) {
							String pozSlikeID = "widget_normal_" + (i + 1);
							int pozResID = getResources().getIdentifier(
									pozSlikeID, "drawable", getPackageName());
							pozadinskeSlikeNormal[i] = pozResID;
						}

						mAdapter.notifyDataSetChanged();
						return;
					}
					// Playback starts before the highlight is applied. If `start` throws, the
					// catch below restores the normal backgrounds.
					MediaPlayerClass.globalniPlayer.start();

					pomocna = pozadinskeSlikeNormal[position];
					pomocnaPozicija = position;
					pozadinskeSlikeNormal[position] = pozadinskeSlikeActive[position];
					mAdapter.notifyDataSetChanged();
					MediaPlayerClass.globalniPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {

									pozadinskeSlikeNormal[pomocnaPozicija] = pomocna;
									mAdapter.notifyDataSetChanged();
								}
							});

					trenutna = position;
				}
			}
		} catch (Exception e) {
			// On any exception the player is released and every row is reset. The next call
			// recreates the player in its first check.
			if (MediaPlayerClass.globalniPlayer != null) {
				MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;
			}

			for (int i = 0; i < br_zvukova; i++) {
				String pozSlikeID = "widget_normal_" + (i + 1);
				int pozResID = getResources().getIdentifier(pozSlikeID,
						"drawable", getPackageName());
				pozadinskeSlikeNormal[i] = pozResID;
			}

			mAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * <p>
	 * Poziva se kad se klikne na mali button za reprodukciju zvuka i pokrece
	 * zvuk koji je selektovan
	 * </p>
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Only real sound rows count taps and play. Any other position opens the store search.
		if (position < br_zvukova) {
			// Read, increment, write: "4" in `cbFile` becomes "5". The file holds "0" from
			// `onCreate`, so the first tap writes "1".
			String cbValue = read("cbFile");
			int cbValueInt = Integer.valueOf(cbValue.toString());
			cbValue = Integer.toString(cbValueInt + 1);
			write(cbValue, "cbFile");
			playOrStopSound(position);
		} else {
			KliknutMoreRingtones();
		}

	}

	/**
	 * <p>
	 * Poziva se kada se klikne na more apps button
	 * </p>
	 */
	public void KliknutMoreRingtones() {
		// The `View` argument is not read by `moreApps`, so null is passed.
		moreApps(null);
	}

	/**
	 * Metoda koja sluzi za share aplikacije
	 * 
	 * @param subject
	 *            naslovaplikacije
	 * @param text
	 *            link aplikacije
	 */
	public void share(String subject, String text) {
		// A plain-text send intent carries the subject and the link, and the system chooser is
		// titled "Share".
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * <p>
	 * Listener koji se poziva kada se pritisne volum up/down, updateuje volum
	 * barove
	 * </p>
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The key is still passed to `super`, so volume keys keep their normal effect. This only
		// re-reads the stream volume into the bar.
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volControl.setProgress(curVolume);

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * <p>
	 * Osvezava volum bar kada prozor dobije ili izgubi fokus, za slucaj kad
	 * korisnik ne koristi dugmice za volum vec drugu aplikaciju
	 * </p>
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Volume changed in another app is picked up when this window gains or loses focus.
		int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volControl.setProgress(curVolume);
		super.onWindowFocusChanged(hasFocus);
	}

	// Methods for the tabs
	// -------------------------------------------------------------------------
	/**
	 * <p>
	 * Metoda koja pokrece intent za about
	 * </p>
	 * 
	 * @param v
	 */
	public void aboutApp(View v) {

		// playOrStopSound with the current row toggles a playing sound off before the new screen
		// opens.
		if ((MediaPlayerClass.globalniPlayer != null)
				&& (MediaPlayerClass.globalniPlayer.isPlaying())) {
			// The playing sound is stopped through `playOrStopSound` before the About screen
			// opens, so it does not keep playing behind it.
			playOrStopSound(trenutna);

		}

		Intent i = new Intent(getApplicationContext(), AboutApp.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	/**
	 * <p>
	 * Metoda koja pokrece intent za uklanjanje reklama
	 * </p>
	 * 
	 * @param v
	 */
	public void removeAds(View v) {

		if ((MediaPlayerClass.globalniPlayer != null)
				&& (MediaPlayerClass.globalniPlayer.isPlaying())) {
			playOrStopSound(trenutna);

		}

		Intent i = new Intent(getApplicationContext(), Removeads.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

	}

	/**
	 * <p>
	 * Metoda koja pokrece intent za prikazivanje author aplikacija u market
	 * aplikaciji
	 * </p>
	 * 
	 * @param v
	 */
	public void moreApps(View v) {
		// Stops any playing sound and then opens a Play Store publisher search for `pub:"<term>"`,
		// with the term taken from `mAH`.
		if ((MediaPlayerClass.globalniPlayer != null)
				&& (MediaPlayerClass.globalniPlayer.isPlaying())) {
			playOrStopSound(trenutna);

		}
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:\""
							+ mAH.VratiTerminZaPretragu() + "\""));
			startActivity(browserIntent);
		} catch (Exception e) {
			// Failure of the web fallback is swallowed, so the tap then does nothing.
			try {
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/search?q=pub:\""
								+ mAH.VratiTerminZaPretragu() + "\""));
				startActivity(browserIntent);
			} catch (Exception e1) {
			}
		}
	}

	// ------------------------------------------------------------------------
	/**
	 * <p>
	 * Metoda koja vraca da li uredjaj ima konekciju ka netu
	 * </p>
	 * 
	 * @return vraca true/false u zavisnosti od konekcije ka netu
	 */
	public boolean isOnline() {
		// Returns true when any network reported as "WIFI" or "MOBILE" is both connected and
		// available. Other network types are ignored, and with no `ConnectivityManager` the result
		// is false.
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				// The type names are compared case-insensitively, so "wifi" and "Wifi" both match.
				if ((ni.getTypeName().equalsIgnoreCase("WIFI"))
						|| ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected() && ni.isAvailable())
						connected = true;
			}
			return connected;
		} else
			return connected;
	}

	/**
	 * <p>
	 * Metoda koja ucitava reklame na pokretanju aplikacije
	 * </p>
	 */
	public void ucitajReklameNapocetku() {
		// All four networks start loading at launch, so the entry ad has the best chance of
		// something being ready. The launch MoPub ad uses the `mopub_ulaz` unit, while every later
		// MoPub reload uses `mopub_resume`.
		ucitajGoogleadMob(this);
		loadFBInterstitialAd();
		MobileCore.init(this, MOB_CORE_HASH_ID, MobileCore.LOG_TYPE.PRODUCTION,
				MobileCore.AD_UNITS.INTERSTITIAL);
		// The listener is this activity, so the MoPub show and dismiss callbacks update
		// `reklamaPrikazana` and set up the next load.
		moPubInterstitial = new MoPubInterstitial(this, this.getResources()
				.getString(R.string.mopub_ulaz));
		moPubInterstitial.setInterstitialAdListener(this);
		moPubInterstitial.load();
	}

	/**
	 * Toastuj metoda za debuggovanje
	 */
	public void Toastuj(String tekstZaToast) {
	}

	// Metode za smartwall
	/**
	 * <p>
	 * Metoda koja poziva smartwall
	 * </p>
	 */
	public void ZoviSmartWallUlaz() {

		// Removes any queued entry runnable first, so that a second call path cannot fire the
		// entry ad twice.
		if ((smartWallUlazHandler != null) && (smartWallUlazRunnable != null)) {
			smartWallUlazHandler.removeCallbacks(smartWallUlazRunnable);
			smartWallUlazHandler = null;
			smartWallUlazRunnable = null;
		}
		if (instancaKlase != null) {
			// Under setting 1 the order is Facebook, MobileCore, MoPub. Each network found not
			// ready starts a new load, so a later ad call may find it ready.
			if (postavkaReklama == 1) {
				Log.i("provera", "Zove smartWallUlaz postavka 1");
				Toastuj("Prva postavka");
				// Each show sets the on-resume cooldown and calls `setujDefaultStanje`, which
				// releases the player and clears the highlights while the ad covers the list.
				if (FBInterstitialAd.isAdLoaded()) {

					FBInterstitialAd.show();
					PostaviZabranuNaOnResume();
					setujDefaultStanje();

					Log.i("provera", "face spreman");
				} else {
					// Facebook was not ready, so a fresh load starts and the next network in the
					// order is tried now.
					loadFBInterstitialAd();
					if (MobileCore.isInterstitialReady()) {

						// MobileCore's only handled callback is the confirmation, so the flag is
						// raised before showing and cleared from that callback.
						reklamaPrikazana = true;

						PostaviZabranuNaOnResume();
						setujDefaultStanje();
						Log.i("provera", "mobcore spreman");
						MobileCore
								.showInterstitial(
										this,
										new CallbackResponse() {

											@Override
											public void onConfirmation(
													TYPE arg0) {
												reklamaPrikazana = false;

											}
										});

					} else {
						Log.i("provera", "nastavlja lanac mopub");

						// Passing true marks this as the entry ad: only the on-resume cooldown is
						// set, and the setAs path stays open.
						NastaviLanacMoPub(true);

					}

				}
			} else {

				Toastuj("Druga postavka");
				Log.i("provera", "Zove smartWallUlaz postavka 2");

				// Setting 2 follows the same pattern, with AdMob between Facebook and MobileCore.
				if (FBInterstitialAd.isAdLoaded()) {

					FBInterstitialAd.show();
					PostaviZabranuNaOnResume();
					setujDefaultStanje();
					Log.i("provera", "face spreman");
				} else {
					loadFBInterstitialAd();
					// If AdMob is not loaded either, it is rebuilt and reloaded before MobileCore
					// is checked.
					if (ad_mob_interstitialAd.isLoaded()) {

						PostaviZabranuNaOnResume();

						setujDefaultStanje();
						ad_mob_interstitialAd.show();
						Log.i("provera", "admob spreman");

					} else {
						// The rebuilt AdMob ad cannot be ready within this call, so the chain goes
						// on to MobileCore.
						ucitajGoogleadMob(this);
						if (MobileCore.isInterstitialReady()) {

							reklamaPrikazana = true;
							PostaviZabranuNaOnResume();
							setujDefaultStanje();
							Log.i("provera", "mobcore spreman");
							MobileCore
									.showInterstitial(
											this,
											new CallbackResponse() {

												@Override
												public void onConfirmation(
														TYPE arg0) {
													reklamaPrikazana = false;

												}
											});

						} else {
							Log.i("provera", "nastavlja lanac mopub");
							NastaviLanacMoPub(true);

						}

					}
				}
			}

		}

	}

	/**
	 * <p>
	 * Metoda koja poziva mopub
	 * </p>
	 * 
	 * @param ReklamaUlaz
	 *            param koji govori da li se radi o ulaznoj reklami ili ne
	 */
	public void NastaviLanacMoPub(boolean ReklamaUlaz) {
		// Last network in every order. A ready MoPub ad is shown. Otherwise nothing appears on
		// this call, and a new interstitial is created and loaded for later calls.
		if (moPubInterstitial.isReady()) {
			// Entry ads only set the on-resume cooldown. Resume and setAs ads set both cooldowns.
			if (ReklamaUlaz) {
				PostaviZabranuNaOnResume();
			} else {
				PostaviZabranuNaSetAs();
				PostaviZabranuNaOnResume();
			}
			setujDefaultStanje();
			moPubInterstitial.show();
			setujDefaultStanje();
		} else {

			// The previous instance is destroyed before being replaced, so only one MoPub
			// interstitial is held at a time.
			if (moPubInterstitial != null) {
				moPubInterstitial.destroy();
			}
			// The replacement is built against the activity stored in `ga` and uses the
			// `mopub_resume` unit.
			moPubInterstitial = new MoPubInterstitial(
					((KlasaAplikacije) getApplication()).ga, this
							.getResources().getString(R.string.mopub_resume));
			moPubInterstitial.setInterstitialAdListener(this);
			moPubInterstitial.load();

		}

	}

	/**
	 * <p>
	 * Metoda koja se poziva kada se klikne na loader view, namerno ne radi
	 * nista
	 * </p>
	 * 
	 * @param v
	 */
	public void LoaderKlikFunction(View v) {

	}

	/**
	 * Starts the progress ticks, shows the loader and schedules the entry-ad attempt after
	 * `vremeTrajanjaLoadera` ms. The handler and runnable are stored so
	 * `OtkaciSmartWallUlazHandler` and `ZoviSmartWallUlaz` can cancel the attempt.
	 */
	public void PrikaziLoaderUlazneReklame(int vremeTrajanjaLoadera) {

		setujProgresVremenaCekanja();

		loaderViewRL.setVisibility(View.VISIBLE);
		smartWallUlazHandler = new Handler();
		smartWallUlazRunnable = new Runnable() {

			@Override
			public void run() {
				// The loader is hidden 500 ms after the attempt, so it stays visible while an ad
				// opens over it.
				Handler hnZaGasenjeLoadera = new Handler();
				hnZaGasenjeLoadera.postDelayed(new Runnable() {

					@Override
					public void run() {
						SkloniLoaderUlazneReklame();

					}
				}, 500);
				// `onStop` sets this block, so an attempt that fires while the screen is stopped
				// only hides the loader.
				if (!ulazReklamaZabranjena)
					ZoviSmartWallUlaz();

			}
		};
		smartWallUlazHandler.postDelayed(smartWallUlazRunnable,
				vremeTrajanjaLoadera);

	}

	/**
	 * <p>
	 * Metoda koja skloni loadera od ulazne reklame koja se prikazuje pri
	 * ulasku u aplikaciju
	 * </p>
	 */
	public void SkloniLoaderUlazneReklame() {

		// Breaks the 50 ms progress chain, if one is running, and then always hides the loader
		// view.
		try {
			if ((loaderUlazuHandler != null) && (loaderUlazuRunnable != null)) {
				loaderUlazuHandler.removeCallbacks(loaderUlazuRunnable);
				loaderUlazuHandler = null;
				loaderUlazuRunnable = null;
			}
		} catch (Exception e) {
		}
		loaderViewRL.setVisibility(View.GONE);

	}

	/**
	 * <p>
	 * Metoda koja stavlja zabranu na poziv reklame u setAs metodi
	 * </p>
	 */
	public void PostaviZabranuNaSetAs() {
		// The previous expiry is removed, so each new ad restarts the full cooldown. Example: ads
		// at 0 s and 50 s keep the ban until 130 s, not 80 s.
		try {
			if ((hnZabranaOnSetAs != null)
					&& (runnableZabranaOnSetAs != null)) {
				hnZabranaOnSetAs.removeCallbacks(runnableZabranaOnSetAs);
			}
		} catch (Exception e) {
		}

		// The flag goes up at once, and only the runnable below, after
		// `vremeZaZabranuIzmedjuReklama` ms, lowers it.
		zabranaAktivnaOnSetAs = true;
		hnZabranaOnSetAs = new Handler();
		runnableZabranaOnSetAs = new Runnable() {

			@Override
			public void run() {

				zabranaAktivnaOnSetAs = false;
			}
		};
		hnZabranaOnSetAs.postDelayed(runnableZabranaOnSetAs,
				vremeZaZabranuIzmedjuReklama);

	}

	/**
	 * <p>
	 * Metoda koja stavlja zabranu na poziv reklame u onreume metodi
	 * </p>
	 */
	public void PostaviZabranuNaOnResume() {
		// Same restart rule as the setAs cooldown, applied to the flag checked in
		// `zoviSmartWallOnResume`.
		try {
			if ((hnZabranaOnResume != null)
					&& (runnableZabranaOnresume != null)) {
				hnZabranaOnResume.removeCallbacks(runnableZabranaOnresume);
			}
		} catch (Exception e) {
		}

		// Raised before the timer is scheduled, so a check made right after a show already sees
		// the ban.
		zabranaAktivnaOnResume = true;
		runnableZabranaOnresume = new Runnable() {

			@Override
			public void run() {

				zabranaAktivnaOnResume = false;
			}
		};
		hnZabranaOnResume = new Handler();
		hnZabranaOnResume.postDelayed(runnableZabranaOnresume,
				vremeZaZabranuIzmedjuReklama);
	}

	// Reklame metode
	/**
	 * <p>
	 * Metoda koja poziva reklame na onResume metodi
	 * </p>
	 */
	public void zoviSmartWallOnResume() {
		// Chooses the activity for MobileCore: `ga` if its stop flag is false, otherwise the first
		// of `aa`, `ra`, `ss` whose stop flag is false. If all are stopped it stays `ga`. The
		// other networks use the instances they were created with.
		if (instancaKlase != null) {
			Activity aktivnost = ((KlasaAplikacije) getApplication()).ga;
			if (((KlasaAplikacije) getApplication()).ga != null) {
				if (!((KlasaAplikacije) getApplication()).gaStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ga;
					Log.i("test_on_resume", "aktivnost je ga");
				} else if (!((KlasaAplikacije) getApplication()).aaStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).aa;
					Log.i("test_on_resume", "aktivnost je aa");
				} else if (!((KlasaAplikacije) getApplication()).raStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ra;
					Log.i("test_on_resume", "aktivnost je ra");
				} else if (!((KlasaAplikacije) getApplication()).ssStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ss;
					Log.i("test_on_resume", "aktivnost je ss");
				}
			}
			if (zabranaAktivnaOnResume) {

				Toastuj("Zabrana aktiva na on resume");
			} else {
				Toastuj("Zabrana nije aktiva na on resume");
			}
			// A resume ad needs three things: no ad on screen, no active on-resume cooldown, and
			// not the very first entry into the app.
			if (!reklamaPrikazana && !zabranaAktivnaOnResume
					&& !ulazUAplikaciju) {
				if (aktivnost != null) {
					Toastuj("Druga postavka");
					Log.i("provera", "Zove reklame onresume");
					// The order here is always Facebook, AdMob, MobileCore, MoPub, whatever
					// `postavkaReklama` holds, and every show sets both cooldowns.
					if (FBInterstitialAd.isAdLoaded()) {

						FBInterstitialAd.show();

						PostaviZabranuNaOnResume();

						PostaviZabranuNaSetAs();

						setujDefaultStanje();
						Log.i("provera", "face spreman");
					} else {
						loadFBInterstitialAd();
						if (ad_mob_interstitialAd.isLoaded()) {

							PostaviZabranuNaOnResume();

							PostaviZabranuNaSetAs();
							setujDefaultStanje();
							ad_mob_interstitialAd.show();
							Log.i("provera", "admob spreman");
						} else {
							ucitajGoogleadMob(this);
							if (MobileCore.isInterstitialReady()) {

								reklamaPrikazana = true;

								PostaviZabranuNaOnResume();

								PostaviZabranuNaSetAs();
								setujDefaultStanje();
								Log.i("provera", "mobcore spreman");
								MobileCore
										.showInterstitial(
												aktivnost,
												new CallbackResponse() {

													@Override
													public void onConfirmation(
															TYPE arg0) {
														reklamaPrikazana = false;

													}
												});

							} else {

								// Passing false makes a MoPub show also set the setAs cooldown.
								NastaviLanacMoPub(false);

								Log.i("provera", "nastavlja lanac mopub");

							}
						}

					}
				}
			}

		}
	}

	/**
	 * <p>
	 * Metoda koja poziva reklame u onSetAs metodi
	 * </p>
	 */
	public void zoviSmartWallOnSetAs() {
		// The entry ad and its loader are cancelled first, so they cannot appear alongside this
		// ad.
		OtkaciSmartWallUlazHandler();
		if (instancaKlase != null) {
			Activity aktivnost = ((KlasaAplikacije) getApplication()).ga;
			if (((KlasaAplikacije) getApplication()).ga != null) {
				if (!((KlasaAplikacije) getApplication()).gaStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ga;
					Log.i("test_on_resume", "aktivnost je ga");
				} else if (!((KlasaAplikacije) getApplication()).aaStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).aa;
					Log.i("test_on_resume", "aktivnost je aa");
				} else if (!((KlasaAplikacije) getApplication()).raStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ra;
					Log.i("test_on_resume", "aktivnost je ra");
				} else if (!((KlasaAplikacije) getApplication()).ssStop) {
					aktivnost = ((KlasaAplikacije) getApplication()).ss;
					Log.i("test_on_resume", "aktivnost je ss");
				}
			}

			// Only the setAs cooldown gates this path. An ad already on screen or an active
			// on-resume cooldown does not stop it.
			if (!zabranaAktivnaOnSetAs) {
				if (aktivnost != null) {
					Toastuj("Druga postavka");
					Log.i("provera", "Zove smartWallSetAs");
					if (FBInterstitialAd.isAdLoaded()) {

						FBInterstitialAd.show();
						PostaviZabranuNaOnResume();

						PostaviZabranuNaSetAs();
						setujDefaultStanje();
						Log.i("provera", "face spreman");
					} else {
						loadFBInterstitialAd();
						if (ad_mob_interstitialAd.isLoaded()) {

							PostaviZabranuNaOnResume();

							PostaviZabranuNaSetAs();
							setujDefaultStanje();
							ad_mob_interstitialAd.show();
							Log.i("provera", "admob spreman");
						} else {
							ucitajGoogleadMob(this);
							if (MobileCore.isInterstitialReady()) {

								reklamaPrikazana = true;

								PostaviZabranuNaOnResume();

								PostaviZabranuNaSetAs();
								setujDefaultStanje();
								Log.i("provera", "mobcore spreman");
								MobileCore
										.showInterstitial(
												aktivnost,
												new CallbackResponse() {

													@Override
													public void onConfirmation(
															TYPE arg0) {
														reklamaPrikazana = false;

													}
												});

							} else {
								Log.i("provera", "nastavlja lanac mopub");
								NastaviLanacMoPub(false);
							}
						}

					}
				}
			}

		}
	}

	/**
	 * Does nothing unless ga is set. Otherwise it releases the player and drops the highlight on
	 * all rows; playOrStopSound creates a new player on the next tap.
	 */
	public void setujDefaultStanje() {
		if (((KlasaAplikacije) getApplication()).ga != null) {
			if (MediaPlayerClass.globalniPlayer != null) {
				MediaPlayerClass.globalniPlayer.release();
			}
			MediaPlayerClass.globalniPlayer = null;
			pozadinskeSlikeNormal = new int[br_zvukova];
			for (int i = 0; i < br_zvukova; i++) {
				String pozSlikeID = "widget_normal_" + (i + 1);
				int pozResID = getResources().getIdentifier(pozSlikeID,
						"drawable", getPackageName());
				pozadinskeSlikeNormal[i] = pozResID;
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * AccessoriesAdapter klasa koja sluzi za inicijalizovanje viewova
	 * 
	 */
	public class AccessoriesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Only the sound rows are counted. The click handlers still send any position at or
			// past this count to the store search.
			return br_zvukova;
		}

		@Override
		public String getItem(int position) {
			return ImenaZvukova[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Standard holder pattern: views are looked up once per inflated row and reused through
		 * the tag. Every bind rereads the three arrays for the position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AccessoriesViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.accessories_item, parent, false);
				holder = new AccessoriesViewHolder();
				holder.content = (TextView) convertView
						.findViewById(R.id.content);
				holder.slika = (ImageView) convertView
						.findViewById(R.id.imageView1);
				holder.pozadinskaSlika = (ImageView) convertView
						.findViewById(R.id.imageView2);
				// The shared listener is attached only when a row view is inflated. It works out
				// the position itself, so recycled views need no rebinding.
				Button optionsButton = convertView.findViewById(R.id.btn_buy);

				optionsButton.setOnClickListener(mOptionsButtonClickListener);

				convertView.setTag(holder);
			} else {
				holder = (AccessoriesViewHolder) convertView.getTag();
			}
			holder.content.setText(ImenaZvukova[position]);
			holder.slika.setImageResource(slike[position]);
			// Reads the array on every bind, which is how a highlight swap plus
			// `notifyDataSetChanged` shows on screen.
			holder.pozadinskaSlika.setImageResource(pozadinskeSlikeNormal[position]);
			return convertView;
		}

	}

	/**
	 * Static holder for the three views of a row, kept in the row view's tag.
	 */
	private static class AccessoriesViewHolder {
		public TextView content;
		public ImageView slika;
		public ImageView pozadinskaSlika;

	}

	/**
	 * MoPub load events are ignored. Only show and dismiss change state.
	 */
	@Override
	public void onInterstitialLoaded(MoPubInterstitial arg0) {
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial arg0,
			MoPubErrorCode arg1) {
	}

	/**
	 * Marks an ad as on screen, so `zoviSmartWallOnResume` stays quiet while it is visible.
	 */
	@Override
	public void onInterstitialShown(MoPubInterstitial arg0) {
		reklamaPrikazana = true;
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial arg0) {
	}

	/**
	 * After a MoPub ad closes, the flag is cleared and a new `mopub_resume` interstitial is
	 * loaded, so the next chain can find MoPub ready.
	 */
	@Override
	public void onInterstitialDismissed(MoPubInterstitial arg0) {
		reklamaPrikazana = false;
		if (moPubInterstitial != null) {
			moPubInterstitial.destroy();
		}
		moPubInterstitial = new MoPubInterstitial(
				((KlasaAplikacije) getApplication()).ga, this.getResources()
						.getString(R.string.mopub_resume));
		moPubInterstitial.setInterstitialAdListener(this);
		moPubInterstitial.load();

	}

	/**
	 * Metoda za ucitavanje velike reklame
	 */
	private void loadFBInterstitialAd() {
		// A new instance is created and loaded on every call. The field always points to the
		// latest one, whose readiness the ad methods check.
		FBInterstitialAd = new InterstitialAd(this, facebook_broj);
		// Set the listener to the InterstitialAd
		FBInterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError error) {

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			// Facebook show and dismiss keep `reklamaPrikazana` in step, as the other networks'
			// callbacks do.
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				reklamaPrikazana = true;

			}

			// Reloading on dismiss means a displayed Facebook ad is followed by a fresh one
			// loading at once.
			@Override
			public void onInterstitialDismissed(Ad ad) {
				reklamaPrikazana = false;
				loadFBInterstitialAd();

			}
		});
		FBInterstitialAd.loadAd();

	}

	/**
	 * Metoda za ucitavanje velike reklame
	 */
	public void ucitajGoogleadMob(Activity act) {
		// `act` is the context for the new ad. The ad methods pass this activity.
		ad_mob_interstitialAd = new com.google.android.gms.ads.InterstitialAd(
				act);
		ad_mob_interstitialAd.setAdUnitId(adMobinterstitial_broj);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad_mob_interstitialAd.loadAd(adRequest);
		postaviListenereZaGoogleAdMob();
	}

	/**
	 * Metoda za postavljane listenera za google admob
	 */
	public void postaviListenereZaGoogleAdMob() {
		// Only opening and closing matter. Load results are discovered later through `isLoaded()`.
		ad_mob_interstitialAd
				.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
					}

					@Override
					public void onAdOpened() {
						// Keeps `reklamaPrikazana` true while the AdMob ad covers the screen.
						reklamaPrikazana = true;

					}

					@Override
					public void onAdClosed() {
						reklamaPrikazana = false;

					}

					@Override
					public void onAdFailedToLoad(int errorCode) {

					}
				});
	}

	/**
	 * Stores the found country and city. Because `onCreate` only runs the lookup when no city is
	 * stored, later launches skip it.
	 */
	@Override
	public void PronasaoZemlju(String countryCode, String cityName) {
		Toastuj("Country code je: " + countryCode);
		Toastuj("City name je: " + cityName);
		Log.i("test_geo_lokacija", "country code je: " + countryCode);
		Log.i("test_geo_lokacija", "city name je: " + cityName);
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Two separate `apply` calls write the two keys independently.
		sp.edit()
				.putString(Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE,
						countryCode).apply();
		sp.edit().putString(Staticke.KLJUC_INTERNA_MEMORIJA_CITY_NAME, cityName)
				.apply();
		// Recomputed at once, so an entry ad that fires after the lookup finishes already uses the
		// new order.
		postavkaReklama = OdrediPostavkuReklama(countryCode, cityName);
	}

	/**
	 * Nothing is stored on failure, so the next launch still finds no city and runs the lookup
	 * again.
	 */
	@Override
	public void GreskaUPronalazenjuZemlje() {

	}

}
