/*
 * Stand-in for ZXingLite's com.king.zxing.analyze.Analyzer: decodes one camera frame (luminance
 * bytes, width x height), or gives null when it holds no code.
 */
package com.king.zxing.analyze;

import com.google.zxing.Result;

public interface Analyzer {
    Result analyze(byte[] data, int width, int height);
}
