package app.core2;

import java.util.ArrayList;

public final class CollectionHolder implements HolderContract {

    public CollectionHolder(HolderContract.Client client) {
        // the list is created but never kept
        new ArrayList<>();
    }
}
