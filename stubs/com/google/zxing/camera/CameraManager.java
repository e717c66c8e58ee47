// Stand-in for com.google.zxing.camera.CameraManager of ZXing's Android client (not served by Maven Central):
// keeps the driver and flashlight state the scan screen sets; the host has no camera, so no preview frames come.
package com.google.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private SurfaceHolder holder;
    private boolean flashLight;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) cameraManager = new CameraManager(context.getApplicationContext());
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void closeDriver() {
        holder = null;
        flashLight = false;
    }

    public void setFlashLight(boolean on) {
        flashLight = on;
    }

    public boolean isOpen() {
        return holder != null;
    }

    public boolean isFlashLight() {
        return flashLight;
    }
}
