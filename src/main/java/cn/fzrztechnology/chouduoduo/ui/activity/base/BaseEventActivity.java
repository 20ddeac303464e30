package cn.fzrztechnology.chouduoduo.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.lib.util.EventBusUtils;
import cn.fzrztechnology.chouduoduo.data.event.BaseEvent;

/**
 * 接收 EventBus 事件的 Activity
 */
public class BaseEventActivity extends Activity implements View.OnClickListener {
    public Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        EventBusUtils.register(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }
}
