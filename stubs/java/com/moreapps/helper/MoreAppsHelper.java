// Stand-in for the maker's more-apps helper library (com.moreapps.helper), which is not served.
// The real helper refreshed the store search term from a remote service; there is none here, so
// the term is the app's own author_id string resource (looked up by name, as this library does
// not know the app's R class).
package com.moreapps.helper;

import android.content.Context;

public class MoreAppsHelper {
	private final Context context;
	private String termin;

	public MoreAppsHelper(Context context) {
		this.context = context;
	}

	/** Refreshes the search term when it is not known yet. */
	public void ProveriTerminZaMoreAppsPoPotrebi() {
		if (termin == null) {
			int id = context.getResources().getIdentifier("author_id", "string", context.getPackageName());
			termin = id != 0 ? context.getString(id) : "";
		}
	}

	/** The publisher name to search the store for. */
	public String VratiTerminZaPretragu() {
		ProveriTerminZaMoreAppsPoPotrebi();
		return termin;
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		return true;
	}
}
