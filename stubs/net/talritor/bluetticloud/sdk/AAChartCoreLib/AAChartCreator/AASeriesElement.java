// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String name;
    public String type;
    public String stack;
    public Object color;
    public Object fillColor;
    public Number threshold;
    public Integer yAxis;
    public Integer index;
    public Object[] data = new Object[0];

    public AASeriesElement name(String v) { name = v; return this; }
    public AASeriesElement type(String v) { type = v; return this; }
    public AASeriesElement stack(String v) { stack = v; return this; }
    public AASeriesElement color(Object v) { color = v; return this; }
    public AASeriesElement fillColor(Object v) { fillColor = v; return this; }
    public AASeriesElement threshold(Number v) { threshold = v; return this; }
    public AASeriesElement yAxis(Integer v) { yAxis = v; return this; }
    public AASeriesElement index(Integer v) { index = v; return this; }
    public AASeriesElement data(Object[] v) { data = v; return this; }
}
