/*
 * Passes web-view download and file-chooser requests to a main screen presenter, which it reaches
 * through two listener fields filled by the setters. Downloads run through a chain of delegates
 * held by the presenter and its view, and file-chooser requests go to the view's
 * requestFileUpload.
 */
package app.core2;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.main.DataReader;
import com.mivario.mobile.framework.MainScreenPresenter;
import login.LoginRedirector;
import runtime.Intrinsics2;

public final class DownloadDelegateHost implements WebChromeDelegate {

    /**
     * Filled by setFileDownloadListener; onDownloadStart reads the presenter from it as a
     * LoginRedirector, so any other Callbacks implementation fails at that cast.
     */
    public Callbacks fileDownloadListener;

    /**
     * Filled by setFileChooserListener and read as a DataReader whose state holds the presenter.
     */
    public Events fileChooserListener;

    /**
     * Asks the user-defined delegate first, then plugins, then the default delegate, and stops at
     * the first true.
     */
    @Override
    public final boolean onDownloadStart(String url, String userAgent, String contentDisposition,
                                         String mimetype, final long contentLength) {
        Intrinsics2.checkParameter(url, "url");
        Intrinsics2.checkParameter(userAgent, "userAgent");
        Intrinsics2.checkParameter(contentDisposition, "contentDisposition");
        Intrinsics2.checkParameter(mimetype, "mimetype");
        // Reading the field once keeps the null check and the use on the same value.
        final Callbacks listener = this.fileDownloadListener;
        if (listener != null) {
            MainScreenPresenter screenPresenter = (MainScreenPresenter) ((LoginRedirector) listener).presenter;
            // The user-defined delegate is optional; without one the plugins and the default go on.
            download.FileDownloadDelegate userDelegate = screenPresenter.view.getUserDefinedFileDownloadDelegate();
            boolean downloaded = userDelegate != null && userDelegate.onDownloadStart(
                    url, userAgent, contentDisposition, mimetype);
            return downloaded
                    || screenPresenter.pluginManager.onDownloadStart(url, userAgent, contentDisposition, mimetype)
                    || screenPresenter.view.getDefaultFileDownloadDelegate().onDownloadStart(
                            url, userAgent, contentDisposition, mimetype);
        }
        // With no download listener set, the request is reported as not handled.
        return false;
    }

    @Override
    public final void onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                        WebChromeClient.FileChooserParams fileChooserParams) {
        Intrinsics2.checkParameter(filePathCallback, "filePathCallback");
        Intrinsics2.checkParameter(fileChooserParams, "fileChooserParams");
        Events listener = this.fileChooserListener;
        // Without a chooser listener the request is dropped, and filePathCallback is not invoked
        // here.
        if (listener != null) {
            ((MainScreenPresenter) ((DataReader) listener).state)
                    .view.requestFileUpload(filePathCallback, fileChooserParams);
        }
    }

    @Override
    public final void setFileDownloadListener(LoginRedirector fileDownloadListener) {
        this.fileDownloadListener = fileDownloadListener;
    }

    @Override
    public final void setFileChooserListener(DataReader fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }
}
