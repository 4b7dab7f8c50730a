package ai.meldavex.inapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the dismissed message's activity has gone: hands its id to done and clears the
 * displayer.
 */
public final class InAppDisplayer$dismiss$1$1$1 {
    private InAppDisplayer$dismiss$1$1$1() {
    }

    public static void run(Function1<? super String, Unit> done, String messageId, InAppDisplayer displayer) {
        InAppDisplayer.onDismissed(done, messageId, displayer);
    }
}
