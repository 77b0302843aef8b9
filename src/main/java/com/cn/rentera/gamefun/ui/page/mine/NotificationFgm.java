/*
 * Shows a paged list of Notification items with pull-to-refresh and load-more, and lets the user
 * mark one item or all items read and delete one or all. Title-bar buttons, item clicks and item
 * long-clicks each send one request through getHttpTool().getMine(). The two deletes and
 * mark-all-read first wait for a TipDialog confirmation. Every reply comes back to onNetSuccess:
 * the page reply is merged into the shared list by showDataList, and a successful change calls
 * loadPage, which refetches from page 1 and sends an UpdateNotification event.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Notification;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.NotificationAdapter;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NotificationFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    /**
     * InitView makes this area visible and labels the two text views inside it.
     */
    @BindView(R.id.frame_title_right)
    FrameLayout frame_title_right;
    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.text_title_right_1)
    TextView text_title_right_1;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private NotificationAdapter adapter;
    /**
     * The adapter receives this list once, so showDataList must change it in place rather than
     * replace it.
     */
    private List<Notification> list = new ArrayList<>();
    /**
     * The page to request next. It starts at 1, is reset to 1 by refresh and loadPage, and is kept
     * at 1 or more by showDataList.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("消息通知", "", true);

        // text_title_right_1 becomes the mark-all-read button and text_title_right the clear-all
        // button; ViewClick tells them apart by id.
        frame_title_right.setVisibility(View.VISIBLE);
        text_title_right_1.setText("全部已读");
        text_title_right.setText("清空");

        initRecycler();

        InitRefreshLayout();
    }

    /**
     * Both title buttons arrive here through the binding class. Each one only opens a
     * confirmation; the request is sent from the dialog's callback.
     */
    @OnClick({R.id.text_title_right, R.id.text_title_right_1})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_right:
                TipDialog tipDialog = new TipDialog();
                tipDialog.text_type = 1;
                tipDialog.setText("确定删除所有系统消息？");
                tipDialog.show(act);
                // Nothing is sent until the dialog calls onViewClick.
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        noticeSetAllDel();
                    }
                });
                break;
            case R.id.text_title_right_1:
                TipDialog tipDialog2 = new TipDialog();
                tipDialog2.text_type = 1;
                tipDialog2.setText("确定清除所有红点？");
                tipDialog2.show(act);
                tipDialog2.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        noticeSetAllRead();
                    }
                });
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);

        if (adapter == null) {
            adapter = new NotificationAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Notification>() {
            @Override
            public void onClick(@NotNull View view, Notification data, int position) {
                if (data == null) {
                    return;
                }
                if (view.getId() == R.id.layout_item) {
                    // An item whose status is 1 sends no request, so tapping it leaves the list as
                    // it is.
                    if (data.status == 1) {
                        return;
                    }
                    noticeSetRead(data.id);
                }
            }
        });
        // A long press asks for confirmation and then deletes that one item by its id. The inner
        // listener can use data because the parameter is never reassigned.
        adapter.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<Notification>() {
            @Override
            public void onClick(@NotNull View view, Notification data, int position) {
                if (data == null) {
                    return;
                }
                TipDialog tipDialog = new TipDialog();
                tipDialog.text_type = 1;
                tipDialog.setText("确定删除此系统消息？");
                tipDialog.show(act);
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        noticeSetDel(data.id);
                    }
                });
            }
        });
    }


    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        noticePageMy();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        noticePageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        noticePageMy();
    }

    /**
     * Called after any successful change. Going back to page 1 clears and refills the list, so the
     * whole list reflects the change even if several pages were loaded. It then announces
     * UpdateNotification through EventTool.
     */
    private void loadPage() {
        pageNumber = 1;
        noticePageMy();

        EventTool.getInstance().send(EventType.UpdateNotification);
    }

    private void noticePageMy() {
        getHttpTool().getMine().noticePageMy(pageNumber);
    }

    private void noticeSetRead(int id) {
        getHttpTool().getMine().noticeSetRead(id);
    }

    private void noticeSetAllRead() {
        getHttpTool().getMine().noticeSetAllRead();
    }

    private void noticeSetDel(int id) {
        getHttpTool().getMine().noticeSetDel(id);
    }

    private void noticeSetAllDel() {
        getHttpTool().getMine().noticeSetAllDel();
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // noticePageMy renders the list. The four notice changes reload through loadPage on
        // success, and only setAllRead and the two deletes show the reply's message.
        switch (urlId) {
            case UrlId.noticePageMy:
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // No toast for this request, unlike the cases below.
            case UrlId.noticeSetRead:
                if (success) {
                    loadPage();
                }
                break;
            case UrlId.noticeSetAllRead:
                showToast(baseBean.msg);
                if (success) {
                    loadPage();
                }
                break;
            case UrlId.noticeSetDel:
                showToast(baseBean.msg);
                if (success) {
                    loadPage();
                }
                break;
            case UrlId.noticeSetAllDel:
                showToast(baseBean.msg);
                if (success) {
                    loadPage();
                }
                break;
        }
    }

    private void showDataList(String json) {
        // Page 1 replaces the list, which includes every reload from loadPage; later pages are
        // appended.
        if (pageNumber == 1) {
            list.clear();
        }
        DataListBean<Notification> bean = getBean(json, DataListBean.class, Notification.class);
        if (bean != null) {
            DataListDataBean<Notification> dataBean = bean.data;
            if (dataBean != null) {
                List<Notification> temp = dataBean.list;
                // A missing or empty page undoes the increment from load. Example: a load of page
                // 4 that comes back empty leaves pageNumber at 3, so the next load asks for page 4
                // again.
                if (temp == null) {
                    pageNumber--;
                } else if (temp.size() == 0) {
                    pageNumber--;
                } else {
                    list.addAll(temp);
                }
            }
        }

        // Keeps an empty first page from leaving pageNumber at 0.
        if (pageNumber == 0) {
            pageNumber = 1;
        }

        // The empty-state view shows whenever the merged list is empty, for example after the last
        // item is deleted and loadPage returns nothing.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_notification;
    }
}
