/*
 * Pairs a version with a map of string tags. The map is stored as passed, not copied, and toString
 * prints both inside VersionTagsTuple<...>.
 */
package app.versiontags;

import java.util.HashMap;
import java.util.Map;

public final class VersionTagsTuple {
    public final versions.Version version;
    public final Map<String, String> tags;
    public VersionTagsTuple(versions.Version version, HashMap tags) {
        this.version = version;
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return String.format("VersionTagsTuple<%s, %s>", this.version, this.tags);
    }
}
