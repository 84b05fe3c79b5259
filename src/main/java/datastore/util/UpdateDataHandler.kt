/*
 * Acts as one-argument callback whose job is picked by tag, with target and argument holding
 * different types per tag. Tag 0 completes a completer from a finished deferred or its error; tag
 * 1 sends Unit on a channel when the given name matches a file's name; any other tag runs a
 * callback, closes a channel and fails every queued update.
 */
package datastore.util

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.p_2
import androidx.fragment.app.c1_2

import datastore.UpdateMessage

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

class UpdateDataHandler(
    val target: Any?,
    val tag: Int,
    val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (tag) {
            0 -> {
                // Passes the outcome of the finished deferred on to the completer
                val e = param as Throwable?
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (e != null) {
                    if (e is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(e)
                    }
                } else {
                    // getCompleted throws unless the deferred has finished, so this branch assumes
                    // it runs after completion with a null cause.
                    completer.set((argument as Deferred<*>).getCompleted())
                }
                return Unit
            }
            1 -> {
                // Compares against the bare file name, so "a.pb" matches a File at "/x/a.pb" but
                // "/x/a.pb" does not.
                if ((param as String) == (target as File).name) {
                    val channel = argument as SendChannel<Unit>
                    // Falls back to a blocking send when the channel cannot take the element right away
                    if (channel.trySend(Unit).isFailure) {
                        // Blocks the calling thread until the send finishes, and runCatching
                        // swallows a failed send, for example on a closed channel.
                        runBlocking(EmptyCoroutineContext) {
                            runCatching { channel.send(Unit) }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val e = param as Throwable?
                (target as p_2).invoke(e)
                val channel = (argument as c1_2).z as Channel<*>
                // Closing with the same cause stops new sends; already buffered messages can still
                // be received.
                channel.close(e)
                // Fails every update that is still waiting in the queue
                while (true) {
                    // The loop ends once tryReceive finds nothing and getOrNull yields null.
                    val message = channel.tryReceive().getOrNull() ?: break
                    (message as UpdateMessage).completion.completeExceptionally(
                        e ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                return Unit
            }
        }
    }
}
