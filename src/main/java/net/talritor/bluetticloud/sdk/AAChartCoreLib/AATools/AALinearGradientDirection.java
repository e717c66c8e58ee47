/*
 * Lists eight linear gradient directions: four edges and four corners.
 */
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight,
}
