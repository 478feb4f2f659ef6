package com.dalnoro.apps

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The stand-in server (stubs/server) for tests and the start: started once per JVM with
 * `node stubs/server/server.js` unless one already answers /health on the port the app's settings name.
 */
object StubServer {
    const val BASE = "http://127.0.0.1:18080"
    private var process: Process? = null

    @Synchronized
    fun ensureStarted() {
        val script = File("stubs/server/server.js")
        if (!script.exists() || answers("/health")) return
        val node = ProcessBuilder("node", script.path).redirectErrorStream(true).start()
        process = node
        Runtime.getRuntime().addShutdownHook(Thread { node.destroy() })
        val listening = CountDownLatch(1)
        val output = StringBuilder()
        Thread {
            node.inputStream.bufferedReader().forEachLine {
                if (listening.count > 0) output.appendLine(it)
                if ("listening" in it) listening.countDown()
            }
        }.apply { isDaemon = true }.start()
        if (!listening.await(30, TimeUnit.SECONDS)) {
            node.destroy()
            error("stand-in server did not start (did `npm ci --prefix stubs/server` run?):\n$output")
        }
    }

    /** Reloads the server's seed data (stubs/server/data.json). */
    fun reset() {
        ensureStarted()
        check(request("POST", "/admin/reset") == 200) { "stand-in server refused /admin/reset" }
    }

    private fun answers(path: String) = try {
        request("GET", path) == 200
    } catch (e: java.io.IOException) {
        false
    }

    private fun request(method: String, path: String): Int {
        val connection = URL(BASE + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 1000
        connection.readTimeout = 5000
        return connection.responseCode.also { connection.disconnect() }
    }
}
