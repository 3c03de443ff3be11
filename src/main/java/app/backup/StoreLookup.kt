package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StoreLookup {
    /**
     * Any Play verdict other than UNLISTED is final; only UNLISTED asks the fallback.
     */
    suspend fun lookup( packageName: String ): StoreLookupResult {
        /** 1. Play Store. Return the result immediately if it
         *     has an answer. */
        val playResult  = withContext(
            context     = Dispatchers.IO,
            block       = { fetchPlayStore( packageName ) }
        )

        /** Not absent from it. Return the result. */
        if ( playResult.verdict != StoreVerdict.UNLISTED )
            return playResult

        /** 2. Fallback lookup. */
        val fdroid      = withContext(
            context     = Dispatchers.IO,
            block       = { fdroidAvailabilityRequest( packageName ) }
        )

        // The label always comes from the Play result, so a fallback match has whatever label Play
        // gave, often none.
        return when ( fdroid ) {
            /** Found it. Treat as reliable */
            true    -> StoreLookupResult(
                verdict = StoreVerdict.LISTED,
                label   = playResult.label
            )

            /** Not listed there either. Return the Play result. */
            false   -> playResult

            /** No answer from the fallback. Verdict unknown. */
            null    -> StoreLookupResult(
                verdict = StoreVerdict.UNKNOWN,
                label   = playResult.label
            )
        }
    }
}
