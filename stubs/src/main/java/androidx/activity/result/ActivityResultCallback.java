// Stand-in for androidx.activity:activity's result API (AAR only): receives a parsed result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
