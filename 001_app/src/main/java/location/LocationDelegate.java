package location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Asks the user for the location permission a page requested. */
public interface LocationDelegate {
    /** Calls back with true when the permission is granted. */
    void requestLocationPermission(String origin, Function1<? super Boolean, Unit> callback);
}
