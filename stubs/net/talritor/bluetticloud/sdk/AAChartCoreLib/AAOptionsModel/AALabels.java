// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AALabels {
    public Boolean enabled;
    public String formatter;
    public AAStyle style = new AAStyle();

    public AALabels enabled(Boolean v) { enabled = v; return this; }
    public AALabels formatter(String v) { formatter = v; return this; }
    public AALabels style(AAStyle v) { style = v; return this; }
}
