/*
 * Builds AdsManager objects for dependency injection. It holds eleven providers and resolves them
 * only when get() is called, then hands the values to newInstance, which calls the AdsManager
 * constructor. create is the static way to build the factory from providers, and newInstance
 * serves callers that already hold every dependency. The factory caches nothing: each get() calls
 * every provider again and returns a new AdsManager.
 */
package com.landetor.core.ads;

import android.content.Context;

import com.landetor.core.ads.appopen.AppOpenAdManager;
import com.landetor.core.ads.banner.BannerManager;
import com.landetor.core.ads.interstitial.InterstitialHelper;
import com.landetor.core.ads.nativeads.NativeAdManager;
import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdsManager_Factory implements Factory<AdsManager> {
  // Providers are stored instead of resolved values, so each dependency is looked up at get() time
  // rather than when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<InterstitialHelper> interstitialHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AppOpenAdManager> appOpenAdManagerProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<RewordedVideoHelper> rewordedVideoHelperProvider;

  private final Provider<InAppHelper> inAppHelperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  // Only stores the eleven providers and calls none of them, so building the factory creates no
  // dependencies.
  public AdsManager_Factory(Provider<Context> contextProvider,
      Provider<InterstitialHelper> interstitialHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppOpenAdManager> appOpenAdManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<RewordedVideoHelper> rewordedVideoHelperProvider,
      Provider<InAppHelper> inAppHelperProvider, Provider<Utils> utilsProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    this.contextProvider = contextProvider;
    this.interstitialHelperProvider = interstitialHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.appOpenAdManagerProvider = appOpenAdManagerProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.rewordedVideoHelperProvider = rewordedVideoHelperProvider;
    this.inAppHelperProvider = inAppHelperProvider;
    this.utilsProvider = utilsProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  // Every call resolves all eleven providers and builds a fresh AdsManager; any reuse depends on
  // what each provider returns, since nothing is kept here.
  @Override
  public AdsManager get() {
    // Arguments are passed in the same order as newInstance's parameters. Each parameter has a
    // distinct type, so a swapped argument fails to compile rather than passing the wrong value
    // silently.
    return newInstance(contextProvider.get(), interstitialHelperProvider.get(), remoteConfigHelperProvider.get(), appOpenAdManagerProvider.get(), nativeAdManagerProvider.get(), rewordedVideoHelperProvider.get(), inAppHelperProvider.get(), utilsProvider.get(), bannerManagerProvider.get(), sharedPrefsManagerProvider.get(), appEventsHelperProvider.get());
  }

  // Equivalent to calling the constructor; it adds no checks, so null providers are accepted here
  // and only fail when get() dereferences them.
  public static AdsManager_Factory create(Provider<Context> contextProvider,
      Provider<InterstitialHelper> interstitialHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AppOpenAdManager> appOpenAdManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<RewordedVideoHelper> rewordedVideoHelperProvider,
      Provider<InAppHelper> inAppHelperProvider, Provider<Utils> utilsProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new AdsManager_Factory(contextProvider, interstitialHelperProvider, remoteConfigHelperProvider, appOpenAdManagerProvider, nativeAdManagerProvider, rewordedVideoHelperProvider, inAppHelperProvider, utilsProvider, bannerManagerProvider, sharedPrefsManagerProvider, appEventsHelperProvider);
  }

  // Lets callers build an AdsManager from dependencies they already hold, bypassing the providers;
  // the order of the constructor arguments fixes this parameter order.
  public static AdsManager newInstance(Context context, InterstitialHelper interstitialHelper,
      RemoteConfigHelper remoteConfigHelper, AppOpenAdManager appOpenAdManager,
      NativeAdManager nativeAdManager, RewordedVideoHelper rewordedVideoHelper,
      InAppHelper inAppHelper, Utils utils, BannerManager bannerManager,
      SharedPrefsManager sharedPrefsManager, AppEventsHelper appEventsHelper) {
    return new AdsManager(context, interstitialHelper, remoteConfigHelper, appOpenAdManager, nativeAdManager, rewordedVideoHelper, inAppHelper, utils, bannerManager, sharedPrefsManager, appEventsHelper);
  }
}
