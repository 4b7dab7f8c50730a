// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a step of a session update.
package packs;

public interface SessionCallable {
    Object process();
}
