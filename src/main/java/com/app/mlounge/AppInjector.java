package com.app.mlounge;

/** Marks the application component that HiltBaseApplication injects from. */
public interface AppInjector {
}
