// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView; the app only tests instanceof on it.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class PositionPopupView extends BasePopupView {
    /**
     * Package-private here, unlike XPopup's public constructor.
     */
    PositionPopupView(Context context) {
        super(context);
    }
}
