// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging,
// not served by Maven Central): a plain Service whose callbacks a test may call directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

/** Receives push messages and new tokens; nothing delivers them here. */
public class FirebaseMessagingService extends Service {
  public void onMessageReceived(@NonNull RemoteMessage message) {
  }

  public void onNewToken(@NonNull String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
