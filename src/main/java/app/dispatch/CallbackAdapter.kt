/*
 * Bundles two captured values and an integer kind behind several callback interfaces, so one
 * object can act as a future resolver, async transform, config and failure listener, database
 * function and transformation listener. Each override switches on kind, casts first and second to
 * the types that kind expects, and runs that kind's work. The else branch of each switch takes
 * every kind not named there, so a kind paired with the wrong values fails with a
 * ClassCastException only when the callback fires. Most attachCompleter kinds queue work on an
 * executor together with the completer and return a label straight away. The event store paths run
 * synchronously on the SQLiteDatabase they are given.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.n_2
import androidx.fragment.app.e_2

import app.camera2.CaptureController
import app.camera2.CaptureSessionBase
import app.camera2.FlashController
import app.camera2.FocusController
import app.camera2.SessionController
import app.concurrent.ResultFuture
import app.controls.ZoomControl
import app.effects.DualSurfaceProcessor
import app.eventstore.DatabaseFunction
import app.eventstore.EventStore
import app.eventstore.MetadataEntry
import app.eventstore.PersistedEvent
import app.executors.SequentialExecutor
import app.functions.Action
import app.functions.ResultCallback
import app.futures.AsyncTransform
import app.futures.DelayedCompleter
import app.futures.FutureUtils
import app.futures.ImmediateResult
import app.gl.GlChecks
import app.gl.InputFormat
import app.imageanalysis.CameraInitializer
import app.imageanalysis.ImageSource
import app.imageanalysis.InitTask
import app.imageanalysis.MeteringAction
import app.imageanalysis.SessionSurface
import app.imageanalysis.SurfaceEnvironment
import app.imageanalysis.SurfaceRequestInfo
import app.imageanalysis.TransformationInfo
import app.imageanalysis.TransformationInfoListener
import app.keys.KeyMaterial
import app.lang.VoidResult
import app.logging.LogEntry
import app.pipeline.CaptureConfig
import app.pipeline.CaptureTask
import app.pipeline.ConfigListener
import app.pipeline.ConfigSource
import app.pipeline.ManagedSurface
import app.pipeline.SurfaceClosedException
import app.pipelines.ProcessingPipeline
import app.primitives.CaptureSource
import app.primitives.ParameterSet
import app.primitives.PrimitiveFactory
import app.priority.EventPriority
import app.render.CaptureRequestTask
import app.render.GlProcessor
import app.reporting.DropReason
import app.sync.CriticalSection
import app.tasks.FailureListener
import app.util.CommonUtils
import app.work.DirectExecutor
import app.work.FlagRunnable
import app.work.GuardedTask
import app.work.MainExecutors
import app.zoom.ZoomValue

import com.google.android.gms.internal.measurement.h4_2

import java.security.GeneralSecurityException
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Adapts a pair of captured objects to several callback interfaces; [kind] selects the behaviour.
 */
class CallbackAdapter(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
   ConfigListener,
   FailureListener,
   CriticalSection,
   DatabaseFunction,
   TransformationInfoListener,
   AsyncTransform
 {

    // Fixes kind 13 so that attachCompleter runs the GlProcessor initialisation.
    constructor(processor: GlProcessor, environment: SurfaceEnvironment) : this(processor, 13, environment)

    // Fixes kind 14 so that attachCompleter runs the DualSurfaceProcessor initialisation.
    constructor(processor: DualSurfaceProcessor, environment: SurfaceEnvironment) : this(processor, 14, environment)

    // Builds an object from the key's value and the captured parameter set through the captured
    // factory; a GeneralSecurityException thrown by create propagates to the caller.
    @Throws(GeneralSecurityException::class)
    fun decrypt(key: KeyMaterial): Any? {
        val factory = first as PrimitiveFactory
        val parameters = second as ParameterSet
        return factory.create(key.getValue(), parameters.getParameters())
    }

    // Chains on a finished previous step: input is the value that step produced, and the returned
    // ResultFuture is what the chain continues with. Kind 15 prepares the session, closes the
    // surface and returns openFuture; kind 17 schedules a delayed completion; kind 19 checks
    // surface results; every other kind starts a still capture.
    override fun apply(input: Any?): ResultFuture {
        return when (kind) {
            15 -> run {
                val sessionController = first as SessionController
                val surface: ManagedSurface = second as SessionSurface
                val v = input as Void?
                sessionController.prepare()
                // The surface is closed after prepare and before openFuture, so the future
                // returned comes from a session whose old surface is already closed.
                surface.close()
                sessionController.openFuture()
            }
            17 -> run {
                val flashController = first as FlashController
                val completerFuture = second as n_2
                val scheduledExecutor = flashController.scheduler
                // 3 seconds become 3000 ms here; that delay, the completer future and the flash
                // controller's scheduler all go into DelayedCompleter.
                val delayMillis = TimeUnit.SECONDS.toMillis(3)
                h4_2.s(DelayedCompleter(0, delayMillis, completerFuture, scheduledExecutor))
            }
            19 -> run {
                val session = first as CaptureSessionBase
                val surfaces = second as ArrayList<*>
                val nullSurfaces = input as List<*>
                CommonUtils.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + nullSurfaces)
                val result: ImmediateResult

                // An empty result list leaves nothing to open with, so the chain fails with
                // IllegalArgumentException instead of opening a session.
                if (nullSurfaces.isEmpty()) {
                    val e = IllegalArgumentException("Unable to open capture session without surfaces")
                    result = ImmediateResult(e, 1)
                } else {
                    // Results line up by index with the surfaces list, so the first null result
                    // names the surface at the same position: for [s0, null, s2] indexOf(null) is
                    // 1 and surfaces[1] is reported as closed. Later nulls are not reported.
                    if (nullSurfaces.contains(null)) {
                        val e2 = SurfaceClosedException("Surface closed", surfaces[nullSurfaces.indexOf(null)] as ManagedSurface)
                        result = ImmediateResult(e2, 1)
                    } else {
                        // The list passes through unchanged only when every entry is non-null.
                        result = FutureUtils.immediateFuture(nullSurfaces)
                    }
                }
                result
            }
            else -> run {
                // Every kind other than 15, 17 and 19 lands here and takes a still capture with
                // settings read from the first CaptureConfig only; further configs are ignored and
                // an empty list throws on the index.
                val captureTask = first as CaptureTask
                val configs = second as ArrayList<*>
                val v = input as Void?
                val controller = captureTask.controller as CaptureController
                // Quality defaults to 100 and rotation to 0 when the option is absent;
                // requireNonNull still throws if retrieve hands back null.
                val boxedQuality = (configs[0] as CaptureConfig).options.retrieve(CaptureConfig.JPEG_QUALITY, 100) as Int?
                Objects.requireNonNull(boxedQuality)
                val quality: Int = boxedQuality!!
                val boxedRotation = (configs[0] as CaptureConfig).options.retrieve(CaptureConfig.ROTATION, 0) as Int?
                Objects.requireNonNull(boxedRotation)
                val rotation: Int = boxedRotation!!
                // With a null processor the capture fails at once with an exception future instead
                // of waiting for the pipeline.
                val processorHandle = (controller.pipeline as ProcessingPipeline).processor
                val future: ResultFuture
                future = if (processorHandle != null) {
                    val renderer = processorHandle.renderer as GlProcessor
                    // The CaptureRequestTask gets the pipeline's GlProcessor renderer together
                    // with the quality and rotation read above.
                    FutureUtils.nonCancellable(h4_2.s(CaptureRequestTask(renderer, quality, rotation)))
                } else {
                    val e = Exception("Failed to take picture: pipeline is not ready.")
                    ImmediateResult(e, 1)
                }
                future
            }
        }
    }

    // Re-evaluates the GL input format on each transformation update. YUV is chosen only when the
    // request's settings require it and the info reports YUV compatibility; for example, settings
    // that need YUV with info that is not compatible give DEFAULT.
    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val processor = first as GlProcessor
        val request = second as SurfaceRequestInfo

        val format: InputFormat =
            if (request.settings.requiresYuv() && info.yuvCompatible) InputFormat.YUV
            else InputFormat.DEFAULT

        val glState = processor.glState
        // The state and thread checks come first, ahead of any change to glState.
        GlChecks.checkState(glState.c as AtomicBoolean, true)
        GlChecks.checkThread(glState.e as Thread)

        // glState.m is called with glState.b only when the stored format differs, so repeated
        // updates that lead to the same format cause no further work.
        if (glState.n as InputFormat != format) {
            glState.n = format
            glState.m(glState.b)
        }
    }

    // Runs a write against the event store; both kinds return null and act only through the store.
    override fun execute(): Any? {
        when (kind) {
            7 -> run {
                val consent = first as com.google.android.gms.internal.consent_sdk.d_2
                val eventIds = second as Iterable<*>

                val store = consent.c as EventStore

                // An empty id collection skips the statement, so no DELETE with an empty IN list
                // is sent.
                if (eventIds.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.joinIds(eventIds)
                    val db = store.getDatabase()
                    db.compileStatement(sql).execute()
                }

                return null
            }
            else -> run {
                val consent = first as com.google.android.gms.internal.consent_sdk.d_2
                val invalidBuckets = second as HashMap<*, *>

                // Each map entry pairs a transport name with a count; each becomes one
                // recordDropped call with that count widened to Long, so an entry "a" to 2 records
                // 2 drops for "a".
                for (entry in invalidBuckets.entries) {
                    val store = consent.i as EventStore
                    val count = (entry.value as Int).toLong()

                    val transportName = entry.key as String

                    store.recordDropped(count, DropReason.INVALID_PAYLOD, transportName)
                }

                return null
            }
        }
    }

    // Forwards to the captured listener, passing the captured source itself rather than the source
    // argument, so the listener sees the ImageSource (kind 2) or CaptureSource (other kinds) that
    // this adapter wraps.
    override fun onConfigured(source: ConfigSource) {
        when (kind) {
            2 -> run {
                val imageSource = first as ImageSource
                val listener = second as ConfigListener
                imageSource.let { self ->
                    listener.onConfigured(self)
                }
            }
            else -> run {
                val captureSource = first as CaptureSource
                val listener = second as ConfigListener
                captureSource.let { self ->
                    listener.onConfigured(self)
                }
            }
        }
    }

    // Logs the exception and then hands the entry's payload to the callback anyway, so a failure
    // still delivers the payload and nothing is rethrown.
    override fun onFailure(e: Exception) {
        val callback = first as ResultCallback
        val entry = second as LogEntry

        Log.d("AppLoggerNative=", e.toString())

        callback.invoke(entry.payload)
    }

    // Starts the work behind a CallbackToFutureAdapter future; the value each kind returns serves
    // as the future's debug label. The completer is passed on to the task or holder that completes
    // the future later.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> run {
                val initializer = first as CameraInitializer
                val context = second as Context
                val executor = initializer.executor

                // The timestamp is taken here, on the calling thread, before the task is queued,
                // and is passed to InitTask together with the same executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()

                executor.execute(InitTask(initializer, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            3 -> run {
                val request = first as SurfaceRequestInfo
                // Nothing runs now: the completer is parked in the reference, and whoever holds
                // the reference completes the future later.
                val reference = second as AtomicReference<Any?>
                reference.set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            6 -> run {
                val executor = first as Executor
                val action = second as Action
                // The flag starts false and is shared by the cancellation listener and the queued
                // GuardedTask; that shared flag is the only link between the two.
                val atomicBoolean = AtomicBoolean(false)

                // The listener is registered before the task is queued, so it is already in place
                // when the task can first run.
                completer.addCancellationListener(FlagRunnable(atomicBoolean, 1), DirectExecutor.INSTANCE)

                executor.execute(GuardedTask(atomicBoolean, completer, action, 1))

                // VoidResult.VALUE is returned as the label here instead of a descriptive string.
                return VoidResult.VALUE
            }
            // Kinds 13 and 14 differ only in the processor type; both submit the same style of
            // initialisation and return the same label.
            13 -> run {
                val processor = first as GlProcessor
                val environment = second as SurfaceEnvironment

                processor.submit(
                    e_2(processor, environment, completer),
                    com.google.firebase.crashlytics.internal.concurrency.c_2(5)
                )
                return "Init GlRenderer"
            }
            14 -> run {
                val processor = first as DualSurfaceProcessor
                val environment = second as SurfaceEnvironment

                processor.submit(
                    e_2(processor, environment, completer),
                    com.google.firebase.crashlytics.internal.concurrency.c_2(5)
                )

                return "Init GlRenderer"
            }
            16 -> run {
                val flashController = first as FlashController
                val reference = second as AtomicReference<*>

                // The on-screen flash work is queued on the main thread executor, not on the flash
                // controller's own scheduler.
                val executor = MainExecutors.mainThread()

                executor.execute(
                    e_2(
                        flashController,
                        reference,
                        completer,
                        26
                    )
                )

                return "OnScreenFlashStart"
            }
            18 -> run {
                val focusController = first as FocusController
                val action = second as MeteringAction
                // Focus and metering run on the focus controller's own executor, with the
                // completer and the metering action handed to the queued task.
                focusController.executor.execute(
                    e_2(
                        focusController,
                        completer,
                        action,
                        27
                    )
                )
                return "startFocusAndMetering"
            }
            else -> run {
                // Remaining kinds set a zoom ratio; the zoom control's executor has to be a
                // SequentialExecutor or the cast throws.
                val zoomControl = first as ZoomControl
                val zoomValue = second as ZoomValue
                (zoomControl.executor as SequentialExecutor).execute(
                    e_2(
                        zoomControl,
                        completer,
                        zoomValue,
                        28
                    )
                )
                return "setZoomRatio"
            }
        }
    }

    // Runs inside a database callback with the open SQLiteDatabase as input. Kind 9 prunes events
    // that reached the attempt limit; the other kind loads a batch of events with their metadata
    // attached.
    override fun applyToDatabase(input: Any?): Any? {
        when (kind) {
            9 -> run {
                val databaseHelper = first as EventStore

                val statement = second as String

                val db = input as SQLiteDatabase

                // The captured statement runs first, before the retry pruning below.
                db.compileStatement(statement).execute()

                // Counting happens before the delete at the end, since afterwards the rows are
                // gone; for example, three events for transport "a" with 16, 17 and 20 attempts
                // yield one row (3, "a") and one recordDropped(3, MAX_RETRIES_REACHED, "a").
                val query = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"

                val cursor = db.rawQuery(query, null)

                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)

                        databaseHelper.recordDropped(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    // Closed in finally so the cursor is released even if recordDropped throws.
                    cursor.close()
                }

                // Uses the same attempt threshold as the count query above.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()

                return null
            }
            else -> run {
                val databaseHelper = first as EventStore
                val context = second as app.events.EventContext

                val db = input as SQLiteDatabase

                // The batch limit covers all priorities together: events of the context's own
                // priority are loaded first, and the rest of the limit is filled from the other
                // priorities.
                val batchSize = databaseHelper.config.loadBatchSize

                val registeredEventEntities = databaseHelper.loadEvents(db, context, batchSize)

                // Fill the remaining batch with events of the other priorities
                for (priority in EventPriority.values()) {
                    if (priority == context.priority) {
                        continue
                    }

                    // With a batch size of 100 and 60 events loaded so far, the next priority may
                    // add up to 40; once the list reaches 100, remaining is 0 and the loop stops.
                    val remaining = batchSize - registeredEventEntities.size

                    if (remaining <= 0) {
                        break
                    }

                    val withPriority = context.withPriority(priority)

                    // addAll requires the list from loadEvents to be mutable; it is also changed
                    // in place below through iterator.set.
                    registeredEventEntities.addAll(databaseHelper.loadEvents(db, withPriority, remaining))

                }


                val contextMap: MutableMap<Long, MutableSet<MetadataEntry>> = HashMap()

                // Builds the WHERE clause from the loaded ids, comma separated, so ids 4, 7 and 9
                // give "event_id IN (4,7,9)".
                val stringBuilder = StringBuilder("event_id IN (")

                for (i in 0..<registeredEventEntities.size) {
                    stringBuilder.append(registeredEventEntities[i].id)
                    if (i < registeredEventEntities.size - 1) {
                        stringBuilder.append(',')
                    }
                }
                stringBuilder.append(')')

                val cursor =
                    db.query(
                        "event_metadata",
                        arrayOf<String?>("event_id", "name", "value"),
                        stringBuilder.toString(),
                        null,
                        null,
                        null,
                        null
                    )

                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // Metadata rows are grouped by event id into one set per event, created on
                        // the first row seen for that id.
                        var contextSet = contextMap[eventId]
                        if (contextSet == null) {
                            contextSet = HashSet()
                            contextMap[eventId] = contextSet
                        }
                        contextSet.add(MetadataEntry(
                            cursor.getString(1),
                            cursor.getString(2)
                        ))
                    }
                } finally {
                    cursor.close()
                }

                val iterator = registeredEventEntities.listIterator()
                while (iterator.hasNext()) {
                    val registeredEvent = iterator.next()
                    val id = registeredEvent.id
                    // Events with no metadata rows keep the object loadEvents returned.
                    if (!contextMap.containsKey(id)) {
                        continue
                    }

                    // Each metadata entry is added through the event's builder, and the list entry
                    // is then replaced by a PersistedEvent that keeps the same id and context but
                    // carries the rebuilt event.
                    val eventBuilder = registeredEvent.event.toBuilder()

                    for (entry in contextMap[id]!!)  {

                        val key = entry.key
                        val value = entry.value

                        eventBuilder.addMetadata(key, value)

                    }

                    val eventContext = registeredEvent.context
                    val value = eventBuilder.build()
                    // iterator.set replaces in place, so the list keeps its order and size.
                    iterator.set(PersistedEvent(
                        id,
                        eventContext,
                        value
                    ))
                }

                // Returns the same list that was loaded, now with metadata attached wherever any
                // existed.
                return registeredEventEntities
            }
        }
    }

}
