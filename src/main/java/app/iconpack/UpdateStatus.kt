package app.iconpack

/** What became of a watched icon: put on the app, held back by a locked choice, the app gone, or the profile changed first. */
enum class UpdateStatus { APPLIED, LOCKED, TARGET_GONE, PROFILE_CHANGED }
