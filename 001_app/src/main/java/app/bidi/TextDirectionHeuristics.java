/*
 * Decides whether a run of text reads right-to-left. Each of the four shared heuristics pairs an
 * optional detection algorithm with a default direction. LTR and RTL have no algorithm and answer
 * their default. FIRST_STRONG_LTR and FIRST_STRONG_RTL run FirstStrong and fall back to their
 * default only when it finds no strong character. HeuristicBase.isRtl checks the arguments, then
 * returns either the default or the algorithm's code mapped to a boolean.
 */
package app.bidi;

public final class TextDirectionHeuristics {
    public static final TextDirectionHeuristics.TextDirectionHeuristicInternal LTR;
    public static final TextDirectionHeuristics.TextDirectionHeuristicInternal FIRST_STRONG_LTR;
    public static final TextDirectionHeuristics.TextDirectionHeuristicInternal RTL;
    public static final TextDirectionHeuristics.TextDirectionHeuristicInternal FIRST_STRONG_RTL;

    static {
        LTR = new TextDirectionHeuristics.TextDirectionHeuristicInternal((TextDirectionHeuristics.FirstStrong)null, false);
        FIRST_STRONG_LTR = new TextDirectionHeuristics.TextDirectionHeuristicInternal(TextDirectionHeuristics.FirstStrong.INSTANCE, false);
        RTL = new TextDirectionHeuristics.TextDirectionHeuristicInternal((TextDirectionHeuristics.FirstStrong)null, true);
        FIRST_STRONG_RTL = new TextDirectionHeuristics.TextDirectionHeuristicInternal(TextDirectionHeuristics.FirstStrong.INSTANCE, true);
    }

    public static final class FirstStrong implements TextDirectionHeuristics.TextDirectionAlgorithm {
        public static final TextDirectionHeuristics.FirstStrong INSTANCE = new TextDirectionHeuristics.FirstStrong();

        // Returns 0 for right-to-left, 1 for left-to-right and 2 if no strong character was found.
        @Override
        public final int checkRtl(CharSequence cs, int count) {
            int result = 2;

            // Only the first count chars are read, one char at a time, and the loop ends at the
            // first strong character. LRE and LRO count as left-to-right, and RLE and RLO as
            // right-to-left.
            for(int i = 0; i < count && result == 2; ++i) {
                switch (Character.getDirectionality(cs.charAt(i))) {
                    case 0:
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    case 1:
                    case 2:
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }

            return result;
        }
    }

    public static final class TextDirectionHeuristicInternal extends HeuristicBase {
        /**
         * The answer when no algorithm is set or no strong character was found.
         */
        public final boolean defaultIsRtl;

        public TextDirectionHeuristicInternal(TextDirectionHeuristics.FirstStrong algorithm, boolean defaultIsRtl) {
            super(algorithm);
            this.defaultIsRtl = defaultIsRtl;
        }

        @Override
        public final boolean defaultIsRtl() {
            return this.defaultIsRtl;
        }
    }

    public abstract static class HeuristicBase implements TextDirectionHeuristic {
        public final TextDirectionHeuristics.TextDirectionAlgorithm algorithm;

        public HeuristicBase(TextDirectionHeuristics.FirstStrong algorithm) {
            this.algorithm = algorithm;
        }

        public abstract boolean defaultIsRtl();

        public final boolean isRtl(CharSequence s, int count) {
            // count must lie between 0 and s.length(); a null text or a count out of that range
            // throws IllegalArgumentException.
            if(s != null && count >= 0 && s.length() - count >= 0) {
                return this.algorithm == null?this.defaultIsRtl():this.doCheck(s, count);
            } else {
                throw new IllegalArgumentException();
            }
        }

        private boolean doCheck(CharSequence text, int count) {
            switch (this.algorithm.checkRtl(text, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    // No strong character was found, so "123" gives false under FIRST_STRONG_LTR
                    // and true under FIRST_STRONG_RTL.
                    return this.defaultIsRtl();
            }
        }
    }

    public interface TextDirectionAlgorithm {
        int checkRtl(CharSequence text, int count);
    }
}
