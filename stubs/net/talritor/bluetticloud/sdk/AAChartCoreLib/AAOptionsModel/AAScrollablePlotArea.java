// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAScrollablePlotArea {
    public Number opacity;
    public Number scrollPositionX;
    public Number minWidth;

    public AAScrollablePlotArea opacity(Number v) { opacity = v; return this; }
    public AAScrollablePlotArea scrollPositionX(Number v) { scrollPositionX = v; return this; }
    public AAScrollablePlotArea minWidth(Number v) { minWidth = v; return this; }
}
