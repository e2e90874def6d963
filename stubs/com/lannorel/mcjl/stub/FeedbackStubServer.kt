/*
 * Stand-in for the feedback server, which cannot be had here: a small working HTTP server
 * (com.sun.net.httpserver) that takes the app's form-encoded POST to /api/bus/addFeedback, keeps
 * each received "content" value and answers 200 with {"code":200,"msg":"success"}. Setting
 * `status` to another code makes it answer that code with {"code":<status>,"msg":"server error"},
 * standing in for a failing server. Point the app at it with the system property mcjl.api.host
 * set to `baseUrl` (see util.NetworkManager).
 */
package com.lannorel.mcjl.stub

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class FeedbackStubServer(port: Int = 0) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The "content" values received, in arrival order. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    @Volatile
    var status: Int = 200

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/bus/addFeedback") { exchange ->
            val code: Int
            val answer: String
            if (exchange.requestMethod != "POST") {
                code = 405
                answer = """{"code":405,"msg":"method not allowed"}"""
            } else {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val params = body.split("&").filter { it.isNotEmpty() }.associate {
                    val parts = it.split("=", limit = 2)
                    URLDecoder.decode(parts[0], "UTF-8") to
                        URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
                }
                code = status
                if (code == 200) {
                    received.add(params["content"].orEmpty())
                    answer = """{"code":200,"msg":"success"}"""
                } else {
                    answer = """{"code":$code,"msg":"server error"}"""
                }
            }
            val bytes = answer.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): FeedbackStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        /** Runs the stand-in on the given port (default 8080) until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = FeedbackStubServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Feedback stand-in listening at ${stub.baseUrl}")
        }
    }
}
