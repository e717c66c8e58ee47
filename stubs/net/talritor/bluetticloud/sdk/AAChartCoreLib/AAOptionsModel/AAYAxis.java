// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAYAxis {
    public Boolean visible = true;
    public Boolean opposite;
    public Boolean allowDecimals;
    public Number lineWidth;
    public Number gridLineWidth;
    public Number tickAmount;
    public Number min;
    public Number max;
    public Object[] tickPositions;
    public AATitle title;
    public AALabels labels = new AALabels();

    public AAYAxis visible(Boolean v) { visible = v; return this; }
    public AAYAxis opposite(Boolean v) { opposite = v; return this; }
    public AAYAxis allowDecimals(Boolean v) { allowDecimals = v; return this; }
    public AAYAxis lineWidth(Number v) { lineWidth = v; return this; }
    public AAYAxis gridLineWidth(Number v) { gridLineWidth = v; return this; }
    public AAYAxis tickAmount(Number v) { tickAmount = v; return this; }
    public AAYAxis min(Number v) { min = v; return this; }
    public AAYAxis max(Number v) { max = v; return this; }
    public AAYAxis tickPositions(Object[] v) { tickPositions = v; return this; }
    public AAYAxis title(AATitle v) { title = v; return this; }
    public AAYAxis labels(AALabels v) { labels = v; return this; }
}
