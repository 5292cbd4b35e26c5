// Stand-in for the maker's geolocation helper library (com.geolokacija.helper), which is not
// served: told the country and city the device is in, or that they could not be found.
package com.geolokacija.helper;

public interface GeoLokacijaCallback {
	void PronasaoZemlju(String countryCode, String cityName);

	void GreskaUPronalazenjuZemlje();
}
