// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not served by
// Maven Central): a push message with its data and, optionally, a notification payload.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/** One received push message. */
public class RemoteMessage {
  private final Map<String, String> data;
  @Nullable
  private final Notification notification;

  public RemoteMessage(@NonNull Map<String, String> data, @Nullable Notification notification) {
    this.data = Collections.unmodifiableMap(data);
    this.notification = notification;
  }

  @NonNull
  public Map<String, String> getData() {
    return data;
  }

  @Nullable
  public Notification getNotification() {
    return notification;
  }

  /** The notification payload: what the tray shows. */
  public static class Notification {
    @Nullable
    private final String title;
    @Nullable
    private final String body;

    public Notification(@Nullable String title, @Nullable String body) {
      this.title = title;
      this.body = body;
    }

    @Nullable
    public String getTitle() {
      return title;
    }

    @Nullable
    public String getBody() {
      return body;
    }
  }
}
