package com.xm.cmycontrol

/* default ad sequence when not provided by config; missing trailing entries are filled from the defaults */
class DefaultAdSequence : () -> List<Int> {

    override fun invoke(): List<Int> {
        // adc is List<String>
        val adc: List<String> = CMYSDK.ADC
        val defaultSeq = listOf(5, 3, 2, 1, 1, 1)
        if (adc.size > 12) {
            val adStr = adc[12]
            val parts = adStr.split("*").map { it.toIntOrNull() ?: 0 }
            val result = parts.toMutableList()
            if (result.size - 1 < defaultSeq.size - 1) {
                for (i in (result.size) until defaultSeq.size) {
                    result.add(defaultSeq[i])
                }
            }
            return result
        }
        return defaultSeq
    }
}
