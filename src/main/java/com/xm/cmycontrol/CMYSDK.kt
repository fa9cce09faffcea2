package com.xm.cmycontrol

import com.ym.sdk.util.JsonDownloader
import com.ym.sdk.utils.LogUtil
import org.json.JSONArray

/* ad-control config: a JSON array of strings from the control server */
object CMYSDK {
    var ADC: List<String> = emptyList()
        private set

    fun init(url: String) {
        JsonDownloader().downloadJson(url, object : JsonDownloader.DownloadCallback {
            override fun onSuccess(jsonResponse: String) {
                val array = JSONArray(jsonResponse)
                ADC = List(array.length()) { array.getString(it) }
            }

            override fun onFailure(error: String) {
                LogUtil.d("CMYSDK", "ad control not loaded: $error")
            }
        })
    }
}
