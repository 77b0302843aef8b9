/*
 * Shows a full-screen image viewer. The arguments bundle received in InitData is kept, and when
 * InitView runs it is handed unchanged to a child BigImageFragment placed in the frame_big
 * container. The close view finishes the page.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.ui.BigImageFragment;

public class BigImageFgm extends BaseControllerFragment {
    private BigImageFragment bigImageFragment;
    private Bundle bundle;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Stored so that showInitData can pass the same arguments to the child viewer later. If
        // InitView runs before this is set, the child receives null arguments.
        this.bundle = bundle;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_big_image;
    }

    @Override
    public void InitView() {
        showInitData();
    }

    @OnClick(R.id.image_close)
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
        }
    }

    private void showInitData() {
        bigImageFragment = new BigImageFragment();
        bigImageFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even after the fragment state has been
        // saved, at the cost of the change possibly not surviving a restore.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_big, bigImageFragment)
                .commitAllowingStateLoss();
        // The listener's three callbacks do nothing, so page swipes in the child viewer trigger no
        // work here.
        bigImageFragment.setBigOnPageChangeListener(new BigOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
