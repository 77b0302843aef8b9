/*
 * Shows a store page with a banner carousel, a two-column grid of goods and the user's silver and
 * gold coin counts, each filled from its own network request whose reply comes back through
 * onNetSuccess by url id. InitLoad, which refresh also calls, asks for the wallet only when logged
 * in, and always for banners and the current goods page. The tabs and the price header set orderby
 * and restart at page 1, while load() moves pageNumber forward. showGoodPage clears the shared
 * list only on page 1 and appends otherwise, so pageNumber must match the page last requested. An
 * UpdateGoods event reloads the wallet and the goods list.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Coin;
import com.cn.rentera.gamefun.bean.Commodity;
import com.cn.rentera.gamefun.bean.CommodityBanner;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.CommodityAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.banner.Banner;
import com.cn.ql.frame.tool.banner.listener.OnBannerListener;
import com.cn.ql.frame.tool.banner.loader.ImageLoaderInterface;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商城
 */
public class CommodityFgm extends BaseControllerFragment {

    @BindView(R.id.linear_top_search)
    LinearLayout linear_top_search;

    @BindView(R.id.linear_tab_top)
    LinearLayout linear_tab_top;
    //标题
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    //商品展示列表
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    //银币
    @BindView(R.id.text_silver)
    TextView text_silver;

    //金币
    @BindView(R.id.text_gold)
    TextView text_gold;

    //适配器
    private CommodityAdapter adapter;

    //集合
    private List<Commodity> list = new ArrayList<>();

    //当前页码
    private int pageNumber = 1;

    //排序,1=推荐(默认),2=热销,3/4=按价格排序
    private int orderby = 1;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banners in the same order as the carousel images, so a click position indexes straight into
     * it; showBanner rebuilds it on each banner reply.
     */
    private List<CommodityBanner> listBanner = new ArrayList<>();


    /**
     * Runs once the views are bound: sets the top bars, builds the tabs and the goods grid, then
     * hooks up the pull-to-refresh that drives refresh and load.
     */
    @Override
    public void InitView() {
        setTopLayoutFrameLayout(linear_top_search);
        setTopFrameLayout(linear_tab_top);

        initTab();
        initRecycler();
        InitRefreshLayout();
    }

    @OnClick({R.id.linear_search, R.id.image, R.id.linear_price, R.id.commodity_tictet})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                StartTool.INSTANCE.start(act, PageEnum.SearchCommodity);
                break;

            case R.id.image:

                break;

            case R.id.linear_price:
                // orderby is read from the header's state before that state is flipped, so taps
                // alternate: unselected gives 4 and becomes selected, the next tap gives 3 and
                // becomes unselected, then 4 again.
                if (view.isSelected()) {
                    orderby = 3;
                } else {
                    orderby = 4;
                }

                view.setSelected(!view.isSelected());
                // Restarts at page 1 so the reply replaces the grid instead of being appended to
                // the old ordering.
                loadgoodsPage();
                //调用价格高低加载
                break;

            case R.id.commodity_tictet:
                //跳转到会员中心
                StartTool.INSTANCE.start(act, PageEnum.MyMember);
                break;
        }
    }

    /**
     * 判断展示
     */
    private void initTab() {
        addTabTitle();
    }

    /**
     * 条目
     */
    private void addTabTitle() {
        // Old tabs are removed first so the two tabs are never doubled; their tags 0 and 1 are
        // read back in onTabSelected.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setTag(0).setText("推荐"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("热销"));

        // Only a change of tab reloads; tapping the tab that is already selected does nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The Integer tag is unboxed: tag 0 gives orderby 1 and any other tag gives 2,
                // which replaces a price order set earlier.
                int index = (int) tab.getTag();

                if (index == 0) {
                    orderby = 1;
                } else {
                    orderby = 2;
                }

                loadgoodsPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 商品展示列表
     */
    private void initRecycler() {
        // Two goods per row.
        GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);

        // The adapter is made once and wraps the same list that showGoodPage fills, so a rebuilt
        // view shows the current data.
        if (adapter == null) {
            adapter = new CommodityAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Commodity>() {
            @Override
            public void onClick(@NotNull View view, Commodity data, int index) {
                if (data == null) return;

                // Only taps on the item layout open details, passing the commodity id under "id".
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",data.id);
                    StartTool.INSTANCE.start(act, PageEnum.CommodityDetails,bundle);
                }
            }
        });
    }

    //轮播图片加载器
    class ImageLoader implements ImageLoaderInterface<ImageView> {
        @Override
        public void displayImage(Context context, Object obj, ImageView imageView) {
            //使用glide加载
            GlideImage.INSTANCE.loadImage(context, obj + "", imageView, R.drawable.place_hodler_5);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView image = new ImageView(context);
            return image;
        }
    }

    /**
     * 开始轮播
     *
     * @param list
     */
    private void startBanner(List<String> list) {
        //指示器位置
        banner.setIndicatorGravity(7);

        //设置图片加载器
        banner.setImageLoader(new ImageLoader());
        //设置自动播放
        banner.setDelayTime(3000);

        // Images are set before start so the first run already has its slides; the click listener
        // reads listBanner, which showBanner has already filled.
        banner.setImages(list);

        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes listBanner, which lines up with the image list; a banner with
                // genre 0 does nothing on tap, and any other opens the details for its ids.
                CommodityBanner bean = listBanner.get(position);
                if (bean == null) return;
                if (bean.genre == 0) return;

                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.ids);
                StartTool.INSTANCE.start(act, PageEnum.CommodityDetails, bundle);
            }
        });
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);

        // Reloads the coin counts and restarts the goods list at page 1 with the current order.
        if(event == EventType.UpdateGoods.get()){
            //刷新银币和金币以及商品列表
            expandGetWallet();

            loadgoodsPage();
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout layout) {
        super.refresh(layout);

        // Back to page 1 so showGoodPage clears the grid, then InitLoad asks again for wallet,
        // banners and goods.
        pageNumber = 1;
        InitLoad();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout layout) {
        super.load(layout);

        // The page is advanced before the request; if the reply is empty showGoodPage steps it
        // back. Example: 3 becomes 4, an empty reply sets it to 3 again, so the next load asks for
        // 4 once more.
        pageNumber++;

        goodsPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // Guests get no wallet request, so the coin texts keep their layout values.
        if (isLogin()) {
            expandGetWallet();
        }

        goodsBanners();
        goodsPage();
    }

    /**
     * 扩展获取钱包信息
     * 401
     */
    private void expandGetWallet() {
        getHttpTool().getCommodity().expandGetWallet();
    }

    /**
     * 商城Banner
     * 402
     */
    private void goodsBanners() {
        getHttpTool().getCommodity().goodsBanners();
    }

    /**
     * 加载 排序，商品列表
     * 403
     */
    private void loadgoodsPage() {
        pageNumber = 1;
        goodsPage();
    }

    /**
     * 商品列表
     * 403
     */
    private void goodsPage() {
        getHttpTool().getCommodity().goodsPage(keyword, orderby, pageNumber);
    }

    //关键字
    private String keyword;

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        // Ids not listed in the switch below are left to the base class only.
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // When success is false, the server's msg is shown instead.
        switch (urlId) {
            case UrlId.expandGetWallet://钱包信息
                if (success) {
                    showCoin(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;

            case UrlId.goodsBanners: //Banner
                if (success) {
                    showBanner(json);
                } else {
                    showToast(baseBean.msg);
                }

                break;

            case UrlId.goodsPage: //商品列表
                if (success) {
                    showGoodPage(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }

    }

    /**
     * Banner
     *
     * @param result
     */
    private void showBanner(String result) {
        // getBean parses the reply as a list of CommodityBanner; if it or its data is null the
        // method returns and the carousel keeps its old slides.
        ListBean<CommodityBanner> bean = getBean(result, ListBean.class, CommodityBanner.class);
        if (bean == null) return;
        List<CommodityBanner> list = bean.data;
        if (list == null) return;


        //图片集合
        List<String> listImg = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            CommodityBanner base = list.get(i);
            // Null banners are skipped for images and for listBanner below, so positions match.
            if (base == null) continue;
            // Result.getImage turns fileUrl into the string the ImageLoader receives as obj.
            String url = Result.getImage(base.fileUrl);
            listImg.add(url);
        }

        // Example: data [A, null, B] gives images [A', B'] and listBanner [A, B], so a click at
        // position 1 opens B.
        listBanner.clear();
        for (CommodityBanner base : list) {
            if (base != null) listBanner.add(base);
        }

        startBanner(listImg);
    }

    /**
     * 钱包信息
     *
     * @param result
     */
    private void showCoin(String result) {
        DataBean<Coin> bean = getBean(result, DataBean.class, Coin.class);
        if (bean == null) return;
        Coin data = bean.data;
        if (data == null) return;

        // coin2 is shown as gold and coin1 as silver.
        text_gold.setText(String.valueOf(data.coin2));
        text_silver.setText(String.valueOf(data.coin1));
    }

    /**
     * 商品集合
     *
     * @param result
     */
    private void showGoodPage(String result) {
        // Clearing happens before parsing, so a page-1 reply that cannot be parsed leaves an empty
        // grid; later pages only append.
        if (pageNumber == 1) list.clear();

        DataListBean<Commodity> bean = getBean(result, DataListBean.class, Commodity.class);
        if (bean != null) {
            DataListDataBean<Commodity> data = bean.data;
            if (data != null) {
                List<Commodity> list = data.list;
                if (list == null) {
                    // A null or empty page steps pageNumber back so the next load asks for that
                    // page again; a null bean or data leaves it unchanged.
                    pageNumber--;
                } else {
                    if (list.size() == 0) {
                        pageNumber--;
                    } else {
                        this.list.addAll(list);
                    }
                }
            }
        }

        // An empty page 1 drops pageNumber to 0; it is put back to 1 so pageNumber never stays
        // below 1.
        if (pageNumber == 0) pageNumber = 1;
        // A full notify is used because the list may have been cleared as well as appended to.
        adapter.notifyDataSetChanged();
    }
}
