/*
 * Keeps the app and retained components and combines them with a ViewModel's SavedStateHandle to
 * make that ViewModel's component.
 */
package com.app.mlounge;

import androidx.lifecycle.SavedStateHandle;

/** Builds the component that serves the keyed ViewModels, one per SavedStateHandle. */
public final class ViewModelComponentBuilder {
  private final AppComponentImpl appComponent;
  private final RetainedComponentImpl retainedComponent;

  public ViewModelComponentBuilder(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  /**
   * Each call builds a new component and nothing is cached, so two ViewModels never share one.
   */
  public ActivityRetainedComponentImpl build(SavedStateHandle savedStateHandle) {
    return new ActivityRetainedComponentImpl(appComponent, retainedComponent, savedStateHandle);
  }
}
