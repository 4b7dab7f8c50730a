package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow as createSuspendChannel
import cart.RepositoryRunnable
import com.mivario.orchestra.MainActivity
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CartBadgeHelper(private val activity: MainActivity) {
    val badgeState = createSuspendChannel<String>()

    init {
        // Duplicates are dropped on the raw string before parsing, so "1" then "01" still reach
        // setCount twice.
        val channel = badgeState
            .distinctUntilChanged()
            .map { it.toInt() }
            .onEach { it: Int -> Logger2.logger.info("New badge value = $it") }
            .flowOn(Dispatchers.IO)
            .onEach { it: Int ->
                val service = activity.host.cartJsLazy.repository as RepositoryRunnable
                service.setCount(it)
            }.flowOn(Dispatchers.Main)
        // Collection is bound to the activity's lifecycle scope and stops when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            channel.catch {
                Logger2.logger.error("Error = $it")
            }.collect()
        }
    }
}
