/*
 * Stand-in for ZXingLite's com.king.zxing.DecodeFormatManager: ready-made ZXing decode hints.
 */
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class DecodeFormatManager {
    public static final Map<DecodeHintType, Object> ALL_HINTS = hints(EnumSet.allOf(BarcodeFormat.class));
    public static final Map<DecodeHintType, Object> QR_CODE_HINTS = hints(EnumSet.of(BarcodeFormat.QR_CODE));
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = hints(EnumSet.of(BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A));

    private DecodeFormatManager() {
    }

    private static Map<DecodeHintType, Object> hints(EnumSet<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        map.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(formats.toArray(new BarcodeFormat[0])));
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return Collections.unmodifiableMap(map);
    }
}
