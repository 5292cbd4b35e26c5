/*
 * Dagger members injector that sets the musicServiceConnection field of a DialogStillListening
 * that already exists. The provider passed in at construction is queried on each injectMembers
 * call. Its value goes through the static injectMusicServiceConnection, which other generated code
 * can also call with a ready value.
 */
package com.landetor.classes.ui.dialog;

import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogStillListening_MembersInjector implements MembersInjector<DialogStillListening> {
  private final Provider<MusicServiceConnection> musicServiceConnectionProvider;

  public DialogStillListening_MembersInjector(
      Provider<MusicServiceConnection> musicServiceConnectionProvider) {
    this.musicServiceConnectionProvider = musicServiceConnectionProvider;
  }

  // Each call builds a new injector around the given provider.
  public static MembersInjector<DialogStillListening> create(
      Provider<MusicServiceConnection> musicServiceConnectionProvider) {
    return new DialogStillListening_MembersInjector(musicServiceConnectionProvider);
  }

  @Override
  public void injectMembers(DialogStillListening instance) {
    // A fresh get() on every injection means the provider's own scope decides whether instances
    // share one connection.
    injectMusicServiceConnection(instance, musicServiceConnectionProvider.get());
  }

  // The field is assigned directly, so it must be visible to this package; a second injection
  // replaces the first value.
  @InjectedFieldSignature("com.landetor.classes.ui.dialog.DialogStillListening.musicServiceConnection")
  public static void injectMusicServiceConnection(DialogStillListening instance,
      MusicServiceConnection musicServiceConnection) {
    instance.musicServiceConnection = musicServiceConnection;
  }
}
