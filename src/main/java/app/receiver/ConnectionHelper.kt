/*
 * Wraps several unrelated jobs in one class, chosen by the constructor used: most share the
 * untyped holder, receiver and context fields and cast them back when a method runs. The
 * single-Int constructor with any value but 4 sets up a ScreenStateReceiver for screen on, screen
 * off and user-present broadcasts, which register and unregister manage. The looper-and-factory
 * constructor prepares two handlers for scheduleNotify. The async-listener constructor builds a
 * pv0 client whose onConnected sends one request and then disconnects through flushPending. Mode 4
 * only stores values that toString prints as JSON configuration text.
 */
package app.receiver

import adsconfig.AdsConfig

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Parcel

import callbacks.HelperCallback

import com.google.android.gms.internal.ads.al
import com.google.android.gms.internal.ads.c6_2
import com.google.android.gms.internal.ads.e30
import com.google.android.gms.internal.ads.gr0
import com.google.android.gms.internal.ads.ko0
import com.google.android.gms.internal.ads.lv0
import com.google.android.gms.internal.ads.ov0
import com.google.android.gms.internal.ads.pv0
import com.google.android.gms.internal.ads.sq0
import com.google.android.gms.internal.ads.sv0
import com.google.android.gms.internal.ads.tg
import com.google.android.gms.internal.ads.vg
import com.google.android.gms.internal.ads.vt

import gmsclient.ClientConnectionCallbacks
import gmsclient.ClientConnectionFailedListener
import gmsclient.ServiceClient

import gmscommon.ConnectionStatus

import java.util.Objects
import java.util.WeakHashMap

import kotlinx.serialization.json.ClassDiscriminatorMode

/**
 * Implements both connection listener interfaces so that mode 2 can pass this instance twice to
 * the pv0 client.
 */
class ConnectionHelper : ClientConnectionCallbacks, ClientConnectionFailedListener {
    /**
     * The looper and async-listener constructors fix this at 1 and 2, and the context-and-callback
     * one at 3; the single-Int constructor stores the caller's value, and only 4 changes toString.
     */
    val mode: Int

    var registered = false
    var useWeakMap = false
    /**
     * What these hold depends on the constructor, and every method casts them, so calling a method
     * meant for another mode throws ClassCastException.
     */
    val holder: Any?
    val receiver: Any?
    var context: Any? = null


    constructor(mode: Int) {
        this.mode = mode
        // Each mode-4 value later appears in toString: registered as explicitNulls, receiver as
        // prettyPrintIndent, holder as classDiscriminator, useWeakMap as useAlternativeNames and
        // context as classDiscriminatorMode.
        when (mode) {
            4 -> {
                this.registered = true
                this.receiver = "    "
                this.holder = "type"
                this.useWeakMap = true
                this.context = ClassDiscriminatorMode.POLYMORPHIC
            }
            else -> {
                this.registered = false
                this.holder = WeakHashMap<Any, Any>()
                this.receiver = ScreenStateReceiver(this, 0)
            }
        }
    }

    constructor(context: Context, dataLooper: Looper, handlerFactory: c6_2) {
        mode = 1
        this.receiver = vt(18, context.applicationContext, false)
        // The factory is called twice: holder gets the data-looper result and context the
        // main-looper result, and scheduleNotify casts both to ko0.
        this.holder = handlerFactory.y(dataLooper, null)
        this.context = handlerFactory.y(Looper.getMainLooper(), null)
    }

    constructor (
        context: Context,
        asyncServiceLooper: Looper,
        asyncListener: lv0
    ) {
        mode = 2
        // A fresh object serves only as the lock that flushPending and onConnected synchronize on.
        this.context = Any()
        this.registered = false
        this.useWeakMap = false
        this.holder = asyncListener
        this.receiver = pv0(context, asyncServiceLooper, this, this, 12800000)
    }


    constructor(context: Context, size: String?, callback: HelperCallback, registered: Boolean, useWeakMap: Boolean) {
        mode = 3
        this.context = context
        receiver = size
        holder = callback
        this.registered = registered
        this.useWeakMap = useWeakMap
    }

    fun flushPending() {
        // Locks on context, which is non-null only in modes 1 to 4; in the screen-receiver mode it
        // stays null until register runs, so the !! throws before then.
        synchronized(context!!) {
            val client: ServiceClient = receiver as pv0
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect()
            }
            // Runs whether or not a disconnect happened.
            Binder.flushPendingCommands()
        }
    }

    fun setEnabled(enabled: Boolean) {
        // Acts only on a real change, so setEnabled(true) twice notifies at most once, and not at
        // all before registered is true.
        if (useWeakMap != enabled) {
            useWeakMap = enabled
            if (registered) {
                scheduleNotify(true, enabled)
            }
        }
    }

    fun scheduleNotify(
        restartPlayingAfterRefresh: Boolean,
        isFirstConditionChange: Boolean
    ) {
        val playerInstance = holder as ko0
        // With both flags true, a single sq0 goes to the holder handler and no delayed task is
        // made; any other pair posts an e30 task on context's handler after 1000 ms and sends a
        // gr0 carrying that same task to the holder handler.
        if (restartPlayingAfterRefresh && isFirstConditionChange) {
            playerInstance.e(sq0(0, this, restartPlayingAfterRefresh, isFirstConditionChange))
            return
        }
        val delegate = receiver as vt
        Objects.requireNonNull(delegate)
        val delayedTask = e30(delegate, 28)
        (context as ko0).a.postDelayed(delayedTask, 1000L)
        playerInstance.e(
            gr0(
                this,
                delayedTask,
                restartPlayingAfterRefresh,
                isFirstConditionChange
            )
        )
    }

    @Synchronized
    fun register(context: Context) {
        if (!registered) {
            // Keeps the passed context if applicationContext is null.
            this.context = context.applicationContext.takeIf { it != null } ?: context
            al.a(this.context as Context)
            // Overwritten from the config flag on each first registration, replacing any earlier
            // setEnabled value.
            useWeakMap = AdsConfig.instance.flags.a(al.z4) as Boolean
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(Intent.ACTION_USER_PRESENT)
            val isSAndTriggerEnabled = AdsConfig.instance.flags.a(al.kc) as Boolean
            // RECEIVER_NOT_EXPORTED is applied only on API 33 and later when the config flag allows
            // it.
            if (isSAndTriggerEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (this.context as Context).registerReceiver(
                    receiver as ScreenStateReceiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                (this.context as Context).registerReceiver(receiver as ScreenStateReceiver, intentFilter)
            }
            // Set only after registerReceiver returns, and @Synchronized makes the check and this
            // write atomic, so concurrent calls register once.
            registered = true
        }
    }

    override fun onConnected() {
        synchronized(context!!) {
            // Also acts as a once-only guard, so a second onConnected does nothing.
            if (!useWeakMap) {
                useWeakMap = true
                try {
                    // Builds an ov0 from the listener's b() value and 1, writes it into the parcel
                    // from I0, then hands the parcel to P1 with code 2.
                    val service: tg = (receiver as pv0).n() as sv0
                    val request = ov0((holder as lv0).b(), 1)
                    val parcel: Parcel = service.I0()
                    vg.c(parcel, request)
                    service.P1(parcel, 2)
                } catch (e: Exception) {
                } finally {
                    // Disconnects whether the call succeeded or threw.
                    flushPending()
                }
            }
        }
    }


    @Synchronized
    fun unregister(context: Context, receiver: ScreenStateReceiver) {
        // When true, the receiver is only removed from the holder map and unregisterReceiver is
        // not called.
        if (useWeakMap) {
            (holder as WeakHashMap<Any, Any>).remove(receiver)
        } else {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * No action is taken on suspension.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * No action is taken on failure.
     */
    override fun onConnectionFailed(result: ConnectionStatus) {
    }


    override fun toString(): String {
        return when (this.mode) {
            4 -> "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=false, isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=${registered}, prettyPrintIndent='${receiver}', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='${holder}', allowSpecialFloatingPointValues=false, useAlternativeNames=${useWeakMap}, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=${context})"
            else -> super.toString()
        }
    }
}
