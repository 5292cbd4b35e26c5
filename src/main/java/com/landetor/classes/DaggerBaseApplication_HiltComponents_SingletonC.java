/*
 * Builds the application's object graph: a singleton component that creates ads, billing,
 * database, network, player and settings objects on first request and reuses them, plus child
 * components for retained activities, activities, fragments, views, view models and services.
 * Callers get a Builder from builder(), must supply the application context module, and then call
 * build(). SingletonCImpl registers one cached SwitchingProvider per binding; its get() switches
 * on an integer id and pulls dependencies from the other cached providers, so chains are built
 * recursively on demand. Each child builder demands one non-null runtime value, and child
 * components fill fields of their targets from the singleton caches.
 */
package com.landetor.classes;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.landetor.classes.ui.customview.PromoNotificationView;
import com.landetor.classes.ui.customview.PromoNotificationView_MembersInjector;
import com.landetor.classes.ui.customview.SectionChooser;
import com.landetor.classes.ui.customview.SectionChooser_MembersInjector;
import com.landetor.classes.ui.dialog.DialogStillListening;
import com.landetor.classes.ui.dialog.DialogStillListening_MembersInjector;
import com.landetor.classes.ui.dialog.DialogWikipediaExternalData;
import com.landetor.classes.ui.fragment.LanguagesFragment;
import com.landetor.core.ads.AdsManager;
import com.landetor.core.ads.appopen.AppOpenAdManager;
import com.landetor.core.ads.banner.BannerManager;
import com.landetor.core.ads.interstitial.InterstitialHelper;
import com.landetor.core.ads.ltv.AdsRevenueHelper;
import com.landetor.core.ads.nativeads.NativeAdManager;
import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.CallScreenDAO;
import com.landetor.core.database.callscreen.CallScreenDatabase;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO;
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase;
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.CategoryDAO;
import com.landetor.core.database.ringtones.RingtonesDatabase;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.stickers.StickersDAO;
import com.landetor.core.database.stickers.StickersDatabase;
import com.landetor.core.database.stickers.repository.StickersRepository;
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO;
import com.landetor.core.database.unitconverter.UnitConverterDatabase;
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository;
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;
import com.landetor.core.database.wallpapers.WallpapersDatabase;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.di.hilt.backgroundmusicplayer.AppModule_ProvideMusicServiceConnectionFactory;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule_ProvideAudioAttributesFactory;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule_ProvideMusicSourceFactory;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenDaoFactory;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory;
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule;
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory;
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory;
import com.landetor.core.di.hilt.databases.NetworkServiceModule;
import com.landetor.core.di.hilt.databases.NetworkServiceModule_ProvideNetworkServiceFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchaseDaoFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory;
import com.landetor.core.di.hilt.databases.StickersDatabaseModule;
import com.landetor.core.di.hilt.databases.StickersDatabaseModule_ProvideStickersDaoFactory;
import com.landetor.core.di.hilt.databases.StickersDatabaseModule_ProvideStickersDatabaseFactory;
import com.landetor.core.di.hilt.databases.StickersDatabaseModule_ProvideStickersRepositoryFactory;
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule;
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory;
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule_ProvideExoPlayerFactory;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule_ProvideExoPlayerForVideoFactory;
import com.landetor.core.di.hilt.utils.UtilsModule;
import com.landetor.core.di.hilt.utils.UtilsModule_ProvideCurrencyConversionHelperFactory;
import com.landetor.core.di.hilt.utils.UtilsModule_ProvideUtilsFactory;
import com.landetor.core.download.DownloadManager;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.exoplayer.MusicService;
import com.landetor.core.exoplayer.VideoService;
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService;
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService_MembersInjector;
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection;
import com.landetor.core.exoplayer.foregroundplayer.MusicSource;
import com.landetor.core.firebase.FirebaseManager;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.UtilsSubscriptions;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.network.CallScreenDataProcessor;
import com.landetor.core.network.ClassicalMusicDataProcessor;
import com.landetor.core.network.LiveWallpaperDataProcessor;
import com.landetor.core.network.NetworkService;
import com.landetor.core.network.UnitConverterDataProcessor;
import com.landetor.core.network.parser.callscreen.CallScreenParser;
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser;
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser;
import com.landetor.core.network.parser.stickers.StickersDataProcessor;
import com.landetor.core.network.parser.stickers.StickersParser;
import com.landetor.core.network.parser.unitconverter.UnitConverterParser;
import com.landetor.core.permissions.PermissionsManager;
import com.landetor.core.sharedprefs.SharedPrefsManager;
import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.RateHelper;
import com.landetor.core.utils.Utils;
import com.currencyconv.currencyconverter.CurrencyConversionHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import db.PurchaseDao;
import db.PurchasesDatabase;
import db.PurchasesRepository;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state of its own. Every component type lives in its nested classes, and the private
 * constructor leaves builder() as the only way in.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Each build() yields a separate SingletonCImpl with its
   * own caches, so two graphs made this way share no bound instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the thirteen module instances before the graph exists. Setters can be called in any
   * order, and a repeated call overwrites the earlier value. Only the application context module
   * is mandatory; build() gives each other module a default instance when its setter was never
   * called.
   */
  public static final class Builder {
    /**
     * Supplies the Context passed to nearly every binding through
     * ApplicationContextModule_ProvideContextFactory. build() has no default for it and fails if
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Stays null only if its setter was never called, like the other optional module fields below,
     * because every setter rejects null.
     */
    private BackgroundMusicPlayerModule backgroundMusicPlayerModule;

    private CallScreenDatabaseModule callScreenDatabaseModule;

    private ClassicalMusicDatabaseModule classicalMusicDatabaseModule;

    private ExoPlayerModule exoPlayerModule;

    private LiveWallpapersDatabaseModule liveWallpapersDatabaseModule;

    private NetworkServiceModule networkServiceModule;

    private PurchasesDatabaseModule purchasesDatabaseModule;

    private RingtonesDatabaseModule ringtonesDatabaseModule;

    private StickersDatabaseModule stickersDatabaseModule;

    private UnitConverterDatabaseModule unitConverterDatabaseModule;

    private UtilsModule utilsModule;

    private WallpapersDatabaseModule wallpapersDatabaseModule;

    /**
     * Private, so the static builder() method is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument. A null can
     * therefore never be stored here, and the required-module check in build() only trips when
     * this setter was skipped entirely.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Module behind the background player bindings: the data source factory, the audio attributes,
     * the background SimpleExoPlayer and MusicSource, all of which ForegroundMusicService
     * receives.
     */
    public Builder backgroundMusicPlayerModule(
        BackgroundMusicPlayerModule backgroundMusicPlayerModule) {
      this.backgroundMusicPlayerModule = Preconditions.checkNotNull(backgroundMusicPlayerModule);
      return this;
    }

    public Builder callScreenDatabaseModule(CallScreenDatabaseModule callScreenDatabaseModule) {
      this.callScreenDatabaseModule = Preconditions.checkNotNull(callScreenDatabaseModule);
      return this;
    }

    public Builder classicalMusicDatabaseModule(
        ClassicalMusicDatabaseModule classicalMusicDatabaseModule) {
      this.classicalMusicDatabaseModule = Preconditions.checkNotNull(classicalMusicDatabaseModule);
      return this;
    }

    /**
     * Supplies two different SimpleExoPlayer bindings, one for MusicService (id 4) and one for
     * VideoService (id 42), so replacing this module changes both players.
     */
    public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
      this.exoPlayerModule = Preconditions.checkNotNull(exoPlayerModule);
      return this;
    }

    public Builder liveWallpapersDatabaseModule(
        LiveWallpapersDatabaseModule liveWallpapersDatabaseModule) {
      this.liveWallpapersDatabaseModule = Preconditions.checkNotNull(liveWallpapersDatabaseModule);
      return this;
    }

    /**
     * Module whose factory builds NetworkService from the ringtones, wallpapers and live wallpaper
     * repositories, together with Utils, DecryptionHelper and AppEventsHelper.
     */
    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
      return this;
    }

    /**
     * Module behind the purchases database, DAO and repository that InAppHelper reaches through id
     * 16.
     */
    public Builder purchasesDatabaseModule(PurchasesDatabaseModule purchasesDatabaseModule) {
      this.purchasesDatabaseModule = Preconditions.checkNotNull(purchasesDatabaseModule);
      return this;
    }

    public Builder ringtonesDatabaseModule(RingtonesDatabaseModule ringtonesDatabaseModule) {
      this.ringtonesDatabaseModule = Preconditions.checkNotNull(ringtonesDatabaseModule);
      return this;
    }

    public Builder stickersDatabaseModule(StickersDatabaseModule stickersDatabaseModule) {
      this.stickersDatabaseModule = Preconditions.checkNotNull(stickersDatabaseModule);
      return this;
    }

    public Builder unitConverterDatabaseModule(
        UnitConverterDatabaseModule unitConverterDatabaseModule) {
      this.unitConverterDatabaseModule = Preconditions.checkNotNull(unitConverterDatabaseModule);
      return this;
    }

    /**
     * Module for both Utils (id 5) and CurrencyConversionHelper (id 20).
     */
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder wallpapersDatabaseModule(
        WallpapersDatabaseModule wallpapersDatabaseModule) {
      this.wallpapersDatabaseModule = Preconditions.checkNotNull(wallpapersDatabaseModule);
      return this;
    }

    /**
     * Validates first, then fills in defaults, then constructs. With this order, a missing context
     * module fails before any default module is created. Calling build() again on the same builder
     * reuses the same module objects but produces a new component with empty caches.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // its setter was never called, so no partial component is returned.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null optional module is replaced by a no-argument instance. For example, a builder
      // given only the context module creates twelve default modules in the checks that follow.
      if (backgroundMusicPlayerModule == null) {
        this.backgroundMusicPlayerModule = new BackgroundMusicPlayerModule();
      }
      if (callScreenDatabaseModule == null) {
        this.callScreenDatabaseModule = new CallScreenDatabaseModule();
      }
      if (classicalMusicDatabaseModule == null) {
        this.classicalMusicDatabaseModule = new ClassicalMusicDatabaseModule();
      }
      if (exoPlayerModule == null) {
        this.exoPlayerModule = new ExoPlayerModule();
      }
      if (liveWallpapersDatabaseModule == null) {
        this.liveWallpapersDatabaseModule = new LiveWallpapersDatabaseModule();
      }
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      if (purchasesDatabaseModule == null) {
        this.purchasesDatabaseModule = new PurchasesDatabaseModule();
      }
      if (ringtonesDatabaseModule == null) {
        this.ringtonesDatabaseModule = new RingtonesDatabaseModule();
      }
      if (stickersDatabaseModule == null) {
        this.stickersDatabaseModule = new StickersDatabaseModule();
      }
      if (unitConverterDatabaseModule == null) {
        this.unitConverterDatabaseModule = new UnitConverterDatabaseModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (wallpapersDatabaseModule == null) {
        this.wallpapersDatabaseModule = new WallpapersDatabaseModule();
      }
      // Constructing SingletonCImpl only registers providers. No database, player or helper exists
      // until something calls get() on one of them.
      return new SingletonCImpl(applicationContextModule, backgroundMusicPlayerModule, callScreenDatabaseModule, classicalMusicDatabaseModule, exoPlayerModule, liveWallpapersDatabaseModule, networkServiceModule, purchasesDatabaseModule, ringtonesDatabaseModule, stickersDatabaseModule, unitConverterDatabaseModule, utilsModule, wallpapersDatabaseModule);
    }
  }

  /**
   * Singleton-scoped component. It owns one cached provider per binding, exposes accessor methods
   * used outside the graph, and hands itself to child component builders so they read from the
   * same caches.
   */
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    /**
     * Module instances are kept for the lifetime of the component because SwitchingProvider calls
     * their factory methods lazily, long after construction.
     */
    private final ExoPlayerModule exoPlayerModule;

    private final UtilsModule utilsModule;

    private final RingtonesDatabaseModule ringtonesDatabaseModule;

    private final PurchasesDatabaseModule purchasesDatabaseModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkServiceModule networkServiceModule;

    private final BackgroundMusicPlayerModule backgroundMusicPlayerModule;

    private final WallpapersDatabaseModule wallpapersDatabaseModule;

    private final LiveWallpapersDatabaseModule liveWallpapersDatabaseModule;

    private final CallScreenDatabaseModule callScreenDatabaseModule;

    private final UnitConverterDatabaseModule unitConverterDatabaseModule;

    private final StickersDatabaseModule stickersDatabaseModule;

    private final ClassicalMusicDatabaseModule classicalMusicDatabaseModule;

    /**
     * Self-reference passed to each SwitchingProvider and child builder. Because it equals this,
     * providers and children all reach the same cache fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are package-visible so the nested SwitchingProvider and the child components
     * can read them directly. Each one is a DoubleCheck wrapper set in one of the three initialize
     * methods and stays null until the constructor runs them.
     */
    dagger.internal.Provider<SharedPrefsManager> sharedPrefsManagerProvider;

    dagger.internal.Provider<AppEventsHelper> appEventsHelperProvider;

    dagger.internal.Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    /**
     * First of three SimpleExoPlayer providers, with provideExoPlayerForVideoProvider and
     * provideBackgroundExoPlayerProvider. Each caches its own player, so code must read the field
     * for the player it means.
     */
    dagger.internal.Provider<SimpleExoPlayer> provideExoPlayerProvider;

    dagger.internal.Provider<Utils> provideUtilsProvider;

    /**
     * Ringtones data chain: the database feeds the DAO, which feeds the repository. The same
     * layering repeats below for purchases, wallpapers, live wallpapers, call screen, unit
     * converter, stickers and classical music.
     */
    dagger.internal.Provider<RingtonesDatabase> provideRingtonesDatabaseProvider;

    dagger.internal.Provider<CategoryDAO> provideCategoryDaoProvider;

    dagger.internal.Provider<RingtonesRepository> provideRingtonesRepositoryProvider;

    dagger.internal.Provider<MusicService> musicServiceProvider;

    dagger.internal.Provider<AdsRevenueHelper> adsRevenueHelperProvider;

    dagger.internal.Provider<InterstitialHelper> interstitialHelperProvider;

    dagger.internal.Provider<AppOpenAdManager> appOpenAdManagerProvider;

    dagger.internal.Provider<NativeAdManager> nativeAdManagerProvider;

    dagger.internal.Provider<RewordedVideoHelper> rewordedVideoHelperProvider;

    dagger.internal.Provider<PurchasesDatabase> providePurchasesDatabaseProvider;

    dagger.internal.Provider<PurchaseDao> providePurchaseDaoProvider;

    dagger.internal.Provider<PurchasesRepository> providePurchasesRepositoryProvider;

    dagger.internal.Provider<FirebaseManager> firebaseManagerProvider;

    dagger.internal.Provider<CurrencyConversionHelper> provideCurrencyConversionHelperProvider;

    dagger.internal.Provider<InAppHelper> inAppHelperProvider;

    dagger.internal.Provider<BannerManager> bannerManagerProvider;

    dagger.internal.Provider<AdsManager> adsManagerProvider;

    dagger.internal.Provider<WallpapersDatabase> provideWallpapersDatabaseProvider;

    dagger.internal.Provider<WallpapersCategoryDAO> provideWallpaperCategoryDaoProvider;

    dagger.internal.Provider<WallpapersRepository> provideWallpapersRepositoryProvider;

    dagger.internal.Provider<LiveWallpaperDatabase> provideLiveWallpapersDatabaseProvider;

    dagger.internal.Provider<LiveWallpaperDAO> provideLiveWallpaperCategoryDaoProvider;

    dagger.internal.Provider<LiveWallpaperRepository> provideLiveWallpapersRepositoryProvider;

    dagger.internal.Provider<DecryptionHelper> decryptionHelperProvider;

    dagger.internal.Provider<NetworkService> provideNetworkServiceProvider;

    dagger.internal.Provider<RateHelper> rateHelperProvider;

    dagger.internal.Provider<PermissionsManager> permissionsManagerProvider;

    dagger.internal.Provider<DownloadManager> downloadManagerProvider;

    dagger.internal.Provider<UserSettings> userSettingsProvider;

    dagger.internal.Provider<LiveWallpaperParser> liveWallpaperParserProvider;

    dagger.internal.Provider<LiveWallpaperDataProcessor> liveWallpaperDataProcessorProvider;

    dagger.internal.Provider<CallScreenParser> callScreenParserProvider;

    dagger.internal.Provider<CallScreenDatabase> provideCallScreenDatabaseProvider;

    dagger.internal.Provider<CallScreenDAO> provideCallScreenDaoProvider;

    dagger.internal.Provider<CallScreenRepository> provideCallScreenRepositoryProvider;

    dagger.internal.Provider<CallScreenDataProcessor> callScreenDataProcessorProvider;

    dagger.internal.Provider<SimpleExoPlayer> provideExoPlayerForVideoProvider;

    dagger.internal.Provider<VideoService> videoServiceProvider;

    dagger.internal.Provider<UnitConverterDatabase> provideUnitConverterDatabaseProvider;

    dagger.internal.Provider<UnitConverterCategoryDAO> provideUnitConverterCategoryDaoProvider;

    dagger.internal.Provider<UnitConverterRepository> provideUnitConverterRepositoryProvider;

    dagger.internal.Provider<UnitConverterParser> unitConverterParserProvider;

    dagger.internal.Provider<UnitConverterDataProcessor> unitConverterDataProcessorProvider;

    dagger.internal.Provider<StickersDatabase> provideStickersDatabaseProvider;

    dagger.internal.Provider<StickersDAO> provideStickersDaoProvider;

    dagger.internal.Provider<StickersRepository> provideStickersRepositoryProvider;

    dagger.internal.Provider<StickersDataProcessor> stickersDataProcessorProvider;

    dagger.internal.Provider<MusicServiceConnection> provideMusicServiceConnectionProvider;

    dagger.internal.Provider<ClassicalMusicParser> classicalMusicParserProvider;

    dagger.internal.Provider<ClassicalMusicDatabase> provideClassicalMusicDatabaseProvider;

    /**
     * Holds the ClassicalMusicDAO, kept apart from provideCategoryDaoProvider, which holds the
     * ringtones CategoryDAO. The id passed to a SwitchingProvider is not checked against its type
     * argument, so pairing this field with id 7 instead of 56 would compile and fail only with a
     * ClassCastException on use.
     */
    dagger.internal.Provider<ClassicalMusicDAO> provideCategoryDaoProvider2;

    dagger.internal.Provider<ClassicalMusicRepository> provideClassicalMusicRepositoryProvider;

    dagger.internal.Provider<ClassicalMusicDataProcessor> classicalMusicDataProcessorProvider;

    dagger.internal.Provider<UtilsSubscriptions> utilsSubscriptionsProvider;

    dagger.internal.Provider<DefaultDataSourceFactory> provideDateSourceFactoryProvider;

    dagger.internal.Provider<AudioAttributes> provideAudioAttributesProvider;

    dagger.internal.Provider<SimpleExoPlayer> provideBackgroundExoPlayerProvider;

    dagger.internal.Provider<MusicSource> provideMusicSourceProvider;

    /**
     * Stores the modules before calling the initialize methods. SwitchingProvider reads these
     * fields only inside get(), so neither the assignment order here nor the registration order
     * across the three initialize methods affects results, as long as all of them finish before
     * the first get().
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BackgroundMusicPlayerModule backgroundMusicPlayerModuleParam,
        CallScreenDatabaseModule callScreenDatabaseModuleParam,
        ClassicalMusicDatabaseModule classicalMusicDatabaseModuleParam,
        ExoPlayerModule exoPlayerModuleParam,
        LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        NetworkServiceModule networkServiceModuleParam,
        PurchasesDatabaseModule purchasesDatabaseModuleParam,
        RingtonesDatabaseModule ringtonesDatabaseModuleParam,
        StickersDatabaseModule stickersDatabaseModuleParam,
        UnitConverterDatabaseModule unitConverterDatabaseModuleParam, UtilsModule utilsModuleParam,
        WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      this.exoPlayerModule = exoPlayerModuleParam;
      this.utilsModule = utilsModuleParam;
      this.ringtonesDatabaseModule = ringtonesDatabaseModuleParam;
      this.purchasesDatabaseModule = purchasesDatabaseModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkServiceModule = networkServiceModuleParam;
      this.wallpapersDatabaseModule = wallpapersDatabaseModuleParam;
      this.liveWallpapersDatabaseModule = liveWallpapersDatabaseModuleParam;
      this.callScreenDatabaseModule = callScreenDatabaseModuleParam;
      this.unitConverterDatabaseModule = unitConverterDatabaseModuleParam;
      this.stickersDatabaseModule = stickersDatabaseModuleParam;
      this.classicalMusicDatabaseModule = classicalMusicDatabaseModuleParam;
      this.backgroundMusicPlayerModule = backgroundMusicPlayerModuleParam;
      // Provider registration is split across three methods with identical parameters. Their
      // bodies ignore those parameters and reach modules through the stored fields at get() time.
      initialize(applicationContextModuleParam, backgroundMusicPlayerModuleParam, callScreenDatabaseModuleParam, classicalMusicDatabaseModuleParam, exoPlayerModuleParam, liveWallpapersDatabaseModuleParam, networkServiceModuleParam, purchasesDatabaseModuleParam, ringtonesDatabaseModuleParam, stickersDatabaseModuleParam, unitConverterDatabaseModuleParam, utilsModuleParam, wallpapersDatabaseModuleParam);
      initialize2(applicationContextModuleParam, backgroundMusicPlayerModuleParam, callScreenDatabaseModuleParam, classicalMusicDatabaseModuleParam, exoPlayerModuleParam, liveWallpapersDatabaseModuleParam, networkServiceModuleParam, purchasesDatabaseModuleParam, ringtonesDatabaseModuleParam, stickersDatabaseModuleParam, unitConverterDatabaseModuleParam, utilsModuleParam, wallpapersDatabaseModuleParam);
      initialize3(applicationContextModuleParam, backgroundMusicPlayerModuleParam, callScreenDatabaseModuleParam, classicalMusicDatabaseModuleParam, exoPlayerModuleParam, liveWallpapersDatabaseModuleParam, networkServiceModuleParam, purchasesDatabaseModuleParam, ringtonesDatabaseModuleParam, stickersDatabaseModuleParam, unitConverterDatabaseModuleParam, utilsModuleParam, wallpapersDatabaseModuleParam);

    }

    /**
     * Returns a new StickersParser on every call instead of a cached one. Its only caller is case
     * 48, which runs once per component because StickersDataProcessor itself is cached.
     */
    StickersParser stickersParser() {
      return new StickersParser(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final BackgroundMusicPlayerModule backgroundMusicPlayerModuleParam,
        final CallScreenDatabaseModule callScreenDatabaseModuleParam,
        final ClassicalMusicDatabaseModule classicalMusicDatabaseModuleParam,
        final ExoPlayerModule exoPlayerModuleParam,
        final LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final PurchasesDatabaseModule purchasesDatabaseModuleParam,
        final RingtonesDatabaseModule ringtonesDatabaseModuleParam,
        final StickersDatabaseModule stickersDatabaseModuleParam,
        final UnitConverterDatabaseModule unitConverterDatabaseModuleParam,
        final UtilsModule utilsModuleParam, final WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      // DoubleCheck.provider memoizes the wrapped SwitchingProvider with double-checked locking.
      // The first get() builds the object, and later calls, including concurrent calls on other
      // threads, return that same instance. Ids need not be registered in order: id 1 is
      // registered before id 0 here, and only the id value decides which case runs.
      this.sharedPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefsManager>(singletonCImpl, 1));
      this.appEventsHelperProvider = DoubleCheck.provider(new SwitchingProvider<AppEventsHelper>(singletonCImpl, 0));
      this.remoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigHelper>(singletonCImpl, 2));
      // The music player cache. VideoService and ForegroundMusicService use the other two player
      // providers instead.
      this.provideExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<SimpleExoPlayer>(singletonCImpl, 4));
      this.provideUtilsProvider = DoubleCheck.provider(new SwitchingProvider<Utils>(singletonCImpl, 5));
      this.provideRingtonesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RingtonesDatabase>(singletonCImpl, 8));
      // Registered before id 6 even though the repository depends on it. Dependency lookups happen
      // inside get(), not at registration, so the order does not matter.
      this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDAO>(singletonCImpl, 7));
      this.provideRingtonesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RingtonesRepository>(singletonCImpl, 6));
      // Getting MusicService forces creation of a player, Utils, the ringtones chain and
      // AppEventsHelper if none of them exists yet (see case 3).
      this.musicServiceProvider = DoubleCheck.provider(new SwitchingProvider<MusicService>(singletonCImpl, 3));
      this.adsRevenueHelperProvider = DoubleCheck.provider(new SwitchingProvider<AdsRevenueHelper>(singletonCImpl, 11));
      this.interstitialHelperProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialHelper>(singletonCImpl, 10));
      this.appOpenAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenAdManager>(singletonCImpl, 12));
      this.nativeAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<NativeAdManager>(singletonCImpl, 13));
      this.rewordedVideoHelperProvider = DoubleCheck.provider(new SwitchingProvider<RewordedVideoHelper>(singletonCImpl, 14));
      // Purchases chain registered in reverse id order (18, 17, 16), with the same database, DAO
      // and repository layering as the ringtones chain.
      this.providePurchasesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<PurchasesDatabase>(singletonCImpl, 18));
      this.providePurchaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseDao>(singletonCImpl, 17));
      this.providePurchasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchasesRepository>(singletonCImpl, 16));
      this.firebaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseManager>(singletonCImpl, 19));
      this.provideCurrencyConversionHelperProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyConversionHelper>(singletonCImpl, 20));
      this.inAppHelperProvider = DoubleCheck.provider(new SwitchingProvider<InAppHelper>(singletonCImpl, 15));
      this.bannerManagerProvider = DoubleCheck.provider(new SwitchingProvider<BannerManager>(singletonCImpl, 21));
      // AdsManager (id 9) is registered after every provider it depends on, but only the order of
      // get() calls matters. Its first get() can create sixteen other objects.
      this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdsManager>(singletonCImpl, 9));
      this.provideWallpapersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersDatabase>(singletonCImpl, 25));
      this.provideWallpaperCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersCategoryDAO>(singletonCImpl, 24));
      this.provideWallpapersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WallpapersRepository>(singletonCImpl, 23));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final BackgroundMusicPlayerModule backgroundMusicPlayerModuleParam,
        final CallScreenDatabaseModule callScreenDatabaseModuleParam,
        final ClassicalMusicDatabaseModule classicalMusicDatabaseModuleParam,
        final ExoPlayerModule exoPlayerModuleParam,
        final LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final PurchasesDatabaseModule purchasesDatabaseModuleParam,
        final RingtonesDatabaseModule ringtonesDatabaseModuleParam,
        final StickersDatabaseModule stickersDatabaseModuleParam,
        final UnitConverterDatabaseModule unitConverterDatabaseModuleParam,
        final UtilsModule utilsModuleParam, final WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      this.provideLiveWallpapersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDatabase>(singletonCImpl, 28));
      this.provideLiveWallpaperCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDAO>(singletonCImpl, 27));
      this.provideLiveWallpapersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperRepository>(singletonCImpl, 26));
      this.decryptionHelperProvider = DoubleCheck.provider(new SwitchingProvider<DecryptionHelper>(singletonCImpl, 29));
      // NetworkService has id 22 but is registered here in initialize2, after its wallpapers
      // dependencies (ids 23 to 25) in initialize. Ids and registration places are independent.
      this.provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkService>(singletonCImpl, 22));
      this.rateHelperProvider = DoubleCheck.provider(new SwitchingProvider<RateHelper>(singletonCImpl, 30));
      this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionsManager>(singletonCImpl, 31));
      this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 32));
      this.userSettingsProvider = DoubleCheck.provider(new SwitchingProvider<UserSettings>(singletonCImpl, 33));
      // The parser (id 35) is cached and reused by the data processor (id 34) registered right
      // after it.
      this.liveWallpaperParserProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperParser>(singletonCImpl, 35));
      this.liveWallpaperDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<LiveWallpaperDataProcessor>(singletonCImpl, 34));
      this.callScreenParserProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenParser>(singletonCImpl, 37));
      this.provideCallScreenDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDatabase>(singletonCImpl, 40));
      this.provideCallScreenDaoProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDAO>(singletonCImpl, 39));
      this.provideCallScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenRepository>(singletonCImpl, 38));
      this.callScreenDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CallScreenDataProcessor>(singletonCImpl, 36));
      // Video player cache, separate from provideExoPlayerProvider. VideoService (id 41) is the
      // only binding here that reads it.
      this.provideExoPlayerForVideoProvider = DoubleCheck.provider(new SwitchingProvider<SimpleExoPlayer>(singletonCImpl, 42));
      this.videoServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoService>(singletonCImpl, 41));
      // Unit converter chain: database 45, DAO 44, repository 43, then parser 47 and processor 46.
      this.provideUnitConverterDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UnitConverterDatabase>(singletonCImpl, 45));
      this.provideUnitConverterCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnitConverterCategoryDAO>(singletonCImpl, 44));
      this.provideUnitConverterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UnitConverterRepository>(singletonCImpl, 43));
      this.unitConverterParserProvider = DoubleCheck.provider(new SwitchingProvider<UnitConverterParser>(singletonCImpl, 47));
      this.unitConverterDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<UnitConverterDataProcessor>(singletonCImpl, 46));
      // Stickers database and DAO are registered here, and their repository in initialize3.
      // Splitting a chain across methods is harmless because nothing is resolved during
      // registration.
      this.provideStickersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<StickersDatabase>(singletonCImpl, 51));
      this.provideStickersDaoProvider = DoubleCheck.provider(new SwitchingProvider<StickersDAO>(singletonCImpl, 50));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam,
        final BackgroundMusicPlayerModule backgroundMusicPlayerModuleParam,
        final CallScreenDatabaseModule callScreenDatabaseModuleParam,
        final ClassicalMusicDatabaseModule classicalMusicDatabaseModuleParam,
        final ExoPlayerModule exoPlayerModuleParam,
        final LiveWallpapersDatabaseModule liveWallpapersDatabaseModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final PurchasesDatabaseModule purchasesDatabaseModuleParam,
        final RingtonesDatabaseModule ringtonesDatabaseModuleParam,
        final StickersDatabaseModule stickersDatabaseModuleParam,
        final UnitConverterDatabaseModule unitConverterDatabaseModuleParam,
        final UtilsModule utilsModuleParam, final WallpapersDatabaseModule wallpapersDatabaseModuleParam) {
      this.provideStickersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StickersRepository>(singletonCImpl, 49));
      this.stickersDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<StickersDataProcessor>(singletonCImpl, 48));
      // Built by a static factory that takes only the Context and no module instance. The cached
      // connection is the one injected into both MainActivity and DialogStillListening.
      this.provideMusicServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<MusicServiceConnection>(singletonCImpl, 52));
      this.classicalMusicParserProvider = DoubleCheck.provider(new SwitchingProvider<ClassicalMusicParser>(singletonCImpl, 54));
      // Classical music chain: database 57, then DAO 56 stored in provideCategoryDaoProvider2,
      // then repository 55.
      this.provideClassicalMusicDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ClassicalMusicDatabase>(singletonCImpl, 57));
      this.provideCategoryDaoProvider2 = DoubleCheck.provider(new SwitchingProvider<ClassicalMusicDAO>(singletonCImpl, 56));
      this.provideClassicalMusicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClassicalMusicRepository>(singletonCImpl, 55));
      this.classicalMusicDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<ClassicalMusicDataProcessor>(singletonCImpl, 53));
      // UtilsSubscriptions reads only SharedPrefsManager.
      this.utilsSubscriptionsProvider = DoubleCheck.provider(new SwitchingProvider<UtilsSubscriptions>(singletonCImpl, 58));
      // Background-player bindings start here. ForegroundMusicService reads ids 59, 60 and 62 when
      // it is injected.
      this.provideDateSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultDataSourceFactory>(singletonCImpl, 59));
      this.provideAudioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<AudioAttributes>(singletonCImpl, 61));
      // The background player (id 60) needs the audio attributes (id 61) registered on the line
      // above. Each is cached separately, so the attributes object is shared if anything else asks
      // for it.
      this.provideBackgroundExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<SimpleExoPlayer>(singletonCImpl, 60));
      this.provideMusicSourceProvider = DoubleCheck.provider(new SwitchingProvider<MusicSource>(singletonCImpl, 62));
    }

    /**
     * Does nothing with the instance; no members of BaseApplication are set from this component.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    /**
     * Accessor methods like this one return the cached instance. On the first call they build it
     * and any missing dependencies; later calls return the same object.
     */
    @Override
    public AppEventsHelper appEventsHelper() {
      return appEventsHelperProvider.get();
    }

    @Override
    public RemoteConfigHelper remoteConfigHelper() {
      return remoteConfigHelperProvider.get();
    }

    /**
     * Worked trace on a cold component. Case 3 asks for id 4 (player) and id 5 (Utils). Utils
     * builds id 1 (SharedPrefsManager) and then id 0 (AppEventsHelper). Case 3 then asks for id 6
     * (repository), which builds id 7 (DAO), which builds id 8 (database). Finally it takes id 0
     * again from cache. After one call, eight objects exist, MusicService included.
     */
    @Override
    public MusicService musicService() {
      return musicServiceProvider.get();
    }

    @Override
    public SharedPrefsManager sharedPrefsManager() {
      return sharedPrefsManagerProvider.get();
    }

    /**
     * The first call can build AdsManager plus sixteen other objects: five ad helpers,
     * AdsRevenueHelper, InAppHelper with the purchases database, DAO and repository,
     * FirebaseManager, CurrencyConversionHelper, Utils, RemoteConfigHelper, SharedPrefsManager and
     * AppEventsHelper.
     */
    @Override
    public AdsManager adsManager() {
      return adsManagerProvider.get();
    }

    @Override
    public InAppHelper inAppHelper() {
      return inAppHelperProvider.get();
    }

    /**
     * NetworkService pulls in three repository chains (ringtones, wallpapers, live wallpapers),
     * each with its own database and DAO, so its first call may create up to three database
     * objects.
     */
    @Override
    public NetworkService networkService() {
      return provideNetworkServiceProvider.get();
    }

    @Override
    public RingtonesRepository ringtonesRepository() {
      return provideRingtonesRepositoryProvider.get();
    }

    /**
     * Returns the same instance that AdsManager holds and PromoNotificationView receives.
     */
    @Override
    public RewordedVideoHelper rewardedVideoHelper() {
      return rewordedVideoHelperProvider.get();
    }

    @Override
    public Utils utils() {
      // Utils needs SharedPrefsManager and AppEventsHelper, so the first call may create both.
      return provideUtilsProvider.get();
    }

    @Override
    public RateHelper rateHelper() {
      return rateHelperProvider.get();
    }

    @Override
    public PermissionsManager permissionsManager() {
      return permissionsManagerProvider.get();
    }

    @Override
    public DownloadManager downloadManager() {
      return downloadManagerProvider.get();
    }

    @Override
    public UserSettings userSettings() {
      return userSettingsProvider.get();
    }

    @Override
    public WallpapersRepository wallpapersRepository() {
      return provideWallpapersRepositoryProvider.get();
    }

    /**
     * Shares the repository (id 26) that NetworkService and LiveWallpaperDataProcessor receive.
     */
    @Override
    public LiveWallpaperRepository liveWallpaperRepository() {
      return provideLiveWallpapersRepositoryProvider.get();
    }

    @Override
    public LiveWallpaperDataProcessor liveWallpaperDataProcessor() {
      return liveWallpaperDataProcessorProvider.get();
    }

    /**
     * Holds the same call screen repository (id 38) that callScreenRepository() returns and
     * PromoNotificationView receives.
     */
    @Override
    public CallScreenDataProcessor callScreenDataProcessor() {
      return callScreenDataProcessorProvider.get();
    }

    @Override
    public CallScreenRepository callScreenRepository() {
      return provideCallScreenRepositoryProvider.get();
    }

    /**
     * Built around the video player (id 42), an instance distinct from the player MusicService
     * holds.
     */
    @Override
    public VideoService videoService() {
      return videoServiceProvider.get();
    }

    @Override
    public UnitConverterRepository unitConverterRepository() {
      return provideUnitConverterRepositoryProvider.get();
    }

    @Override
    public UnitConverterDataProcessor unitConverterDataProcessor() {
      return unitConverterDataProcessorProvider.get();
    }

    @Override
    public StickersDataProcessor stickersDataProcessor() {
      // This processor carries the one uncached StickersParser created for it in case 48.
      return stickersDataProcessorProvider.get();
    }

    @Override
    public StickersRepository stickersRepository() {
      return provideStickersRepositoryProvider.get();
    }

    @Override
    public MusicServiceConnection musicServiceConnection() {
      // Returns the connection that is also injected into MainActivity and DialogStillListening.
      return provideMusicServiceConnectionProvider.get();
    }

    @Override
    public ClassicalMusicDataProcessor classicalMusicDataProcessor() {
      return classicalMusicDataProcessorProvider.get();
    }

    @Override
    public ClassicalMusicRepository classicalMusicRepository() {
      // The same repository instance reaches MainActivity, ClassicalMusicDataProcessor and
      // MusicSource.
      return provideClassicalMusicRepositoryProvider.get();
    }

    /**
     * Returns a new builder on each call. Every retained component built from it shares this
     * singleton's caches but gets its own lifecycle provider.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new service builder on each call. The ServiceCImpl it builds injects only
     * ForegroundMusicService.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns an empty immutable set on each call, so no Boolean value is contributed for this
     * option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * One provider class serves all 63 bindings. Each instance stores the component and an id, and
     * get() picks the construction code by that id.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must match a case label in get(). The registrations above use 0 through 62; any other
       * value throws AssertionError when get() runs, not when the provider is created.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a brand-new object; reuse comes only from the DoubleCheck wrapper, so
        // get() on an unwrapped SwitchingProvider would create a new instance every time.
        // Dependencies come through the component's cached providers, which is what makes them
        // shared. The exception is the StickersParser in case 48, which is not cached.
        switch (id) {
          case 0: // com.landetor.core.events.AppEventsHelper 
          // The Context comes from the module on every call rather than from a cache. The
          // SharedPrefsManager comes from id 1, so AppEventsHelper and every other holder of id 1
          // see one instance.
          return (T) new AppEventsHelper(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.landetor.core.sharedprefs.SharedPrefsManager 
          // Depends only on the Context, so it is a leaf of the graph. Ids 0, 5, 9, 11, 14, 30,
          // 31, 33 and 58 and several injection targets read this one cached instance.
          return (T) new SharedPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.landetor.core.firebase.RemoteConfigHelper 
          // Leaf binding needing only the Context. The ad helpers, BannerManager, InAppHelper and
          // AdsManager all read this one cached instance.
          return (T) new RemoteConfigHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.landetor.core.exoplayer.MusicService 
          // Passes the music player from id 4, not the video player (id 42) or the background
          // player (id 60).
          return (T) new MusicService(singletonCImpl.provideExoPlayerProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.provideRingtonesRepositoryProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 4: // com.google.android.exoplayer2.SimpleExoPlayer 
          // Player for MusicService. Because of the DoubleCheck wrapper, the module factory runs
          // at most once per component.
          return (T) ExoPlayerModule_ProvideExoPlayerFactory.provideExoPlayer(singletonCImpl.exoPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.landetor.core.utils.Utils 
          // Needs AppEventsHelper, which itself needs SharedPrefsManager. Id 1 is reached twice in
          // this chain but built only once.
          return (T) UtilsModule_ProvideUtilsFactory.provideUtils(singletonCImpl.utilsModule, singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appEventsHelperProvider.get());

          case 6: // com.landetor.core.database.ringtones.repository.RingtonesRepository 
          // Requesting the repository creates its DAO (id 7), which creates the database (id 8).
          // The database therefore comes into being only when some code first needs ringtones
          // data.
          return (T) RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory.provideRingtonesRepository(singletonCImpl.ringtonesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCategoryDaoProvider.get());

          case 7: // com.landetor.core.database.ringtones.CategoryDAO 
          return (T) RingtonesDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(singletonCImpl.ringtonesDatabaseModule, singletonCImpl.provideRingtonesDatabaseProvider.get());

          case 8: // com.landetor.core.database.ringtones.RingtonesDatabase 
          return (T) RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory.provideRingtonesDatabase(singletonCImpl.ringtonesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.landetor.core.ads.AdsManager 
          // Takes eleven constructor arguments. Six of them (InterstitialHelper, AppOpenAdManager,
          // NativeAdManager, RewordedVideoHelper, InAppHelper, BannerManager) also take
          // AdsRevenueHelper, and all six receive the same cached one.
          return (T) new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.interstitialHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appOpenAdManagerProvider.get(), singletonCImpl.nativeAdManagerProvider.get(), singletonCImpl.rewordedVideoHelperProvider.get(), singletonCImpl.inAppHelperProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.bannerManagerProvider.get(), singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 10: // com.landetor.core.ads.interstitial.InterstitialHelper 
          return (T) new InterstitialHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 11: // com.landetor.core.ads.ltv.AdsRevenueHelper 
          // Shared revenue helper built from SharedPrefsManager and AppEventsHelper alone, then
          // handed to six other bindings (ids 10, 12, 13, 14, 15 and 21).
          return (T) new AdsRevenueHelper(singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 12: // com.landetor.core.ads.appopen.AppOpenAdManager 
          return (T) new AppOpenAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 13: // com.landetor.core.ads.nativeads.NativeAdManager 
          return (T) new NativeAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.provideUtilsProvider.get());

          case 14: // com.landetor.core.ads.video.RewordedVideoHelper 
          return (T) new RewordedVideoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPrefsManagerProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 15: // com.landetor.core.inapp.billing.InAppHelper 
          // First creation walks the purchases chain (16, then 17, then 18), then FirebaseManager
          // (19), CurrencyConversionHelper (20) and the shared helpers.
          return (T) new InAppHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePurchasesRepositoryProvider.get(), singletonCImpl.firebaseManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.provideCurrencyConversionHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 16: // db.PurchasesRepository 
          return (T) PurchasesDatabaseModule_ProvidePurchasesRepositoryFactory.providePurchasesRepository(singletonCImpl.purchasesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePurchaseDaoProvider.get());

          case 17: // db.PurchaseDao 
          return (T) PurchasesDatabaseModule_ProvidePurchaseDaoFactory.providePurchaseDao(singletonCImpl.purchasesDatabaseModule, singletonCImpl.providePurchasesDatabaseProvider.get());

          case 18: // db.PurchasesDatabase 
          return (T) PurchasesDatabaseModule_ProvidePurchasesDatabaseFactory.providePurchasesDatabase(singletonCImpl.purchasesDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.landetor.core.firebase.FirebaseManager 
          return (T) new FirebaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.currencyconv.currencyconverter.CurrencyConversionHelper 
          // Provided through UtilsModule like Utils, but needs only the Context. InAppHelper is
          // its only consumer here.
          return (T) UtilsModule_ProvideCurrencyConversionHelperFactory.provideCurrencyConversionHelper(singletonCImpl.utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.landetor.core.ads.banner.BannerManager 
          return (T) new BannerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get(), singletonCImpl.adsRevenueHelperProvider.get());

          case 22: // com.landetor.core.network.NetworkService 
          // Takes eight arguments: three repositories, each a separate database chain, plus
          // DecryptionHelper, which the five data processors (ids 34, 36, 46, 48 and 53) also
          // share.
          return (T) NetworkServiceModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.networkServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRingtonesRepositoryProvider.get(), singletonCImpl.provideWallpapersRepositoryProvider.get(), singletonCImpl.provideLiveWallpapersRepositoryProvider.get(), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.appEventsHelperProvider.get());

          case 23: // com.landetor.core.database.wallpapers.repository.WallpapersRepository 
          return (T) WallpapersDatabaseModule_ProvideWallpapersRepositoryFactory.provideWallpapersRepository(singletonCImpl.wallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideWallpaperCategoryDaoProvider.get());

          case 24: // com.landetor.core.database.wallpapers.WallpapersCategoryDAO 
          return (T) WallpapersDatabaseModule_ProvideWallpaperCategoryDaoFactory.provideWallpaperCategoryDao(singletonCImpl.wallpapersDatabaseModule, singletonCImpl.provideWallpapersDatabaseProvider.get());

          case 25: // com.landetor.core.database.wallpapers.WallpapersDatabase 
          return (T) WallpapersDatabaseModule_ProvideWallpapersDatabaseFactory.provideWallpapersDatabase(singletonCImpl.wallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository 
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpapersRepositoryFactory.provideLiveWallpapersRepository(singletonCImpl.liveWallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLiveWallpaperCategoryDaoProvider.get());

          case 27: // com.landetor.core.database.livewallpapers.LiveWallpaperDAO 
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpaperCategoryDaoFactory.provideLiveWallpaperCategoryDao(singletonCImpl.liveWallpapersDatabaseModule, singletonCImpl.provideLiveWallpapersDatabaseProvider.get());

          case 28: // com.landetor.core.database.livewallpapers.LiveWallpaperDatabase 
          return (T) LiveWallpapersDatabaseModule_ProvideLiveWallpapersDatabaseFactory.provideLiveWallpapersDatabase(singletonCImpl.liveWallpapersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.landetor.core.decryption.DecryptionHelper 
          // Takes no dependencies. Its single cached instance goes to NetworkService and to each
          // data processor.
          return (T) new DecryptionHelper();

          case 30: // com.landetor.core.utils.RateHelper 
          return (T) new RateHelper(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.landetor.core.permissions.PermissionsManager 
          return (T) new PermissionsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPrefsManagerProvider.get());

          case 32: // com.landetor.core.download.DownloadManager 
          return (T) new DownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.landetor.core.usersettings.UserSettings 
          return (T) new UserSettings(singletonCImpl.sharedPrefsManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.landetor.core.network.LiveWallpaperDataProcessor 
          // Receives the same LiveWallpaperRepository (id 26) as NetworkService, so both hold one
          // repository instance.
          return (T) new LiveWallpaperDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.liveWallpaperParserProvider.get(), singletonCImpl.provideLiveWallpapersRepositoryProvider.get());

          case 35: // com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser 
          return (T) new LiveWallpaperParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.landetor.core.network.CallScreenDataProcessor 
          // Follows the same pattern as the other data processors: Context, Utils,
          // DecryptionHelper, a parser and a repository. Here the parser and repository come from
          // ids 37 and 38.
          return (T) new CallScreenDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.callScreenParserProvider.get(), singletonCImpl.provideCallScreenRepositoryProvider.get());

          case 37: // com.landetor.core.network.parser.callscreen.CallScreenParser 
          return (T) new CallScreenParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // com.landetor.core.database.callscreen.repository.CallScreenRepository 
          return (T) CallScreenDatabaseModule_ProvideCallScreenRepositoryFactory.provideCallScreenRepository(singletonCImpl.callScreenDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCallScreenDaoProvider.get());

          case 39: // com.landetor.core.database.callscreen.CallScreenDAO 
          return (T) CallScreenDatabaseModule_ProvideCallScreenDaoFactory.provideCallScreenDao(singletonCImpl.callScreenDatabaseModule, singletonCImpl.provideCallScreenDatabaseProvider.get());

          case 40: // com.landetor.core.database.callscreen.CallScreenDatabase 
          return (T) CallScreenDatabaseModule_ProvideCallScreenDatabaseFactory.provideCallScreenDatabase(singletonCImpl.callScreenDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // com.landetor.core.exoplayer.VideoService 
          // Only consumer of id 42.
          return (T) new VideoService(singletonCImpl.provideExoPlayerForVideoProvider.get());

          case 42: // com.google.android.exoplayer2.SimpleExoPlayer 
          // Second player from the same module, made by a different factory method, so it is an
          // instance separate from id 4.
          return (T) ExoPlayerModule_ProvideExoPlayerForVideoFactory.provideExoPlayerForVideo(singletonCImpl.exoPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43: // com.landetor.core.database.unitconverter.repository.UnitConverterRepository 
          return (T) UnitConverterDatabaseModule_ProvideUnitConverterRepositoryFactory.provideUnitConverterRepository(singletonCImpl.unitConverterDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUnitConverterCategoryDaoProvider.get());

          case 44: // com.landetor.core.database.unitconverter.UnitConverterCategoryDAO 
          return (T) UnitConverterDatabaseModule_ProvideUnitConverterCategoryDaoFactory.provideUnitConverterCategoryDao(singletonCImpl.unitConverterDatabaseModule, singletonCImpl.provideUnitConverterDatabaseProvider.get());

          case 45: // com.landetor.core.database.unitconverter.UnitConverterDatabase 
          return (T) UnitConverterDatabaseModule_ProvideUnitConverterDatabaseFactory.provideUnitConverterDatabase(singletonCImpl.unitConverterDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 46: // com.landetor.core.network.UnitConverterDataProcessor 
          // The parser (id 47) and repository (id 43) are cached bindings, unlike the stickers
          // parser below.
          return (T) new UnitConverterDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.unitConverterParserProvider.get(), singletonCImpl.provideUnitConverterRepositoryProvider.get());

          case 47: // com.landetor.core.network.parser.unitconverter.UnitConverterParser 
          return (T) new UnitConverterParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // com.landetor.core.network.parser.stickers.StickersDataProcessor 
          // The parser comes from stickersParser(), which is not cached, so this processor is the
          // only holder of that StickersParser instance.
          return (T) new StickersDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.stickersParser(), singletonCImpl.provideStickersRepositoryProvider.get());

          case 49: // com.landetor.core.database.stickers.repository.StickersRepository 
          return (T) StickersDatabaseModule_ProvideStickersRepositoryFactory.provideStickersRepository(singletonCImpl.stickersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideStickersDaoProvider.get());

          case 50: // com.landetor.core.database.stickers.StickersDAO 
          return (T) StickersDatabaseModule_ProvideStickersDaoFactory.provideStickersDao(singletonCImpl.stickersDatabaseModule, singletonCImpl.provideStickersDatabaseProvider.get());

          case 51: // com.landetor.core.database.stickers.StickersDatabase 
          return (T) StickersDatabaseModule_ProvideStickersDatabaseFactory.provideStickersDatabase(singletonCImpl.stickersDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection 
          // No module instance is passed: the factory method is static and needs only the Context.
          return (T) AppModule_ProvideMusicServiceConnectionFactory.provideMusicServiceConnection(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 53: // com.landetor.core.network.ClassicalMusicDataProcessor 
          return (T) new ClassicalMusicDataProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUtilsProvider.get(), singletonCImpl.decryptionHelperProvider.get(), singletonCImpl.classicalMusicParserProvider.get(), singletonCImpl.provideClassicalMusicRepositoryProvider.get());

          case 54: // com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser 
          return (T) new ClassicalMusicParser(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 55: // com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository 
          // Uses provideCategoryDaoProvider2 (id 56), the ClassicalMusicDAO, not the ringtones DAO
          // of id 7.
          return (T) ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory.provideClassicalMusicRepository(singletonCImpl.classicalMusicDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCategoryDaoProvider2.get());

          case 56: // com.landetor.core.database.classicalmusic.ClassicalMusicDAO 
          return (T) ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(singletonCImpl.classicalMusicDatabaseModule, singletonCImpl.provideClassicalMusicDatabaseProvider.get());

          case 57: // com.landetor.core.database.classicalmusic.ClassicalMusicDatabase 
          return (T) ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory.provideClassicalMusicDatabase(singletonCImpl.classicalMusicDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 58: // com.landetor.core.inapp.UtilsSubscriptions 
          // Depends only on SharedPrefsManager. MainActivity receives this instance.
          return (T) new UtilsSubscriptions(singletonCImpl.sharedPrefsManagerProvider.get());

          case 59: // com.google.android.exoplayer2.upstream.DefaultDataSourceFactory 
          // Data source factory for ForegroundMusicService, built only from the module and the
          // Context.
          return (T) BackgroundMusicPlayerModule_ProvideDateSourceFactoryFactory.provideDateSourceFactory(singletonCImpl.backgroundMusicPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 60: // com.google.android.exoplayer2.SimpleExoPlayer 
          // Arguments are evaluated left to right, so on a cold component the audio attributes (id
          // 61) are built before the background player's factory runs.
          return (T) BackgroundMusicPlayerModule_ProvideBackgroundExoPlayerFactory.provideBackgroundExoPlayer(singletonCImpl.backgroundMusicPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAudioAttributesProvider.get());

          case 61: // com.google.android.exoplayer2.audio.AudioAttributes 
          // Needs only its module, not even the Context.
          return (T) BackgroundMusicPlayerModule_ProvideAudioAttributesFactory.provideAudioAttributes(singletonCImpl.backgroundMusicPlayerModule);

          case 62: // com.landetor.core.exoplayer.foregroundplayer.MusicSource 
          // Shares the classical music repository (id 55) with MainActivity and
          // ClassicalMusicDataProcessor, so the music source and the activity see one repository
          // instance.
          return (T) BackgroundMusicPlayerModule_ProvideMusicSourceFactory.provideMusicSource(singletonCImpl.backgroundMusicPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideClassicalMusicRepositoryProvider.get());

          // Reached only for an id without a case. The id becomes the error's message, so the bad
          // value shows in the stack trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates one ActivityRetainedCImpl per build(). It requires a SavedStateHandleHolder, and
   * build() throws IllegalStateException when that setter was never called.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null argument is rejected at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Component between the singleton and activities. It keeps a reference to the singleton and its
   * own cached ActivityRetainedLifecycle, and builds ActivityC builders that carry both references
   * down.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference handed to its SwitchingProvider and to each ActivityCBuilder.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached per retained component, so each retained component has its own lifecycle object,
      // unlike the singleton bindings.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Every activity component it builds points at this
      // retained component and the same singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call for this retained component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Mirrors the singleton's switching provider, scoped to this component, with a single case.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Static factory that needs no dependencies from either component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a non-null Activity before build().
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. Its injection methods copy singleton instances into activity fields,
   * and it creates fragment, view and view-model builders that keep references to it and its
   * parents.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to injectConsentActivity2, which sets fields in place on the given instance.
     */
    @Override
    public void injectConsentActivity(ConsentActivity consentActivity) {
      injectConsentActivity2(consentActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call builds a new factory with an empty key map and a new ViewModelCBuilder, so no view
     * model class is registered for this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.<Class<?>, Boolean>of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an empty immutable map: no view model classes are keyed in this component.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return ImmutableMap.<Class<?>, Boolean>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down, so fragment components can forward
      // getHiltInternalFactoryFactory() to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built through this builder reach the singleton through the chain of references
      // ViewCImpl holds.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets a single field, Utils, from the singleton cache (id 5).
     */
    private ConsentActivity injectConsentActivity2(ConsentActivity instance) {
      ConsentActivity_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      return instance;
    }

    /**
     * Sets eleven fields in order. On a cold component each get() may build its chain, and later
     * lines reuse earlier results. For example, the adsManager line creates InAppHelper as one of
     * its arguments, so the inAppHelper line right after returns that same cached object.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppEventsHelper(instance, singletonCImpl.appEventsHelperProvider.get());
      MainActivity_MembersInjector.injectRingtonesRepository(instance, singletonCImpl.provideRingtonesRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserSettings(instance, singletonCImpl.userSettingsProvider.get());
      MainActivity_MembersInjector.injectSharedPrefsManager(instance, singletonCImpl.sharedPrefsManagerProvider.get());
      MainActivity_MembersInjector.injectUtilsSubscriptions(instance, singletonCImpl.utilsSubscriptionsProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigHelper(instance, singletonCImpl.remoteConfigHelperProvider.get());
      MainActivity_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      MainActivity_MembersInjector.injectAdsManager(instance, singletonCImpl.adsManagerProvider.get());
      MainActivity_MembersInjector.injectInAppHelper(instance, singletonCImpl.inAppHelperProvider.get());
      MainActivity_MembersInjector.injectMusicServiceConnection(instance, singletonCImpl.provideMusicServiceConnectionProvider.get());
      MainActivity_MembersInjector.injectClassicalMusicRepository(instance, singletonCImpl.provideClassicalMusicRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment builder that needs a non-null Fragment before build().
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component. It injects DialogStillListening, does nothing with LanguagesFragment
   * or DialogWikipediaExternalData, and forwards view-model factory requests to its activity
   * component.
   */
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Does nothing with the instance; LanguagesFragment gets no fields from this component.
     */
    @Override
    public void injectLanguagesFragment(LanguagesFragment languagesFragment) {
    }

    @Override
    public void injectDialogStillListening(DialogStillListening dialogStillListening) {
      injectDialogStillListening2(dialogStillListening);
    }

    /**
     * Also does nothing with the instance.
     */
    @Override
    public void injectDialogWikipediaExternalData(
        DialogWikipediaExternalData dialogWikipediaExternalData) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, which builds a fresh factory on each call instead of
      // returning a stored one.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The resulting view builder keeps references to all four enclosing components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private DialogStillListening injectDialogStillListening2(DialogStillListening instance) {
      // Injects the same cached MusicServiceConnection (id 52) that MainActivity receives.
      DialogStillListening_MembersInjector.injectMusicServiceConnection(instance, singletonCImpl.provideMusicServiceConnectionProvider.get());
      return instance;
    }
  }

  /**
   * Builder for views that live inside fragments; requires a non-null View before build().
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to its parents but declares no injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for views attached directly to an activity; requires a non-null View before build().
   */
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View-level component that sets fields on PromoNotificationView and SectionChooser from the
   * singleton caches.
   */
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectPromoNotificationView(PromoNotificationView promoNotificationView) {
      injectPromoNotificationView2(promoNotificationView);
    }

    @Override
    public void injectSectionChooser(SectionChooser sectionChooser) {
      injectSectionChooser2(sectionChooser);
    }

    /**
     * Sets nine fields. On a cold component this can create four repository chains (ringtones,
     * wallpapers, call screen, live wallpapers) plus InAppHelper's purchases chain.
     */
    private PromoNotificationView injectPromoNotificationView2(PromoNotificationView instance) {
      PromoNotificationView_MembersInjector.injectRemoteConfigHelper(instance, singletonCImpl.remoteConfigHelperProvider.get());
      PromoNotificationView_MembersInjector.injectInAppHelper(instance, singletonCImpl.inAppHelperProvider.get());
      PromoNotificationView_MembersInjector.injectRingtonesRepository(instance, singletonCImpl.provideRingtonesRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectWallpapersRepository(instance, singletonCImpl.provideWallpapersRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectCallScreenRepository(instance, singletonCImpl.provideCallScreenRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectLiveWallpapersRepository(instance, singletonCImpl.provideLiveWallpapersRepositoryProvider.get());
      PromoNotificationView_MembersInjector.injectRewardedVideoHelper(instance, singletonCImpl.rewordedVideoHelperProvider.get());
      PromoNotificationView_MembersInjector.injectAppEventsHelper(instance, singletonCImpl.appEventsHelperProvider.get());
      PromoNotificationView_MembersInjector.injectUtils(instance, singletonCImpl.provideUtilsProvider.get());
      return instance;
    }

    /**
     * Sets only AppEventsHelper.
     */
    private SectionChooser injectSectionChooser2(SectionChooser instance) {
      SectionChooser_MembersInjector.injectAppEventsHelper(instance, singletonCImpl.appEventsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build().
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // SavedStateHandle is checked first, so if both values are missing, the
      // IllegalStateException names that one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model component whose two maps are empty, so it supplies no view model providers or
   * assisted factories.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Returns an empty immutable map on each call.
      return ImmutableMap.<Class<?>, Provider<ViewModel>>of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  /**
   * Requires a non-null Service before build().
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component whose only injection target is ForegroundMusicService.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectForegroundMusicService(ForegroundMusicService foregroundMusicService) {
      injectForegroundMusicService2(foregroundMusicService);
    }

    /**
     * Sets three fields in order. First comes the data source factory (59). Next is the background
     * player (60), which builds the audio attributes (61) first if needed. Last is MusicSource
     * (62), which builds the classical music chain (55 to 57) if nothing has yet. A later
     * ForegroundMusicService instance gets these same cached objects.
     */
    private ForegroundMusicService injectForegroundMusicService2(
        ForegroundMusicService instance) {
      ForegroundMusicService_MembersInjector.injectDataSourceFactory(instance, singletonCImpl.provideDateSourceFactoryProvider.get());
      ForegroundMusicService_MembersInjector.injectExoPlayer(instance, singletonCImpl.provideBackgroundExoPlayerProvider.get());
      ForegroundMusicService_MembersInjector.injectMusicSource(instance, singletonCImpl.provideMusicSourceProvider.get());
      return instance;
    }
  }
}
