/*
 * Pairs a URL regex with a LinkPolitic and gives the pair value equality, so two instances with
 * the same pattern text and equal politic compare and hash as equal.
 */
package app.config2

class CustomExternalLinkPolitic(
    @JvmField val url: Regex,
    @JvmField val politic: LinkPolitic,
) {
    // Regex has no value equality, so urls are compared by their pattern.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CustomExternalLinkPolitic
        if (url.pattern != other.url.pattern) return false
        return politic == other.politic
    }

    override fun hashCode(): Int {
        // Hashing the pattern string rather than the Regex keeps hashCode consistent with equals.
        var result = url.pattern.hashCode()
        result = 31 * result + politic.hashCode()
        return result
    }

    override fun toString(): String = "CustomExternalLinkPolitic(url=$url, politic=$politic)"
}
