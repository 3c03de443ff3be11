/*
 * Turns the HTML of a Play Store app page into a verdict and an app name, each taken from the
 * first match of a fixed attribute pattern.
 */
package app.backup

/**
 * The verdict of a Play Store app page: its offer's price, 0 for a free app and more for a paid one;
 * a page without a price is listed.
 */
fun verdictFromPage(page: String): StoreVerdict {
    // For example, content="1.99" gives PAID and "0" gives FREE. Empty or non-numeric content
    // parses to null and gives LISTED.
    val price = Regex("""itemprop="price"\s+content="([^"]*)"""").find(page)?.groupValues?.get(1)?.toDoubleOrNull()
    return when {
        price == null -> StoreVerdict.LISTED
        price > 0.0 -> StoreVerdict.PAID
        else -> StoreVerdict.FREE
    }
}

/** The app's name on a Play Store page: its og:title, without the store's suffix; null when it has none. */
fun labelFromPage(page: String): String? =
    Regex("""property="og:title"\s+content="([^"]*)"""").find(page)?.groupValues?.get(1)
        ?.substringBefore(" - Apps on Google Play")?.trim()?.ifEmpty { null }
