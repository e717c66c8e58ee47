/*
 * Stand-in for ZXingLite's com.king.zxing.CameraScan (its CameraX is not served): there is no
 * camera under the host, so frames arrive through onFrame (as the camera would hand them) and go
 * to the analyzer while analysing is on; a decoded code goes to the scan result callback.
 */
package com.king.zxing;

import com.google.zxing.Result;
import com.king.zxing.analyze.Analyzer;

public class CameraScan {
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    private Analyzer analyzer;
    private OnScanResultCallback callback;
    private boolean analyzeImage = true;
    private boolean torchEnabled;

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        return this;
    }

    public CameraScan setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public void enableTorch(boolean torch) {
        torchEnabled = torch;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void onFrame(byte[] data, int width, int height) {
        if (!analyzeImage || analyzer == null) return;
        Result result = analyzer.analyze(data, width, height);
        if (result != null && callback != null && !callback.onScanResultCallback(result)) {
            analyzeImage = false;
        }
    }
}
