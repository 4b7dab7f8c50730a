/*
 * Callback pair for cart counts: the first value arrives through onCountAdded and later changes
 * through onCountUpdated.
 */
package app.core2;

public interface CartListener {
    void onCountAdded(int count);
    void onCountUpdated(int count);
}
