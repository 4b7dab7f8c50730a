package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told each time the device's network turns connected (true) or not (false).
 */
public interface NetworkStateCallback extends Function1<Boolean, Unit> {
}
