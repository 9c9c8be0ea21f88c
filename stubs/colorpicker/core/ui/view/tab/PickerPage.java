// Stand-in for the colour-picker library's picker page (not served here); the app only names its class.
package colorpicker.core.ui.view.tab;

public class PickerPage {
}
