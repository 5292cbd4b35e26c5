/*
 * Base class that gives the service a lazily built Hilt component and injects it once. The
 * injection happens in onCreate, before the media browser base class starts up.
 */
package com.landetor.core.exoplayer.foregroundplayer;

import androidx.annotation.CallSuper;
import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. The service is injected in onCreate, before the subclass's own onCreate body runs.
 */
public abstract class Hilt_ForegroundMusicService extends MediaBrowserServiceCompat implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * every thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Inject runs first, so the injected fields are ready when the subclass's onCreate body uses
    // them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag guards against a second injection if inject is called again.
    if (!injected) {
      injected = true;
      ((ForegroundMusicService_GeneratedInjector) this.generatedComponent()).injectForegroundMusicService(UnsafeCasts.<ForegroundMusicService>unsafeCast(this));
    }
  }
}
