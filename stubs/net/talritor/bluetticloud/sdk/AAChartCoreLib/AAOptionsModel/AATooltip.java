// Stand-in for the AAChartCore chart library (served by no registry): keeps the options and series it is given; the chart view shows them as plain text views.
package net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public Boolean enabled = true;
    public Boolean useHTML;
    public Boolean followTouchMove;
    public Boolean shadow;
    public Object backgroundColor;
    public String borderColor;
    public Number borderWidth;
    public Number borderRadius;
    public String formatter;
    public String shape;
    public String positioner;

    public AATooltip enabled(Boolean v) { enabled = v; return this; }
    public AATooltip useHTML(Boolean v) { useHTML = v; return this; }
    public AATooltip followTouchMove(Boolean v) { followTouchMove = v; return this; }
    public AATooltip shadow(Boolean v) { shadow = v; return this; }
    public AATooltip backgroundColor(Object v) { backgroundColor = v; return this; }
    public AATooltip borderColor(String v) { borderColor = v; return this; }
    public AATooltip borderWidth(Number v) { borderWidth = v; return this; }
    public AATooltip borderRadius(Number v) { borderRadius = v; return this; }
    public AATooltip formatter(String v) { formatter = v; return this; }
    public AATooltip shape(String v) { shape = v; return this; }
    public AATooltip positioner(String v) { positioner = v; return this; }
}
