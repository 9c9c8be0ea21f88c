package app.hobby.listeners;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;
import com.elderex.cleaner.timer.hobby.hobbyFragment;

/**
 * 添加爱好按钮点击监听器
 */
public final class AddHobbyClickListener implements View.OnClickListener {
    public final hobbyFragment fragment;

    public AddHobbyClickListener(hobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built before the attachment check, so fragment.l() runs even when the
        // fragment has no host.
        Intent intent = new Intent(fragment.l(), addHobbyActivity.class);
        // 由宿主启动添加页面，请求码为 0
        c.m.b.o host = fragment.t_2;
        // A detached fragment has no host to start the activity, so the code fails loudly rather
        // than dropping the request.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        host.m(fragment, intent, 0, null);
    }
}
