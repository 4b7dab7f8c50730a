// Stand-in for a closed library's completion callback (AAR only, renamed; library not identified): its
// implementers declare no member of it that the app calls, so it is a plain marker here.
package completion;

public interface CompletionCallback {
}
