package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core2.CartRepository2
import org.koin.core.context.GlobalContext
import com.mivario.orchestra.MainActivity
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CartBadgeHelper(@JvmField val activity: MainActivity) {
    val badgeState = MutableSharedFlow<String>()

    init {
        // Duplicates are dropped on the raw string before parsing, so "1" then "01" still reach
        // setCount twice. A value that is not an integer is skipped, so later values still arrive.
        val channel = badgeState
            .distinctUntilChanged()
            .mapNotNull { it.toIntOrNull() }
            .onEach { it: Int -> Logger2.info("New badge value = $it") }
            .flowOn(Dispatchers.IO)
            .onEach { it: Int ->
                val service = GlobalContext.get().get<CartRepository2>()
                service.setCount(it)
            }.flowOn(Dispatchers.Main)
        // Collection is bound to the activity's lifecycle scope and stops when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            channel.catch {
                Logger2.error("Error = $it")
            }.collect()
        }
    }
}
