/*
 * Pairs a SnakeYAML Tag with a compiled Pattern in final fields, and toString prints both.
 */
package tokens;

import java.util.regex.Pattern;

import org.yaml.snakeyaml.nodes.Tag;

public final class TagPattern {
   public final Tag tag;
   public final Pattern regexp;

   public TagPattern(Tag tag, Pattern regexp) {
      this.tag = tag;
      this.regexp = regexp;
   }

   public final String toString() {
      return "Tuple tag=" + this.tag + " regexp=" + this.regexp;
   }
}
