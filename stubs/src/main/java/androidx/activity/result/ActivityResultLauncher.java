// Stand-in for androidx.activity:activity's result API (AAR only): starts what a contract asks for.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    /** Stops delivering results to this launcher's callback. */
    public abstract void unregister();
}
