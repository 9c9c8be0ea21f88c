// Stand-in for PermissionX's RequestCallback (not served here at a usable version), under the package the app's code uses.
package app.permission.request.chain;

import java.util.List;

/**
 * Told once every task of a request has run.
 */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
