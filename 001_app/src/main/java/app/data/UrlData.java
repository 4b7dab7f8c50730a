/*
 * Holds one URL string in a final field, unvalidated and possibly null.
 */
package app.data;

/**
 * A resource by its URL.
 */
public final class UrlData {
    public final String url;

    public UrlData(String url) {
        this.url = url;
    }
}
