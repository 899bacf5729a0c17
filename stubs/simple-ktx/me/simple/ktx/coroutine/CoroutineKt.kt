// Stand-in for the me.simple.ktx.coroutine part of the me.simple.ktx library (not served by any registry): only the members this app calls.
package me.simple.ktx.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in the owner's lifecycle scope (callers are created owners), so it is cancelled at ON_DESTROY. */
fun LifecycleOwner.launchOnCreate(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context, block = block)
