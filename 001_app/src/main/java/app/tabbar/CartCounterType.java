/*
 * Chooses how a tab's badge shows the cart count, matched by ordinal.
 */
package app.tabbar;

public enum CartCounterType {
    NO,
    NON_ZERO_ONLY,
    SHOW_ZERO
}
