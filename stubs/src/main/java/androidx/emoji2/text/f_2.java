// Stand-in for emoji2's internals (androidx.emoji2:emoji2 and emoji2-views-helper, AAR only, obfuscated names): EmojiCompat: its lock, its init callbacks and its load state.
package androidx.emoji2.text;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public final ReadWriteLock a = new ReentrantReadWriteLock();
    public final Set<Object> b = new HashSet<>();
    /** Load state: 0 loading, 1 loaded, 2 failed, 3 default. */
    public int state = 3;

    /** The instance. */
    public static f_2 a() {
        return INSTANCE;
    }

    /** The callback of the font loading. */
    public interface h_2 {
        void a(Throwable error);

        void b(n_2 repo);
    }

    /** The load state. */
    public int b() {
        a.readLock().lock();
        try {
            return state;
        } finally {
            a.readLock().unlock();
        }
    }
}
