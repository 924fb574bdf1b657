// Replacement for XPopup (not served): callback of a list popup (asBottomList).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
