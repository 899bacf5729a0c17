// Stand-in for the me.simple.ktx.eventbus part of the me.simple.ktx library (not served by any registry): only the members this app calls.
package me.simple.ktx.eventbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/** Registers [owner] now and unregisters it when its lifecycle reaches ON_DESTROY. */
fun EventBus.registerOnCreate(owner: LifecycleOwner) {
    if (!isRegistered(owner)) register(owner)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(source: LifecycleOwner) {
            unregister(owner)
        }
    })
}

fun postEvent(event: Any) = EventBus.getDefault().post(event)

@JvmName("postThis")
fun Any.postEvent() = EventBus.getDefault().post(this)

fun postStickyEvent(event: Any) = EventBus.getDefault().postSticky(event)
