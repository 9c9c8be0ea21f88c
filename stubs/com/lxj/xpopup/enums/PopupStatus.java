// Stand-in for XPopup's com.lxj.xpopup.enums.PopupStatus.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    /**
     * There is no Showing state here, unlike XPopup.
     */
    Show, Dismiss, Dismissing
}
