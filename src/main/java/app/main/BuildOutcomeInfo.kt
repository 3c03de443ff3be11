package app.main

/** One build outcome tagged with the human label of the pack it came from. */
data class BuildOutcomeInfo(
    val outcome: BuildOutcome,
    val packLabel: String,
)
