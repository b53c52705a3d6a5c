/*
 * Holds only the app component. ActivityComponentImpl and ViewModelComponentBuilder receive it
 * together with that same app component.
 */
package com.app.mlounge;

import dagger.hilt.internal.GeneratedComponent;

/** Activity-retained component: it lives in a retained ViewModel and keeps the app component. */
public final class RetainedComponentImpl implements GeneratedComponent {
  public final AppComponentImpl appComponent;

  public RetainedComponentImpl(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }
}
