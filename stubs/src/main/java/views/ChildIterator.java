// Stand-in for androidx.core's Kotlin extensions (androidx.core:core-ktx, AAR only, renamed): the
// iterator over the children of a ViewGroup, in order, that ViewGroup.iterator() returns.
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ChildIterator implements Iterator<View> {
    private final ViewGroup group;
    private int index;

    public ChildIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        group.removeViewAt(--index);
    }
}
