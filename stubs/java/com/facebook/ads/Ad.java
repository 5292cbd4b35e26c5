// Stand-in for Facebook Audience Network's Ad (com.facebook.android:audience-network-sdk), which
// is kept out: the ad a listener is told about.
package com.facebook.ads;

public interface Ad {
	void destroy();
}
