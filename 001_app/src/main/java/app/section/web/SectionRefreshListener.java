/*
 * Reloads whatever page the section's webView shows now, not its starting URL, and leaves the
 * spinner to the page-start handling.
 */
package app.section.web;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh reloads the section's page; the next page start stops the spinner. */
public final class SectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebSection section;

    public SectionRefreshListener(WebSection section) {
        this.section = section;
    }

    @Override
    public void onRefresh() {
        section.webView.reload();
    }
}
