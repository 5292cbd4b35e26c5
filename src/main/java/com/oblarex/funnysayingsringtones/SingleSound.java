/*
 * Shows one sound, picked by the "POZICIJA" index from the launching intent, and lets the user set
 * it as ringtone, alarm, notification or contact ringtone, schedule it with a timer, save or share
 * it. Each "set as" action copies the matching raw resource to external storage, registers it in
 * MediaStore through upisiUMediaStore and then hands the resulting URI to RingtoneManager or the
 * Contacts provider. The widget, notification and timer dialogs are built once in onCreate, so the
 * click handlers that show them depend on onCreate having run. Lifecycle callbacks share state
 * with the KlasaAplikacije application object (the stop flags, zoviNaOnResume and its ga field),
 * and small values persist between runs in private files through write and read.
 */
package com.oblarex.funnysayingsringtones;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SingleSound extends Activity  {


	private ListView lv;
	/**
	 * Zero-based index of the shown sound; it indexes ImenaZvukova and picks the raw resource
	 * "sound" + (pozicija + 1), so index 0 plays sound1.
	 */
	private int pozicija;

	String imeAplikacije;
	String idAplikacije;
	String author_id;

	/**
	 * Index of the wheel item last chosen in the timer dialog; it indexes DefaultVrednosti and is
	 * turned into seconds by startAlert, e.g. 7 is "1 min" and gives 60.
	 */
	private int pozicijaTocka;
	private String[] ImenaZvukova;



	/**
	 * Request code for the contact picker started in postaviKontaktRingtone; onActivityResult
	 * matches it to know the result is a picked contact.
	 */
	private static final int RINGTONE_CONTACT = 7;
	/**
	 * MediaStore URI written by the ringtone, alarm and notification setters; the contact path
	 * uses its own local variable instead.
	 */
	private Uri newUri;

	Button share;

	/*--Za Timer Recorder--*/
	public static final String[] DefaultVrednosti ={"5 sec", "10 sec",
	"15 sec", "20 sec", "25 sec", "30 sec", "45 sec", "1 min", "2 min", "5 min", "10 min", "20 min",
	"30 min", "45 min", "1 h"};
	private Dialog widgetDialog;
	private Dialog notifDijalog;
	AlertDialog rateDijalog;
	private Dialog timerDialog;
	Button WidgetCancelButton;
	Button TimerButton;
	Button TimerCancelButton;
	/**
	 * Both flags are written only by the wheel's scroll listener below.
	 */
	private boolean dialogTimeChanged = false;
	private boolean dialogTimeScrolled = false;
	Button backBtn;
	/*--------------------*/

// Beginning the session from the onStart() with your unique API key for your first activity
	@Override
	protected void onStart()
	{
		// The Flurry session opened here with the key from the flurryAnalyticsID string resource
		// is closed in onStop.
		super.onStart();

		String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);

		FlurryAgent.init(this, flurryAnalyticsID);
		FlurryAgent.onStartSession(this);
	}
	/**
	 * Clears the application's ss field, which onCreate set to this activity, so it stops
	 * referring to a destroyed activity.
	 */
	@Override
	protected void onDestroy()
	{
		((KlasaAplikacije) getApplication()).ss = null;
		super.onDestroy();
	}
	// Ending the session from the onStop() of the same activity
	@Override
	protected void onStop(){
	  // Marks this screen as stopped, then waits 300 ms before deciding whether the app as a whole
	  // went to the background; if any of the four stop flags is cleared in that window (this
	  // activity's onResume clears ssStop), the cleanup is skipped.
	  FlurryAgent.onEndSession(this);


		((KlasaAplikacije) getApplication()).ssStop = true;
		Handler hn = new Handler();
		hn.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Any exception in the delayed cleanup is swallowed, since it runs after onStop
				// when the activity may already be gone.
				try {
					if (((KlasaAplikacije)getApplication()).gaStop &&
							((KlasaAplikacije)getApplication()).ssStop &&
							((KlasaAplikacije)getApplication()).aaStop &&
							((KlasaAplikacije)getApplication()).raStop) {
						((KlasaAplikacije) getApplication()).zoviNaOnResume = true;

						// The shared player is released and nulled so nothing keeps playing while
						// the app is in the background and later code sees no player.
						if (MediaPlayerClass.globalniPlayer != null) {
							MediaPlayerClass.globalniPlayer.release();
						}
						MediaPlayerClass.globalniPlayer = null;


						// Rebuilds the image array on the application's ga with drawable ids
						// widget_normal_1 up to widget_normal_N for N = br_zvukova, e.g. 3 sounds
						// give widget_normal_1, _2 and _3, then refreshes its adapter.
						if (((KlasaAplikacije)getApplication()).ga != null) {
							((KlasaAplikacije) getApplication()).ga.pozadinskeSlikeNormal = new int[((KlasaAplikacije)getApplication()).ga.br_zvukova];
							for (int i = 0; i < ((KlasaAplikacije)getApplication()).ga.br_zvukova; i++){
								String pozSlikeID = "widget_normal_" + (i + 1);
								int pozResID = getResources().getIdentifier(pozSlikeID, "drawable", getPackageName());
								((KlasaAplikacije) getApplication()).ga.pozadinskeSlikeNormal[i] = pozResID;
							}
							((KlasaAplikacije)getApplication()).ga.mAdapter.notifyDataSetChanged();
						}
					}
				} catch (Exception e) {

				}

			}
		}, 300);
	  super.onStop();
	}
	@Override
	protected void onResume(){
		((KlasaAplikacije) getApplication()).ssStop = false;
		// zoviNaOnResume is set by the onStop cleanup, so zoviSmartWall runs once on the first
		// resume after the app went to the background, and the flag is cleared to keep it from
		// repeating.
		if (((KlasaAplikacije) getApplication()).zoviNaOnResume) {
			zoviSmartWall();

			((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		}
		super.onResume();
	}
	boolean uRedjajSaKarticom = true;//setuje se false u onCreate() ako karticu nema
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_sound);

		((KlasaAplikacije)getApplication()).ss = this;


		// With no SIM, or an unknown SIM state, the ringtone and contact ringtone rows are hidden
		// and uRedjajSaKarticom is cleared, which postaviNotificationTone later uses to skip its
		// dialog.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		Log.i("testzakarticu", Integer.toString(tm.getSimState()));
		if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT || tm.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
			RelativeLayout setAsRingtone = findViewById(R.id.ringtone);
			RelativeLayout setAsContactRingtone = findViewById(R.id.contact_ringtone);
			setAsRingtone.setVisibility(View.GONE);
			setAsContactRingtone.setVisibility(View.GONE);
			Log.i("testzakarticu", "nema karticu");
			uRedjajSaKarticom = false;
		} else {
			Log.i("testzakarticu", "ima karticu");
			uRedjajSaKarticom = true;
		}


		// uzimanje pozicije tona iz intenta
		final String pozicijaString = getIntent().getStringExtra("POZICIJA");

		// The extra must be present and hold a decimal integer; the value is used as an array
		// index without a range check.
		pozicija = Integer.valueOf(pozicijaString.toString());

///back button
		backBtn = findViewById(R.id.backButton);

///share button
		share   = findViewById(R.id.sharebtn);

///dohvatanje gajtova iz xml fajla
		author_id = getResources().getString(R.string.author_id);

		TextView txt = findViewById(R.id.title);
		txt.setSelected(true);
		ImenaZvukova = getResources().getStringArray(R.array.sound_names);
		txt.setText(ImenaZvukova[pozicija]);



///////////////////////////////////////SET AS WIDGET Dijalog///////////////////////////////////
	widgetDialog = new Dialog(this, R.style.Theme_CustomDialog);
	// The widget dialog only offers a cancel button; prikaziWidgetDialog shows it.
	widgetDialog.setTitle(R.string.set_as_widget);
	widgetDialog.setContentView(R.layout.widget_dialog);
	widgetDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	widgetDialog.getWindow().addFlags(LayoutParams.FLAG_BLUR_BEHIND);
	widgetDialog.setCanceledOnTouchOutside(true);
	WidgetCancelButton = widgetDialog.findViewById(R.id.widget_dialog_cancel_button);
	WidgetCancelButton.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			widgetDialog.dismiss();
		}
	});

		///////////////////////////////////////SET AS NOTIFICATION Dijalog///////////////////////////////////
		notifDijalog = new Dialog(this, R.style.Theme_CustomDialog);
		notifDijalog.setTitle(R.string.set_as_notification);
		notifDijalog.setContentView(R.layout.notif_dialog);
		notifDijalog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		notifDijalog.getWindow().addFlags(LayoutParams.FLAG_BLUR_BEHIND);
		notifDijalog.setCanceledOnTouchOutside(true);
		CheckBox NotifDisableCheckBox = notifDijalog.findViewById(R.id.notif_check_box);
		// The checkbox state is stored as "1" or "0" in the private file notif_disabled, which
		// postaviNotificationTone reads to decide whether to show this dialog again.
		NotifDisableCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					write("1","notif_disabled");
				} else {
					write("0", "notif_disabled");
				}
			}
		});
		Button OkButton = notifDijalog.findViewById(R.id.notif_dijalog_ok_button);
		OkButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				notifDijalog.dismiss();
			}
		});
		// Opens the system sound settings and then closes the dialog, which fires the dismiss
		// listener below.
		Button TakeMeThereButton = notifDijalog.findViewById(R.id.notif_dijalog_take_me);
		TakeMeThereButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startSoundSettingsIntent();
				notifDijalog.dismiss();
			}
		});
		// The dismiss listener runs however the dialog closes (either button or a touch outside),
		// so the confirmation toast always follows the dialog.
		notifDijalog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				final Toast toast = Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG);
				toast.show();
				// The long toast is cut off after one second, and only then is the application's
				// ga asked for zoviSmartWallOnSetAs, if ga is set; the same pattern follows every
				// other "set as" action.
				Handler hn = new Handler();
				hn.postDelayed(new Runnable() {
					@Override
					public void run() {
						toast.cancel();
						if (((KlasaAplikacije)getApplication()).ga != null) {
							((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
						}
					}
				}, 1000);
			}
		});





	///////////////////////////////////////SET AS TIMER Dijalog///////////////////////////////////
				timerDialog = new Dialog(this, R.style.Theme_CustomDialog);
				timerDialog.setTitle(R.string.set_timer);
				timerDialog.setContentView(R.layout.timer_dialog);
				timerDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				timerDialog.getWindow().addFlags(LayoutParams.FLAG_BLUR_BEHIND);
				timerDialog.setCanceledOnTouchOutside(true);

				// Scheduling uses the wheel index captured by the scroll listener, then closes the
				// dialog.
				TimerButton = timerDialog.findViewById(R.id.dialog_time_button);
				TimerButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startAlert(v);
						timerDialog.dismiss();
					}
				});
				TimerCancelButton = timerDialog.findViewById(R.id.dialog_cancel_button);
				TimerCancelButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						timerDialog.dismiss();

						if (((KlasaAplikacije)getApplication()).ga != null) {
							((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
						}
					}
				});

				// The wheel lists DefaultVrednosti without wrapping and starts on index 0, "5
				// sec", matching the initial pozicijaTocka.
				final WheelView dialog_wheel = timerDialog.findViewById(R.id.timer_wheel);
				dialog_wheel.setViewAdapter(new ArrayWheelAdapter<String>(getApplicationContext(), DefaultVrednosti));
				dialog_wheel.setCyclic(false);
				dialog_wheel.setCurrentItem(0);
				pozicijaTocka = 0;

				OnWheelScrollListener minScrollListener = new OnWheelScrollListener() {
					@Override
					public void onScrollingStarted(WheelView wheel) {
						dialogTimeScrolled = true;
					}
					@Override
					public void onScrollingFinished(WheelView wheel) {
						dialogTimeScrolled = false;
						dialogTimeChanged = true;
						// The selection is read only when scrolling ends, so positions passed
						// during a fling never reach pozicijaTocka.
						pozicijaTocka = dialog_wheel.getCurrentItem();
						dialogTimeChanged = false;
					}
				};
				dialog_wheel.addScrollingListener(minScrollListener);


		imeAplikacije = getResources().getString(R.string.app_name);
		idAplikacije = getResources().getString(R.string.app_id);
		// Shares a text with the app name as subject and its Play Store link built from the app_id
		// string.
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				share(imeAplikacije + " android app", "https://play.google.com/store/apps/details?id=" + idAplikacije);
			}
		});
		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

				// The reverse zoom animation is applied after finish so leaving by this button
				// looks the same as the back key in onBackPressed.
				overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
			}
		});
	}

	/**
	 * Opens the system sound settings screen; the request code 0 is not handled in
	 * onActivityResult.
	 */
	public void startSoundSettingsIntent() {
		Intent intent = new Intent("android.settings.SOUND_SETTINGS");
		startActivityForResult(intent,0);
	}

	/**
	 * Schedules a one-shot broadcast to AlarmBroadcastReceiver carrying the sound index, after the
	 * delay chosen on the wheel.
	 */
	public void startAlert(View view) {
		/////////Generise novi ID alarma////////
		String intentID = read("timerIntentId");
		// The counter stored in the private file timerIntentId must already hold a number; it is
		// incremented and saved back before use.
		int intentIDInt = Integer.valueOf(intentID.toString());
		// Each timer gets a fresh request code, because FLAG_CANCEL_CURRENT would otherwise cancel
		// the pending timer that used the same code.
		intentIDInt++;
		intentID = Integer.toString(intentIDInt);
		write(intentID, "timerIntentId");

		/////////Podesava vreme alarma//////////
		int i = 0;
		// Converts the wheel index to seconds in the same order as DefaultVrednosti, e.g. index 9
		// "5 min" gives 300 and index 14 "1 h" gives 3600; any other index leaves 0, firing at
		// once.
		switch (pozicijaTocka) {
			case 0: i = 5;
				break;
			case 1: i = 10;
				break;
			case 2: i = 15;
				break;
			case 3: i = 20;
				break;
			case 4: i = 25;
				break;
			case 5: i = 30;
				break;
			case 6: i = 45;
				break;
			case 7: i = 60;
				break;
			case 8: i = 120;
				break;
			case 9: i = 300;
				break;
			case 10: i = 600;
				break;
			case 11: i = 1200;
				break;
			case 12: i = 1800;
				break;
			case 13: i = 2700;
				break;
			case 14: i = 3600;
				break;
			default:
				break;
		}

		////////opcije alarma kako i kada reaguje/////////
		Intent intent = new Intent(this, AlarmBroadcastReceiver.class);
		// The receiver gets the sound index as an int extra, while this activity receives it as a
		// string.
		intent.putExtra("POZICIJA", pozicija);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), intentIDInt, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device; for "5 min" the trigger is now
		// plus 300 * 1000 = 300000 ms.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (i * 1000), pendingIntent);

		///////////////pravi toast da obavesti da je timer setovan/////////////////
		final Toast toast = Toast.makeText(this, ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_to_play) + " " + DefaultVrednosti[pozicijaTocka], Toast.LENGTH_LONG);
		toast.show();
		Handler hn = new Handler();
		hn.postDelayed(new Runnable() {
			@Override
			public void run() {
				toast.cancel();
				if (((KlasaAplikacije)getApplication()).ga != null) {
					((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
				}
			}
		}, 1000);
	}

    /**
     * Copies the sound to "Sound Board Sounds" on external storage, registers it in MediaStore and
     * makes it the default phone ringtone.
     */
    public void postaviRingtone(View v) {
		setujPromenljivuZaRate();

			/* Check for External Storage */
		File sdCard = Environment.getExternalStorageDirectory();

			/* Make a new directory for saving the sounds */
		File dir = new File (sdCard.getAbsolutePath()+"/Sound Board Sounds");
		// The result of mkdirs is not checked; an existing directory is reused as is.
		dir.mkdirs();

			/* Get the selected sound file */
		try {
			// The file name comes from the display name, so setting the same sound again
			// overwrites the earlier copy.
			File k = new File(dir, ImenaZvukova[pozicija] + ".mp3");

			/* Opens a new Stream to write the file */
			OutputStream output = new FileOutputStream(k);

			String zvuciID = "sound" + (pozicija + 1);
			// getIdentifier returns 0 when no raw resource named "sound<n>" exists, and
			// openRawResource then throws, which the catch below logs.
			int resID = getResources().getIdentifier(zvuciID, "raw", getPackageName());
			InputStream in = getResources().openRawResource(resID);

			copyFile(in, output);

			in.close();
			output.flush();
			output.close();

			ContentValues values = new ContentValues();

			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
			// The row is flagged as ringtone, notification, alarm and music at once, so the same
			// file can be picked from any of those system lists.
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.ARTIST, "");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, true);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

			// An existing MediaStore row for this path is updated, so repeated setting leaves one
			// entry, and sounds set before keep pointing at it.
			newUri = upisiUMediaStore(uri, values, k.getAbsolutePath());

			// Requires permission to write system settings; failures land in the catch, which only
			// logs.
			RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE,newUri);
			Toast toast = Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_ringtone), Toast.LENGTH_SHORT);
			toast.show();

			Handler hn = new Handler();
			final Toast finalToast = toast;
			hn.postDelayed(new Runnable() {
				@Override
				public void run() {
					finalToast.cancel();
					if (((KlasaAplikacije)getApplication()).ga != null) {
						((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
					}
				}
			}, 1000);

      // The event is named after the sound, so analytics count ringtone settings per sound; the
      // alarm and notification setters log no event.
      FlurryAgent.logEvent(ImenaZvukova[pozicija]);


		} catch (Exception e) {
			Log.e("tag" , e.getMessage());
		}
    }

	/**
	 * Same copy and MediaStore steps as postaviRingtone, but the URI becomes the default alarm
	 * sound and no analytics event is logged.
	 */
	public void postaviAlarmTone(View v) {
		setujPromenljivuZaRate();

			/* Check for External Storage */
		File sdCard = Environment.getExternalStorageDirectory();

			/* Make a new directory for saving the sounds */
		File dir = new File (sdCard.getAbsolutePath()+"/Sound Board Sounds");
		dir.mkdirs();

			/* Get the selected sound file */
		try {
			File k = new File(dir, ImenaZvukova[pozicija] + ".mp3");

			/* Opens a new Stream to write the file */
			OutputStream output = new FileOutputStream(k);

			String zvuciID = "sound" + (pozicija + 1);
			int resID = getResources().getIdentifier(zvuciID, "raw", getPackageName());
			InputStream in = getResources().openRawResource(resID);

			copyFile(in, output);

			in.close();
			output.flush();
			output.close();

			ContentValues values = new ContentValues();

			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.ARTIST, "");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, true);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

			newUri = upisiUMediaStore(uri, values, k.getAbsolutePath());

			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM,newUri);
			Toast toast = Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_alarm), Toast.LENGTH_SHORT);
			toast.show();

			Handler hn = new Handler();
			final Toast finalToast = toast;
			hn.postDelayed(new Runnable() {
				@Override
				public void run() {
					finalToast.cancel();
					if (((KlasaAplikacije)getApplication()).ga != null) {
						((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
					}
				}
			}, 1000);
		} catch (Exception e) {
			Log.e("tag" , e.getMessage());
		}
	}

	/**
	 * Copies the sound and registers it flagged as notification only, then sets it as the default
	 * notification sound; on KitKat and later with a SIM it may show notifDijalog instead of a
	 * plain toast.
	 */
	public void postaviNotificationTone(View v) {
		setujPromenljivuZaRate();

			/* Check for External Storage */
		File sdCard  = Environment.getExternalStorageDirectory();

			/* Make a new directory for saving the sounds */
		File dir = new File (sdCard.getAbsolutePath()+"/Sound Board Sounds");
		dir.mkdirs();
		Uri uri;
			/* Get the selected sound file */
		try {
			File k = new File(dir, ImenaZvukova[pozicija] + ".mp3");

			/* Opens a new Stream to write the file */
			OutputStream output = new FileOutputStream(k);

			String zvuciID = "sound" + (pozicija + 1);
			int resID = getResources().getIdentifier(zvuciID, "raw", getPackageName());
			InputStream in = getResources().openRawResource(resID);

			copyFile(in, output);

			in.close();
			output.flush();
			output.close();

			ContentValues values = new ContentValues();

			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.ARTIST, "");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			// Unlike the ringtone and alarm setters, this row is not offered as ringtone, alarm or
			// music.
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

			newUri = upisiUMediaStore(uri, values, k.getAbsolutePath());

			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);

			// Below API 19 or on a device without a SIM the method ends here with a toast;
			// otherwise control continues to the dialog decision after this try block.
			if ((Build.VERSION.SDK_INT < 19) || !uRedjajSaKarticom) {	//starije od KitKata ni za ovo setovanje ne treba dijalog
				Log.i("test", "Manji sistem od Kitkat");
				final Toast toast = Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG);
				toast.show();
				Handler hn = new Handler();
				hn.postDelayed(new Runnable() {
					@Override
					public void run() {
						toast.cancel();
						if (((KlasaAplikacije)getApplication()).ga != null) {
							((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
						}
					}
				}, 1000);
				return;
			} else {
				Log.i("test", "KitKat i na gore");
			}

		} catch (Exception e) {
			Log.e("tag" , e.getMessage());
			// On a copy or MediaStore failure the method returns so the dialog logic is skipped.
			return;
		}
			/* KitKat i novije: dijalog, osim ako ga je korisnik iskljucio */
		try {
			// read returns an empty string when the file was never written, so the dialog is shown
			// until the user ticks the checkbox that stores "1".
			String notifDisabled = read("notif_disabled");
			if (notifDisabled.equals("1")) {
				final Toast toast = Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_notification), Toast.LENGTH_LONG);
				toast.show();
				Handler hn = new Handler();
				hn.postDelayed(new Runnable() {
					@Override
					public void run() {
						toast.cancel();
						if (((KlasaAplikacije)getApplication()).ga != null) {
							((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
						}
					}
				}, 1000);
			} else {
				UpaliDijalog();
			}

			// uri is set by the first try block, which is always completed before this point is
			// reached.
			Log.i("zasmssound", uri.toString());
		} catch (Exception e) {

		}

	}
	/**
	 * Shows the notification dialog built in onCreate; its dismiss listener supplies the toast.
	 */
	public void UpaliDijalog() {
		notifDijalog.show();
	}
	/**
	 * Shows the timer dialog; scheduling happens only when its time button is pressed.
	 */
	public void postaviTimer(View v) {
		timerDialog.show();
		setujPromenljivuZaRate();
	}
	public void prikaziWidgetDialog(View v) {
		if (((KlasaAplikacije)getApplication()).ga != null) {
			((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnSetAs();
		}
		widgetDialog.show();
		setujPromenljivuZaRate();
	}

	/**
	 * Starts the contacts picker; the chosen contact arrives in onActivityResult under
	 * RINGTONE_CONTACT.
	 */
	public void postaviKontaktRingtone(View v) {
		setujPromenljivuZaRate();
		    /* Call ContactsContract to Pick Ringtone */
		  Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		  startActivityForResult(intent, RINGTONE_CONTACT);
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// Only the contact picker result is handled; results for other request codes, such as the
		// sound settings one, are ignored.
		switch (reqCode) {
// Code for RINGTONE_CONTACT
    	    case (RINGTONE_CONTACT):
		      if (resultCode == Activity.RESULT_OK) {
		        Uri contactData = data.getData();
						// The contact id is taken from the last segment of the returned contact
						// URI, e.g. ".../contacts/42" gives "42".
						String contactId = contactData.getLastPathSegment();

//////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////// COPY FILE //////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////////////////////

					/* Check for External Storage */
				File sdCard = Environment.getExternalStorageDirectory();

					/* Make a new directory for saving the sounds */
				File dir = new File (sdCard.getAbsolutePath()+"/Sound Board Sounds");
				dir.mkdirs();
					/* Get the selected sound file */
				try {
					File k = new File(dir, ImenaZvukova[pozicija] + ".mp3");
					OutputStream output = new FileOutputStream(k);

					String zvuciID = "sound" + (pozicija + 1);
					int resID = getResources().getIdentifier(zvuciID, "raw", getPackageName());
					InputStream in = getResources().openRawResource(resID);

					copyFile(in, output);

					in.close();
					output.flush();
					output.close();
					ContentValues values = new ContentValues();
						/* Filling the values needed to store for this ringtone */
					values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
					values.put(MediaStore.MediaColumns.TITLE, ImenaZvukova[pozicija]);
					// This row differs from the other setters: it has a concrete MIME type, the
					// file size and the app name as artist.
					values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
					values.put(MediaStore.MediaColumns.SIZE, k.length());
					values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
					values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
					values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
					values.put(MediaStore.Audio.Media.IS_ALARM, true);
					values.put(MediaStore.Audio.Media.IS_MUSIC, false);

						/* Insert the file in the external content uri */
					Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

					// The local newUri shadows the field, so the contact ringtone does not change
					// the URI kept by the other setters.
					Uri newUri = upisiUMediaStore(uri, values, k.getAbsolutePath());




////////////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////// set ringtone to contact /////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////////////

//		      	RINGTONE = 1, NOTIFICATION = 2, ALARM = 4, ALL = 7

					String[] PROJECTION = new String[]{
							ContactsContract.Contacts._ID,
							ContactsContract.Contacts.DISPLAY_NAME,
							ContactsContract.Contacts.HAS_PHONE_NUMBER,
					};

		        	// Performs the query on the picked contact
		        	// returns a cursor with id and name for the selected contact
		          Cursor c = managedQuery(contactData, PROJECTION, null, null, null);

		        	// If the cursor has a row, set the contact's custom ringtone
			          if (c.moveToFirst()) {
					// The cursor comes from managedQuery on the picked contact URI, so the
					// activity manages its lifetime; only the first row is used.
					String	name    = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
									int    column  = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
					String contactId2 = c.getString(column);
			              // The custom ringtone is written through the contact URI built from the
			              // queried _ID, storing the MediaStore URI as a string.
			              Uri uriPersonObj = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId2);
			              ContentValues cv = new ContentValues();
			              cv.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
			              cv.put(ContactsContract.RawContacts.CUSTOM_RINGTONE, newUri.toString());
			              getContentResolver().update(uriPersonObj, cv, null, null);
						Toast.makeText(getApplicationContext(), ImenaZvukova[pozicija] + " " + getApplicationContext().getResources().getString(R.string.set_as_contact_ringtone) + " " + getApplicationContext().getResources().getString(R.string.for_contact) + " " + name, Toast.LENGTH_LONG).show();
				 }


						} catch (Exception e) {
							Log.e("tag" , e.getMessage());
						}
					}

				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the same reverse zoom as the back button handler.
		overridePendingTransition(R.anim.zoom_enter_back, R.anim.zoom_exit_back);
	}

			/* Writes String to the file descriptor */
	public void write(String cont, String fileName)
	{
		String content = cont;
		try {
			// MODE_PRIVATE replaces the file's whole contents, so each call leaves exactly the
			// given string.
			FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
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

			/* Reads String from the file descriptor */
    public String read(String fileName)
	{
		// Returns the file's contents as a string, or an empty string when the file is missing or
		// cannot be read.
		String content = "";
		try {
			FileInputStream fis = openFileInput(fileName);
			// The buffer is sized from available(), which the code treats as the full file length;
			// the loop just drains the stream.
			byte[] input =  new byte[fis.available()];
			while (fis.read(input) != -1) {}
			fis.close();
			content = content + new String(input);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Streams the resource through a 1 MB buffer, writing only the bytes each read returned,
		// until read reports -1; neither stream is closed here.
		byte[] buffer = new byte[1048576];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
	}
	/**
	 * Looks up a MediaStore row by its file path (the DATA column) and updates it, or inserts a
	 * new row when none matches, returning the row's content URI either way; the cursor is closed
	 * in both branches.
	 */
	private Uri upisiUMediaStore(Uri uri, ContentValues values, String putanja) {
		Uri rezultat = null;
		Cursor cur = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{putanja}, null);
		if (cur != null && cur.moveToFirst()) {
			// The URI of an existing row is built from the collection URI plus its _ID, e.g. the
			// audio collection with id 15 gives ".../15".
			rezultat = ContentUris.withAppendedId(uri, cur.getLong(0));
			getContentResolver().update(rezultat, values, null, null);
		} else {
			rezultat = getContentResolver().insert(uri, values);
		}
		if (cur != null) {
			cur.close();
		}
		return rezultat;
	}
	/**
	 * Opens the about screen with the forward zoom animation, the mirror of the one used when
	 * going back.
	 */
	public void aboutApp(View v) {
		Intent i = new Intent(getApplicationContext(), AboutApp.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
	public void share(String subject, String text)
    {
    	Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(i, "Share"));
    }

////////////////////////////////Save kod single sound aktivitija
	@SuppressWarnings("deprecation")
	public void saveSound(View v) {

		//CHECK IF SDCARD IS PRESENT
		boolean isSDPresent = SDCardPresent();
		// Saving only happens when external storage is mounted read-write; otherwise a short toast
		// reports it.
		if (isSDPresent ){

			/* Check for External Storage */
			File sdCard = Environment.getExternalStorageDirectory();

			/* Make a new directory for saving the sounds */
			File dir = new File (sdCard.getAbsolutePath() + "/" + imeAplikacije);
			// Saved sounds go to a directory named after the app, separate from the "Sound Board
			// Sounds" directory used by the setters, and are not registered in MediaStore.
			dir.mkdirs();

			/* Get the selected sound file */
			try {
				File k = new File(dir, ImenaZvukova[pozicija] + ".mp3");

				/* Opens a new Stream to write the file */
				OutputStream output = new FileOutputStream(k);

				String zvuciID = "sound" + (pozicija + 1);
				int resID = getResources().getIdentifier(zvuciID, "raw", getPackageName());
				InputStream in = getResources().openRawResource(resID);

				copyFile(in, output);

				in.close();
				output.flush();
				output.close();

				Toast.makeText(this, getApplicationContext().getResources().getString(R.string.sound)
						+ " " + ImenaZvukova[pozicija] + " "
						+ getApplicationContext().getResources().getString(R.string.saved)
						+ " " + imeAplikacije,
						Toast.LENGTH_LONG).show();
			}  catch (Exception e) {
				Log.e("tag" , e.getMessage());
			}
		}
		else{
			Toast.makeText(this,"External memory not available!",Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Returns true only in the MEDIA_MOUNTED state; read-only or any other state returns false.
	 */
	public boolean SDCardPresent(){

		String state = Environment.getExternalStorageState();

		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but all we need
			//  to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		return (mExternalStorageAvailable && mExternalStorageWriteable);

	}
//////////////////////////////// KRAJ SAVE
	public void moreApps(View v) {

		try
		{
			// Tries the store app's market scheme first; if starting it throws, for example with
			// no store app installed, the same search opens on the Play Store website, and a
			// second failure is ignored.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"" + GlavnaActivity.mAH.VratiTerminZaPretragu() + "\""));
			startActivity(browserIntent);
		} catch (Exception ex) {
			try {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:\"" + GlavnaActivity.mAH.VratiTerminZaPretragu() + "\""));
				startActivity(browserIntent);
			} catch (Exception ex2) {
			}
		}
	}
	/**
	 * Opens the Removeads screen with the forward zoom animation.
	 */
	public void removeAds(View v) {
		Intent i = new Intent(getApplicationContext(), Removeads.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
	public void setujPromenljivuZaRate()
	{

	}
	public void rate() {

	}
	/**
	 * Calls zoviSmartWallOnResume on the application's ga when it is set; onResume calls this once
	 * after the app came back from the background.
	 */
	public void zoviSmartWall() {
		if (((KlasaAplikacije) getApplication()).ga != null) {
			((KlasaAplikacije) getApplication()).ga.zoviSmartWallOnResume();
		}
	}
}
