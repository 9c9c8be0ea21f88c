package app.calendar;

/**
 * Marker type; DateClickListener reads it but invokes nothing.
 */
public interface DateSelectionCallback {
}
