/*
 * One menu row; type picks divider, plain or type-style handling.
 */
package app.home.menu;

import android.graphics.drawable.Drawable;

public class MenuEntry {
    public String title;
    public Drawable icon;
    public boolean selected = false;
    public int type = 0; // 0: 普通 1: 分割线 2: 类型

}
