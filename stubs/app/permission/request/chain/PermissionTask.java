// Stand-in for PermissionX's chained task (not served here at a usable version), under the name the app's code uses.
package app.permission.request.chain;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One step of a permission request; when it is done it runs next, and the last step tells the
 * request's callback.
 */
public abstract class PermissionTask {
    protected final PermissionRequest request;
    public PermissionTask next;

    protected PermissionTask(PermissionRequest request) {
        this.request = request;
    }

    public abstract void run();

    protected void finish() {
        if (next != null) {
            next.run();
        } else if (request.callback != null) {
            request.callback.onResult(request.deniedPermissions.isEmpty(), request.grantedPermissions, request.deniedPermissions);
        }
    }

    /**
     * Asks Android for the permissions not granted yet through a headless fragment, records the
     * answers and finishes.
     */
    protected void ask(Collection<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(request.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                request.grantedPermissions.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish();
            return;
        }
        FragmentManager manager = request.fragment != null ? request.fragment.getChildFragmentManager() : request.activity.getSupportFragmentManager();
        AskFragment fragment = new AskFragment();
        fragment.task = this;
        manager.beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class AskFragment extends Fragment {
        PermissionTask task;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Denials are recorded straight away; PermissionX would first offer its explain-reason
            // and forward-to-settings callbacks, if set.
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? task.request.grantedPermissions : task.request.deniedPermissions).add(permissions[i]);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitNow();
            task.finish();
        }
    }
}
