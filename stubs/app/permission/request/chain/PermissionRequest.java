// Stand-in for PermissionX's request builder (not served here at a usable version), under the name the app's code uses.
package app.permission.request.chain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What to ask for and, once the tasks have run, what was granted and denied. Skipped permissions
 * cannot be asked for on this system and count as denied.
 */
public class PermissionRequest {
    final FragmentActivity activity;
    final Fragment fragment;
    final Set<String> normalPermissions;
    final boolean requestBackgroundLocation;
    public RequestCallback callback;
    public final List<String> grantedPermissions = new ArrayList<>();
    public final List<String> deniedPermissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions, boolean requestBackgroundLocation, Set<String> skippedPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.requestBackgroundLocation = requestBackgroundLocation;
        deniedPermissions.addAll(skippedPermissions);
    }
}
