// Stands in for Crashlytics' FileStore, which the compiled app names com.google.firebase.crashlytics.internal.persistence.c.
package com.google.firebase.crashlytics.internal.persistence;

public final class c {
}
