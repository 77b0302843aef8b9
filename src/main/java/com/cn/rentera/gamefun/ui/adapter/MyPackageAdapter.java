/*
 * Lists the user's MyPackage gift-pack records in item_my_package rows. Each row shows the game
 * icon and name, the exchange time, the pack name and description, physical points and the
 * exchange code. The base adapter supplies the list, context and listener. onCreateViewHolder
 * wraps a view from getView in a ViewHolder that finds its views once, and onBindViewHolder fills
 * them and wires clicks for a position.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.MyPackage;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    MyPackageAdapter
 * 我的礼包
 */
public class MyPackageAdapter extends BaseRecyclerAdapter<MyPackage, MyPackageAdapter.ViewHolder> {

    public MyPackageAdapter(@NotNull List<MyPackage> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_package;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyPackage item = getDatas().get(position);
        // The row and the copy button report to the same itemViewOnClickListener with the same
        // item and position, so the handler has to separate them itself. New listeners on each
        // bind keep the position current after recycling.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_copy.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.gameIcon), holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(item.gameName));
        holder.text_time.setText(getStr(item.exchangeTime));
        holder.text_gift_package_name.setText(getStr(item.name));
        holder.text_gift_package_desc.setText(getStr(item.synopsis));
        // Physical points are wrapped in fixed text, so a value of 5 displays as 体力值5点.
        holder.text_physical.setText("体力值"+item.physicalNum+"点");
        // The exchange code follows a fixed label, so code ABC shows as 兑换码：ABC. Unlike the other
        // text fields here, it is not passed through getStr.
        holder.text_exchange_number.setText("兑换码："+item.code);
    }

    /**
     * Row views are cached at creation; image is a NiceImageView from the app's widget package
     * rather than a plain ImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        NiceImageView image;                                                                       // 游戏图标
        TextView text_copy;                                                                         // 复制按钮
        TextView text_name;                                                                         // 游戏名称
        TextView text_time;                                                                         // 兑换时间
        TextView text_gift_package_name;                                                            // 礼包名称
        TextView text_gift_package_desc;                                                            // 礼包描述
        TextView text_physical;                                                                     // 体力值
        TextView text_exchange_number;                                                              // 兑换码

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_copy = itemView.findViewById(R.id.text_copy);
            text_name = itemView.findViewById(R.id.text_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_gift_package_name = itemView.findViewById(R.id.text_gift_package_name);
            text_gift_package_desc = itemView.findViewById(R.id.text_gift_package_desc);
            text_physical = itemView.findViewById(R.id.text_physical);
            text_exchange_number = itemView.findViewById(R.id.text_exchange_number);
        }
    }
}
