/*
 * Splits the config entry at index 17 of CMYSDK.ADC on "*" and maps each part's letters to its
 * signed number, also saving an "s" or "style" value as native_ad_style.
 */
package com.xm.cmycontrol

import com.ym.sdk.utils.StatusManager

/* parse native ad style configuration string: e.g. style200 */
class NativeAdStyleParser : () -> Map<String, Int> {

    override fun invoke(): Map<String, Int> {
        val adc: List<String> = CMYSDK.ADC
        val result = mutableMapOf<String, Int>()
        if (adc.size > 17) {
            val parts = adc[17].split("*")
            if (parts.isNotEmpty()) {
                for (p in parts) {
                    // Takes the first match anywhere in the part, so "style200" gives style and
                    // 200, and parts without letters followed by digits are skipped.
                    val m = Regex("([a-zA-Z]+)([-+]?\\d+)").find(p)
                    if (m != null) {
                        val (key, valueStr) = m.destructured
                        val value = valueStr.toIntOrNull()
                        if (value != null) {
                            if (key == "s" || key == "style") {
                                StatusManager.ins().putInt("native_ad_style", value)
                            }
                            // A repeated key keeps its last value.
                            result[key] = value
                        }
                    }
                }
            }
        }
        return result
    }
}
