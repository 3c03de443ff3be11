package app.iconpack

import app.iconpack2.DbApplication

/** Rows published together for the profile [generation]; [fromCache] when they were read back rather than built. */
data class RowBatch(
    val generation: Long,
    val rows: List<DbApplication>,
    val fromCache: Boolean,
)
