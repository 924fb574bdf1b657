package com.xyz.newad.hudong.widgets.floating;

/**
 * Listener of FloatingMagnetView, called on the main thread in gesture order:
 * onDown() finger down, then either onClick() a tap, or onDragStart(), onDrag() each drag move,
 * onDragEnd() release after a drag (the view starts sliding to the nearest side edge) and
 * onSlideEnd() the slide has ended at the edge.
 */
public interface FloatingViewListener {
    void onDown();

    /**
     * performClick() is public, so this can also come without onDown(), e.g. from accessibility.
     */
    void onClick();

    void onDragStart();

    void onDrag();

    void onDragEnd();

    void onSlideEnd();
}
