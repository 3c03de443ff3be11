package app.main

/** DependencyProvider's name for the online icon browser's view model. */
typealias IconCacheViewModel = SvgImportViewModel
