package com.landetor.core.utils.webrequests

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset

/**
 * A Volley request for text whose response goes into Volley's cache under the server's cache
 * headers. The body is read in the charset the response names, UTF-8 when it names none.
 */
class StringCacheRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : Request<String>(method, url, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        val text = String(
            response.data,
            Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
        )
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: String) {
        listener.onResponse(response)
    }
}
