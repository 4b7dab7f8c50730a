// Stand-in for appcompat's internals (androidx.appcompat:appcompat, AAR only, obfuscated names): a menu item.
package androidx.appcompat.view.menu;

public class h_2 {
    /** Collapses the item's action view; this stand-in has none. */
    public boolean collapseActionView() {
        return false;
    }
}
