/*
 * Holds one Dagger Provider for each of the view's injected dependencies and copies them into the
 * view. create, or the constructor, stores the providers. injectMembers then calls get on every
 * provider in a fixed order and passes each result to the matching static setter, which assigns
 * the view's field directly. Nothing is cached between calls: each injectMembers run asks all nine
 * providers again. Whether a provider returns a shared or a fresh object depends on the binding
 * behind it, not on this class.
 */
package com.landetor.classes.ui.customview;

import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.utils.Utils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the nine injected fields of a PromoNotificationView that already exists.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoNotificationView_MembersInjector implements MembersInjector<PromoNotificationView> {
  // The providers are kept instead of their objects, so nothing is fetched until injectMembers
  // runs. These final fields are set once, by the constructor.
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<InAppHelper> inAppHelperProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  private final Provider<RewordedVideoHelper> rewardedVideoHelperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<WallpapersRepository> wallpapersRepositoryProvider;

  private final Provider<RingtonesRepository> ringtonesRepositoryProvider;

  private final Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider;

  private final Provider<CallScreenRepository> callScreenRepositoryProvider;

  // Arguments are stored as given, with no null check. A null provider fails only later, with a
  // NullPointerException when injectMembers calls get on it.
  public PromoNotificationView_MembersInjector(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider, Provider<AppEventsHelper> appEventsHelperProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider, Provider<Utils> utilsProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.inAppHelperProvider = inAppHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.rewardedVideoHelperProvider = rewardedVideoHelperProvider;
    this.utilsProvider = utilsProvider;
    this.wallpapersRepositoryProvider = wallpapersRepositoryProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.liveWallpapersRepositoryProvider = liveWallpapersRepositoryProvider;
    this.callScreenRepositoryProvider = callScreenRepositoryProvider;
  }

  // Static factory typed as the MembersInjector interface, so callers depend only on injectMembers
  // and not on this class.
  public static MembersInjector<PromoNotificationView> create(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider, Provider<AppEventsHelper> appEventsHelperProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider, Provider<Utils> utilsProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider) {
    // Each call builds a new injector; no instance is shared between callers.
    return new PromoNotificationView_MembersInjector(remoteConfigHelperProvider, inAppHelperProvider, appEventsHelperProvider, rewardedVideoHelperProvider, utilsProvider, wallpapersRepositoryProvider, ringtonesRepositoryProvider, liveWallpapersRepositoryProvider, callScreenRepositoryProvider);
  }

  // The nine assignments run in declaration order. If one provider's get throws, the fields after
  // it stay unset while those before it keep their new values.
  @Override
  public void injectMembers(PromoNotificationView instance) {
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectInAppHelper(instance, inAppHelperProvider.get());
    injectAppEventsHelper(instance, appEventsHelperProvider.get());
    injectRewardedVideoHelper(instance, rewardedVideoHelperProvider.get());
    injectUtils(instance, utilsProvider.get());
    // The four repository providers are read after the helpers. Since no setter reads another
    // field, reordering these lines changes only when each get is called.
    injectWallpapersRepository(instance, wallpapersRepositoryProvider.get());
    injectRingtonesRepository(instance, ringtonesRepositoryProvider.get());
    injectLiveWallpapersRepository(instance, liveWallpapersRepositoryProvider.get());
    injectCallScreenRepository(instance, callScreenRepositoryProvider.get());
  }

  // Each setter carries the full name of the field it writes and assigns it with no null check.
  // The field on PromoNotificationView must be reachable from this package, and a null value is
  // stored as is.
  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.remoteConfigHelper")
  public static void injectRemoteConfigHelper(PromoNotificationView instance,
      RemoteConfigHelper remoteConfigHelper) {
    // This overwrites any value already in the field, so running the injector twice replaces every
    // dependency with what the providers return the second time.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.inAppHelper")
  public static void injectInAppHelper(PromoNotificationView instance, InAppHelper inAppHelper) {
    instance.inAppHelper = inAppHelper;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.appEventsHelper")
  public static void injectAppEventsHelper(PromoNotificationView instance,
      AppEventsHelper appEventsHelper) {
    instance.appEventsHelper = appEventsHelper;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.rewardedVideoHelper")
  public static void injectRewardedVideoHelper(PromoNotificationView instance,
      RewordedVideoHelper rewardedVideoHelper) {
    instance.rewardedVideoHelper = rewardedVideoHelper;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.utils")
  public static void injectUtils(PromoNotificationView instance, Utils utils) {
    instance.utils = utils;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.wallpapersRepository")
  public static void injectWallpapersRepository(PromoNotificationView instance,
      WallpapersRepository wallpapersRepository) {
    instance.wallpapersRepository = wallpapersRepository;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.ringtonesRepository")
  public static void injectRingtonesRepository(PromoNotificationView instance,
      RingtonesRepository ringtonesRepository) {
    instance.ringtonesRepository = ringtonesRepository;
  }

  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.liveWallpapersRepository")
  public static void injectLiveWallpapersRepository(PromoNotificationView instance,
      LiveWallpaperRepository liveWallpapersRepository) {
    instance.liveWallpapersRepository = liveWallpapersRepository;
  }

  // This is the last setter injectMembers calls, so once it returns every field of the view has
  // been written.
  @InjectedFieldSignature("com.landetor.classes.ui.customview.PromoNotificationView.callScreenRepository")
  public static void injectCallScreenRepository(PromoNotificationView instance,
      CallScreenRepository callScreenRepository) {
    instance.callScreenRepository = callScreenRepository;
  }
}
