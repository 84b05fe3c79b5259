/*
 * Implements many single-method callback interfaces with one class. Each instance holds an untyped
 * delegate and an integer kind. Each interface method casts the delegate to the type it expects,
 * and where several behaviours share a method it switches on kind to pick one. A delegate of the
 * wrong type for its kind fails with ClassCastException only when the callback fires. The paths
 * cover posting gzip-compressed JSON over HTTP, event-store maintenance and scheduling, camera
 * frame and capture-error handling, completer wiring for shutdown futures, and forwarding of task,
 * key-event and view-visit callbacks.
 */
package app.imageanalysis;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.util.ViewUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of many callback interfaces; the kind selects
 * what is done with the delegate.
 */
public final class DispatchAdapter implements CallbackToFutureAdapter.Resolver, camera.FrameAvailableListener,
        Deferred.DeferredHandler, tasks.TaskContinuation, BasicMessageChannel.Reply, functional.Mapper,
        tasks.TaskCompleteListener, ViewUtils.ViewVisitor, tasks.TaskSuccessListener, guard.CriticalSection,
        factories.ResponseFactory {
    /**
     * Read only by methods that switch on it. Values that match no case fall to that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Its required type depends on the method and kind, and it is cast on every call rather than
     * checked at construction.
     */
    public final Object delegate;

    public DispatchAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Ignores the request and returns the delegate itself, so every call yields the same response
     * object.
     */
    @Override
    public Object getResult(results.Request continuation) {
        return (results.Response) delegate;
    }

    /**
     * Expects the input to be a Long key and returns the record store's lookup for it. Any other
     * input type throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        return ((records.RecordStore) delegate).lookup((Long) input);
    }

    /**
     * Posts one request and reduces the outcome to a status code, an optional redirect URL and a
     * delay. The holder's first slot is the URL, the second is the payload to encode, and the
     * third is an optional API key. Write failures become 400 or 500 results, but an IOException
     * while reading the status or body still propagates.
     */
    public b7_2 sendRequest(data.ValueHolder request) throws IOException {
        backend.TransportBackend transportBackend = (backend.TransportBackend) this.delegate;
        URL url = (URL) request.first;
        String apiKey = (String) request.third;
        // INFO lines are written only when this tag is loggable at INFO.
        String TAG = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is a fixed 30 seconds, while the read timeout comes from the
        // backend's configuration.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(transportBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the 301, 302 and 307 branch below can hand
        // the Location back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body is gzip-compressed on write and a gzip response is accepted, matching the
        // GZIPOutputStream below and the conditional decoding further down.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        // Without a key, the request is sent without the key header.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            // The resource block closes the gzip stream, which finishes the compressed body,
            // before getResponseCode is called below.
            try (OutputStream os = connection.getOutputStream();
                 OutputStream gzipStream = new GZIPOutputStream(os)) {
                transportBackend.encoder.encode((requests.RequestPayload) request.second,
                        new BufferedWriter(new OutputStreamWriter(gzipStream)));
            }
        } catch (ConnectException | UnknownHostException e) {
            // An unreachable host or refused connection maps to status 500 with no redirect and
            // zero delay.
            logging.LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new b7_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            logging.LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new b7_2(400, null, 0L);
        }
        int statusCode = connection.getResponseCode();
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, String.format("Status Code: %d", statusCode));
        }
        logging.LogUtil.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        logging.LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only these three codes count as redirects, and the Location header becomes the returned
        // URL.
        if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            String location = connection.getHeaderField("Location");
            return new b7_2(statusCode, new URL(location), 0L);
        }
        // Any other non-200 status, including other 3xx codes, returns without reading the body.
        if (statusCode != 200) {
            return new b7_2(statusCode, null, 0L);
        }
        try (InputStream is = connection.getInputStream();
             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(is) : is) {
            // Only the parsed delay is kept from a successful body. For example, status 200 with a
            // parsed delay of 5000 yields (200, null, 5000).
            long delay = requests.ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).delayMillis;
            return new b7_2(statusCode, null, delay);
        }
    }

    /**
     * Runs one database job chosen by kind, each in its own transaction. A transaction commits
     * only if every statement before setTransactionSuccessful succeeds. Any exception ends it
     * without committing and propagates to the caller.
     */
    @Override
    public Object executeDbOperation() {
        switch (this.kind) {
            // Clears every dropped-event counter and stamps the last metrics upload time with the
            // store clock's current value. Both changes sit in one transaction, so they commit
            // together or not at all.
            case 22: {
                persistence.EventDatabase store = (persistence.EventDatabase)
                        ((com.google.android.gms.internal.consent_sdk.d_2) this.delegate).i;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    String action = "DELETE FROM log_event_dropped";
                    db.compileStatement(action).execute();
                    String update = "UPDATE global_log_event_state SET last_metrics_upload_ms=";
                    long now = store.clock.getTime();
                    // The time is appended as a literal number, so 1700 gives
                    // last_metrics_upload_ms=1700. With no WHERE clause, every state row is
                    // updated.
                    action = update + now;
                    db.compileStatement(action).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            // Reads all dropped-event rows into a metrics report through a row mapper built from
            // the store, the map and the builder.
            case 23: {
                persistence.EventDatabase database = (persistence.EventDatabase) this.delegate;
                androidx.fragment.app.c1_2 builder = new androidx.fragment.app.c1_2(22, false);
                builder.y = null;
                builder.x = new ArrayList<>();
                builder.z = null;
                builder.A = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase db = database.getDatabase();
                db.beginTransaction();
                metrics.MetricsReport output;
                try {
                    String query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                    Cursor cursor = db.rawQuery(query, new String[0]);
                    com.google.firebase.crashlytics.internal.concurrency.a_2 mapper =
                            new com.google.firebase.crashlytics.internal.concurrency.a_2(database, map, builder, 7);
                    // The transaction is marked successful only after readCursor returns and its
                    // result casts to a metrics report.
                    output = (metrics.MetricsReport) persistence.EventDatabase.readCursor(cursor, mapper);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return output;
            }
            // Removes events older than the configured maximum age. It first records each
            // transport's count of such events as dropped with reason MESSAGE_TOO_OLD, then
            // deletes them and returns the deleted row count. For example, now 10000 and maxAge
            // 3000 give cutoff 7000, so events stamped before 7000 are counted and removed.
            case 24: {
                persistence.EventDatabase database = (persistence.EventDatabase) this.delegate;
                long now = database.clock.getTime();
                long maxAge = database.config.maxAgeMillis;
                long cutoff = now - maxAge;
                SQLiteDatabase db = database.getDatabase();
                db.beginTransaction();
                int rows;
                try {
                    // The same argument array bounds both the count query and the delete, so
                    // within this transaction the recorded counts match the rows removed.
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            database.recordDroppedEvents(count, metrics.DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a count
                        // throws.
                        cursor.close();
                    }
                    rows = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return rows;
            }
            // Finds every transport context that still has stored events and asks the work
            // scheduler to schedule each one. Reading happens inside a transaction, and scheduling
            // happens only after it ends.
            default: {
                androidx.fragment.app.c1_2 scheduler = (androidx.fragment.app.c1_2) this.delegate;
                SQLiteDatabase db = ((persistence.EventDatabase) scheduler.y).getDatabase();
                db.beginTransaction();
                ArrayList schedules;
                try {
                    // The join on events plus distinct keeps one row per context that owns at
                    // least one event, so contexts without events are never scheduled.
                    Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        schedules = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            data.ValueHolder contextBuilder = runtime.BackendContext.builder();
                            String name = cursor.getString(1);
                            contextBuilder.setName(name);
                            int priority = cursor.getInt(2);
                            // The stored integer is turned back into a priority value through
                            // PriorityCodes.
                            contextBuilder.third = util.PriorityCodes.valueOf(priority);
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 and decoded with the default flags. A
                            // null column stays null.
                            contextBuilder.second = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            schedules.add(contextBuilder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // These schedule calls run after endTransaction, so none of them happens inside
                // the database transaction. Every context gets the same fixed arguments.
                for (Object obj : schedules) {
                    runtime.BackendContext context = (runtime.BackendContext) obj;
                    ((scheduling.WorkScheduler) scheduler.z).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Kind 1 counts the image under the reader's lock and then hands the reader over. Any other
     * kind acquires the latest frame and passes it to the processor, or reports a failure to the
     * current capture request.
     */
    @Override
    public void onImageAvailable(camera.FrameReader imageReader) {
        switch (kind) {
            case 1: {
                ImageQueueReader reader = (ImageQueueReader) this.delegate;
                // Only the counter increment is guarded; handleImage runs after the lock is
                // released.
                synchronized (reader.lock) {
                    ++reader.imageCount;
                }
                reader.handleImage(imageReader);
                return;
            }
            default: {
                core.FrameProcessor frameProcessor = (core.FrameProcessor) delegate;
                try {
                    // A null image and an IllegalStateException from this call lead to the same
                    // error reporting. Only the exception path attaches a cause.
                    FrameImage image = imageReader.acquireLatestImage();
                    if (image != null) {
                        frameProcessor.process(image);
                    } else {
                        capture.CaptureRequest request = (capture.CaptureRequest) frameProcessor.currentRequest;
                        if (request != null) {
                            int requestId = request.requestId;
                            CaptureException error = new CaptureException(2, "Failed to acquire latest image", null);
                            Threads.checkThread();
                            // The current request is read again and its id compared, so the error
                            // goes only to the request that was current when acquisition failed.
                            // If another request has replaced it, nothing is reported.
                            capture.CaptureRequest current = (capture.CaptureRequest) frameProcessor.currentRequest;
                            if (current != null && current.requestId == requestId) {
                                capture.CapturePipeline pipeline = current.pipeline;
                                capture.CaptureQueue queue = pipeline.queue;
                                Threads.checkThread();
                                // An aborted pipeline gets no report.
                                boolean aborted = pipeline.aborted;
                                if (!aborted) {
                                    Threads.checkThread();
                                    int pending = queue.pendingCount;
                                    // A pending count above zero is reduced by one and the queue
                                    // callback fires afterwards. At zero, a kind 29 TaskRunnable
                                    // carrying the error is posted to the queue's executor
                                    // instead. For example, pending 2 becomes 1 and queueCallback
                                    // fires, while pending 0 stays 0 and the task is posted.
                                    boolean hadLeft = pending > 0;
                                    if (hadLeft) {
                                        queue.pendingCount = pending - 1;
                                    }
                                    if (!hadLeft) {
                                        Threads.checkThread();
                                        queue.executor.execute(new TaskRunnable(queue, 29, error));
                                    }
                                    // In both branches the pipeline is marked done and then the
                                    // error callback runs, before any queue callback.
                                    pipeline.markDone();
                                    pipeline.errorCallback.accept(error);
                                    if (hadLeft) {
                                        pipeline.queueCallback.accept(queue);
                                    }
                                }
                            }
                        }
                    }
                } catch (IllegalStateException ex) {
                    // Same reporting as the null-image path, but with the thrown exception
                    // attached as the cause.
                    capture.CaptureRequest request = (capture.CaptureRequest) frameProcessor.currentRequest;
                    if (request != null) {
                        int requestId = request.requestId;
                        CaptureException error = new CaptureException(2, "Failed to acquire latest image", ex);
                        Threads.checkThread();
                        capture.CaptureRequest current = (capture.CaptureRequest) frameProcessor.currentRequest;
                        if (current != null && current.requestId == requestId) {
                            capture.CapturePipeline pipeline = current.pipeline;
                            capture.CaptureQueue queue = pipeline.queue;
                            Threads.checkThread();
                            boolean aborted = pipeline.aborted;
                            if (!aborted) {
                                Threads.checkThread();
                                int pending = queue.pendingCount;
                                boolean hadLeft = pending > 0;
                                if (hadLeft) {
                                    queue.pendingCount = pending - 1;
                                }
                                if (!hadLeft) {
                                    Threads.checkThread();
                                    queue.executor.execute(new TaskRunnable(queue, 29, error));
                                }
                                pipeline.markDone();
                                pipeline.errorCallback.accept(error);
                                if (hadLeft) {
                                    pipeline.queueCallback.accept(queue);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 4 passes the provider to the native-component proxy's static handler. Every other kind
     * passes it to the remote-config proxy's handler, with the delegate as the listener.
     */
    @Override
    public void handle(Provider provider) {
        switch (kind) {
            case 4:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) delegate, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) delegate, provider);
                return;
        }
    }

    /**
     * Each kind forwards the delegate and the finished task to a static continuation in the
     * matching helper. Checked exceptions from those helpers propagate to the caller.
     */
    @Override
    public Object then(tasks.PendingTask task) throws InterruptedException, ExecutionException, JSONException {
        switch (kind) {
            case 6:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) delegate, task);
            case 7:
                return Utils.a((CountDownLatch) delegate, task);
            case 8:
                return CrashlyticsWorker.d((Runnable) delegate, task);
            default:
                return CrashlyticsWorker.e((tasks.TaskSupplier) delegate, task);
        }
    }

    /**
     * Stores or schedules the completer according to kind and returns a label for the future. The
     * future's value is set later by whichever object receives the completer.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            // Shuts down the camera runtime. The worker is quit, the registry's cameras are
            // released, and a kind 1 TaskRunnable resolves the completer once the registry's
            // deinit future finishes.
            case 0: {
                CameraRuntime cameraRuntime = (CameraRuntime) this.delegate;
                cameraRuntime.worker.quit();
                camera.CameraRegistry registry = cameraRuntime.repository;
                futures.CompletionFuture deinitFuture;
                synchronized (registry.lock) {
                    // With no cameras, an existing deinit future is reused. If there is none, an
                    // already-done future is used, so the shutdown completes right away.
                    if (registry.cameras.isEmpty()) {
                        deinitFuture = registry.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = futureutil.ImmediateFuture.DONE;
                        }
                    } else {
                        // With cameras present, one deinit future is created lazily through a kind
                        // 17 adapter, which stores its completer on the registry, and later calls
                        // reuse it.
                        androidx.concurrent.futures.n_2 future = registry.deinitFuture;
                        if (future == null) {
                            future = h4_2.s(new DispatchAdapter(registry, 17));
                            registry.deinitFuture = future;
                        }
                        // Cameras are copied into the releasing set, and each release gets a
                        // listener holding the registry and that camera. The map is cleared only
                        // after every listener is attached, all while holding the registry lock.
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (camera.ManagedCamera managedCamera : (Collection<camera.ManagedCamera>) registry.cameras.values()) {
                            managedCamera.release().addListener(new runnables.ActionRunnable(registry, 3, managedCamera),
                                    executors.ExecutorProvider.executor());
                        }
                        registry.cameras.clear();
                        deinitFuture = future;
                    }
                }
                // The completing task runs on the runtime's executor after deinit finishes.
                deinitFuture.addListener(new TaskRunnable(cameraRuntime, 1, completer), cameraRuntime.executor);
                return "CameraX shutdownInternal";
            }
            // Release runs on the audio source's own executor, and the kind 7 TaskRunnable
            // receives the completer.
            case 2: {
                audio.AudioInput source = (audio.AudioInput) this.delegate;
                source.executor.execute(new TaskRunnable(source, 7, completer));
                return "AudioSource-release";
            }
            // The future completes when the job completes, through a completion callback that
            // holds both the completer and the job.
            case 3: {
                coroutines.CoroutineJob job = (coroutines.DeferredValue) this.delegate;
                job.invokeOnCompletion(new adapters.CompleterCallback(completer, 0, job));
                return "Deferred.asListenableFuture";
            }
            // Only stores the completer on the registry under its lock; the future stays pending
            // until the registry uses it.
            case 17: {
                camera.CameraRegistry registry = (camera.CameraRegistry) this.delegate;
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 18: {
                data.ValueHolder holder = (data.ValueHolder) this.delegate;
                executors.ExecutorProvider.fetchExecutor().execute(new runnables.ActionRunnable(holder, 8, completer));
                // The label combines the holder's string form with the uptime at queueing, for
                // example "... [fetch@123456]".
                return holder + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            // Stores the completer on the surface future; the label carries that object's hash
            // code.
            case 26: {
                surface.SurfaceFuture surfaceFuture = (surface.SurfaceFuture) delegate;
                surfaceFuture.completer = completer;
                return "SettableFuture hashCode: " + surfaceFuture.hashCode();
            }
            // Any other kind stores the completer as the output surface's close completer.
            default:
                ((surface.OutputSurface) this.delegate).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * Kind 20 reports the finished task through a void result; any other kind reports it through a
     * value result.
     */
    @Override
    public void onComplete(tasks.PendingTask input) {
        switch (kind) {
            case 20:
                FlutterFirebaseCorePlugin.h((GeneratedAndroidFirebaseCore.VoidResult) delegate, input);
                return;
            default:
                FlutterFirebaseCorePlugin.o((GeneratedAndroidFirebaseCore.Result) delegate, input);
                return;
        }
    }

    /**
     * Passes the success value straight to the delegate callback without consulting kind.
     */
    @Override
    public void onSuccess(Object result) {
        ((callbacks.ResultCallback) this.delegate).invoke(result);
    }

    /**
     * A null message, or a JSONException while reading it, leaves handled false, and the callback
     * then reports the key as unhandled. A non-null message that is not a JSONObject throws
     * ClassCastException before the callback runs.
     */
    @Override
    public void reply(Object message) {
        core.KeyEventHandler handler = (core.KeyEventHandler) this.delegate;
        boolean handled = false;
        if (message != null) {
            try {
                JSONObject decoded = (JSONObject) message;
                // getBoolean throws JSONException when the key is missing or its value cannot be
                // read as a boolean, which is caught below.
                handled = decoded.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((keys.KeyEventCallback) handler.callback).onKeyEventHandled(handled);
    }

    /**
     * The delegate must be a Class array, and the visit result comes from the view utility's
     * static check against the host view.
     */
    @Override
    public boolean run(View host) {
        return ViewUtils.b((Class[]) this.delegate, host);
    }
}
