package app.ui

class StickyFilterInjection(private val helper: StickyFilterHelper, private val value: String) {
    operator suspend fun invoke() {
        // Only "true", in any letter case, gives true; every other string, including an empty one,
        // gives false.
        helper.stickyFilterFlow.emit(value.toBoolean())
    }
}
