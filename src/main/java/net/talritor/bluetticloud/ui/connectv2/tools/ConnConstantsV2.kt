package net.talritor.bluetticloud.ui.connectv2.tools

/**
 * Keys 1..15 map to a port and a 1-based index within it, e.g. 8 -> (SMART_LOAD_2, 2). Any other
 * key is absent.
 */
val at1NumPairMap: Map<Int, Pair<AT1Porn, Int>> by lazy {
    buildMap {
        // GRID (1-3)
        for (i in 1..3) put(i, Pair(AT1Porn.GRID, i))
        // SMART_LOAD_1 (4-6)
        for (i in 4..6) put(i, Pair(AT1Porn.SMART_LOAD_1, i - 3))
        // SMART_LOAD_2 (7-9)
        for (i in 7..9) put(i, Pair(AT1Porn.SMART_LOAD_2, i - 6))
        // SMART_LOAD_3 (10-12)
        for (i in 10..12) put(i, Pair(AT1Porn.SMART_LOAD_3, i - 9))
        // SMART_LOAD_4 (13-15)
        for (i in 13..15) put(i, Pair(AT1Porn.SMART_LOAD_4, i - 12))
    }
}
