/*
 * Wraps text with Unicode directional marks and embedding controls so it displays correctly inside
 * a paragraph of the formatter's own direction. unicodeWrap decides the text's overall direction
 * with a TextDirectionHeuristics heuristic. When that direction differs from the context, it
 * brackets the text with LRE or RLE and PDF. It adds LRM or RLM before and after the text using
 * getEntryDirection and getExitDirection. Those two methods walk the text forwards or backwards
 * through a CharScanner, tracking embedding depth from the explicit embedding and override
 * controls. The static block at the end builds the two shared instances LTR and RTL.
 */
package app.bidi;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {

    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;
    public static final String LRM;
    public static final String RLM;
    /**
     * Direction of the surrounding context; unicodeWrap compares the text's direction against it.
     */
    public final boolean isRtl;
    /**
     * Bit 2 turns on the mark placed before the text in unicodeWrap; both shared instances set it.
     */
    public final int flags;
    public final TextDirectionHeuristic textDirectionHeuristic;

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristics.TextDirectionHeuristicInternal heuristic) {
        this.isRtl = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 if unknown.
    public static int getEntryDirection(CharSequence str) {
        BidiFormatter.CharScanner scanner = new BidiFormatter.CharScanner(str);
        scanner.index = 0;
        // embeddingLevel counts the openers seen so far minus the PDFs seen so far.
        // embeddingLevelDir is the direction of the most recently opened embedding, or 0 just
        // after a PDF.
        int embeddingLevel = 0;
        int embeddingLevelDir = 0;
        // Depth of the first non-neutral character; the loop stops once it is non-zero. Weak and
        // neutral characters at depth 0 leave it at 0, so they are skipped: for "123 abc" the
        // digits and space pass and 'a' returns -1.
        int firstNonEmptyEmbeddingLevel = 0;

        while (scanner.index < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            switch (scanner.getCurrentDirectionality()) {
                // A strong character outside any embedding settles the answer at once; inside an
                // embedding it only records the depth and ends the scan.
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 19:
                default:
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                // Boundary neutrals are ignored entirely and never mark a level as non-empty.
                case 9:
                    break;
                // LRE and LRO (14, 15) open a left-to-right level, RLE and RLO (16, 17) open a
                // right-to-left one, and PDF (18) closes one.
                case 14:
                case 15:
                    ++embeddingLevel;
                    embeddingLevelDir = -1;
                    continue;
                case 16:
                case 17:
                    ++embeddingLevel;
                    embeddingLevelDir = 1;
                    continue;
                case 18:
                    --embeddingLevel;
                    embeddingLevelDir = 0;
                    continue;
            }
        }

        // Gives 0 for an empty string, or when the text has only embedding controls, boundary
        // neutrals and other characters at depth 0 but no strong character outside an embedding.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        } else if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        } else {
            // Otherwise the last control seen was a PDF, so scan back from where the forward scan
            // stopped to find the opener at the matching depth. For LRE, RLE, PDF, space: the
            // space is at depth 1. Going back, the PDF raises the count to 2, the RLE at 2 lowers
            // it to 1, and the LRE at 1 matches and returns -1.
            while(scanner.index > 0) {
                switch (scanner.getPreviousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }

                        --embeddingLevel;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }

                        --embeddingLevel;
                        break;
                    case 18:
                        ++embeddingLevel;
                        break;
                    default:
                        break;
                }
            }

            // Reached the start without finding an opener at the matching depth.
            return 0;
        }
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 if unknown.
    public static int getExitDirection(CharSequence str) {
        BidiFormatter.CharScanner scanner = new BidiFormatter.CharScanner(str);
        // Scanning starts at the end and moves backwards, so here a PDF opens a level and an
        // opener closes one, the reverse of getEntryDirection.
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        // Depth of the last non-neutral character, fixed the first time one is seen at a non-zero
        // depth. Weak characters at depth 0 leave it at 0, so for "abc 123" the digits and space
        // are stepped over and 'c' returns -1.
        int lastNonEmptyEmbeddingLevel = 0;

        while(true) {
            while(scanner.index > 0) {
                switch (scanner.getPreviousDirectionality()) {
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }

                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }

                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 19:
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        // An opener at the depth of the last content is the embedding that content
                        // ends in. For "x", RLE, a Hebrew letter, PDF: the PDF raises the depth to
                        // 1, the letter records 1, and the RLE at depth 1 returns 1.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }

                        --embeddingLevel;
                        break;
                    case 16:
                    case 17:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }

                        --embeddingLevel;
                        break;
                    case 18:
                        ++embeddingLevel;
                }
            }

            // The whole text was scanned without a decision.
            return 0;
        }
    }

    /**
     * Cursor over a CharSequence. Each call returns the directionality of the code point at or
     * before index and moves index past it, treating a surrogate pair as one code point.
     */
    public static final class CharScanner {
        public final CharSequence text;
        public final int length;
        public char currentChar;
        public int index;
        public static final byte[] directionalityTable;

        static {
            // Caches Character.getDirectionality for every char value below 1792 once, when the
            // class loads; higher values are looked up on each read.
            directionalityTable = new byte[1792];

            for(int i = 0; i < 1792; ++i) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public CharScanner(CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Reads forwards. A high surrogate is combined with the following char through
         * codePointAt, and index advances by that code point's char count. Callers must keep index
         * below length.
         */
        private byte getCurrentDirectionality() {
            this.currentChar = this.text.charAt(this.index);
            if (Character.isHighSurrogate(this.currentChar)) {
                int codePoint = Character.codePointAt(this.text, this.index);
                this.index += Character.charCount(codePoint);
                byte b = (byte)Character.getDirectionality(codePoint);

                return b;
            } else {
                ++this.index;
                byte b = (byte)((this.currentChar < 1792)?directionalityTable[this.currentChar]:Character.getDirectionality(this.currentChar));

                return b;
            }
        }

        /**
         * Mirror of getCurrentDirectionality that reads the char before index. A low surrogate is
         * joined with its preceding high surrogate and index moves back by the pair's length.
         * Requires index > 0.
         */
        public final byte getPreviousDirectionality() {
            this.currentChar = this.text.charAt(this.index - 1);
            if (Character.isLowSurrogate(this.currentChar)) {
                int codePoint = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePoint);
                byte b = (byte)Character.getDirectionality(codePoint);

                return b;
            } else {
                --this.index;
                byte b = (byte)((this.currentChar < 1792)?directionalityTable[this.currentChar]:Character.getDirectionality(this.currentChar));

                return b;
            }
        }
    }

    /**
     * Returns null for null input. The heuristic argument, not the field, decides the text's
     * direction, and it must be a HeuristicBase or the cast throws.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str, TextDirectionHeuristic heuristic) {
        if(str == null) {
            return null;
        } else {
            boolean isRtl = ((TextDirectionHeuristics.HeuristicBase) heuristic).isRtl(str, str.length());
            SpannableStringBuilder result = new SpannableStringBuilder();
            int ePTD = (this.flags & 2) != 0?1:0;
            String markAfter = "";

            if(ePTD != 0) {
                // The LTR and RTL heuristics have no algorithm, so this just returns isRtl. The
                // entry direction can still force a mark when the text starts inside an opposite
                // embedding.
                boolean isRtl1 = (isRtl?TextDirectionHeuristics.RTL:TextDirectionHeuristics.LTR).isRtl(str, str.length());
                // In an LTR context, text that is RTL or begins RTL gets a leading LRM. In an RTL
                // context the mirror case gets RLM. Otherwise nothing is added.
                result.append(!this.isRtl && (isRtl1 || getEntryDirection(str) == 1)?LRM:this.isRtl && (!isRtl1 || getEntryDirection(str) == -1)?RLM:"");
            }

            // Only text whose direction differs from the context is wrapped: a Hebrew word passed
            // to the LTR instance comes out as LRM, RLE, the word, PDF, LRM.
            if(isRtl != this.isRtl) {
                result.append(isRtl?'\u202b':'\u202a');
                result.append(str);
                result.append('\u202c');
            } else {
                result.append(str);
            }

            boolean isRtl2 = (isRtl?TextDirectionHeuristics.RTL:TextDirectionHeuristics.LTR).isRtl(str, str.length());
            // The trailing mark follows the same rule using the exit direction, so text after the
            // wrapped text is not drawn into its direction.
            markAfter = !this.isRtl && (isRtl2 || getExitDirection(str) == 1)?LRM:(this.isRtl && (!isRtl2 || getExitDirection(str) == -1))?RLM:"";
            result.append(markAfter);
            return result;
        }
    }

    static {
        TextDirectionHeuristics.TextDirectionHeuristicInternal defaultHeuristic = TextDirectionHeuristics.FIRST_STRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        // Both shared instances use flag 2 and first-strong detection that defaults to LTR; only
        // the context direction differs.
        LTR = new BidiFormatter(false, 2, defaultHeuristic);
        RTL = new BidiFormatter(true, 2, defaultHeuristic);
    }
}
