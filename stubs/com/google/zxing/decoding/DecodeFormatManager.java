// Stand-in for com.google.zxing.decoding.DecodeFormatManager of ZXing's Android client (not served by Maven Central):
// the barcode formats a scan decodes.
package com.google.zxing.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public final class DecodeFormatManager {
    public static final Collection<BarcodeFormat> QR_CODE_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}
