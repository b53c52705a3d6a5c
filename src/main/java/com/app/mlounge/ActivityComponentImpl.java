/*
 * Links one activity to the app-wide component and the retained component, and tells the ViewModel
 * factory which ViewModel classes it may build. The two component references are fixed at
 * construction. getViewModelKeys reads only the static VIEW_MODELS table.
 */
package com.app.mlounge;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity-level component. getViewModelKeys() returns the keys of the ViewModels that SwitchingProvider builds;
 * VIEW_MODELS is indexed by SwitchingProvider id.
 */
public final class ActivityComponentImpl implements MainActivityInjector, HiltViewModelFactory.ActivityCreatorEntryPoint,
    GeneratedComponent {
  /**
   * Fully qualified class names, one per ViewModel. A name's position is its id, so add new names
   * only at the end; an insertion earlier shifts every later id by one.
   */
  static final String[] VIEW_MODELS = {"com.app.mlounge.ui.viewmodel.HomeViewModel",
      "com.app.mlounge.ui.viewmodel.DetailsViewModel", "com.app.mlounge.ui.viewmodel.IptvSettingsViewModel",
      "com.app.mlounge.ui.viewmodel.DownloadsViewModel", "com.app.mlounge.ui.viewmodel.LocalMediaViewModel",
      "com.app.mlounge.ui.viewmodel.LibraryViewModel", "com.app.mlounge.ui.viewmodel.LiveTvViewModel",
      "com.app.mlounge.ui.viewmodel.BrowseViewModel", "com.app.mlounge.ui.viewmodel.SourcesViewModel",
      "com.app.mlounge.ui.viewmodel.MetadataViewModel", "com.app.mlounge.ui.screens.player.PlayerViewModel",
      "com.app.mlounge.ui.viewmodel.ChannelGuideViewModel", "com.app.mlounge.ui.viewmodel.AccountsViewModel",
      "com.app.mlounge.ui.viewmodel.NetworkToolsViewModel", "com.app.mlounge.ui.viewmodel.StreamViewModel",
      "com.app.mlounge.ui.viewmodel.CollectionsViewModel", "com.app.mlounge.ui.viewmodel.SyncViewModel"};
  public final AppComponentImpl appComponent;
  public final RetainedComponentImpl retainedComponent;

  public ActivityComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public Set<String> getViewModelKeys() {
    // Builds a fresh set on each call, so a caller that edits it can't change VIEW_MODELS. A name
    // listed twice would collapse into one key, and the array's order is lost.
    return new HashSet<>(Arrays.asList(VIEW_MODELS));
  }
}
