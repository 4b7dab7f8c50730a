/*
 * Supplies the current time in milliseconds through one method.
 */
package app.core2;

public interface Clock {
    long currentTimeMillis();
}
