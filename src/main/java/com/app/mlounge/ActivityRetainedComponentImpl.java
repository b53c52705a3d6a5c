/*
 * Collects the ViewModel providers for one retained scope and hands them to Hilt's ViewModel
 * factory as a name-to-provider map. The constructor creates one SwitchingProvider per ViewModel,
 * with ids 0 through 16 in field order, and passes itself to each one. When a provider's get()
 * runs later, it can read savedStateHandle back from this object. getHiltViewModelMap() builds its
 * keys from ActivityComponentImpl.VIEW_MODELS, using each provider's id as the index. The same id
 * also picks the matching case in SwitchingProvider.get().
 */
package com.app.mlounge;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Only SwitchingProvider id 14 reads this handle, when it builds StreamViewModel; no other
   * provider case uses this object's state.
   */
  public final SavedStateHandle savedStateHandle;
  /**
   * Each provider field keeps the id it was built with. That one number picks both its case in
   * SwitchingProvider.get() and its key index in getHiltViewModelMap().
   */
  public final SwitchingProvider homeViewModelProvider;
  public final SwitchingProvider detailsViewModelProvider;
  public final SwitchingProvider iptvSettingsViewModelProvider;
  public final SwitchingProvider downloadsViewModelProvider;
  public final SwitchingProvider localMediaViewModelProvider;
  public final SwitchingProvider libraryViewModelProvider;
  public final SwitchingProvider liveTvViewModelProvider;
  public final SwitchingProvider browseViewModelProvider;
  public final SwitchingProvider sourcesViewModelProvider;
  public final SwitchingProvider metadataViewModelProvider;
  public final SwitchingProvider playerViewModelProvider;
  public final SwitchingProvider channelGuideViewModelProvider;
  public final SwitchingProvider accountsViewModelProvider;
  public final SwitchingProvider networkToolsViewModelProvider;
  public final SwitchingProvider streamViewModelProvider;
  public final SwitchingProvider collectionsViewModelProvider;
  public final SwitchingProvider syncViewModelProvider;

  /**
   * The handle is assigned before any provider is created, but providers only read it when get()
   * runs. Each id from 0 to 16 is used exactly once, so the id order matches the field order.
   */
  public ActivityRetainedComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;
    homeViewModelProvider = new SwitchingProvider(appComponent, this, 0);
    detailsViewModelProvider = new SwitchingProvider(appComponent, this, 1);
    iptvSettingsViewModelProvider = new SwitchingProvider(appComponent, this, 2);
    downloadsViewModelProvider = new SwitchingProvider(appComponent, this, 3);
    localMediaViewModelProvider = new SwitchingProvider(appComponent, this, 4);
    libraryViewModelProvider = new SwitchingProvider(appComponent, this, 5);
    liveTvViewModelProvider = new SwitchingProvider(appComponent, this, 6);
    browseViewModelProvider = new SwitchingProvider(appComponent, this, 7);
    sourcesViewModelProvider = new SwitchingProvider(appComponent, this, 8);
    metadataViewModelProvider = new SwitchingProvider(appComponent, this, 9);
    playerViewModelProvider = new SwitchingProvider(appComponent, this, 10);
    channelGuideViewModelProvider = new SwitchingProvider(appComponent, this, 11);
    accountsViewModelProvider = new SwitchingProvider(appComponent, this, 12);
    networkToolsViewModelProvider = new SwitchingProvider(appComponent, this, 13);
    streamViewModelProvider = new SwitchingProvider(appComponent, this, 14);
    collectionsViewModelProvider = new SwitchingProvider(appComponent, this, 15);
    syncViewModelProvider = new SwitchingProvider(appComponent, this, 16);
  }

  /** Each keyed ViewModel's class name mapped to its provider field. */
  @Override
  public java.util.Map<String, dagger.internal.Provider<Object>> getHiltViewModelMap() {
    // The map is built fresh on every call, so a caller that changes it does not affect this
    // component or later calls.
    java.util.Map<String, dagger.internal.Provider<Object>> map = new java.util.HashMap<>();
    // Any provider left out of this array gets no map entry, even though its field is still
    // constructed.
    for (SwitchingProvider provider : new SwitchingProvider[] {homeViewModelProvider, detailsViewModelProvider,
        iptvSettingsViewModelProvider, downloadsViewModelProvider, localMediaViewModelProvider, libraryViewModelProvider,
        liveTvViewModelProvider, browseViewModelProvider, sourcesViewModelProvider, metadataViewModelProvider,
        playerViewModelProvider, channelGuideViewModelProvider, accountsViewModelProvider, networkToolsViewModelProvider,
        streamViewModelProvider, collectionsViewModelProvider, syncViewModelProvider}) {
      // For example, homeViewModelProvider has id 0 and is stored under VIEW_MODELS[0]. An id
      // beyond the array's end throws ArrayIndexOutOfBoundsException. If two ids index equal
      // strings, only the later provider stays in the map.
      map.put(ActivityComponentImpl.VIEW_MODELS[provider.id], provider);
    }
    return map;
  }
}
