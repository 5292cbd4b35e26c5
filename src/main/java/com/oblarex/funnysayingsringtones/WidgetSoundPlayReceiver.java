/*
 * Plays a sound when a widget button is tapped. It reads the BR_ZVUKA index and maps indices to
 * the raw resources sound1 to soundN. The last played index is kept in the private file
 * prethodniZvuk, so it survives across broadcasts. Working on the shared
 * MediaPlayerClass.globalniPlayer, tapping the sound that is still playing stops it. Any other tap
 * replaces the player and starts the new sound.
 */
package com.oblarex.funnysayingsringtones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WidgetSoundPlayReceiver extends BroadcastReceiver{
	Context c;

	/**
	 * This value is reloaded from the file on each broadcast, so it carries nothing between calls.
	 */
	int prethodnoPusteni = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		c = context;

		int brZvuka = intent.getIntExtra("BR_ZVUKA", 0);

		// On the first run the file is missing and read returns an empty string, so -1 is stored
		// to mean nothing played yet.
		if(read("prethodniZvuk").equals("")){
			write("-1", "prethodniZvuk");
		}

		String brZv=context.getResources().getString(R.string.br_zvukova);				
		int br_zvukova=Integer.valueOf(brZv.toString());

		int[] zvuci=new int[br_zvukova];
		// Index i maps to raw resource sound(i+1), matching the drawable numbering used by the
		// widget provider.
		for (int i=0;i<br_zvukova;i++){
			String zvuciID="sound"+Integer.toString(i+1);
			int resID = context.getResources().getIdentifier(zvuciID, "raw", context.getPackageName());	
			zvuci[i]=resID;
		}

		prethodnoPusteni = Integer.valueOf(read("prethodniZvuk").toString());

		Log.i("widgetplayer", "brZvuka= "+Integer.toString(brZvuka));
		Log.i("widgetplayer", "prethodnoPusten= "+Integer.toString(prethodnoPusteni));

		// When nothing has played yet, any old player is released and the chosen sound starts at
		// once.
		if (prethodnoPusteni==-1){
			if (MediaPlayerClass.globalniPlayer!= null) {
				MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;
			}

			MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, zvuci[brZvuka]);
			MediaPlayerClass.globalniPlayer.start();

			write(Integer.toString(brZvuka), "prethodniZvuk");
			Log.i("widgetplayer", "pusti trenutni");
		}else{
			// This creates a player when none exists, so the isPlaying call below has an object to
			// query.
			if (MediaPlayerClass.globalniPlayer==null)
				MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, zvuci[brZvuka]);	

			// Example: the file holds 3 and sound 3 is still playing; tapping it again releases
			// the player and makes a fresh one that is not started, which stops the sound. If
			// sound 3 has already finished, the else branch plays it again.
			if(MediaPlayerClass.globalniPlayer.isPlaying() && brZvuka == prethodnoPusteni){
				MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;

				MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, zvuci[brZvuka]);
				write(Integer.toString(brZvuka), "prethodniZvuk");
				Log.i("widgetplayer", "prekini trenutni");

			}else{
				MediaPlayerClass.globalniPlayer.release();
				MediaPlayerClass.globalniPlayer = null;

				MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, zvuci[brZvuka]);

				write(Integer.toString(brZvuka), "prethodniZvuk");

				MediaPlayerClass.globalniPlayer.start();
				Log.i("widgetplayer", "prekini trenutni pusti sledeci");
			}
		}	

	}

	/**
	 * Reads the whole file into a buffer sized by available() and returns an empty string when the
	 * file is missing or unreadable; it depends on c having been set by onReceive.
	 */
	public String read(String fileName){
		String content="";

		try {

			FileInputStream fis = c.openFileInput(fileName);
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) {
			}
			content +=  new String(input);
			fis.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}  catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Overwrites the named private file through c and only prints any error.
	 */
	public void write(String cont, String fileName){
		String content=cont;

		try {

			FileOutputStream fos = c.openFileOutput(fileName, Context.MODE_PRIVATE);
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
