// The generic login state check: "isNotLoggedIn" while the page shows a login form,
// "isLoggedIn" once a page without it follows a submitted login (kept for the session), and
// "unknown" while nothing tells.
(function () {
    window.FABuild = window.FABuild || {};
    var internal = window.FABuild.internal = window.FABuild.internal || {};
    internal.login = internal.login || {};

    internal.login.genericLoginState = function () {
        var state;
        if (internal.findLoginElements && internal.findLoginElements()) {
            window.NotLoggedInStateCount = (window.NotLoggedInStateCount || 0) + 1;
            state = 'isNotLoggedIn';
        } else if (sessionStorage.getItem('FABuild.loginSubmitted') === 'true') {
            sessionStorage.removeItem('FABuild.loginSubmitted');
            state = 'isLoggedIn';
        } else {
            state = sessionStorage.getItem('FABuild.loginState') || window.PreviousLoginState || 'unknown';
        }
        if (state !== 'unknown') {
            sessionStorage.setItem('FABuild.loginState', state);
        }
        window.PreviousLoginState = state;
        return state;
    };
})();
