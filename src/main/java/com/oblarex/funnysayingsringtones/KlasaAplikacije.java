/*
 * Application object shared by the screens. It holds a stopped flag per screen, a zoviNaOnResume
 * flag and references to live screen instances; Removeads, for one, sets its reference in onCreate
 * and clears it in onDestroy. At startup it registers a CallStateListener for call-state changes,
 * and onTerminate unregisters it.
 */
package com.oblarex.funnysayingsringtones;

import android.app.Application;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class KlasaAplikacije extends Application {

	/**
	 * All stop flags start true, so the app counts as stopped until a screen resumes and clears
	 * its own flag.
	 */
	public boolean gaStop=true;
	public boolean ssStop=true;
	public boolean aaStop=true;
	public boolean raStop=true;
	public boolean zoviNaOnResume=false;

	public GlavnaActivity ga=null;
	public AboutApp aa=null;
	public Removeads ra=null;
	public SingleSound ss=null;
	public CallStateListener callStateListener;
	public TelephonyManager tm;
	@Override
	public void onCreate() {
		super.onCreate();
		callStateListener = new CallStateListener();
		 tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
	}

	/**
	 * Replaces the whole private file with the string's bytes in the default charset; errors are
	 * only printed.
	 */
	public void write(String cont, String fileName){
		String content=cont;

		try {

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

}
