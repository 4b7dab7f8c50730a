/*
 * Contract for a registry that keeps cart observers and passes count notifications on to them,
 * with CartObserver as the callback each observer implements.
 */
package app.core2;

import app.navbar.TabListener;

public interface CartObserverRegistry {

    void addDelegate(TabListener tabListener);

    void notifyAdded(int count);

    void notifyRemoved(int count);

    void clearObservers();

    void addObserver(CartObserver cartObserver);

    interface CartObserver {

        void onReset();

        void onChanged(int count);
    }
}
