/*
 * Receives an AppUrlBuilder through its single setter method.
 */
package app.core2;

import app.main.AppUrlBuilder;

public interface MenuActionHandler {
    void setHandler(AppUrlBuilder appUrlBuilder);
}
