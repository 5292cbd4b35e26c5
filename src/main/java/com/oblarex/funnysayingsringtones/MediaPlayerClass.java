/*
 * Holds one static MediaPlayer shared across the app; the private constructor prevents instances.
 */
package com.oblarex.funnysayingsringtones;

import android.media.MediaPlayer;

public class MediaPlayerClass {
	
	public static MediaPlayer globalniPlayer=new MediaPlayer();
	
	private MediaPlayerClass (){
		
	}

}
