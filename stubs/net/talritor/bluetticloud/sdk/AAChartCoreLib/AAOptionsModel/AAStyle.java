// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAStyle {
    public Number fontSize;
    public String color;

    public AAStyle fontSize(Number v) { fontSize = v; return this; }
    public AAStyle color(String v) { color = v; return this; }
}
