// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator;

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAOptions;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;

/** Builder of the chart options; aa_toAAOptions() turns what was set into an AAOptions. */
public class AAChartModel {
    private String chartType = "column";
    private String stacking;
    private Boolean gradientColorEnable;
    private Boolean legendEnabled = true;
    private Boolean yAxisLabelsEnabled = true;
    private Boolean dataLabelsEnabled;
    private Boolean touchEventEnabled;
    private Object backgroundColor;
    private Number markerRadius;
    private Number xAxisTickInterval;
    private Number yAxisGridLineWidth;
    private Number borderRadius;
    private Object[] colorsTheme;
    private String[] categories;
    private Object[] series = new Object[0];
    private AAScrollablePlotArea scrollablePlotArea;

    public AAChartModel chartType(String v) { chartType = v; return this; }
    public AAChartModel stacking(String v) { stacking = v; return this; }
    public AAChartModel gradientColorEnable(Boolean v) { gradientColorEnable = v; return this; }
    public AAChartModel legendEnabled(Boolean v) { legendEnabled = v; return this; }
    public AAChartModel yAxisLabelsEnabled(Boolean v) { yAxisLabelsEnabled = v; return this; }
    public AAChartModel dataLabelsEnabled(Boolean v) { dataLabelsEnabled = v; return this; }
    public AAChartModel touchEventEnabled(Boolean v) { touchEventEnabled = v; return this; }
    public AAChartModel backgroundColor(Object v) { backgroundColor = v; return this; }
    public AAChartModel markerRadius(Number v) { markerRadius = v; return this; }
    public AAChartModel xAxisTickInterval(Number v) { xAxisTickInterval = v; return this; }
    public AAChartModel yAxisGridLineWidth(Number v) { yAxisGridLineWidth = v; return this; }
    public AAChartModel borderRadius(Number v) { borderRadius = v; return this; }
    public AAChartModel colorsTheme(Object[] v) { colorsTheme = v; return this; }
    public AAChartModel categories(String[] v) { categories = v; return this; }
    public AAChartModel series(Object[] v) { series = v; return this; }
    public AAChartModel scrollablePlotArea(AAScrollablePlotArea v) { scrollablePlotArea = v; return this; }

    /**
     * Only the fields below reach the options. markerRadius, dataLabelsEnabled, touchEventEnabled
     * and gradientColorEnable are kept by their setters but dropped here, whereas the library's
     * conversion applies them to the chart it builds.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions o = new AAOptions();
        o.chart.type = chartType;
        o.chart.backgroundColor = backgroundColor;
        o.chart.scrollablePlotArea = scrollablePlotArea;
        o.xAxis.categories = categories;
        o.xAxis.tickInterval = xAxisTickInterval;
        o.yAxis.gridLineWidth = yAxisGridLineWidth;
        o.yAxis.labels.enabled = yAxisLabelsEnabled;
        o.plotOptions.series.stacking = stacking;
        o.plotOptions.column.borderRadius = borderRadius;
        o.colors = colorsTheme;
        o.legendEnabled = legendEnabled;
        o.series = series;
        return o;
    }
}
