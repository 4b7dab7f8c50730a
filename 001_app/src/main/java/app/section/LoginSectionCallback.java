/*
 * A single-method interface, so it can be supplied as a lambda.
 */
package app.section;

import android.view.View;

/**
 * Gives a section the progress view it shows while its page loads.
 */
public interface LoginSectionCallback {
    View getProgressView();
}
