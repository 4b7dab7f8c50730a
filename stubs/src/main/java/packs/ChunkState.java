// Stand-in for Play Core's asset-delivery internals (com.google.android.play:asset-delivery, AAR only,
// renamed): a chunk of a slice, and whether its file is there.
package packs;

public class ChunkState {
    public boolean available;

    public ChunkState(boolean available) {
        this.available = available;
    }
}
