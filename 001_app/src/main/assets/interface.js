// The login form functions that the app's injected scripts call, under window.FABuild.internal.
// A finder stores the form it found in internal.loginForm; the fill, submit and listener functions
// act on that form.
(function () {
    window.FABuild = window.FABuild || {};
    var internal = window.FABuild.internal = window.FABuild.internal || {};
    internal.login = internal.login || {};

    function shown(element) {
        return !!element && !!(element.offsetWidth || element.offsetHeight || element.getClientRects().length);
    }

    function setValue(field, value) {
        if (!field) {
            return;
        }
        field.focus();
        field.value = value;
        field.dispatchEvent(new Event('input', {bubbles: true}));
        field.dispatchEvent(new Event('change', {bubbles: true}));
    }

    // Finds a shown password field in a form, with the form's text or e-mail field and its submit
    // button; true when found.
    internal.findLoginElements = function () {
        var fields = document.querySelectorAll('input[type="password"]');
        for (var i = 0; i < fields.length; i++) {
            var password = fields[i];
            var form = password.form || password.closest('form');
            if (!shown(password) || !form) {
                continue;
            }
            internal.loginForm = {
                form: form,
                username: form.querySelector('input[type="email"], input[type="text"], input:not([type])'),
                password: password,
                submit: form.querySelector('[type="submit"], button:not([type])')
            };
            return true;
        }
        internal.loginForm = null;
        return false;
    };

    // The same with the config's selectors; a missing username or password selector is null (or
    // "null"), but one of the two must be found.
    internal.findLoginElementsFromSelectors = function (formSelector, usernameSelector, passwordSelector, submitSelector) {
        var form = document.querySelector(formSelector);
        function find(selector) {
            return form && selector && selector !== 'null' ? form.querySelector(selector) || document.querySelector(selector) : null;
        }
        var username = find(usernameSelector);
        var password = find(passwordSelector);
        if (!form || !(username || password)) {
            internal.loginForm = null;
            return false;
        }
        internal.loginForm = {form: form, username: username, password: password, submit: find(submitSelector)};
        return true;
    };

    internal.fillUsernameInLoginForm = function (value) {
        if (internal.loginForm) {
            setValue(internal.loginForm.username, value);
        }
    };

    internal.fillPasswordInLoginForm = function (value) {
        if (internal.loginForm) {
            setValue(internal.loginForm.password, value);
        }
    };

    internal.submitLoginForm = function () {
        var found = internal.loginForm;
        if (!found) {
            return;
        }
        sessionStorage.setItem('FABuild.loginSubmitted', 'true');
        if (found.submit) {
            found.submit.click();
        } else if (found.form.requestSubmit) {
            found.form.requestSubmit();
        } else {
            found.form.submit();
        }
    };

    // On submit, hands the typed login and password to the app's "auth" bridge, which saves them.
    // A second-stage form without a login field uses the login typed on the first stage.
    internal.addLoginSubmitListener = function () {
        var found = internal.loginForm;
        if (!found || found.form.getAttribute('data-fabuild-submit-listener')) {
            return;
        }
        found.form.setAttribute('data-fabuild-submit-listener', 'true');
        var save = function () {
            var login = found.username ? found.username.value : sessionStorage.getItem('FABuild.login') || '';
            var password = found.password ? found.password.value : '';
            sessionStorage.setItem('FABuild.login', login);
            sessionStorage.setItem('FABuild.loginSubmitted', 'true');
            if (login && password && window.auth) {
                window.auth.save_login(login, password);
            }
        };
        found.form.addEventListener('submit', save, true);
        if (found.submit) {
            found.submit.addEventListener('click', save, true);
        }
    };
})();
