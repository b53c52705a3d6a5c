/*
 * Launcher activity that plays the raw intro resource once and signals its end through
 * playbackFinished. The completion and error listeners receive this activity, and
 * onPlaybackFinished frees the player afterwards.
 */
package com.app.mlounge;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.providers.ProviderManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

/** The launcher activity: it plays the intro, then playbackFinished turns true. */
public class MainActivity extends HiltMainActivityBase {
  public OkHttpClient okHttpClient;
  public ProviderManager providerManager;
  public PrefsHolder prefsHolder;
  /**
   * Starts false. Within this class it becomes true only when no player can be created.
   */
  public final MutableStateFlow<Boolean> playbackFinished = StateFlowKt.MutableStateFlow(Boolean.FALSE);
  public MediaPlayer player;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // MediaPlayer.create returns null when the resource can't be opened or prepared.
    player = MediaPlayer.create(this, R.raw.intro);
    if (player == null) {
      // The intro can't be played here, so it counts as finished.
      playbackFinished.setValue(Boolean.TRUE);
      return;
    }
    // Both listeners are set before start(), so an early completion or error still reaches them.
    player.setOnCompletionListener(new PlaybackCompletionListener(this));
    player.setOnErrorListener(new PlaybackErrorListener(this));
    player.start();
  }

  /**
   * Releases the native player and clears the field, so a second call does nothing. It leaves
   * playbackFinished unchanged.
   */
  public void onPlaybackFinished() {
    if (player != null) {
      player.release();
      player = null;
    }
  }
}
