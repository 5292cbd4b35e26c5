// Stand-in for the maker's geolocation helper library (com.geolokacija.helper), which is not
// served. The real task asked a remote location service for the country and city; there is no
// such service here, so every attempt ends, on the main thread, in GreskaUPronalazenjuZemlje.
package com.geolokacija.helper;

import android.os.Handler;
import android.os.Looper;

public class PronadjiDrzavuIGradTask {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GeoLokacijaCallback callback;
	private final Runnable notFound = new Runnable() {
		@Override
		public void run() {
			callback.GreskaUPronalazenjuZemlje();
		}
	};

	public PronadjiDrzavuIGradTask(GeoLokacijaCallback callback) {
		this.callback = callback;
	}

	/** Tries to find the country and city; the result comes later through the callback. */
	public void PokusajDaNadjesZemljuIGrad() {
		handler.post(notFound);
	}

	/** A cancelled attempt reports nothing. */
	public boolean cancel(boolean mayInterruptIfRunning) {
		handler.removeCallbacks(notFound);
		return true;
	}
}
