package app.style

/** The style IconHelper reads from the settings is the render pass's [app.effect2.IconSet]. */
typealias IconStyle = app.effect2.IconSet
