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
        // The intent is built before the attachment check, so getContext() runs even when the
        // fragment has no host.
        Intent intent = new Intent(fragment.getContext(), addHobbyActivity.class);
        // 由宿主启动添加页面，请求码为 0
        fragment.startActivityForResult(intent, 0);
    }
}
