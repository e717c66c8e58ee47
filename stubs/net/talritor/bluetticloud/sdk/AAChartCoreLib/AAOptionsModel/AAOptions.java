// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAOptions {
    public AAChart chart = new AAChart();
    public AAXAxis xAxis = new AAXAxis();
    public AAYAxis yAxis = new AAYAxis();
    public AAYAxis[] yAxisArray;
    public AATooltip tooltip = new AATooltip();
    public AAPlotOptions plotOptions = new AAPlotOptions();
    public Object[] colors;
    public Boolean legendEnabled;
    public Object[] series = new Object[0];

    public AAOptions series(Object[] v) { series = v; return this; }
    public AAOptions yAxis(AAYAxis v) { yAxis = v; return this; }
    public AAOptions yAxisArray(AAYAxis[] v) { yAxisArray = v; return this; }
}
