// Stand-in for androidx.core:core-ktx (AAR only): a ViewGroup's children as an iterator and a
// sequence.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): MutableIterator<View> = views.ChildIterator(this)

val ViewGroup.children: Sequence<View>
    get() = Sequence { iterator() }
