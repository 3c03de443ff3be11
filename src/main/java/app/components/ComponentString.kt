package app.components

import app.iconpack2.InstalledApplication

/**
 * The app's launcher component in the form an icon pack's appfilter names it:
 * `ComponentInfo{package/activity}`.
 */
fun InstalledApplication.toComponentString(): String = "ComponentInfo{$packageName/$activityName}"
