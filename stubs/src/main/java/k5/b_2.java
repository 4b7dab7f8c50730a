// Stand-in for Play services' measurement internals (com.google.android.gms:play-services-measurement-impl,
// AAR only, obfuscated names): a conditional user property.
package k5;

public class b_2 {
    public final String a;
    public final String b;
    public final b7_2 c;
    public final long d;
    public final boolean e;
    public final String f;
    public final q_2 g;
    public final long h;
    public final q_2 i;
    public final long j;
    public final q_2 k;

    public b_2(String appId, String origin, b7_2 property, long creationTimestamp, boolean active, String triggerEventName,
               q_2 timedOutEvent, long triggerTimeout, q_2 triggeredEvent, long timeToLive, q_2 expiredEvent) {
        this.a = appId;
        this.b = origin;
        this.c = property;
        this.d = creationTimestamp;
        this.e = active;
        this.f = triggerEventName;
        this.g = timedOutEvent;
        this.h = triggerTimeout;
        this.i = triggeredEvent;
        this.j = timeToLive;
        this.k = expiredEvent;
    }
}
