// Replacement for MagicIndicator (not served): a tab title (an android View) told how selected it is.
// onSelected/onDeselected: the page became / stopped being the current one.
// onEnter/onLeave: while paging, percent runs 0..1 as the tab becomes selected (enter) or
// unselected (leave); leftToRight is true while moving towards higher page indexes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
