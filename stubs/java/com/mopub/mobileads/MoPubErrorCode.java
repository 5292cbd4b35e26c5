// Stand-in for the MoPub SDK's MoPubErrorCode (com.mopub:mopub-sdk), which is not served: the
// reasons an interstitial failed to load. This stand-in only ever reports NO_FILL.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
