/*
 * Starts the detail screen when a countdown row is tapped, running a shared-element scene
 * transition from the tapped view. The adapter's context supplies both the Activity for the
 * transition and the Context for the Intent, so the cast throws unless it is an Activity.
 */
package app.countdown.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elderex.cleaner.timer.countdown.detailActivity;

// 列表项点击监听器
public class CountdownItemClickListener implements View.OnClickListener {
    public final CountdownAdapter adapter;

    public CountdownItemClickListener(CountdownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 获取活动上下文
        Activity activity = (Activity) adapter.context;

        // 创建共享元素数组
        androidx.core.util.Pair<View, String> pair = new androidx.core.util.Pair<>(v, "CONTENT");
        // makeSceneTransitionAnimation takes android.util.Pair, so the androidx pair is copied
        // into one. The name CONTENT has to match a view's transition name in the target screen.
        Pair[] pairs = new Pair[]{Pair.create(pair.first, pair.second)};

        // 创建动画配置
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                pairs);

        // 创建意图
        Intent intent = new Intent(adapter.context, detailActivity.class);

        // 启动活动
        ContextCompat.startActivity(adapter.context, intent
                , transitionActivityOptions.toBundle());
    }
}
