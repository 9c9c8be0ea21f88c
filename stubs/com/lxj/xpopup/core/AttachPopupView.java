// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView; the app only tests instanceof on it.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    /**
     * Package-private here, unlike XPopup's public constructor.
     */
    AttachPopupView(Context context) {
        super(context);
    }
}
