/*
 * Clock backed by System.currentTimeMillis, giving wall-clock milliseconds since the Unix epoch.
 */
package app.core2;

public final class SystemClock implements Clock {

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
