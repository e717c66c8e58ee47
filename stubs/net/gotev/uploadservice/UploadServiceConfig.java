// Stand-in for net.gotev.uploadservice.UploadServiceConfig (Android Upload Service, not served by
// Maven Central). Nothing in the app starts an upload through the service, so there is nothing to
// set up.
package net.gotev.uploadservice;

import android.app.Application;

public final class UploadServiceConfig {
    private UploadServiceConfig() {
    }

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
    }
}
