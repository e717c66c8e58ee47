// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents;

public class AAChart {
    public String type;
    public Object backgroundColor;
    public AAChartEvents events;
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChart events(AAChartEvents v) { events = v; return this; }
    public AAChart scrollablePlotArea(AAScrollablePlotArea v) { scrollablePlotArea = v; return this; }
}
