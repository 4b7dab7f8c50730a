/*
 * Answers the home web view's sticky-filter status script three times and checks the calls the app
 * makes back: a show for true, nothing for null, a hide for false. ScriptLog records each
 * evaluated script together with its callback.
 */
package app.ui

import android.os.Looper
import com.mivario.orchestra.ScriptLog
import com.mivario.orchestra.idle
import com.mivario.orchestra.scripts
import com.mivario.orchestra.startMain
import com.mivario.orchestra.webView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** The sticky_filter_status_script result shows or hides the sticky filter on the shown tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class StickyFilterTest {
    /**
     * Built once per test instance and taken down in lifecycle order after the test.
     */
    private val screen = startMain()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    @Test
    fun scriptResultShowsOrHidesTheStickyFilter() {
        val home = screen.get().webView(1)
        for (shown in listOf("true", "null", "false")) {
            // Moves the main looper's clock 200 ms ahead before each answer; the script answered
            // is the latest one containing is-sticky.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Shadow.extract<ScriptLog>(home).scripts.last { "is-sticky" in it.first }.second!!.onReceiveValue(shown)
            idle()
        }
        assertEquals(listOf("window.FAUtils.showStickyFilter()", "window.FAUtils.hideStickyFilter();"),
            scripts(home).filter { "StickyFilter()" in it })
    }
}
