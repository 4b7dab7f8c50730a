// Stand-in for datatransport's runtime internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): the client's settings.
package services;

public class ServiceOptions {
}
