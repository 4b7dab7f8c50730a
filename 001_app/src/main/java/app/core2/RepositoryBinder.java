package app.core2;

public final class RepositoryBinder {
    public final CartObserverRegistry repository;

    public RepositoryBinder(CartObserverRegistry repository) {
        r9.i_2.f(repository, "repository");
        this.repository = repository;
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
