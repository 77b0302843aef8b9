/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * Base page: sets `act`, runs InitSettring, inflates and binds the layout (ButterKnife), hands the
 * arguments to InitData, then runs InitView and Init; bus events reach EventMessage on the main thread; activity results
 * reach onActResult.
 */
package com.cn.ql.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends RxFragment {

    protected Activity act;
    protected View view;
    private Unbinder unbinder;

    public abstract int layoutId();

    public void InitView() {
    }

    protected void InitData(Bundle extras) {
    }

    protected void InitSettring() {
    }

    public void Init() {
    }

    protected void EventMessage(int code, Bundle bundle) {
    }

    protected void onActResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        act = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InitSettring();
        view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        InitData(args != null ? args : new Bundle());
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        InitView();
        Init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            onActResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(EventBusTool.Message message) {
        EventMessage(message.code, message.bundle);
    }

    public void showToast(String msg) {
        ToastTool.showToast(act, msg);
    }

    public void hideKeyboard() {
        if (act == null) {
            return;
        }
        View focus = act.getCurrentFocus();
        View target = focus != null ? focus : view;
        if (target != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public void setActResult(Intent data) {
        act.setResult(Activity.RESULT_OK, data);
        act.finish();
    }
}
