/*
 * A Dagger factory for the NetworkService binding. It holds the module and seven providers, and
 * each get() resolves all seven dependencies in declaration order. The static helper then calls
 * the module's provideNetworkService and rejects a null result. Construction resolves nothing, so
 * the repositories and their own dependencies are requested only when get() runs. The factory
 * stores no result, so each get() yields a new NetworkService, and sharing one depends on how the
 * binding is scoped where the factory is used.
 */
package com.landetor.core.di.hilt.databases;

import android.content.Context;

import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.network.NetworkService;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkServiceModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  /**
   * This instance's provideNetworkService is called, and it is needed because the module is a
   * class rather than an object.
   */
  private final NetworkServiceModule module;

  /**
   * The providers mirror the module method's parameters one for one and in order. get(), create()
   * and the static helper all depend on that order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RingtonesRepository> ringtonesRepositoryProvider;

  private final Provider<WallpapersRepository> wallpapersRepositoryProvider;

  private final Provider<LiveWallpaperRepository> liveWallpaperRepositoryProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<DecryptionHelper> decryptionHelperProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only when get() reaches it.
   */
  public NetworkServiceModule_ProvideNetworkServiceFactory(NetworkServiceModule module,
      Provider<Context> contextProvider, Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpaperRepositoryProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.wallpapersRepositoryProvider = wallpapersRepositoryProvider;
    this.liveWallpaperRepositoryProvider = liveWallpaperRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  @Override
  public NetworkService get() {
    // Java evaluates these arguments left to right, so context is fetched first and
    // appEventsHelper last. A provider that throws prevents the remaining providers from being
    // called.
    return provideNetworkService(module, contextProvider.get(), ringtonesRepositoryProvider.get(), wallpapersRepositoryProvider.get(), liveWallpaperRepositoryProvider.get(), utilsProvider.get(), decryptionHelperProvider.get(), appEventsHelperProvider.get());
  }

  /**
   * The static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static NetworkServiceModule_ProvideNetworkServiceFactory create(
      NetworkServiceModule module, Provider<Context> contextProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpaperRepositoryProvider,
      Provider<Utils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider) {
    return new NetworkServiceModule_ProvideNetworkServiceFactory(module, contextProvider, ringtonesRepositoryProvider, wallpapersRepositoryProvider, liveWallpaperRepositoryProvider, utilsProvider, decryptionHelperProvider, appEventsHelperProvider);
  }

  /**
   * Builds a NetworkService directly from dependencies that are already resolved.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static NetworkService provideNetworkService(NetworkServiceModule instance,
      Context context, RingtonesRepository ringtonesRepository,
      WallpapersRepository wallpapersRepository, LiveWallpaperRepository liveWallpaperRepository,
      Utils utils, DecryptionHelper decryptionHelper, AppEventsHelper appEventsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(context, ringtonesRepository, wallpapersRepository, liveWallpaperRepository, utils, decryptionHelper, appEventsHelper));
  }
}
