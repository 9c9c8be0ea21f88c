package app.calendar;

/**
 * Marker type; DateClickListener casts it to the list activity's handler.
 */
public interface DateSelectionCallback {
}
