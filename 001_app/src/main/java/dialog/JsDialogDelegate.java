package dialog;

/** Held by a CustomizableWebView for its JS dialogs; the web view's chrome client shows them. */
public class JsDialogDelegate {
}
