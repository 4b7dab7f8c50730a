/*
 * Contract for handling web downloads and file chooser requests, with setters for the listeners
 * that receive them.
 */
package app.core2;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import login.LoginRedirector;

import app.main.DataReader;

public interface WebChromeDelegate {

    void setFileDownloadListener(LoginRedirector fileDownloadListener);

    void setFileChooserListener(DataReader fileChooserListener);

    /**
     * Receives the download URL, user agent, Content-Disposition header, MIME type and content
     * length.
     */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * The WebView waits on filePathCallback for the chosen file URIs, or null on cancel.
     */
    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    interface Events {

    }

    interface Callbacks {

    }
}
