package com.app.mlounge;

/** Marks the activity component that ContextAvailableListener injects MainActivity from. */
public interface MainActivityInjector {
}
