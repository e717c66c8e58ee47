// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by
// Maven Central): it sends nothing anywhere and only writes each call to the log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The app's analytics sink. */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private boolean collectionEnabled = true;

  private FirebaseAnalytics() {
  }

  /** The one instance; the ktx property Firebase.analytics hands it out. */
  @NonNull
  public static FirebaseAnalytics getInstance() {
    return INSTANCE;
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    if (collectionEnabled) {
      Log.i(TAG, "event " + name + " " + params);
    }
  }

  public void setUserProperty(@NonNull String name, @Nullable String value) {
    if (collectionEnabled) {
      Log.i(TAG, "user property " + name + "=" + value);
    }
  }

  public void setDefaultEventParameters(@Nullable Bundle parameters) {
    Log.i(TAG, "default event parameters " + parameters);
  }
}
