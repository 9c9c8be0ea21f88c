// Stand-in for the colour-picker library's listener (not served here), under the name the app's code uses.
package app.colorpicker.listener;

public interface ColorSelectListener {

    /**
     * Called when the user confirms a colour; item is the dialog it was picked in.
     */
    void onColorSelected(Object item, int color);
}
