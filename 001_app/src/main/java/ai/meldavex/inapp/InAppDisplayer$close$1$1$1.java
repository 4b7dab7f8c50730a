package ai.meldavex.inapp;

/**
 * Runs once the closed message's activity has gone: calls the closed callback and clears the
 * displayer.
 */
public final class InAppDisplayer$close$1$1$1 {
    private InAppDisplayer$close$1$1$1() {
    }

    public static void run(InAppDisplayer displayer) {
        InAppDisplayer.onClosed(displayer);
    }
}
