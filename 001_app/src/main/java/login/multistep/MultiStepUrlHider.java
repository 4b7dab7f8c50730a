/*
 * Binds the URL hiding rules to a MultiStepLoginPresenter; UrlHidingChecker reads that presenter's
 * listeners and ready flag through the presenter field.
 */
package login.multistep;

import app.config2.ConfigCheckByUrl;

import java.util.List;

public final class MultiStepUrlHider extends UrlHidingChecker {
    public final MultiStepLoginPresenter presenter;

    public MultiStepUrlHider(MultiStepLoginPresenter multiStepLoginPresenter, List<ConfigCheckByUrl> list) {
        super(list);
        this.presenter = multiStepLoginPresenter;
    }
}
