// Stand-in for PermissionX's background-location task (not served here at a usable version), under the name the app's code uses.
package app.permission.request.chain;

import android.Manifest;

import java.util.Collections;

/**
 * Asks for background location only when the request wants it.
 */
public class BackgroundPermissionTask extends PermissionTask {

    public BackgroundPermissionTask(PermissionRequest request) {
        super(request);
    }

    @Override
    public void run() {
        if (request.requestBackgroundLocation) {
            ask(Collections.singleton(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        } else {
            finish();
        }
    }
}
