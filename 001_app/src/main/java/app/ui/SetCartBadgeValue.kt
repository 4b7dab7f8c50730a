package app.ui

class SetCartBadgeValue(private val helper: CartBadgeHelper, private val value: String) {
    operator suspend fun invoke() {
        // The raw string is passed on; CartBadgeHelper parses and dedups it.
        helper.badgeState.emit(value)
    }
}
