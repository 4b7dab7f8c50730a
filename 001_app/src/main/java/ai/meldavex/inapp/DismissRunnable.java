/*
 * Defers one of two three-argument calls as a Runnable. Type 0 passes a Function1, the text and an
 * InAppDisplayer to InAppDisplayer.onDismissed, and any other type passes a controller and two
 * strings to InAppController.onDisplayError.
 */
package ai.meldavex.inapp;

public final class DismissRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final String text;
    public final int type;

    /**
     * The third argument becomes extra, which holds the displayer for type 0 and a String for
     * every other type.
     */
    public DismissRunnable(Object obj, String str, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.text = str;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InAppDisplayer.onDismissed((kotlin.jvm.functions.Function1) this.target, this.text, (InAppDisplayer) this.extra);
                return;
            default:
                InAppController.onDisplayError((InAppController) this.target, this.text, (String) this.extra);
                return;
        }
    }
}
