// Stand-in for datatransport's runtime internals (com.google.android.datatransport:transport-runtime,
// AAR only, renamed): a client
// of the transport backends, made with its context, settings and two lazily made parts.
package services;

import inject.LazyInstance;

public class ServiceClient {
    public final ServiceContext context;
    public final ServiceOptions options;
    public final LazyInstance first;
    public final LazyInstance second;

    public ServiceClient(ServiceContext context, ServiceOptions options, LazyInstance first, LazyInstance second) {
        this.context = context;
        this.options = options;
        this.first = first;
        this.second = second;
    }
}
