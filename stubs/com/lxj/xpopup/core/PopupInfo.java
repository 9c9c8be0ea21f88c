// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the popup's dismiss options.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
