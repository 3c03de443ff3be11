/*
 * FIRST_CHOICE is the only case that makes the chooser remember the installer picked.
 */
package app.main

/**
 * Why the installer chooser shows after a pack build (MainViewModel2.installReport): the user asked
 * to choose before each install, or no installer was remembered yet.
 */
enum class InstallerSelection {
    ASK_EVERY_TIME,
    FIRST_CHOICE,
}
