// Replacement for MagicIndicator (not served): a title that knows where its text is drawn, as
// offsets from its own left/top edge (used by LinePagerIndicator.MODE_WRAP_CONTENT).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
