// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a download session and its pack.
package packs;

public class SessionState {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState pack;

    public SessionState(int sessionId, int appVersionCode, PackState pack) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.pack = pack;
    }
}
