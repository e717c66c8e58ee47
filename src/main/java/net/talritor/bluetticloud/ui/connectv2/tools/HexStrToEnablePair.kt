package net.talritor.bluetticloud.ui.connectv2.tools

// reads two bits, second element first, as a binary number
internal object HexStrToEnablePair : (List<Int>) -> Int {
    override fun invoke(list: List<Int>): Int {
        // Example: [1,0] reads "01", which is 1; fewer than two elements throw.
        return "${list[1]}${list[0]}".toInt(2)
    }
}
