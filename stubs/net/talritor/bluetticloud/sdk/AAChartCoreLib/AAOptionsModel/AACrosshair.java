// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AACrosshair {
    public String color;
    public Number width;
    public String dashStyle;

    public AACrosshair color(String v) { color = v; return this; }
    public AACrosshair width(Number v) { width = v; return this; }
    public AACrosshair dashStyle(String v) { dashStyle = v; return this; }
}
