package dialog;

/** Shows a page's full-screen (custom) view; CustomizableWebView accepts one and keeps none. */
public interface CustomViewDelegate {
}
