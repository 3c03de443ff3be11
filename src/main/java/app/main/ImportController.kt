package app.main

/** The main screen's view model as MainActivity and its jobs name it. */
typealias ImportController = MainViewModel2
