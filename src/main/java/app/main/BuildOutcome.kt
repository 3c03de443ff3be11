/*
 * A two-valued result of a pack install, with no attached data.
 */
package app.main

/** Whether a pack was installed for the first time or replaced an installed one. */
enum class BuildOutcome {
    FIRST_INSTALL,
    UPDATE,
}
