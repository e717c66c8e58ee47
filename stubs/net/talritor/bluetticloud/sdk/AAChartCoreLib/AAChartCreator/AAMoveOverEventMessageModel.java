// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator;

import java.util.HashMap;

/** What the chart reports when a point is touched: series name, category and index of the point. */
public class AAMoveOverEventMessageModel {
    public String name;
    public String category;
    public Integer index;
    public Double x;
    public Double y;
    public HashMap<String, Object> offset = new HashMap<>();
}
