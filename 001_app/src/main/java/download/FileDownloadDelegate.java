/*
 * Implementers decide per download from its URL, user agent, disposition and MIME type.
 */
package download;

/**
 * Handles a download that a web view starts; returns true when it took the download.
 */
public interface FileDownloadDelegate {
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype);
}
