/*
 * Sends form-encoded HTTP POSTs with HttpURLConnection on a background thread and answers the
 * caller's NetworkCallback on the main thread: a 2xx answer goes to onSuccess with the body, any
 * other status to onError with the status and the body (or the status text when the body is
 * empty), and a transport failure to onFailure. When the system property mcjl.api.host is set
 * (e.g. "http://127.0.0.1:8080"), it replaces the scheme and host of every URL, keeping the path
 * and query, so the app can be pointed at a stand-in server.
 */
package com.lannorel.mcjl.util

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NetworkManager private constructor() {

    interface NetworkCallback<T> {
        fun onSuccess(result: T?)
        fun onError(code: Int, message: String?)
        fun onFailure(t: Throwable?)
    }

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(url: String, params: Map<String, String>, callback: NetworkCallback<String>) {
        executor.execute {
            try {
                val body = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }.toByteArray(Charsets.UTF_8)
                val conn = URL(resolve(url)).openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "POST"
                    conn.connectTimeout = TIMEOUT_MS
                    conn.readTimeout = TIMEOUT_MS
                    conn.doOutput = true
                    conn.setRequestProperty(
                        "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8"
                    )
                    conn.outputStream.use { it.write(body) }
                    val code = conn.responseCode
                    val ok = code in 200..299
                    val text = (if (ok) conn.inputStream else conn.errorStream)
                        ?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
                    if (ok) {
                        mainHandler.post { callback.onSuccess(text) }
                    } else {
                        val message = text.ifEmpty { conn.responseMessage.orEmpty() }
                        mainHandler.post { callback.onError(code, message) }
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (t: Throwable) {
                mainHandler.post { callback.onFailure(t) }
            }
        }
    }

    /** Puts the host named by mcjl.api.host in place of the URL's own scheme and host. */
    private fun resolve(url: String): String {
        val host = System.getProperty(HOST_PROPERTY)?.trim()?.trimEnd('/')
        if (host.isNullOrEmpty()) return url
        return host + URL(url).file
    }

    companion object {
        const val HOST_PROPERTY = "mcjl.api.host"
        private const val TIMEOUT_MS = 15_000

        @Volatile
        private var instance: NetworkManager? = null

        @JvmStatic
        fun getInstance(): NetworkManager =
            instance ?: synchronized(this) { instance ?: NetworkManager().also { instance = it } }
    }
}
