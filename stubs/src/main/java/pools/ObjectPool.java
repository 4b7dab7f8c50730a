// Stand-in for androidx.core's object pool (androidx.core:core, AAR only, renamed): a pool of at most the
// given number of released objects.
package pools;

public class ObjectPool<T> {
    private final Object[] pool;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
}
