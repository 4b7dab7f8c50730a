/*
 * Chooses a fade-in or fade-out alpha animation from an effect name and a kind.
 */
package ai.meldavex.inapp

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Gives the animation a message's effect name stands for; "fadein" and "fadeout" fade, any other
 * name gives the fade of its kind ("entry" or "exit").
 */
object AnimationMatcher {
    /**
     * fillAfter keeps the final alpha, so a faded-out view stays hidden. For an unknown name only
     * kind "exit" fades out: "slide" with kind "entry" fades in.
     */
    @JvmStatic
    fun match(name: String, context: Context, kind: String): Animation = when (name) {
        "fadein" -> AlphaAnimation(0f, 1f)
        "fadeout" -> AlphaAnimation(1f, 0f)
        else -> if (kind == "exit") AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
    }.apply { fillAfter = true }
}
