/*
 * Builds Material ShapeAppearanceModel instances with rounded corners of one size, either on all
 * four corners or only on the top two.
 */
package net.talritor.bluetticloud.utils

import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

object ShapeAppearanceHelper {

    fun allRoundCornerModel(cornerSize: Float): ShapeAppearanceModel {
        // Corner family 0 is Material's rounded family, applied at the same size to every corner.
        return ShapeAppearanceModel().toBuilder().setAllCorners(0, cornerSize).build()
    }

    fun topRoundCornerModel(cornerSize: Float): ShapeAppearanceModel {
        return ShapeAppearanceModel().toBuilder().apply {
            setTopLeftCorner(RoundedCornerTreatment())
            setTopLeftCornerSize(cornerSize)
            setTopRightCorner(RoundedCornerTreatment())
            // The bottom corners keep the builder's defaults.
            setTopRightCornerSize(cornerSize)
        }.build()
    }
}
