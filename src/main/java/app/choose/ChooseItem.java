/*
 * Mutable row model shared by the choose adapters: a selection flag, a number and a label.
 */
package app.choose;

public class ChooseItem {
    public boolean selected = false;//用以区分数据是否被选中
    public int count = 0;//显示的数值
    public String text = "";//显示的文字
}
