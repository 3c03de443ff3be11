package app.icons

/** The icon a watch suggestion offers (ContentLambda4's preview, LaunchOnTapAction's take): an editable icon. */
typealias IconModel = app.drawable.Icon
