package net.talritor.bluetticloud.widget.floatingView;

/**
 * Both callbacks receive the FloatingMagnetView concerned.
 */
public interface MagnetViewListener {
    /**
     * onRemove
     *
     * @param magnetView MagnetView
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * onClick
     *
     * @param magnetView MagnetView
     */
    void onClick(FloatingMagnetView magnetView);
}
