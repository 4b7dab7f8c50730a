/*
 * Compatibility wrapper over keyboard-committed content. It exposes the content URI, description,
 * link URI and permission requests through one interface. On API 25 and newer it is backed by the
 * platform InputContentInfo, and below that by plain stored fields.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public final InputContentSource impl;

    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // For example, on API 25 the platform object is built, while on API 24 the three values
        // are only stored.
        this.impl = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(contentUri, description, linkUri) : new LegacyInputContent(contentUri, description, linkUri);
    }

    public InputContentCompat(InputContentInfoApi25 impl) {
        this.impl = impl;
    }

    public static final class InputContentInfoApi25 implements InputContentSource {
        public final InputContentInfo info;

        /**
         * Takes an untyped object and casts it, so anything other than an InputContentInfo throws
         * ClassCastException.
         */
        public InputContentInfoApi25(Object contentInfo) {
            this.info = (InputContentInfo) contentInfo;
        }

        public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getInfo() {
            return this.info;
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            // Forwards to the platform call, which requests temporary read access to the content
            // URI.
            this.info.requestPermission();
        }
    }

    /**
     * Shared view of committed content; getInfo returns the platform object, or null where there
     * is none.
     */
    public interface InputContentSource {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    public static final class LegacyInputContent implements InputContentSource {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Object getInfo() {
            return null;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * Does nothing here, unlike the API 25 form, which forwards the request to the platform.
         */
        @Override
        public void requestPermission() {
        }
    }
}
