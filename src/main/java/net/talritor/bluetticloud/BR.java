package net.talritor.bluetticloud;

/**
 * DataBinder data binding mapping class
 */
public class BR {
    /**
     * Id 0 tells data binding that every bindable property changed.
     */
    public static final int _all = 0;
}
