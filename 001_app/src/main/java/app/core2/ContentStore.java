package app.core2;

import async.Continuation2;

public interface ContentStore {
    /**
     * Delivers an UpdateInfo through the continuation. The Object return value carries no type
     * here.
     */
    Object fetchUpdate(Continuation2<? super UpdateInfo> continuation);
}
