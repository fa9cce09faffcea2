package com.xm.cmycontrol

/* default ad sequence when not provided by config; missing trailing entries are filled from the defaults */
class DefaultAdSequence : () -> List<Int> {

    override fun invoke(): List<Int> {
        val adc: List<String> = CMYSDK.ADC
        val defaultSeq = listOf(5, 3, 2, 1, 1, 1)
        if (adc.size > 12) {
            // Unparsable entries become 0 rather than the default, so "4*x" gives [4, 0, 2, 1, 1,
            // 1].
            val result = adc[12].split("*").map { it.toIntOrNull() ?: 0 }.toMutableList()
            if (result.size < defaultSeq.size) {
                for (i in result.size until defaultSeq.size) {
                    result.add(defaultSeq[i])
                }
            }
            return result
        }
        // Used only when the config list has no index 12.
        return defaultSeq
    }
}
