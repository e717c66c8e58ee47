/*
 * Stand-in for ZXingLite's com.king.zxing.util.PermissionUtils (the library is not served on Maven
 * Central in a version whose CameraX it needs): the three permission helpers the app calls, over
 * the platform permission API.
 */
package com.king.zxing.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the permission is granted to the app. */
    public static boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; the answer arrives in the activity's onRequestPermissionsResult. */
    public static void requestPermission(@NonNull Activity activity, @NonNull String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Whether the answer of onRequestPermissionsResult grants the requested permission. */
    public static boolean requestPermissionsResult(@NonNull String requestPermission, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (requestPermission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
