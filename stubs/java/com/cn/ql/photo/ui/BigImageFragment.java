/*
 * Stand-in for the app's photo library (com.cn.ql.photo), which no registry serves.
 * A full-screen pager over the images of the "data" MediaFolder, opened at "position".
 */
package com.cn.ql.photo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

public class BigImageFragment extends Fragment {

    private BigOnPageChangeListener listener;

    public void setBigOnPageChangeListener(BigOnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        MediaFolder folder = (MediaFolder) args.getSerializable("data");
        final List<MediaEntity> images = folder == null ? new ArrayList<MediaEntity>() : folder.getImages();
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                ImageView image = new ImageView(parent.getContext());
                Glide.with(BigImageFragment.this).load(images.get(position).getLocalPath()).into(image);
                parent.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }
        });
        pager.setCurrentItem(args.getInt("position"));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
        return pager;
    }
}
