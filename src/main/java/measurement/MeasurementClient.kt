/*
 * Turns the callback-based MeasurementManager calls into suspend functions: each call passes a
 * ContinuationOutcomeReceiver wrapping the coroutine's continuation, and the coroutine stays
 * suspended until that receiver resumes it. getMeasurementApiStatus returns the resumed value.
 * registerSource and registerTrigger wait the same way but then return Unit. getTopics,
 * deleteRegistrations and registerWebSource throw inside the suspend block, and execute runs a tw0
 * block in a child scope.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent

import com.google.android.gms.internal.ads.tw0

import outcome.ContinuationOutcomeReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every method is open, so a subclass can replace any single call, and all of them share the one
 * measurementManager.
 */
abstract class MeasurementClient(val measurementManager: MeasurementManager) {

    open suspend fun getTopics(request: TopicsRequest): Any? {
        return suspendCancellableCoroutine<Any?> {
            // This request cannot be converted and always fails.
            throw NullPointerException()
        }
    }

    open suspend fun getMeasurementApiStatus(): Any? {
        // Whatever value ContinuationOutcomeReceiver resumes the continuation with is returned
        // unchanged.
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(
                CallbackExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Any? {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                CallbackExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
        // The resumed value is discarded, so callers get Unit once the registration has resumed
        // the coroutine.
        return Unit
    }

    open suspend fun execute(request: ExecutionRequest): Any? {
        // coroutineScope returns only after the tw0 block and any children it launches finish, and
        // request is never passed into that block.
        coroutineScope(tw0(this, null, 2) as suspend CoroutineScope.() -> Any?)
        return Unit
    }

    open suspend fun registerTrigger(triggerUri: Uri): Any? {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerTrigger(triggerUri, CallbackExecutor(0), ContinuationOutcomeReceiver(continuation))
        }
        return Unit
    }

    open suspend fun deleteRegistrations(request: DeletionRequest): Any? {
        return suspendCancellableCoroutine<Any?> {
            // This request cannot be converted and always fails.
            throw NullPointerException()
        }
    }

    open suspend fun registerWebSource(request: WebSourceRequest): Any? {
        return suspendCancellableCoroutine<Any?> {
            // This request cannot be converted and always fails.
            throw NullPointerException()
        }
    }
}
