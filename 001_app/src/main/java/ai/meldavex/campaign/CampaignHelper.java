/*
 * Declares an empty final class with no fields or methods.
 */
package ai.meldavex.campaign;

public final class CampaignHelper {
}
