/*
 * Each Analytics makes its own state once; JvmField lets Java read it as a field.
 */
package tracking

/** The main screen's analytics state. */
class AnalyticsState

/** The main screen's analytics; the tab bar reads its [state] when a tab is reselected. */
class Analytics {
    @JvmField
    val state = AnalyticsState()
}
