// Stand-in for datatransport's runtime internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): the context the client works in.
package services;

public class ServiceContext {
}
