/*
 * Resolves live TV channels to streams through NtvClient. playChannel launches one resolve on
 * viewModelScope through a StreamLoaderLambda. resolveEntries is a suspend function written out as
 * a state machine that keeps its iterator, current channel and result list in a
 * ResolveContinuation across suspensions. Of the constructor's dependencies only the context and
 * NtvClient are kept.
 */
package com.app.mlounge.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.app.mlounge.data.iptv.IptvDataSource;
import com.app.mlounge.data.iptv.IptvManager;
import com.app.mlounge.data.iptv.IptvRepository;
import com.app.mlounge.data.local.dao.LiveTvDao;
import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.remote.api.ChqNtvApi;
import com.app.mlounge.data.remote.api.NtvApi;
import com.app.mlounge.data.remote.ntv.NtvChannel;
import com.app.mlounge.data.remote.ntv.NtvClient;
import com.app.mlounge.data.repository.ContentRepository;
import com.app.mlounge.data.repository.WatchlistRepository;
import com.app.mlounge.ui.screens.livetv.LiveTvStreamCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Live TV: resolves a chosen channel's stream through ntvSource. currentStream names the channel being
 * resolved; streamEvents carries the messages of failed resolves (the last one is replayed).
 */
public final class LiveTvViewModel extends ViewModel {
  public final Context appContext;
  public final NtvClient ntvSource;
  public final MutableStateFlow<String> currentStream = StateFlowKt.MutableStateFlow(null);
  /**
   * Replay 1 with no extra buffer: a new collector first gets the last message, and with no
   * collectors an emit never suspends.
   */
  public final MutableSharedFlow<String> streamEvents = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

  public LiveTvViewModel(Context context, ContentRepository contentRepository, WatchlistRepository watchlistRepository,
      NtvApi ntvApi, ChqNtvApi chqNtvApi, NtvClient ntvClient, IptvManager iptvManager, IptvRepository iptvRepository,
      LiveTvDao liveTvDao, IptvDataSource iptvDataSource, PrefsHolder prefsHolder) {
    this.appContext = context;
    this.ntvSource = ntvClient;
  }

  /** Resolves the channel in the background and hands its stream to callback. */
  public final Job playChannel(NtvChannel channel, LiveTvStreamCallback callback, String extra) {
    StreamLoaderLambda loader = new StreamLoaderLambda(0, this, channel.getName(), channel.getSourceId(), channel.getSourceUrl(),
        channel.getSourceType(), channel.getTarget(), callback, extra);
    // The returned Job lets the caller cancel this resolve; viewModelScope also cancels it when
    // the view model is cleared.
    return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        loader::invoke);
  }

  /**
   * Resolves each channel of entries (a List of NtvChannel) in turn and returns those that resolved; one
   * that fails or resolves to nothing is left out. ResolveContinuation re-enters here after each suspension.
   */
  public final Object resolveEntries(Object entries, ContinuationImpl completion) {
    ResolveContinuation c;
    // A ResolveContinuation whose label carries the MIN_VALUE flag means this call is a resume:
    // clearing the flag restores the saved label, and any other completion starts a new run.
    if (completion instanceof ResolveContinuation && (((ResolveContinuation) completion).getLabel() & Integer.MIN_VALUE) != 0) {
      c = (ResolveContinuation) completion;
      c.setLabel(c.getLabel() - Integer.MIN_VALUE);
    } else {
      c = new ResolveContinuation(this, completion);
    }
    Object result = c.result;
    switch (c.getLabel()) {
      // Label 0 is the first entry; entries must be a List, or the cast throws.
      case 0:
        ResultKt.throwOnFailure(result);
        c.setSavedList((List<?>) entries);
        c.setIterator(((List<?>) entries).iterator());
        c.setDestination(new ArrayList<>());
        break;
      case 1:
        // Label 1 means a suspended resolve has finished: the saved channel is kept only if that
        // result is neither a failure nor null.
        if (!(result instanceof kotlin.Result.Failure) && result != null) {
          add(c.getDestination(), c.getSavedElement());
        }
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    Iterator<?> iterator = c.getIterator();
    // The loop continues from the saved iterator, so channels handled before a suspension aren't
    // resolved again.
    while (iterator.hasNext()) {
      NtvChannel channel = (NtvChannel) iterator.next();
      c.setSavedElement(channel);
      // Channel and label are saved before the call so that a resume knows which channel the
      // result belongs to.
      c.setLabel(1);
      Object stream;
      try {
        stream = ntvSource.resolve(appContext, channel.getName(), channel.getSourceId(), channel.getSourceUrl(),
            channel.getSourceType(), channel.getTarget(), c);
      } catch (Exception e) {
        // Only exceptions thrown straight out of resolve are caught here, and that channel is
        // skipped.
        continue;
      }
      // Suspension is passed up to the caller, and the continuation later calls back in with label
      // 1.
      if (stream == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return stream;
      }
      // For example, channels A, B and C, where B resolves to null, give A and C.
      if (stream != null) {
        add(c.getDestination(), channel);
      }
    }
    return new ArrayList<>(c.getDestination());
  }

  /**
   * The unchecked cast lets a Collection<?> take any element; the destination is always the
   * ArrayList made at label 0.
   */
  @SuppressWarnings("unchecked")
  private static void add(Collection<?> destination, Object element) {
    ((Collection<Object>) destination).add(element);
  }
}
