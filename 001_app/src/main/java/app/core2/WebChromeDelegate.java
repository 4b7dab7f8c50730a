package app.core2;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import login.LoginRedirector;

import app.main.DataReader;

public interface WebChromeDelegate {

    void onPermissionRequest(LoginRedirector loginRedirectClient);

    void onPageUpdate(DataReader loadingFinished);

    boolean onQuotaExceeded(String oldQuota, String quotaUrl, String requestedQuota, String existingQuota, long estimatedSize);

    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    interface Events {

    }

    interface Callbacks {

    }
}
