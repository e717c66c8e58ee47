// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAXAxis {
    public String[] categories;
    public Number tickInterval;
    public AACrosshair crosshair;
    public AALabels labels = new AALabels();

    public AAXAxis categories(String[] v) { categories = v; return this; }
    public AAXAxis tickInterval(Number v) { tickInterval = v; return this; }
    public AAXAxis crosshair(AACrosshair v) { crosshair = v; return this; }
}
