// Replacement for XPopup (not served): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.content.Context;

public class PopupInfo {
    /** Context handed to the Builder; the popup is shown over the Activity found from it. */
    public Context context;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** When true, onDestroy() runs right after the popup is dismissed (else when its Activity is destroyed). */
    public boolean isDestroyOnDismiss = false;
    /** Focus the first EditText of the popup when it shows. */
    public boolean autoFocusEditText = true;
    /** Also open the soft keyboard for that EditText. */
    public boolean autoOpenSoftInput = false;
    /** Kept for the Builder chain; the callers only ever turn dragging off and this replacement has no drag. */
    public boolean enableDrag = true;
    /** Kept for the Builder chain; the overlay lives inside the Activity window and leaves the status bar alone. */
    public boolean isLightStatusBar = false;
}
