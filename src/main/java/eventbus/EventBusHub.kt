package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event hub: [create] makes the one-off result flows of the view models, [get] the
 * LiveEventBus channel of an event, keyed by the event's class name.
 */
object EventBusHub {
    @JvmStatic
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow()

    @JvmStatic
    fun <T> get(key: String): Observable<T> = LiveEventBus.get(key)
}
