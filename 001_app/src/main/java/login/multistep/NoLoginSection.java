/*
 * Implements LoginSection with no login at all. It reports every listener as logged in at once,
 * renders an empty Space, and ignores lifecycle calls, callbacks and back presses. Its view state
 * holds three lazily built values whose builders throw NotImplementedError, so reading any of them
 * fails.
 */
package login.multistep;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import com.mivario.mobile.framework.MainScreenPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.NotImplementedError;
import loginsection.LoginSection;
import app.section.LoginSectionCallback;
import runtime.Intrinsics2;
import kotlin.jvm.internal.Lambda;
import sectionevents.SectionLoginListener;
import app.state.ViewState;
import kotlin.LazyKt;

public final class NoLoginSection implements LoginSection {
    /**
     * Used only to build the Space view in createView.
     */
    public final Context context;

    @Override
    public final void onResume() {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void addLoginListener(MainScreenPresenter.LoginReadyListener sectionLoginListener) {
        // Listeners are answered immediately and never stored, so an add needs no matching
        // removal; a null listener throws on this call.
        sectionLoginListener.onLoginComplete();
    }

    @Override
    public final void removeLoginListener(SectionLoginListener sectionLoginListener) {
        // Nothing is stored, so removal only checks the argument.
        Intrinsics2.checkNotNullParameter(sectionLoginListener, "listener");
    }

    public NoLoginSection(androidx.appcompat.app.AppCompatActivity context) {
        Intrinsics2.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final View createView() {
        // An empty Space fills the section's view slot without drawing anything.
        return new Space(this.context);
    }

    @Override
    public final ViewState createState() {
        // Each call returns a new anonymous ViewState, and its instance initializer runs on each
        // creation.
        return new ViewState() {

            // Every value of this state throws NotImplementedError when invoked, so callers must
            // not read it from this section.
            public static final class NoLoginPage extends Lambda implements Function0 {
                public static final NoLoginPage INSTANCE = new NoLoginPage();

                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    // LazyKt.lazy does not run this builder until the value is read, so creating
                    // the state does not throw.
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
                }

                public NoLoginPage() {
                    super(0);
                }
            }

            public static final class NoLoginForm extends Lambda implements Function0 {
                public static final NoLoginForm INSTANCE = new NoLoginForm();

                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
                }

                public NoLoginForm() {
                    super(0);
                }
            }

            public static final class NoLoginHandler extends Lambda implements Function0 {
                public static final NoLoginHandler INSTANCE = new NoLoginHandler();

                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
                }

                public NoLoginHandler() {
                    super(0);
                }
            }

            // There is no login section, so none of these lazy values may ever be requested.
            {
                LazyKt.lazy(NoLoginPage.INSTANCE);
                LazyKt.lazy(NoLoginForm.INSTANCE);
                LazyKt.lazy(NoLoginHandler.INSTANCE);
            }
        };
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void setCallback(LoginSectionCallback loginSectionCallback) {
    }

    @Override
    public final boolean onBackPressed() {
        // Always false: this section never handles a back press itself.
        return false;
    }
}
