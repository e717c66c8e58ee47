// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, not
// served by Maven Central). There is no messaging service here, so no token is ever issued.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Push-token source of the app. */
public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private boolean autoInitEnabled;

  private FirebaseMessaging() {
  }

  @NonNull
  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public boolean isAutoInitEnabled() {
    return autoInitEnabled;
  }

  public void setAutoInitEnabled(boolean enable) {
    autoInitEnabled = enable;
  }

  /** A failed task: no token is available without a messaging service. */
  @NonNull
  public Task<String> getToken() {
    return Tasks.forException(new IllegalStateException("FCM token unavailable"));
  }
}
