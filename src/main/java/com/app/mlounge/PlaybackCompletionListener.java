/*
 * Handles the end of MediaPlayer playback by marking the activity's playbackFinished value true
 * and then calling its onPlaybackFinished() hook.
 */
package com.app.mlounge;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final MainActivity activity;

  public PlaybackCompletionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer player) {
    MainActivity activity = this.activity;
    // The value is set before the hook runs, so the hook already sees playback marked finished.
    activity.playbackFinished.setValue(Boolean.TRUE);
    activity.onPlaybackFinished();
  }
}
