/*
 * Sends HTTP requests for subclasses that supply the base URL and headers. init builds one shared
 * client, and each executeRequest call then assembles a request from an ApiRequest: body from
 * request.data, method, URL from base plus path, query parameters, and headers with accented
 * letters replaced. It logs the URL, headers and data, then enqueues the call on the shared client
 * and suspends until the callback resumes the coroutine. A CallCancellationHandler is attached to
 * the call, so cancelling the coroutine goes through it.
 */
package network

import ad.d_2
import ad.g_2

import android.content.Context
import android.util.Log

import api.ApiRequest
import api.HttpMethod

import config.AppConstants

import java.util.Collections
import java.util.TreeSet

import jd.f_2

import o9.g0_2
import o9.h0_2

import qd.e_2

import zc.o_2
import zc.p_2
import zc.r_2

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class HttpClient(context: Context) {

    /**
     * javaClass is the runtime class, so a subclass com.app.UserClient gets the tag UserClient.
     */
    val logTag: String = javaClass.name.split(".").last()

    val client: p_2

    val defaultHeaders: Map<String, String>

    init {
        // Copy the settings of a default client into a new builder, then set the timeouts.
        val baseClient = p_2(o_2())
        val builder = o_2()
        builder.a = baseClient.a
        builder.b = baseClient.C
        kb.j_2.S(baseClient.b, builder.c)
        kb.j_2.S(baseClient.c, builder.d)
        builder.e = baseClient.d
        builder.f = baseClient.e
        builder.g = baseClient.f
        builder.h = baseClient.g
        builder.i = baseClient.h
        builder.j = baseClient.i
        builder.k = baseClient.j
        builder.l = baseClient.k
        builder.m = baseClient.l
        builder.n = baseClient.m
        builder.o = baseClient.n
        builder.p = baseClient.o
        builder.q = baseClient.p
        builder.r = baseClient.q
        builder.s = baseClient.r
        builder.t = baseClient.s
        builder.u = baseClient.t
        builder.v = baseClient.u
        builder.w = baseClient.v
        builder.x = baseClient.w
        builder.y = baseClient.x
        builder.z = baseClient.y
        builder.A = baseClient.z
        builder.B = baseClient.A
        builder.C = baseClient.B
        // These three fields are overwritten after the copy, so they must stay below it, or the
        // copied values would replace them.
        builder.w = g_2.b()
        builder.y = g_2.b()
        builder.x = g_2.b()
        client = p_2(builder)
        defaultHeaders = mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to AppConstants.userAgent,
        )
    }

    abstract fun getHeaders(): Map<String, Any?>
    abstract fun getBaseUrl(): String

    suspend fun executeRequest(request: ApiRequest): Any? {
        val requestBuilder = b1.i()

        // The body is built from request.data for every method, even though the GET branch passes
        // null instead of it.
        val data = fc.k_2.w(request.data.toString())
        val bytes = data.toByteArray()
        val length = bytes.size
        d_2.a(bytes.size, 0, length)
        val requestBody = r_2(null, length, bytes)
        when (request.method) {
            HttpMethod.GET -> {
                requestBuilder.p("GET", null)
            }

            HttpMethod.POST -> {
                requestBuilder.p("POST", requestBody)
            }

            HttpMethod.PUT -> {
                requestBuilder.p("PUT", requestBody)
            }

            HttpMethod.DELETE -> {
                requestBuilder.p("DELETE", requestBody)
            }

            HttpMethod.PATCH -> {
                requestBuilder.p("PATCH", requestBody)
            }
        }
        // The two parts are joined with no separator, so a base ending in /api with path /users
        // gives /api/users.
        val url = getBaseUrl() + request.path
        val parsedUrl = zc.k_2()
        parsedUrl.c(null, url)
        val urlBuilder = parsedUrl.a().f()
        val reqParameters = request.params
        if (reqParameters != null) {
            for (entry in reqParameters.entries) {
                val key = entry.key as String
                val value = entry.value.toString()
                // The list is created on the first parameter only, and each entry adds its key and
                // then its value, so the list alternates names and values.
                if (urlBuilder.g == null) {
                    urlBuilder.g = ArrayList()
                }
                urlBuilder.g!!.add(od.a_2.a(0, 0, 83, key, " \"'<>#&="))
                urlBuilder.g!!.add(od.a_2.a(0, 0, 83, value, " \"'<>#&="))
            }
        }
        val headersBuilder = n5.c_2(1)
        for (entry in getHeaders().entries) {
            val key = entry.key
            var value = entry.value.toString()
            // Replace accented characters in header values with plain letters.
            for (i in 0 until 62) {
                value = value.replace(
                    "\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00d2\u00d3\u00d4\u00d5\u00d5\u00d6\u00d8\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00c8\u00c9\u00ca\u00cb\u00e8\u00e9\u00ea\u00eb\u00f0\u00c7\u00e7\u00d0\u00cc\u00cd\u00ce\u00cf\u00ec\u00ed\u00ee\u00ef\u00d9\u00da\u00db\u00dc\u00f9\u00fa\u00fb\u00fc\u00d1\u00f1\u0160\u0161\u0178\u00ff\u00fd\u017d\u017e"[i],
                    "AAAAAAaaaaaaOOOOOOOooooooEEEEeeeeeCcDIIIIiiiiUUUUuuuuNnSsYyyZz"[i]
                )
            }
            headersBuilder.d(key, value)
        }
        // Only getHeaders() supplies request headers here, and defaultHeaders is not merged in.
        requestBuilder.z = headersBuilder.b().c()
        requestBuilder.x = urlBuilder.a()
        val httpRequest = g0_2(requestBuilder)
        Log.d("ExampleLoggerNative=", "${logTag}:::Url[${httpRequest.x}]=${httpRequest.y}")
        val headers = httpRequest.z as zc.j_2
        // A case-insensitive set logs names that differ only by case once, and each value is read
        // again from getHeaders(), not from the built request.
        val names = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        val size = headers.size()
        for (i in 0 until size) {
            names.add(headers.b(i))
        }
        val headerNames: Set<String> = Collections.unmodifiableSet(names)
        val headerLines = headerNames.map { name -> name + "=" + getHeaders()[name] }
        Log.d("ExampleLoggerNative=", "${logTag}:::Headers=${headerLines}")
        Log.d("ExampleLoggerNative=", "${logTag}:::Data=${request.data}")
        // executeRequest returns whatever value the continuation is later resumed with.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val call = dd.o_2(client, httpRequest)
            continuation.invokeOnCancellation(CallCancellationHandler(call, 0))
            val callback = h0_2(14, continuation, this@HttpClient, false)
            // A call can be enqueued only once, and a second attempt on the same call throws.
            if (!call.A.compareAndSet(false, true)) {
                throw IllegalStateException("Already Executed")
            }
            // Enqueue the call on the client's dispatcher.
            call.B = f_2.a.h()
            e_2.r(client.a, dd.l_2(call, callback), null, 6)
        }
    }
}
