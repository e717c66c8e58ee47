// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AAPlotOptions {
    public Column column = new Column();
    public Series series = new Series();

    public static class Column {
        public Boolean grouping = true;
        public Number borderRadius;
    }

    public static class Series {
        public String stacking;
        public Number pointWidth;

        public Series pointWidth(Number v) { pointWidth = v; return this; }
    }
}
