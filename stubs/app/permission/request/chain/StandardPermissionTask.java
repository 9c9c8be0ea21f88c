// Stand-in for PermissionX's normal-permissions task (not served here at a usable version), under the name the app's code uses.
package app.permission.request.chain;

public class StandardPermissionTask extends PermissionTask {

    public StandardPermissionTask(PermissionRequest request) {
        super(request);
    }

    @Override
    public void run() {
        ask(request.normalPermissions);
    }
}
