package remote;

/**
 * Marks a source whose config is fetched from the remote config store.
 */
public interface RemoteSource {
}
