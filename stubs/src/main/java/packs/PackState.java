// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a pack being downloaded: name, version, status, size and slices.
package packs;

import java.util.List;

public class PackState {
    public final String name;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceState> slices;

    public PackState(String name, long version, int status, long totalBytes, List<SliceState> slices) {
        this.name = name;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
    }
}
