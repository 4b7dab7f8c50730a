/*
 * Keeps a BiometricsManager, an AppConfig and a CartObserverRegistry, and when built adds a
 * callback to the manager. The callback's failure and success handlers are empty, and its error
 * handler only checks its text.
 */
package app.core2;

import biometrics.BiometricsCallback;
import biometrics.BiometricsManager;
import api.AppConfig;
import runtime.Intrinsics2;

public final class BiometricsController {

    public final BiometricsManager biometricsManager;
    public final AppConfig loginInfoRepo;

    public final CartObserverRegistry navigationRepository;

    public BiometricsController(BiometricsManager biometricsManager,
                                AppConfig loginInfoRepo,
                                CartObserverRegistry navigationRepository) {
        // These checks run before any field is set and before the callback is added.
        Intrinsics2.checkParameter(biometricsManager, "biometricsManager");
        Intrinsics2.checkParameter(loginInfoRepo, "loginInfoRepo");
        Intrinsics2.checkParameter(navigationRepository, "navigationRepository");
        this.biometricsManager = biometricsManager;
        this.loginInfoRepo = loginInfoRepo;
        this.navigationRepository = navigationRepository;

        // Every new controller adds one more callback to the manager it was given.
        biometricsManager.addCallback(new BiometricsCallback() {
            @Override public final void onFailure() {}

            @Override
            public final void onSuccess() {
            }

            @Override
            public final void onError(CharSequence charSequence) {
                Intrinsics2.checkParameter(charSequence, "errString");
            }
        });
    }
}
