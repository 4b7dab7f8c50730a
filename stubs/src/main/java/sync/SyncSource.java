// Stand-in for datatransport's internals (com.google.android.datatransport:transport-runtime, AAR only,
// renamed): the opener of the event store's database.
package sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SyncSource extends SQLiteOpenHelper {
    protected SyncSource(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /** The database, open for writing. */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
