// Stand-in for PictureSelector v2's com.luck.picture.lib.tools.ToastUtils (v2 is not served beside
// the v3 library that the build uses): shows a short toast.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
  private ToastUtils() {
  }

  public static void s(Context context, String message) {
    Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }
}
