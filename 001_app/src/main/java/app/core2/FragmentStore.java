/*
 * Keeps one InterceptorList per section number, creating it on first request and dropping all of
 * them on clear.
 */
package app.core2;

import runtime.Intrinsics2;

import java.util.LinkedHashMap;

public final class FragmentStore implements CartStorage {

    public final LinkedHashMap pages = new LinkedHashMap();

    @Override
    public final void clear() {
        this.pages.clear();
    }

    @Override
    public final ItemListView getSection(int section) {
        // Asking twice for section 3 returns the same list object.
        if (!this.pages.containsKey(section)) {
            this.pages.put(section, new InterceptorList());
        }
        Object list = this.pages.get(section);
        Intrinsics2.checkNotNull(list);
        return (ItemListView) list;
    }
}
