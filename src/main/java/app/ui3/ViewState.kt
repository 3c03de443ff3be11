package app.ui3

/** What ToggleAction's default mode puts into its state before it hands on the toggled value. */
class ViewState
