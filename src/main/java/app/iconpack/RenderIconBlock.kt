package app.iconpack

import android.graphics.Bitmap
import app.drawable.Icon
import app.effect2.IconSet

/**
 * The render block of [IconRequestFactory.renderIcon]: [packRequest] drawn with the effects of
 * [renderRequest], through a drawable loader made for that set.
 */
internal fun renderIconBlock(
    factory: IconRequestFactory,
    renderRequest: IconSet,
    packRequest: Icon,
): Bitmap = factory.createDrawableLoader(renderRequest).render(packRequest)
