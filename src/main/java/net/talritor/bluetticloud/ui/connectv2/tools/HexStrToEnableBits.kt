package net.talritor.bluetticloud.ui.connectv2.tools

// reads three bits, last element first, as a binary number; any other size gives 0
internal object HexStrToEnableBits : (List<Int>) -> Int {
    override fun invoke(it: List<Int>): Int {
        return if (it.size == 3) {
            "${it[2]}${it[1]}${it[0]}".toInt(2)
        } else {
            0
        }
    }
}
