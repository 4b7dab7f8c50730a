/*
 * Compile-time Int constants inlined at each use; the no-country code 6 has no constant here.
 */
package country

/**
 * The country codes that app.main.CountryCodes.parseCountry returns, by the language of the
 * country: France, Spain (Spanish), Greece, Belgium in French, Belgium in Dutch. 6 is no country.
 */
object CountryCode {
    const val FR = 1
    const val AR = 2
    const val GR = 3
    const val BE = 4
    const val NL = 5
}
