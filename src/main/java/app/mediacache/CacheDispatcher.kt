/*
 * Holds one role object in an untyped value, chosen by the constructor, and serves many unrelated
 * callback interfaces from it: network cache file naming, writing and lookup, camera image to JPEG
 * output conversion, menu and panel callbacks, future completion, notifications, and a
 * compare-and-set state holder. Each constructor fixes kind and value together. Most methods cast
 * value to the one type their role needs, so calling a method on an instance built for another
 * role fails with a ClassCastException. A few methods (b, c, onFailure, onSuccess) also branch on
 * kind to choose between two roles.
 */
package app.mediacache

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaCodec
import android.os.Looper
import android.os.RemoteException
import android.os.StatFs
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.MenuItem
import android.view.Window

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.p0_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.y_2

import app.imageanalysis.n1_2
import app.imageanalysis.o1_2
import app.imageanalysis.u1_2

import br.bririvo.mobcampolargo.R

import c7.f_2

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.al
import com.google.android.gms.internal.ads.jn
import com.google.android.gms.internal.ads.n81
import com.google.android.gms.internal.ads.wk
import com.google.android.gms.location.LocationResult

import f1.b0_2

import h.f0_2
import h.z_2

import h0.a2_2
import h0.q1_2

import hc.x_2

import i7.i

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec

import j0.o_2
import j0.q_2

import j2.d1_2
import j2.e1_2
import j2.m0_2
import j2.w0_2

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import k.d0_2
import k.j_2
import k.w_2

import kd.h_2

import l.n_2

import l0.l_2

import o8.k_2

import r1.m_2

import u7.g_2

import y6.s_2

/**
 * Which interface method is meaningful depends on what value holds. Only b, c, onFailure and
 * onSuccess read kind; the rest rely on the type of value alone.
 */
class CacheDispatcher : k_2, e.b_2<Any?>, l0.c_2<Any?>, w_2, j_2, n81<Any?>, g_2<Any?>, n_2, l0.a_2<Any?, Any?>, i6.b_2<Any?> {
    /**
     * Fixed at construction. Only the values 15 (menu methods) and 11 (future callbacks) change
     * behaviour in the methods shown; the other numbers only select what a constructor stores.
     */
    @JvmField
    val kind: Int
    /**
     * Role object read by almost every method through an unchecked cast; it is var, so replacing
     * it with another type breaks the methods that cast it.
     */
    @JvmField
    var value: Any? = null

    /**
     * The caller must pass a kind that matches the type of value, because nothing here checks that
     * pairing.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Wraps the messenger in a channel named "flutter/system" that uses the JSON message codec.
     */
    constructor(messenger: wa.d_2) {
        this.kind = 10
        this.value = BasicMessageChannel(messenger, "flutter/system", JSONMessageCodec.INSTANCE)
    }

    /**
     * Kind 1 is the shape getAvailableBytes expects.
     */
    constructor(outputOptions: y0.n_2) {
        this.kind = 1
        this.value = outputOptions
    }

    /**
     * Builds two levels. Kind 29 stores the quirk looked up from quirks, or null if it is absent.
     * Any other kind stores a nested kind-29 instance, and convertRawImage unwraps that as
     * value.value. For example, kind 3 gives value = CacheDispatcher(quirks, 29).
     */
    constructor(quirks: a2_2, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> this.value = quirks.b(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
            else -> this.value = CacheDispatcher(quirks, 29)
        }
    }

    /**
     * Core size 0 with a SynchronousQueue hands each task straight to a thread. A new thread
     * starts whenever none is idle, up to Int.MAX_VALUE, and idle threads exit after 60 seconds.
     */
    constructor(threadFactory: ad.f_2) {
        this.kind = 8
        this.value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Kind 7 leaves value null. Kind 21 creates the state holder used by getCurrentState and
     * updateState, seeded with e1_2.b. Every kind not listed falls into the options branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
            }
            9 -> this.value = LinkedHashSet<Any?>()
            21 -> this.value = kc.d0_2(e1_2.b)
            27 -> this.value = h_2.e(Looper.getMainLooper())
            else -> {
                val options: q1_2 = q1_2.w()
                this.value = options
                val targetClassOption: h0.g_2 = m0.k_2.J
                // A target class already present in the fresh options must be b0.d0_2. Any other
                // class throws before the option is overwritten on the next line.
                val targetClass = options.a(targetClassOption, null) as Class<*>?
                if (targetClass != null && targetClass != b0.d0_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                options.z(targetClassOption, b0.d0_2::class.java)
                val targetNameOption: h0.g_2 = m0.k_2.I
                // A target name is generated only when none is set, as the class's canonical name,
                // a dash and a random UUID, so each build gets a distinct name.
                if (options.a(targetNameOption, null) == null) {
                    options.z(targetNameOption, b0.d0_2::class.java.canonicalName + "-" + UUID.randomUUID())
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun cacheFileName(name: String, current: b_2, isNetworkCache: Boolean): String {
            var extension: String = current.w
            if (isNetworkCache) {
                extension = ".temp$extension"
            }

            // Clean URL
            var cleanName: String = name.replace(Regex("\\W+"), "")

            // Names that are too long are replaced by their MD5 hash.
            val maxLength = 242 - extension.length
            if (cleanName.length > maxLength) {
                val messageDigest: MessageDigest
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the long name is cut to maxLength instead of being hashed.
                    cleanName = cleanName.substring(0, maxLength)
                    return m1.c_2.d("lottie_cache_", cleanName, extension)
                }
                val md5_bytes: ByteArray = messageDigest.digest(cleanName.toByteArray(Charset.defaultCharset()))
                val md5_url_sb = StringBuilder()
                for (resultByte in md5_bytes) {
                    // Each digest byte becomes two lowercase hex digits, with negative bytes
                    // formatted as their unsigned value, so the 16-byte MD5 gives a 32-character
                    // name.
                    md5_url_sb.append(String.format("%02x", resultByte))
                }
                cleanName = md5_url_sb.toString()
            }

            return m1.c_2.d("lottie_cache_", cleanName, extension)
        }

        @JvmStatic
        @Throws(o1_2::class)
        fun convertYuvToJpeg(inputImage: g0.b_2): r0.b_2 {
            val request: r0.b_2 = inputImage.a
            val imageProxy: u1_2 = request.a as u1_2
            val cropRect: Rect = request.e

            // Convert to JPEG byte array
            val jpegImage: ByteArray
            try {
                jpegImage = ae.b_2.u(
                    imageProxy,
                    cropRect,
                    inputImage.b,
                    request.f
                )
            } catch (e: q0.a_2) {
                throw o1_2(
                    1,
                    "Failed to encode the image to JPEG.",
                    e
                )
            }

            // Extract Exif from the generated JPEG.
            val exif: j0.g_2
            try {
                val jpegImageStream = ByteArrayInputStream(jpegImage)
                exif = j0.g_2(r2.g_2(jpegImageStream))
            } catch (exception: IOException) {
                throw o1_2(
                    0,
                    "Failed to extract Exif from YUV-generated JPEG",
                    exception
                )
            }
            // The JPEG holds only the crop, so its size is the crop size and its crop rect starts
            // at the origin. For example, crop (100,50,740,530) gives a 640x480 size and rect
            // (0,0,640,480).
            val jpegSize: Size = Size(cropRect.width(), cropRect.height())
            val jpegCropRect: Rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees: Int = request.f
            val sensorToBufferTransform: Matrix = request.g
            val referenceRect: RectF = q_2.a
            val noRotationSensorToBufferTransform: Matrix = Matrix(sensorToBufferTransform)
            // Shifting by (-left, -top), here (-100, -50), makes the sensor-to-buffer transform
            // map into the cropped JPEG rather than the full buffer. Rotation degrees are passed
            // through unchanged.
            noRotationSensorToBufferTransform.postTranslate(
                -cropRect.left.toFloat(),
                -cropRect.top.toFloat()
            )
            return r0.b_2(
                jpegImage,
                exif,
                ImageFormat.JPEG,
                jpegSize,
                jpegCropRect,
                rotationDegrees,
                noRotationSensorToBufferTransform,
                request.h
            )
        }
    }

    @Throws(Exception::class)
    fun processImageProxy(input: Any?): Any? {
        val inputImage: g0.b_2 = input as g0.b_2
        val request: r0.b_2 = inputImage.a
        try {
            val format: Int = request.c
            // YUV_420_888 is re-encoded. JPEG and JPEG_R are copied through with their format kept.
            when (format) {
                ImageFormat.YUV_420_888 -> {
                    return convertYuvToJpeg(inputImage)
                }
                ImageFormat.JPEG, ImageFormat.JPEG_R -> {
                    return convertRawImage(inputImage, format)
                }
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } finally {
            (request.a as u1_2).close()
        }
    }

    /**
     * Requires value to be the nested instance built by the a2_2 constructor with a kind other
     * than 29. Plane 0 is copied in full from position 0 after a rewind. When the quirk is
     * present, the copy is trimmed so that it starts at a usable start-of-image marker.
     */
    fun convertRawImage(inputImage: g0.b_2, targetImageFormat: Int): r0.b_2 {
        val request: r0.b_2 = inputImage.a
        val quirkHolder = this.value as CacheDispatcher
        val imageProxy: u1_2 = request.a as u1_2
        val quirk = quirkHolder.value as IncorrectJpegMetadataQuirk?
        var imageData: ByteArray
        // Create a defensive byte[] copy of image data from ImageProxy.

        if (quirk != null) {
            val buffer: ByteBuffer = imageProxy.i()[0].a()
            val bufferSize: Int = buffer.capacity()
            imageData = ByteArray(bufferSize)
            (buffer as Buffer).rewind()
            buffer.get(imageData)

            // Walk the JPEG segments; if they do not lead to the scan data, drop
            // everything before the next start-of-image marker.
            var searchOffset = 2
            var markerOffset = 2
            var startOffset = 0
            while (true) {
                // A segment is read only when its four header bytes fit and its first byte is
                // 0xFF. Otherwise the fallback search for the next 0xFF 0xD8 pair runs.
                if (markerOffset + 4 <= bufferSize && imageData[markerOffset] == 0xFF.toByte()) {
                    if (imageData[markerOffset + 1] != 0xDA.toByte()) {
                        // Skips the segment using its big-endian length plus the two marker bytes.
                        // For example, FF E1 00 10 at offset 2 moves the walk to 2 + 16 + 2 = 20.
                        markerOffset += (((imageData[markerOffset + 2].toInt() and 0xff) shl 8) or (imageData[markerOffset + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    while (true) {
                        val nextOffset = searchOffset + 1
                        // No 0xFF 0xD8 pair before the end leaves imageData exactly as copied.
                        if (nextOffset >= bufferSize) {
                            startOffset = -1
                            break
                        }
                        if (imageData[searchOffset] == 0xFF.toByte() && imageData[nextOffset] == 0xD8.toByte()) {
                            startOffset = searchOffset
                            break
                        }
                        searchOffset = nextOffset
                    }
                    if (startOffset == -1) {
                        break
                    }
                }
                // Reaching the 0xDA marker keeps startOffset 0, so this only trims the copy to the
                // buffer limit. A found marker drops every byte before it.
                imageData = Arrays.copyOfRange(imageData, startOffset, buffer.limit())
                break
            }
        } else {
            val buffer: ByteBuffer = imageProxy.i()[0].a()
            imageData = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(imageData)
        }

        // JPEG input carries its Exif in the request; a null value throws here. The remaining
        // fields pass through unchanged because no re-encoding happens.
        val exif: j0.g_2 = request.b
        Objects.requireNonNull(exif)
        return r0.b_2(
            imageData,
            exif,
            targetImageFormat,
            request.d,
            request.e,
            request.f,
            request.g,
            request.h
        )
    }

    /**
     * Requires value to be an o.a_2 function. Its result is passed to l_2.e to produce the
     * returned e9.c_2.
     */
    override fun apply(input: Any?): e9.c_2<Any?> {
        val action = this.value as o.a_2<Any?, Any?>
        return l_2.e(action.apply(input))
    }

    /**
     * Kind 15 hands the closing menu to z_2.s. Other kinds require a presenter in value: a d0_2
     * menu first gets c(false) on menu.A.k(), then the presenter's callback A, if set, is told of
     * the close.
     */
    override fun b(menu: k.l_2, allMenusAreClosing: Boolean) {
        when (this.kind) {
            15 -> (this.value as z_2).s(menu)
            else -> {
                if (menu is d0_2) {
                    menu.A.k().c(false)
                }
                val callback: w_2? = (this.value as l.k_2).A
                callback?.b(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * Kind 15 reports the submenu as opened through feature id 108 and returns true even when the
     * window has no callback. Other kinds forward to the presenter's callback only when subMenu is
     * not the presenter's own menu y, and return false otherwise.
     */
    override fun c(subMenu: k.l_2): Boolean {
        when (this.kind) {
            15 -> {
                val callback: Window.Callback? = (this.value as z_2).H.callback
                callback?.onMenuOpened(108, subMenu)
                return true
            }
            else -> {
                val presenter = this.value as l.k_2
                val menu: k.l_2? = presenter.y
                var handled = false
                if (subMenu !== menu) {
                    val callback: w_2? = presenter.A
                    if (callback != null) {
                        handled = callback.c(subMenu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Success path of the initialization that i() reports failures for. When flag al.Va is on, it
     * logs an "sgs" event carrying the attempt counter Z and sets Y, which stops i() from retrying
     * later.
     */
    override fun d(result: Any?) {
        c7.k_2.c("Initialized webview successfully for SDKCore.")
        val signalFlag: wk = al.Va
        if (s_2.e.c.a(signalFlag) as Boolean) {
            val generator = this.value as i
            val pairs = arrayOf<Pair<String, String?>>(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.Z.get()))
            )
            o_2.I(generator.H, "sgs", *pairs)
            generator.Y.set(true)
        }
    }

    /**
     * Never consumes the item selection.
     */
    override fun e(menu: k.l_2, item: MenuItem): Boolean {
        return false
    }

    /**
     * Requires value to be a Service. The channel uses default importance, public lock-screen
     * visibility and vibration. If the system service is not a NotificationManager, no channel is
     * created and nothing is reported.
     */
    fun createNotificationChannel(notificationChannelId: String, notificationChannelDescription: String) {
        val systemService = (this.value as Service).getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager: NotificationManager? = systemService as? NotificationManager
        val channel = NotificationChannel(notificationChannelId, notificationChannelDescription, NotificationManager.IMPORTANCE_DEFAULT)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.enableVibration(true)
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * pollLast takes the most recently added pending request, so results match requests in
     * last-in, first-out order. An empty queue or an unknown fragment is logged and the result is
     * dropped.
     */
    override fun g(result: Any?) {
        val activityResult = result as e.a_2
        val fragmentManager = this.value as t0_2
        val request = fragmentManager.F.pollLast() as p0_2?
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who: String = request.w
        val requestCode: Int = request.x
        val fragment: y_2? = fragmentManager.c.s(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.r(requestCode, activityResult.w, activityResult.x)
    }

    /**
     * Requires value to be a provider whose get() returns a Context. A null package name throws
     * NullPointerException instead of being returned.
     */
    override fun get(): Any? {
        val provider = this.value as ib.a_2<*>
        val packageName: String? = (provider.get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * An "sgf" event with the error message is logged on every failure. A retry through b4 happens
     * only when flag al.Va is on, Y shows no earlier success, and the pre-increment counter is
     * below the al.Wa limit. For example, with a limit of 3, failures at counts 0, 1 and 2 retry
     * and the fourth failure does not. The counter still increments when no retry follows.
     */
    override fun i(error: Throwable) {
        x6.l_2.C.h.d("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
        val reason: String? = error.message
        val generator = this.value as i
        val pairs = arrayOf<Pair<String, String?>>(
            Pair("sgf_reason", reason),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(generator.Z.get()))
        )
        o_2.I(generator.H, "sgf", *pairs)
        c7.k_2.f("Failed to initialize webview for loading SDKCore. ", error)
        val signalFlag: wk = al.Va
        val settings: s_2 = s_2.e
        if (settings.c.a(signalFlag) as Boolean && !generator.Y.get()) {
            val attempt = generator.Z.getAndIncrement()
            val maxAttemptsFlag: wk = al.Wa
            if (attempt < (settings.c.a(maxAttemptsFlag) as Int)) {
                generator.b4()
            }
        }
    }

    /**
     * Delivers the LocationResult held in value to each listener passed in.
     */
    override fun j(listener: Any?) {
        (listener as n8.b_2).b(this.value as LocationResult)
    }

    /**
     * Free bytes on the volume holding the parent directory of outputOptions.b.c. A null value
     * throws an AssertionError that is not caught here. A RuntimeException inside the try, such as
     * a missing parent directory, is logged and answered with Long.MAX_VALUE, so callers see
     * unlimited space.
     */
    fun getAvailableBytes(): Long {
        val outputOptions = this.value as y0.n_2?
        try {
            if (outputOptions !is y0.n_2) {
                throw AssertionError("Unknown OutputOptions: $outputOptions")
            }
            val parentFile: File = outputOptions.b.c.parentFile!!
            val path: String = parentFile.path
            return StatFs(path).availableBytes
        } catch (e: RuntimeException) {
            a.a_2.B("OutputStorageImpl", "Fail to access the available bytes.", e)
            return Long.MAX_VALUE
        }
    }

    /**
     * When a.a.o() on the action bar is true, the panel is reported closed. Otherwise onMenuOpened
     * follows only if onPreparePanel for feature 0 returns true.
     */
    override fun l(menu: k.l_2) {
        val actionBar = this.value as f0_2
        val callback: Window.Callback = actionBar.b
        if (actionBar.a.a.o()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Checks the final (non-temp) names in the order JSON, ZIP, GZIP and returns the first file
     * that exists. Files written by writeCacheFile carry the ".temp" prefix, so they are not found
     * here under that name.
     */
    fun findCachedFile(url: String): File? {
        var file = File(getNetworkCacheDir(), cacheFileName(url, b_2.JSON, false))
        if (file.exists()) return file
        file = File(getNetworkCacheDir(), cacheFileName(url, b_2.ZIP, false))
        if (file.exists()) return file
        file = File(getNetworkCacheDir(), cacheFileName(url, b_2.GZIP, false))
        return if (file.exists()) file else null
    }

    /**
     * Reads the holder's field through kc.d0_2.A and reports the lc.b_2.b marker as null.
     */
    fun getCurrentState(): d1_2? {
        val stateHolder = this.value as kc.d0_2
        val emptyMarker: f_2 = lc.b_2.b
        val current = kc.d0_2.A.get(stateHolder)
        return (if (current === emptyMarker) null else current) as d1_2?
    }

    /**
     * Requires value to be a Service. It loads data for firstId and returns null when the first
     * list is empty. Otherwise it keeps entries whose b, e and a fields each pass ae.b_2.f against
     * firstId, secondId and thirdId and that have at least one detail with non-empty text. The
     * first such entry is returned with that detail, or null if none qualifies.
     */
    suspend fun findMatchingEntry(firstId: Long?, secondId: Long?, thirdId: Long?): Serializable? {
        val loaded = j5.b_2(this.value as Service, 0).d(firstId) as jb.g_2<*, *>
        val primaryItems = loaded.w as List<*>
        if (!primaryItems.isEmpty()) {
            val entries = loaded.x as List<*>
            val matches = entries
                .filter { ae.b_2.f((it as d5.c_2).b, firstId) }
                .filter { ae.b_2.f((it as d5.c_2).e, secondId) }
                .filter { ae.b_2.f((it as d5.c_2).a, thirdId) }
                .filter { entry ->
                    val details: List<*>? = (entry as d5.c_2).l
                    details != null && details.any { detail ->
                        val text: String? = (detail as d5.b_2).j
                        text != null && text.length > 0
                    }
                }
            val match = (if (matches.isEmpty()) null else matches[0]) as d5.c_2?
            if (match != null) {
                val details: List<*>? = match.l
                if (details != null) {
                    // This takes the first detail with non-empty text, the one the filter above
                    // required. No such detail returns null.
                    val detail = details.firstOrNull { !(it as d5.b_2).j.isNullOrEmpty() } as d5.b_2?
                        ?: return null
                    return jb.l_2(kb.j_2.V(primaryItems), match, detail)
                }
            }
        }
        return null
    }

    /**
     * Kind 11 reports MediaCodec.CodecException with code 1 and any other error with code 0. Other
     * kinds fail the future only on TimeoutException; any other error completes it with an empty
     * list.
     */
    override fun onFailure(error: Throwable) {
        when (this.kind) {
            11 -> {
                val callback = (this.value as d_2).x as b0_2
                if (error is MediaCodec.CodecException) {
                    callback.b(1, error.message, error)
                } else {
                    callback.b(0, error.message, error)
                }
            }
            else -> {
                val completer = this.value as CallbackToFutureAdapter.Completer<Any?>
                if (error is TimeoutException) {
                    completer.setException(error)
                } else {
                    completer.set(Collections.EMPTY_LIST)
                }
            }
        }
    }

    /**
     * Returns false when no cluster item listener is set. A marker missing from the map passes
     * null to the listener.
     */
    override fun onMarkerClick(marker: q8.o_2): Boolean {
        val clusterManager = this.value as aa.j_2<y9.b_2>
        return aa.j_2.h(clusterManager) != null &&
            aa.j_2.h(clusterManager).onClusterItemClick(aa.j_2.j(clusterManager).b.get(marker) as y9.b_2?)
    }

    /**
     * Kind 11 ignores results. Other kinds complete the future with a new ArrayList copy of the
     * list.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            11 -> {
            }
            else -> {
                val imageInfoList = result as List<*>
                (this.value as CallbackToFutureAdapter.Completer<Any?>).set(ArrayList(imageInfoList))
            }
        }
    }

    /**
     * Called on every lookup and write, so a removed directory is recreated. A plain file
     * occupying the directory's name is deleted first.
     */
    fun getNetworkCacheDir(): File {
        val context: Context = (this.value as l5.d_2).w
        val file: File = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun showNotification(
        title: String,
        body: String?,
        notificationChannelId: String,
        notificationId: Int
    ) {
        // A coroutine is launched with g5.c_2(title, body, null) before the notification is built,
        // and it runs whether or not the notification is shown.
        val scope: mc.d_2 = x_2.b(mc.o_2.a)
        x_2.n(scope, null, null, g5.c_2(title, body, null), 3)
        val context = this.value as Service

        val notificationBuilder = m_2(context, notificationChannelId)
        notificationBuilder.e = m_2.b(title)
        notificationBuilder.s.icon = R.mipmap.ic_launcher
        // The title is always set, and the body only when it is non-null.
        notificationBuilder.p = 1
        if (body != null) {
            notificationBuilder.f = m_2.b(body)
        }

        val notificationManager: NotificationManager? =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        r1.q_2(context)
        // Without the permission or a manager, the notification is dropped silently.
        if (r1.d_2.a(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED && notificationManager != null) {
            notificationManager.notify(notificationChannelId, notificationId, notificationBuilder.a())
        }
    }

    /**
     * Compare-and-set loop. A current w0_2 or e1_2.b state is replaced by newState. A j2.d_2 is
     * replaced only when newState.a is larger, an m0_2 is kept, and any other current value throws
     * x_2. For example, a current a=3 with newState.a=5 stores newState, while newState.a=2 writes
     * the old state back.
     */
    fun updateState(newState: d1_2) {
        val stateHolder = this.value as kc.d0_2
        var expected: Any?
        var update: Any?
        // Retry until the new state is stored without a concurrent change.
        do {
            update = lc.b_2.b
            expected = kc.d0_2.A.get(stateHolder)
            if (expected === update) {
                expected = null
            }
            var state = expected as d1_2?
            if (if (state is w0_2) false else state != e1_2.b) {
                if (state !is j2.d_2) {
                    if (state !is m0_2) {
                        throw androidx.fragment.app.x_2()
                    }
                } else if (newState.a > state.a) {
                    state = newState
                }
            } else {
                state = newState
            }
            // The empty marker was turned into null for the checks above, so it is restored here;
            // otherwise the compare in H would not match the stored marker.
            if (expected == null) {
                expected = update
            }
            if (state != null) {
                update = state
            }
        } while (!stateHolder.H(expected, update))
    }

    /**
     * Under the lock on r, takes the pending value and clears it in one step, so each value is
     * applied at most once. L() runs only when the value differs from I(); with nothing pending,
     * nothing happens.
     */
    fun applyPendingMode() {
        val imageCapture = this.value as n1_2
        synchronized(imageCapture.r) {
            val pendingMode = imageCapture.r.getAndSet(null) as Int?
            if (pendingMode != null) {
                if (pendingMode != imageCapture.I()) {
                    imageCapture.L()
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, extension: b_2): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }

        return file
    }

    /**
     * A NativeAdView without a delegate returns at once. A RemoteException from the delegate is
     * logged and not rethrown.
     */
    fun clearMediaContent() {
        val delegate: jn = (this.value as NativeAdView).x ?: return
        try {
            delegate.K3(null)
        } catch (e: RemoteException) {
            c7.k_2.f("Unable to call setMediaContent on delegate", e)
        }
    }
}
