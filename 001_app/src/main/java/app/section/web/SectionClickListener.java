/*
 * A click starts the section's scanner with feature.pattern whatever kind holds. feature must be
 * non-null, or the click throws.
 */
package app.section.web;

import android.view.View;

/**
 * The click on a section's feature button: kind 0 is the barcode button, which scans for the
 * feature's URL pattern.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final WebSection section;
    public final int kind;
    public final BarcodeFeature feature;

    public SectionClickListener(WebSection section, int kind, BarcodeFeature feature) {
        this.section = section;
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        // getScanner is called at click time, not at construction.
        section.getScanner().scan(feature.pattern);
    }
}
