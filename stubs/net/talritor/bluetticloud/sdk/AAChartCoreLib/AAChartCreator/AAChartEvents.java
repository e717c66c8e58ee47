// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator;

public class AAChartEvents {
    public String load;

    public AAChartEvents load(String v) { load = v; return this; }
}
