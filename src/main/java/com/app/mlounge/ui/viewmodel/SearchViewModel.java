/*
 * Keeps the search input and one result StateFlow per target, all starting as empty lists.
 * searchMusic and searchAnime are suspend functions written out as state machines. Each keeps its
 * progress in its own continuation, returns COROUTINE_SUSPENDED when a request suspends, and is
 * called again with the next label to finish and publish. The client and MusicRepository come from
 * the application, which must be a CinemaHQApp.
 */
package com.app.mlounge.ui.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.app.mlounge.AppComponentImpl;
import com.app.mlounge.CinemaHQApp;
import com.app.mlounge.data.music.MusicRepository;
import com.app.mlounge.data.remote.RemoteCallsKt;
import com.app.mlounge.data.remote.model.MusicSearchResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * The search screen's ViewModel: the query, the selected tab (0 movies, 1 TV, 2 people) and mode (3 searches by tab),
 * and one result list per tab, mode, music and anime. searchMusic and searchAnime are the state machines that
 * MusicSearchContinuation and SearchAnimeContinuation re-enter.
 */
public final class SearchViewModel extends AndroidViewModel {
  public final OkHttpClient client;
  public final MusicRepository musicRepository;
  public final MutableStateFlow<String> query = StateFlowKt.MutableStateFlow("");
  public final MutableStateFlow<Integer> tab = StateFlowKt.MutableStateFlow(0);
  /**
   * Starts at 3, which SearchQueryTask treats as searching by the current tab.
   */
  public final MutableStateFlow<Integer> mode = StateFlowKt.MutableStateFlow(3);
  public final MutableStateFlow<List<Object>> movieResults = emptyList();
  public final MutableStateFlow<List<Object>> tvResults = emptyList();
  public final MutableStateFlow<List<Object>> peopleResults = emptyList();
  public final MutableStateFlow<List<Object>> popularResults = emptyList();
  public final MutableStateFlow<List<Object>> topRatedResults = emptyList();
  public final MutableStateFlow<List<Object>> upcomingResults = emptyList();
  public final MutableStateFlow<List<Object>> nowPlayingResults = emptyList();
  public final MutableStateFlow<List<Object>> trendingResults = emptyList();
  public final MutableStateFlow<List<Object>> recentResults = emptyList();
  public final MutableStateFlow<List<Object>> musicResults = emptyList();
  public final MutableStateFlow<List<Object>> animeResults = emptyList();
  public Job searchJob;

  public SearchViewModel(Application application) {
    super(application);
    CinemaHQApp app = (CinemaHQApp) application;
    client = app.okHttpClient;
    // The casts assume the generated component is AppComponentImpl, whose provider supplies the
    // repository.
    musicRepository = (MusicRepository) ((AppComponentImpl) app.generatedComponent()).musicRepositoryProvider.get();
  }

  /**
   * Each call makes its own flow, so no two fields share one.
   */
  private static MutableStateFlow<List<Object>> emptyList() {
    return StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
  }

  /** Searches tracks, then albums, for the query and shows both together in musicResults. */
  public final Object searchMusic(Object query, ContinuationImpl completion) {
    MusicSearchContinuation c;
    // A label flagged with MIN_VALUE marks a resume of this call; clearing the flag restores the
    // step to continue from.
    if (completion instanceof MusicSearchContinuation && (((MusicSearchContinuation) completion).getLabel() & Integer.MIN_VALUE) != 0) {
      c = (MusicSearchContinuation) completion;
      c.setLabel(c.getLabel() - Integer.MIN_VALUE);
    } else {
      c = new MusicSearchContinuation(this, completion);
    }
    Object result = c.result;
    switch (c.getLabel()) {
      case 0:
        ResultKt.throwOnFailure(result);
        // The query is saved in the continuation because the album search may run after a
        // suspension, when it is read back from there.
        c.setSavedValue(query);
        c.setLabel(1);
        // The label is set before the call so that a resume lands in case 1 with the track
        // response as its result.
        result = musicRepository.search((String) query, "track", c);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        }
        // fall through: the first response is here
      case 1:
        // A failed track search throws here, and musicResults keeps its old list.
        ResultKt.throwOnFailure(result);
        c.setFirstResponse((MusicSearchResponse) result);
        c.setLabel(2);
        // The album search starts only after the track response is stored, so the two requests run
        // one after the other.
        result = musicRepository.search((String) c.getSavedValue(), "album", c);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        }
        // fall through: the second response is here
      case 2:
        ResultKt.throwOnFailure(result);
        c.setSecondResponse((MusicSearchResponse) result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    // Tracks come first, then albums: 3 tracks and 2 albums give 5 items, with the tracks at 0 to
    // 2.
    List<Object> combined = new ArrayList<>(c.getFirstResponse().getResults());
    combined.addAll(c.getSecondResponse().getResults());
    // Reached only when both searches succeed.
    musicResults.setValue(combined);
    return Unit.INSTANCE;
  }

  /** Searches anime for the query (GET anime/search?q= of the content API) into animeResults. */
  public final Object searchAnime(Object query, ContinuationImpl completion) {
    SearchAnimeContinuation c;
    // Same resume check as searchMusic, for SearchAnimeContinuation.
    if (completion instanceof SearchAnimeContinuation && (((SearchAnimeContinuation) completion).getLabel() & Integer.MIN_VALUE) != 0) {
      c = (SearchAnimeContinuation) completion;
      c.setLabel(c.getLabel() - Integer.MIN_VALUE);
    } else {
      c = new SearchAnimeContinuation(this, completion);
    }
    Object result = c.result;
    switch (c.getLabel()) {
      case 0:
        ResultKt.throwOnFailure(result);
        c.setSavedValue(query);
        c.setLabel(1);
        // Encoding keeps "a&b" from starting a new parameter; it is sent as q=a%26b.
        result = RemoteCallsKt.apiGet(client, getApplication(), "anime/search?q=" + Uri.encode((String) query), c);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        }
        // fall through: the response is here
      case 1:
        // A failed request throws here, and animeResults stays as it was.
        ResultKt.throwOnFailure(result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    // The titles are copied into a new ArrayList before they are published.
    animeResults.setValue(new ArrayList<>(RemoteCallsKt.titles(((JSONObject) result).optJSONArray("results"))));
    return Unit.INSTANCE;
  }
}
