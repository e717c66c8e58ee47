// Stand-in for PictureSelector v2's com.luck.picture.lib.tools.PictureFileUtils (v2 is not served
// beside the v3 library that the build uses): empties the picker's cache folder of one media type.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {
  private PictureFileUtils() {
  }

  /** type 1 (image) clears the app's external Pictures folder, any other type the Movies folder. */
  public static void deleteCacheDirFile(Context context, int type) {
    File dir = context.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isFile()) {
        f.delete();
      }
    }
  }
}
