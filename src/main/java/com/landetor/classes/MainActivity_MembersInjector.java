/*
 * Injects eleven dependencies into a MainActivity by writing its fields directly. The eleven
 * providers are fixed at construction. injectMembers pulls one value from each provider and hands
 * it to the matching static setter, in the fixed order the fields are declared. Each static setter
 * can also be called on its own to set a single field. Because the setters assign fields of
 * another class, those MainActivity fields cannot be private.
 */
package com.landetor.classes;

import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.UtilsSubscriptions;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.Utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is stored unresolved, so building the injector asks for no dependency; values
   * are obtained only when injectMembers runs.
   */
  private final Provider<AppEventsHelper> appEventsHelperProvider;

  private final Provider<RingtonesRepository> ringtonesRepositoryProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  private final Provider<UtilsSubscriptions> utilsSubscriptionsProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<InAppHelper> inAppHelperProvider;

  private final Provider<MusicServiceConnection> musicServiceConnectionProvider;

  private final Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider;

  /**
   * All eleven parameter types differ, so swapping two arguments fails to compile. A null
   * provider, however, is only discovered when injectMembers calls get on it.
   */
  public MainActivity_MembersInjector(Provider<AppEventsHelper> appEventsHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<UtilsSubscriptions> utilsSubscriptionsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Utils> utilsProvider,
      Provider<AdsManager> adsManagerProvider, Provider<InAppHelper> inAppHelperProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.utilsSubscriptionsProvider = utilsSubscriptionsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.utilsProvider = utilsProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.inAppHelperProvider = inAppHelperProvider;
    this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  /**
   * Forwards to the constructor with the same argument order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AppEventsHelper> appEventsHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<UtilsSubscriptions> utilsSubscriptionsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Utils> utilsProvider,
      Provider<AdsManager> adsManagerProvider, Provider<InAppHelper> inAppHelperProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<ClassicalMusicRepository> classicalMusicRepositoryProvider) {
    return new MainActivity_MembersInjector(appEventsHelperProvider, ringtonesRepositoryProvider, userSettingsProvider, sharedPrefsManagerProvider, utilsSubscriptionsProvider, remoteConfigHelperProvider, utilsProvider, adsManagerProvider, inAppHelperProvider, musicServiceConnectionProvider, classicalMusicRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called once per field on every call, in this order. If a provider throws, the fields
    // set before it stay set and the later ones keep their previous values. Calling injectMembers
    // again asks every provider again.
    injectAppEventsHelper(instance, appEventsHelperProvider.get());
    injectRingtonesRepository(instance, ringtonesRepositoryProvider.get());
    injectUserSettings(instance, userSettingsProvider.get());
    injectSharedPrefsManager(instance, sharedPrefsManagerProvider.get());
    injectUtilsSubscriptions(instance, utilsSubscriptionsProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectInAppHelper(instance, inAppHelperProvider.get());
    injectMusicServiceConnection(instance, musicServiceConnectionProvider.get());
    injectClassicalMusicRepository(instance, classicalMusicRepositoryProvider.get());
  }

  /**
   * Each setter assigns the value exactly as given, null included, with no check.
   */
  public static void injectAppEventsHelper(MainActivity instance,
      AppEventsHelper appEventsHelper) {
    instance.appEventsHelper = appEventsHelper;
  }

  public static void injectRingtonesRepository(MainActivity instance,
      RingtonesRepository ringtonesRepository) {
    instance.ringtonesRepository = ringtonesRepository;
  }

  public static void injectUserSettings(MainActivity instance, UserSettings userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectSharedPrefsManager(MainActivity instance,
      SharedPrefsManager sharedPrefsManager) {
    instance.sharedPrefsManager = sharedPrefsManager;
  }

  public static void injectUtilsSubscriptions(MainActivity instance,
      UtilsSubscriptions utilsSubscriptions) {
    instance.utilsSubscriptions = utilsSubscriptions;
  }

  public static void injectRemoteConfigHelper(MainActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectUtils(MainActivity instance, Utils utils) {
    instance.utils = utils;
  }

  public static void injectAdsManager(MainActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectInAppHelper(MainActivity instance, InAppHelper inAppHelper) {
    instance.inAppHelper = inAppHelper;
  }

  public static void injectMusicServiceConnection(MainActivity instance,
      MusicServiceConnection musicServiceConnection) {
    instance.musicServiceConnection = musicServiceConnection;
  }

  /**
   * Last field set by injectMembers, so it is assigned only after all ten earlier providers have
   * returned.
   */
  public static void injectClassicalMusicRepository(MainActivity instance,
      ClassicalMusicRepository classicalMusicRepository) {
    instance.classicalMusicRepository = classicalMusicRepository;
  }
}
