/*
 * Treats a MediaPlayer error as finished playback, using the same two steps on the activity as the
 * completion listener.
 */
package com.app.mlounge;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
  public final MainActivity activity;

  public PlaybackErrorListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onError(MediaPlayer player, int what, int extra) {
    MainActivity activity = this.activity;
    activity.playbackFinished.setValue(Boolean.TRUE);
    activity.onPlaybackFinished();
    // Returning true tells MediaPlayer the error is handled, so it does not also call the
    // OnCompletionListener and repeat these two steps.
    return true;
  }
}
