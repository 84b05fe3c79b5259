/*
 * Wraps one target object and a kind number into a Runnable whose run method performs one small
 * action chosen by kind, such as clearing a pending completer, posting a handler message, stopping
 * audio, loading an emoji font or reporting connectivity. Each branch casts target to the type
 * that kind needs, so target and kind have to be paired correctly when the object is built, and a
 * mismatch throws ClassCastException only when run is called. Kinds with no branch of their own
 * fall through to closing a RenderSurface. The secondary constructor fixes kind 7 for a
 * SessionCallback target.
 */
package app.dispatch

import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Trace

import androidx.fragment.app.c1_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.n_2

import app.activity.DrawnReporter
import app.activity.PendingTaskHolder
import app.audio.AudioSource
import app.camera2.CameraImpl
import app.camera2.CaptureConfigHolder
import app.camera2.SessionCallback
import app.camera2.StateCallback
import app.camera2.StateUtils
import app.capture.CaptureNode
import app.channel.PendingCall
import app.connectivity.ConnectivityReceiver
import app.core.DeferredTask
import app.emoji.FontLoader
import app.eventstore.EventStore
import app.fonts.FontResult
import app.futures.ValueHolder
import app.imageanalysis.CameraTask
import app.imageanalysis.CaptureStage
import app.imageanalysis.DispatchAdapter
import app.imageanalysis.NonBlockingAnalyzer
import app.io.StreamUtils
import app.jobs.CancellableTask
import app.media.AudioSourceRef
import app.messaging.EventHandler
import app.messaging.TimerHandler
import app.player.FrameProcessor
import app.player.RenderLoop
import app.plugin.TaskQueue
import app.queue.QueuedTask
import app.render.RenderSurface
import app.tracing.TraceNames
import app.typeface.TypefaceFactory
import app.util.CommonUtils

import com.google.android.gms.internal.measurement.k4
import com.google.firebase.installations.FirebaseInstallations

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.MappedByteBuffer

import org.apache.tika.parser.external.ExternalParser

/**
 * Runs one of several small deferred actions on [target]; [kind] selects which one.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int
) : Runnable {
    /**
     * Dispatches on kind; no branch reads any state of this object other than target.
     */
    override fun run() {
        when (kind) {
            0 -> (target as PendingCompletion).let { self ->
                val completer = self.completer
                // The completer is used once and then cleared, so running this again does nothing.
                if (completer != null) {
                    completer.b(null)
                    self.completer = null
                }
            }
            // Kinds 1 and 2 post an empty message with what set to 1 to their handler.
            1 -> (target as EventHandler).sendEmptyMessage(1)
            2 -> (target as TimerHandler).sendEmptyMessage(1)
            // ON_PAUSE goes out only when x is zero, and y is set at the same time; ON_STOP then
            // needs w to be zero as well as y, so within one run the stop event follows the pause
            // event, and z is set only together with ON_STOP.
            3 -> (target as l0_2).let { self ->
                val registry = self.B
                if (self.x == 0) {
                    self.y = true
                    registry.e(n_2.ON_PAUSE)
                }
                if (self.w == 0 && self.y) {
                    registry.e(n_2.ON_STOP)
                    self.z = true
                }
            }
            4 -> (target as NonBlockingAnalyzer).let { self ->
                synchronized(self.lock) {
                    self.postedImage = null
                    self.cachedImage?.let {
                        self.cachedImage = null
                        self.analyze(it)
                    }
                }
            }
            5 -> (target as CameraTask).execute()
            6 -> (target as AudioSource).let { self ->
                val stateIndex = StateUtils.ordinalOf(self.state)
                if (stateIndex == 1) {
                    self.setState(1)
                    self.stopSendingAudio()
                } else {
                    if (stateIndex == 2) {
                        CommonUtils.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                }
            }
            7 -> target as SessionCallback
            8 -> ((target as AudioSourceRef).source as AudioSource).let { self ->
                self.sendingAllowed = true
                // Sending is allowed first, and it only starts right away when the state is
                // already 2.
                if (self.state == 2) self.startSendingAudio()
            }
            9 -> (target as PendingTaskHolder).let { self ->
                val task = self.pendingTask
                // The task is cleared only after it has run; if run throws, it stays set.
                if (task != null) {
                    task.run()
                    self.pendingTask = null
                }
            }
            10 -> DrawnReporter.notifyDrawn(target as DrawnReporter)
            11 -> FirebaseInstallations.d(target as FirebaseInstallations)
            12 -> (target as DeferredTask).execute()
            // The request manager is resumed only when the capture config holder has a node.
            13 -> (((target as CaptureStage).config as CaptureConfigHolder).node as CaptureNode?)?.let { node ->
                node.requestManager.resume()
            }
            14 -> (target as StateCallback).let { self ->
                if (self.camera.state == 4 || self.camera.state == 5) {
                    self.camera.close(false)
                }
            }
            // Reopens only when the camera's state is 10 at the moment this runs.
            15 -> (target as ValueHolder).let { self ->
                if ((self.value as CameraImpl).state == 10) {
                    (self.value as CameraImpl).reopen()
                }
            }
            16 -> (target as androidx.concurrent.futures.n_2).cancel(true)
            17 -> (target as MethodChannel.Result).notImplemented()
            18 -> PlatformViewsController.b(target as PlatformViewsController)
            19 -> (target as PendingCall).result.notImplemented()
            // A null target is accepted and skipped.
            20 -> (target as CancellableTask?)?.cancel(null)
            21 -> StreamUtils.closeQuietly(target as ByteArrayInputStream)
            // Submits one frame to output only while holding a permit; with no output nothing
            // happens.
            22 -> (target as FrameProcessor).let { self ->
                val permit = self.permit
                val output = self.output
                if (output != null) {
                    var acquired = false
                    try {
                        // acquired is set only after acquire returns, so an interrupt while
                        // waiting skips both the submit and the release.
                        permit.acquire()
                        acquired = true
                        output.submit(self.frameSource.nextFrame())
                    } catch (ignored: InterruptedException) {
                    } finally {
                        // Only a permit that was acquired is given back.
                        if (acquired) permit.release()
                    }
                }
            }
            23 -> (target as RenderLoop).stop()
            24 -> (target as c1_2).let { self ->
                (self.A as EventStore).runLocked(DispatchAdapter(self, 25))
            }
            // Runs queued tasks from the head; each task runs before it is removed, and the loop
            // stops as soon as blocker becomes non-null. For pending [A, B] where A sets blocker,
            // A runs and is removed while B stays queued.
            25 -> (target as TaskQueue).let { self ->
                val pending = self.pending
                while (pending.isNotEmpty() && self.blocker == null) {
                    (pending[0] as QueuedTask).runnable.run()
                    pending.removeAt(0)
                }
            }
            // Loads the emoji font and reports to the callback: onLoaded on success, onFailed for
            // any Throwable; cleanUp runs after either outcome.
            26 -> (target as FontLoader).let { self ->
                // Nothing to do once the load callback has been cleared
                synchronized(self.lock) {
                    if (self.callback == null) {
                        return
                    }
                }
                try {
                    val emojiFont = self.fetchFont()
                    val resultCode = emojiFont.resultCode
                    if (resultCode == 2) {
                        synchronized(self.lock) {}
                    }
                    // Any non-zero result code becomes a RuntimeException caught by the outer
                    // catch, so it reaches onFailed with the code in the message; code 1 gives
                    // "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    } else {
                        val metadataRepo: c1_2
                        try {
                            // Trace sections are nested and each end sits in a finally block, so
                            // begin and end calls stay balanced even when a step throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                            val ctx = self.context
                            val fontArray: Array<FontResult> = arrayOf(emojiFont)

                            val typeface: Typeface?

                            Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"))
                            try {
                                typeface = TypefaceFactory.IMPL.createFromFontInfo(ctx, fontArray, 0)
                            } finally {
                                Trace.endSection()
                            }

                            // Both the mapped file and the typeface are needed; if either is null
                            // the load fails with "Unable to open file." and reaches onFailed.
                            val buffer: MappedByteBuffer? = CommonUtils.mapFile(self.context, emojiFont.uri)

                            if (buffer != null && typeface != null) {

                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create")

                                    metadataRepo = c1_2(typeface, k4.s(buffer))

                                } finally {
                                    Trace.endSection()
                                }
                            } else {
                                throw RuntimeException("Unable to open file.")
                            }
                        } finally {
                            Trace.endSection()
                        }

                        // The callback is read again under the lock because it can be null by now;
                        // in that case nothing is reported.
                        synchronized(self.lock) {
                            self.callback?.onLoaded(metadataRepo)
                        }
                        // cleanUp runs outside the lock, after the callback has been notified.
                        self.cleanUp()
                    }
                } catch (it: Throwable) {
                    synchronized(self.lock) {
                        self.callback?.onFailed(it)
                    }
                    self.cleanUp()
                }
            }
            27 -> ExternalParser.a(target as InputStream)
            // Reads the capabilities of the currently active network and sends the converted
            // status through events.success.
            28 -> (target as ConnectivityReceiver).let { self ->
                val events = self.events
                val connectivityManager = self.holder.value as ConnectivityManager
                events.success(
                    ValueHolder.toConnectivityStatus(
                        connectivityManager.getNetworkCapabilities(
                            connectivityManager.activeNetwork
                        )
                    )
                )
            }
            else -> (target as RenderSurface).close()
        }
    }

    /**
     * Fixes kind 7 for a SessionCallback target.
     */
    constructor(callback: SessionCallback, something: Boolean)
        : this (callback, 7)
}
