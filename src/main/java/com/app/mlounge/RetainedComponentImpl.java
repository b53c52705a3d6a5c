package com.app.mlounge;

/** Activity-retained component: it lives in a retained ViewModel and keeps the app component. */
public final class RetainedComponentImpl implements dagger.hilt.internal.a {
  public final AppComponentImpl appComponent;

  public RetainedComponentImpl(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }
}
