package app.main.module.collect.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlelin.collect.cards.model.SynthesisUserDto;
import cn.third.verticalbannerview.BaseBannerAdapter;

import java.util.List;

/**
 * 合成成功用户的滚动播报
 */
public class CollectAdapter extends BaseBannerAdapter<SynthesisUserDto> {
    public CollectAdapter(List<SynthesisUserDto> datas) {
        super(datas);
    }

    @Override
    public View getView(ViewGroup parent, SynthesisUserDto item) {
        TextView view = new TextView(parent.getContext());
        view.setText("恭喜 " + item.getNickname() + " 集卡成功，获得 " + item.getRewardName());
        return view;
    }
}
