package services;

/**
 * The dialog that a web view shows; the dialog events hand it to their listeners.
 */
public interface OnCloseListener {
}
