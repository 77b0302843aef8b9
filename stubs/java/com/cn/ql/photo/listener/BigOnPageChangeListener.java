/* Stand-in for the app's photo library (com.cn.ql.photo), which no registry serves. */
package com.cn.ql.photo.listener;

import android.support.v4.view.ViewPager;

public interface BigOnPageChangeListener extends ViewPager.OnPageChangeListener {
}
