// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView; the app only tests instanceof on it.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class ImageViewerPopupView extends BasePopupView {
    /**
     * Package-private here, unlike XPopup's public constructor.
     */
    ImageViewerPopupView(Context context) {
        super(context);
    }
}
