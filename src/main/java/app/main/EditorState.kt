package app.main

/** The view model ResultHandlerLambda applies a suggested icon through (applyWatchedIcon). */
typealias EditorState = MainViewModel2

/** The view model whose notification ResultHandlerLambda clears once a suggestion is taken. */
typealias IconsSettingsState = SuggestionViewModel
