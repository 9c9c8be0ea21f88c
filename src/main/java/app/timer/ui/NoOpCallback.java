/*
 * Stateless DialogHolder.DialogCallback shared through one static instance; declares no methods.
 */
package app.timer.ui;

import app.timer.dialog.DialogHolder;

public final class NoOpCallback implements DialogHolder.DialogCallback {
    public static final NoOpCallback instance = new NoOpCallback();
}
