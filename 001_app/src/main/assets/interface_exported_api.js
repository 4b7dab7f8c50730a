// The calls a page makes to the app itself, handed to the app's "websdk" bridge.
(function () {
    window.FABuild = window.FABuild || {};
    if (window.FABuild.setLoginState) {
        return;
    }
    window.FABuild.setLoginState = function (state) {
        if (window.websdk) {
            window.websdk.bryj_loginState(String(state));
        }
    };
    window.FABuild.setCartValue = function (count) {
        if (window.websdk) {
            window.websdk.bryj_cartValue(parseInt(count, 10) || 0);
        }
    };
})();
