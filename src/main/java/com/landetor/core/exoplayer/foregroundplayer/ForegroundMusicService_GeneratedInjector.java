/*
 * Hilt entry point through which the service component injects ForegroundMusicService's @Inject
 * fields.
 */
package com.landetor.core.exoplayer.foregroundplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The service component implements this, so Hilt_ForegroundMusicService can inject through it.
 */
@OriginatingElement(
    topLevelClass = ForegroundMusicService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ForegroundMusicService_GeneratedInjector {
  /**
   * Fills the subclass's lateinit fields, such as the player and the music source.
   */
  void injectForegroundMusicService(ForegroundMusicService foregroundMusicService);
}
