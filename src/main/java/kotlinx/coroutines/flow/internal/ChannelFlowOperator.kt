/*
 * Base for flow operators that read the upstream flow j and emit through a collector supplied by
 * the subclass's k. When no channel is required, collect runs k inline: directly if the context is
 * unchanged, or undispatched in the merged context if only non-dispatcher elements differ.
 * Otherwise ChannelFlow's own collect creates a channel, whose producer calls collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>
internal constructor(
    @JvmField protected val j: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path: creating a channel is optional here
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val consumeContext = coroutineContext
            val newContext = consumeContext.newCoroutineContext(context)
            // If merging adds nothing, k runs in the caller's own coroutine, with no switch at
            // all.
            if (newContext == consumeContext) { // Fast path: no new context
                k(collector)
                return
            } else if (newContext[ContinuationInterceptor] == consumeContext[ContinuationInterceptor]) {
                // Fast path: the dispatcher is unchanged, so collect in the new context
                // without creating a channel
                val safeCollector: FlowCollector<T> = when (collector) {
                    is SendingCollector, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, consumeContext)
                }
                // Other collectors are wrapped so that emissions restore the consumer's context.
                withContextUndispatched(newContext, safeCollector, block = {
                    k(it)
                }, countOrElement = threadContextElements(newContext))
                return
            }
        }
        // A different dispatcher, or a required channel, takes this path.
        super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) {
        // The producer's emissions are sent into the channel's scope.
        k(SendingCollector(scope))
    }

    protected abstract suspend fun k(collector: FlowCollector<T>)

    // debug toString
    final override fun toString(): String = "$j -> ${super.toString()}"
}
