/*
 * Maps campaign kinds to the integer codes 1 and 2 and back; getValue gives a constant's code and
 * Companion.fromInt reverses it, throwing for any other number.
 */
package ai.meldavex.campaign;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CampaignType {
    INAPP(1),
    NOTIFICATION(2);

    /**
     * Wire code for the constant, INAPP 1 and NOTIFICATION 2; it must stay in step with the cases
     * in fromInt.
     */
    private final int value;

    public final int getValue() {
        return value;
    }

    private CampaignType(int value) {
        this.value = value;
    }


    public static final Companion Companion = new Companion(null);
    public static final class Companion {

        public final CampaignType fromInt(int campaignType) {
            switch (campaignType) {
                case 1:
                    return INAPP;
                case 2:
                    return NOTIFICATION;
                // Any other code, for example 3, throws an Exception with message "Unknown
                // CampaignType 3", even though fromInt declares no checked exception.
                default:
                    throw sneakyThrow(new Exception("Unknown CampaignType " + campaignType));
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
