/*
 * Fetches UpdateInfo in suspend style, taking a Continuation and returning Object.
 */
package app.core2;

import kotlin.coroutines.Continuation;

public interface ContentStore {
    Object fetchUpdate(Continuation<? super UpdateInfo> continuation);
}
