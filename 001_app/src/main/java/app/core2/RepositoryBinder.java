/*
 * Holds a CartObserverRegistry and, on construction, registers an observer whose callbacks do
 * nothing.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryBinder {
    public final CartObserverRegistry repository;

    public RepositoryBinder(CartObserverRegistry repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Each new binder adds another observer, which the registry keeps until clearObservers
        // runs.
        repository.addObserver(new CartObserverRegistry.CartObserver() {
            @Override
            public void onReset() {

            }

            @Override
            public void onChanged(int count) {

            }
        });
    }
}
