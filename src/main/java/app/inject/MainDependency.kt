package app.inject

/** What MainActivity takes from its component: the icon-pack catalog (ActivityInjector's kind 1). */
typealias MainDependency = app.launcher.IconPackCatalog
