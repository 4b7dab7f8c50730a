/*
 * Contract for a screen part that shows or hides progress, shows an empty state, and tells
 * observers when it is hidden or shown.
 */
package app.core2;

public interface ScreenSubview {

    void hideProgress();

    void showProgress();

    void addObserver(ScreenObserver observer);

    void removeObserver(ScreenObserver observer);

    void showEmpty();

    interface ScreenObserver {
        void onHidden();

        void onShown();
    }
}
