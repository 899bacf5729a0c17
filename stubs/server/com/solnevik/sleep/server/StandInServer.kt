// Stands in for the app's backend: the /api/Main/... HTTP API that apis/*.kt declare. A loopback
// HTTP server (the JDK's com.sun.net.httpserver) with in-memory state per user, started in-process
// by the tests (one per class loader) or on its own by main() for a run of the app.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.BaseResult
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.JarURLConnection
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Reads what the app sends and writes every field of the app's beans, so its decoder finds all keys. */
val serverJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    coerceInputValues = true
    isLenient = true
}

/** The server's clock; tests may fix it. Times go out in the app's "yyyy-MM-dd HH:mm:ss" form. */
var clock: Clock = Clock.systemDefaultZone()
val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun now(): LocalDateTime = LocalDateTime.now(clock)
fun LocalDateTime.text(): String = format(TIME)

/** One HTTP answer. */
class Reply(val code: Int, val type: String, val body: ByteArray)

fun json(text: String) = Reply(200, "application/json; charset=utf-8", text.toByteArray())

/** A BaseResult with the given status; the app's bean does the encoding, so the JSON names stay in step. */
inline fun <reified T> result(status: Int, msg: String, data: T?): Reply {
    val r = BaseResult<T>().also { it.status = status; it.msg = msg; it.data = data }
    return json(serverJson.encodeToString(BaseResult.serializer(serializer<T>()), r))
}

inline fun <reified T> ok(data: T): Reply = result(200, "success", data)

/** For the calls typed BaseResult<Unit>: data is `{}`, so isSuccess() holds. */
fun ok(): Reply = ok(Unit)

/** A failed call: 501 cat paws short, 502 gold short, 503 dormitory gold short, 504 need VIP, 505 bind a phone, others plain errors. */
fun fail(status: Int, msg: String): Reply = result<Unit>(status, msg, null)

/** Thrown by [Req.user] when the call carries no known token; answered as status 401. */
class NotLoggedIn : RuntimeException()

/** One uploaded multipart part. */
class Part(val name: String, val fileName: String?, val bytes: ByteArray)

/** One request: path, query (names case-insensitive), body, and the user its Authorization token names. */
class Req(ex: HttpExchange) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.path
    val bytes: ByteArray = ex.requestBody.readBytes()
    private val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
    private val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { p -> p.substringBefore('=').lowercase() to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8") }

    /** The raw token, as nets/HeaderInterceptor sends it (no scheme). */
    val token: String? = ex.requestHeaders.getFirst("Authorization")
    val account: Account? by lazy { token?.let { Accounts.byToken(it) } }
    val user: Account get() = account ?: throw NotLoggedIn()

    fun query(name: String): String? = query[name.lowercase()]
    fun int(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
    val text: String get() = bytes.decodeToString()
    inline fun <reified T> body(): T = serverJson.decodeFromString(text.ifEmpty { "{}" })

    /** The parts of a multipart/form-data body (the app's ApiHelper.uploadFile). */
    val parts: List<Part> by lazy {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return@lazy emptyList()
        // Latin-1 maps each byte to one char, so the file bytes come back unchanged.
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { raw ->
            val head = raw.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            Part(name, fileName, raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}

/**
 * Base of the route sets: each apis/ interface has one `object XxxRoutes : Routes()` in this
 * package whose init block calls [route]. The server loads every class named `*Routes` here,
 * so a new file needs no entry anywhere else.
 */
abstract class Routes {
    fun route(path: String, handler: (Req) -> Reply) = StandInServer.route(path, handler)
}

/**
 * Per-user state of one area, made on first use for each account and dropped by
 * [StandInServer.reset]. Declare one in a routes object: `val hostels = PerUser { Hostel() }`.
 */
class PerUser<T : Any>(private val init: (Account) -> T) {
    private val map = HashMap<String, T>()

    init {
        StandInServer.onReset { map.clear() }
    }

    operator fun get(a: Account): T = map.getOrPut(a.id) { init(a) }
    operator fun set(a: Account, value: T) {
        map[a.id] = value
    }
}

object StandInServer {
    private val routes = HashMap<String, (Req) -> Reply>()
    private val resets = mutableListOf<() -> Unit>()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port

    /** Where the app points AppConfig.serverUrl, and the prefix of every URL the server hands out. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts once (port 0 = a free one); later calls return the running server. */
    @Synchronized
    fun start(port: Int = 0): StandInServer {
        if (server != null) return this
        loadRoutes()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            start()
        }
        println("[stand-in] serving on $baseUrl")
        return this
    }

    /** An exact path, or a prefix ending in a star, such as "/files/" + "*". */
    fun route(path: String, handler: (Req) -> Reply) {
        check(routes.put(path, handler) == null) { "two routes for $path" }
    }

    fun onReset(block: () -> Unit) {
        resets += block
    }

    /** Forgets every user and everything they did (tests call it between cases). */
    @Synchronized
    fun reset() = resets.forEach { it() }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val req = Req(ex)
            val handler = routes[req.path]
                ?: routes.entries.firstOrNull { it.key.endsWith("*") && req.path.startsWith(it.key.dropLast(1)) }?.value
            if (handler == null) {
                println("[stand-in] no route for ${req.method} ${req.path}")
                Reply(404, "text/plain", "no route for ${req.path}".toByteArray())
            } else {
                // One request at a time, so the state needs no further locking.
                synchronized(this) { handler(req) }
            }
        } catch (e: NotLoggedIn) {
            fail(401, "Please log in first")
        } catch (e: Throwable) {
            e.printStackTrace()
            Reply(500, "text/plain", e.toString().toByteArray())
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        // A HEAD answer names the length a GET's body would have, and sends none.
        val head = ex.requestMethod == "HEAD"
        if (head) ex.responseHeaders.add("Content-Length", reply.body.size.toString())
        ex.sendResponseHeaders(reply.code, if (reply.body.isEmpty() || head) -1 else reply.body.size.toLong())
        ex.responseBody.use { if (!head) it.write(reply.body) }
    }

    /** Initialises every `*Routes` object of this package, found on the class path. */
    private fun loadRoutes() {
        val dir = javaClass.packageName.replace('.', '/') + "/"
        val loader = javaClass.classLoader
        val names = loader.getResources(dir).toList().flatMap { url ->
            when (url.protocol) {
                "file" -> File(url.toURI()).list()!!.toList()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                    .map { it.name }.filter { it.startsWith(dir) }.map { it.removePrefix(dir) }
                else -> emptyList()
            }
        }
        names.filter { it.endsWith("Routes.class") && '/' !in it }.distinct().forEach {
            Class.forName(javaClass.packageName + "." + it.removeSuffix(".class"), true, loader)
        }
    }
}

/** `main [port]`: serves until killed (port 8080 by default); the app is pointed at it by AppConfig.serverUrl. */
fun main(args: Array<String>) {
    StandInServer.start(args.firstOrNull()?.toInt() ?: 8080)
    Thread.currentThread().join()
}
