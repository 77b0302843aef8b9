/*
 * Runs one contest's page: the user picks a tier, answers its questions and submits them, or
 * switches to the match-data view with an optional playback. InitLoad sends the contest detail,
 * user info and invite requests, and every reply comes back through onNetSuccess. A loaded detail
 * then requests the exam info, and that reply fills the question list for the current grade
 * through showSubjects. Tab picks, the mode toggle and submission all share fields such as grade,
 * bonus, haveJoinNum and answerJson, so a submit relies on showSubjects and editAll having set
 * them. A successful submit lowers the local card count, reloads the detail (and with it the exam
 * info) and posts a money-update event.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Attribute;
import com.cn.rentera.gamefun.bean.EventCategory;
import com.cn.rentera.gamefun.bean.EventDetail;
import com.cn.rentera.gamefun.bean.ExamInfo;
import com.cn.rentera.gamefun.bean.Invite;
import com.cn.rentera.gamefun.bean.Subjects;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.Warband;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.AnswerQuestionAdapter;
import com.cn.rentera.gamefun.ui.adapter.AnswerResultAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.DoubleCardDialog;
import com.cn.rentera.gamefun.ui.dialog.ShareDialog;
import com.cn.rentera.gamefun.ui.dialog.SubmitOkDialog;
import com.cn.rentera.gamefun.ui.dialog.TipOkDialog;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.url.http.HttpTool;
import com.cn.rentera.gamefun.utils.DateUtils;
import com.cn.rentera.umeng.tool.ShareTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both the answer section and the match-data section of one page: state picks which one is
 * visible, and grade picks which tier's questions fill the answer list.
 */
public class EventDetailsFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.text_game_name)
    TextView text_game_name;
    @BindView(R.id.text_event_state)
    TextView text_event_state;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.text_event_name)
    TextView text_event_name;
    @BindView(R.id.image_game_bg)
    ImageView image_game_bg;
    @BindView(R.id.image_game)
    ImageView image_game;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.image_first)
    ImageView image_first;
    @BindView(R.id.image_second)
    ImageView image_second;
    @BindView(R.id.text_first_name)
    TextView text_first_name;
    @BindView(R.id.text_second_name)
    TextView text_second_name;
    @BindView(R.id.text_first_number)
    TextView text_first_number;
    @BindView(R.id.text_second_number)
    TextView text_second_number;
    @BindView(R.id.frame_power)
    FrameLayout frame_power;
    @BindView(R.id.recycler_view_power)
    RecyclerView recycler_view_power;
    @BindView(R.id.linear_answer_null)
    LinearLayout linear_answer_null;
    @BindView(R.id.text_null_tip)
    TextView text_null_tip;
    @BindView(R.id.linear_submit)
    LinearLayout linear_submit;
    @BindView(R.id.text_consume_coin)
    TextView text_consume_coin;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recycler_view_answer;
    @BindView(R.id.frame_answer)
    FrameLayout frame_answer;
    @BindView(R.id.text_mine_silver)
    TextView text_mine_silver;
    @BindView(R.id.text_event_info)
    TextView text_event_info;
    @BindView(R.id.text_view_play)
    TextView text_view_play;
    @BindView(R.id.linear_tab)
    LinearLayout linear_tab;
    @BindView(R.id.text_bonus)
    TextView text_bonus;
    @BindView(R.id.linear_operation)
    LinearLayout linear_operation;

    /**
     * Contest id from the opening bundle; it goes into the contest detail, exam info and submit
     * requests and into the share URL.
     */
    private int id;
    //当前页面状态 0答题 1数据
    private int state;
    /**
     * The adapter is built on list_power itself, so showDetail refills that same list in place and
     * calls notifyDataSetChanged rather than assigning a new list.
     */
    private AnswerResultAdapter adapter_power;
    private List<Attribute> list_power = new ArrayList<>();
    /**
     * Built on list_question itself, so showSubjects clears and refills that list in place before
     * notifying.
     */
    private AnswerQuestionAdapter adapter_question;
    private List<Subjects> list_question = new ArrayList<>();
    /**
     * Set only by showDetail and only with a non-null detail, so once set it stays non-null for
     * the rest of the fragment's life.
     */
    private EventDetail eventDetail;
    /**
     * Latest exam info from the server; the ticket cost, the user's tickets and the per-tier join
     * counts are read from it.
     */
    private ExamInfo examInfo;
    /**
     * Copied from examInfo on the first showSubjects call and not replaced afterwards in this
     * class; the per-tier question lists are read from this copy, while join counts come from
     * examInfo.
     */
    private ExamInfo oldExamInfo;
    /**
     * JSON array of contestSubjectId and answer objects, rebuilt by editAll before each submit and
     * sent as it stands by examSubmit.
     */
    private String answerJson = "";
    /**
     * While true, showSubjects replaces list_question with the chosen tier's questions; it starts
     * true and is set true again after a successful submit.
     */
    private boolean isRefresh = true;
    //当前答题等级
    private int grade = 0;
    private int bonus = 0;//当前答题收益
    /**
     * Times already joined at the current tier, taken from examInfo.singleJoinNum0 to
     * singleJoinNum3 in showSubjects.
     */
    private int joinNum = 0;
    /**
     * Join limit for the current tier from the detail's singleLimit fields; showSubjects treats
     * null as no known limit and then allows one join.
     */
    private Integer limitNum = 0;
    private UserInfo userInfo;
    private int haveJoinNum = 0;//本处剩余答题数
    //分享链接
    private String url;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a page opened without an id works
        // with contest 0.
        id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_event_details;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("赛事详情", R.mipmap.ssxq_nav_icon_share, true);
        // First share link, using the locally stored invite token. showInviteMyInfo rebuilds it
        // once inviteMyInfo arrives.
        url = HttpTool.Companion.getShareUrl_Image() + "Gameanswer?contestId=" + id +
                "&appshare=Android&inviteToken=" +
                getStr(getInviteToken(), "1");
        // Both adapters are attached before any reply can arrive, so showDetail and showSubjects
        // can notify them right away.
        initRecyclerResult();
        initRecyclerQuestion();
        initTab();
        // Starts in answer mode; with no detail loaded yet, changeState leaves the submit bar
        // visible until showSubjects decides.
        changeState(0);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        ShareDialog dialog = new ShareDialog();
        dialog.show(act);
        dialog.setViewClick(new ShareDialog.ViewClick() {
            @Override
            public void onViewClick(@NotNull View view) {
                // The link is built in InitView and rebuilt once invite info arrives; the check
                // stops any of the three actions from using an empty link.
                if (StringUtils.isEmpty(url)) {
                    showToast("邀请链接数据异常");
                    return;
                }
                switch (view.getId()) {
                    case R.id.linear_friend:
                        shareContent(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.linear_circle:
                        shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.linear_link:
                        //复制
                        if (SystemTool.INSTANCE.copy(act, url)) {
                            showToast("分享链接复制成功");
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.text_mine_answer, R.id.text_rules, R.id.text_submit, R.id.text_event_info, R.id.text_view_play})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_mine_answer:
                //我的答题
                StartTool.INSTANCE.start(act, PageEnum.MineAnswer);
                break;
            case R.id.text_rules:
                //规则
                StartTool.INSTANCE.start(act, PageEnum.Rules);
                break;
            case R.id.text_event_info:
                // Flips between answer mode (0) and match-data mode (1); the button's own label is
                // reset inside changeState.
                changeState(state == 0 ? 1 : 0);
                break;
            // The checks run in this order: login, all answered (this also fills answerJson),
            // then user and exam info loaded.
            case R.id.text_submit:
                if (isShowNoLogin()) {
                    return;
                }
                if (!editAll()) {
                    showToast("提交失败，您还没勾选完全部题目");
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                if (examInfo == null) {
                    return;
                }
                // The free tier (3) skips the join-count check and the double-card dialog and
                // submits with zero cards; doubleCardNumber is reset so a success subtracts
                // nothing.
                if (grade == 3) {
                    doubleCardNumber = 0;
                    examSubmit(0);
                    return;
                }
                // haveJoinNum was worked out in showSubjects for the current grade; when no limit
                // is known it is 1, so this stops only a tier whose limit is used up.
                if (haveJoinNum == 0) {
                    showToast("您在本处的参与次数已用尽，去其他级别或其他比赛看看吧");
                    return;
                }
                // useLimit holds one string per tier giving the most double cards allowed; for
                // example ["2","1","0"] with grade 1 gives canDouble 1, while a list too short for
                // the grade, or an empty entry, leaves 0.
                List<String> useLimit = examInfo.useLimit;
                int canDouble = 0;
                if (useLimit != null && useLimit.size() > grade) {
                    String limit = useLimit.get(grade);
                    if (!StringUtils.isEmpty(limit)) {
                        canDouble = Integer.parseInt(limit);
                    }
                }
                // The dialog receives the user's card count, the per-tier cap and the tier's
                // bonus; submission happens only from its btn2 callback, with i cards.
                DoubleCardDialog dialog = new DoubleCardDialog();
                dialog.doubleCardNum = userInfo.cardNum;
                dialog.useDoubleCardMax = canDouble;
                dialog.bonus = bonus;
                dialog.show(act);
                dialog.setViewClick(new DoubleCardDialog.ViewClick() {
                    @Override
                    public void onViewClick(@NotNull View view) {
                        if (view.getId() == R.id.text_exchange) {
                            // When an ExchangeDoubleCard event arrives, EventMessage reloads user
                            // info, which keeps cardNum current for the next time this dialog
                            // opens.
                            StartTool.INSTANCE.start(act, PageEnum.RedeemDoubleCard);
                        }
                    }

                    @Override
                    public void onUseViewClick(@NotNull View view, int i) {
                        hideKeyboard();
                        if (view.getId() == R.id.btn2) {
                            // Remembered so that a successful examSubmit response can subtract
                            // the cards used from the local count.
                            doubleCardNumber = i;
                            examSubmit(i);
                        }
                    }
                });
                break;
            case R.id.text_view_play:
                //观看回放
                if (eventDetail == null) {
                    return;
                }
                //回放地址
                if (StringUtils.isEmpty(eventDetail.videoUrl)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(eventDetail));
                StartTool.INSTANCE.start(act, PageEnum.WatchPlayback, bundle);
                break;
        }
    }

    /**
     * Opened when a submit fails with the not-enough-tickets message; its first button leads to
     * the membership page, and closing it does nothing.
     */
    private void show() {
        TipOkDialog dialog = new TipOkDialog();
        dialog.show(act);
        dialog.setViewClick(new TipOkDialog.ViewClick() {
            @Override
            public void onViewClick(@NotNull View v) {
                if (v.getId() == R.id.btn1_tipok) {
                    StartTool.INSTANCE.start(act, PageEnum.MyMember);
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Hides every section first, then shows the ones for the mode: 0 for answering, 1 for match
     * data. In mode 0 the submit bar stays hidden for an ended match (matchStatus 2) and for a
     * tier without questions. It is shown while no detail is loaded.
     */
    private void changeState(int state) {
        this.state = state;
        linear_submit.setVisibility(View.GONE);
        linear_tab.setVisibility(View.GONE);
        frame_answer.setVisibility(View.GONE);
        frame_power.setVisibility(View.GONE);
        text_view_play.setVisibility(View.GONE);
        linear_operation.setVisibility(View.INVISIBLE);
        text_event_info.setText("近百场数据");
        switch (state) {
            case 0://答题
                if (eventDetail != null) {
                    // matchStatus 2 is the status that showDetail labels as ended, so an ended
                    // match never shows the submit bar here.
                    if (eventDetail.matchStatus != 2 && !list_question.isEmpty()) {
                        linear_submit.setVisibility(View.VISIBLE);
                    }
                } else {
                    linear_submit.setVisibility(View.VISIBLE);
                }
                linear_tab.setVisibility(View.VISIBLE);
                frame_answer.setVisibility(View.VISIBLE);
                linear_operation.setVisibility(View.VISIBLE);
                text_event_info.setText("近百场数据");
                break;
            case 1://赛事数据
                frame_power.setVisibility(View.VISIBLE);
                text_view_play.setVisibility(View.VISIBLE);
                text_event_info.setText("答题");
                // Before the detail loads, the play button stays visible; ViewClick then ignores
                // taps on it while eventDetail is null.
                if (eventDetail != null && StringUtils.isEmpty(eventDetail.videoUrl)) {
                    text_view_play.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initTab() {
        addTabTitle();
    }

    private void addTabTitle() {
        // Each tab's tag is its grade, 0 to 3, and is read back in onTabSelected; grade 3 is the
        // free tier.
        tab_layout.addTab(tab_layout.newTab().setTag(0).setText("初级场"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("中级场"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("高级场"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("免费场"));
        // The listener is added after the tabs, so when TabLayout selects the first tab on add,
        // showSubjects is not called; the first grade-0 list comes from showExam instead.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was set as an Integer above, so the cast unboxes it back to the grade.
                int g = (int) tab.getTag();
                // Passing isTab true lets a non-empty tier show the submit bar again after an
                // empty tier hid it.
                showSubjects(g, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    private void initRecyclerResult() {
        recycler_view_power.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_power == null) {
            adapter_power = new AnswerResultAdapter(list_power);
        }
        recycler_view_power.setAdapter(adapter_power);
        adapter_power.setItemViewOnClickListener(new ItemViewOnClickListener<Attribute>() {
            @Override
            public void onClick(@NotNull View v, Attribute attribute, int position) {

            }
        });
    }

    private void initRecyclerQuestion() {
        recycler_view_answer.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_question == null) {
            adapter_question = new AnswerQuestionAdapter(list_question);
        }
        recycler_view_answer.setAdapter(adapter_question);
        adapter_question.setItemViewOnClickListener(new ItemViewOnClickListener<Subjects>() {
            @Override
            public void onClick(@NotNull View v, Subjects subjects, int position) {

            }
        });
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // Reloading user info refreshes userInfo.cardNum, which the double-card dialog shows.
        if (event == EventType.ExchangeDoubleCard.get()) {
            myInfo();
        }
    }

    /**
     * Rebuilds answerJson from scratch and returns false at the first non-null question with no
     * answer. Null entries are skipped, and an empty list yields "[]" and true. It must run before
     * examSubmit, which sends answerJson as it stands.
     */
    private boolean editAll() {
        answerJson = "";
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list_question.size(); i++) {
            Subjects subjects = list_question.get(i);
            if (subjects != null) {
                // A single unanswered question aborts the whole build and leaves answerJson empty.
                if (StringUtils.isEmpty(subjects.userAnswer)) {
                    return false;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("contestSubjectId", subjects.id);
                    jsonObject.put("answer", subjects.userAnswer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        answerJson = jsonArray.toString();
        return true;
    }

    private void shareContent(SHARE_MEDIA platform) {
        ShareTool shareTool = new ShareTool();
        // WeChat friends get a short title plus a separate body, while moments get one longer
        // title and no body set here.
        if (platform == SHARE_MEDIA.WEIXIN) {
            shareTool.title = "加入Leaf";
            shareTool.content = "即刻关注体育及电竞赛事，更有海量手游即点即玩\nh5.app.example";
        } else {
            shareTool.title = "加入Leaf，即刻关注体育及电竞赛事，海量手游即点即玩";
        }
        shareTool.coverInt = R.mipmap.czmm_logo;
        // The current url carries whichever invite token is known at the moment of sharing.
        shareTool.url = url;
        shareTool.shareMedia(act, platform, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a finished share gives feedback; start, error and cancel are silent.
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    public void InitLoad() {
        // The three requests run independently; exam info is not requested here, because
        // showDetail asks for it once the detail has arrived.
        super.InitLoad();
        //赛事详情
        contestDetail();
        //我的信息
        myInfo();
        //邀请信息
        inviteMyInfo();
    }

    //赛事详情
    private void contestDetail() {
        getHttpTool().getEvent().contestDetail(id);
    }

    //赛事答题信息
    private void examInfo() {
        getHttpTool().getEvent().examInfo(id);
    }

    //我的信息
    private void myInfo() {
        getHttpTool().getMine().myInfo();
    }

    /**
     * Cards chosen for the pending submit; a successful reply subtracts this from
     * userInfo.cardNum, so 5 cards with 2 used leaves 3.
     */
    private int doubleCardNumber;

    //提交答卷
    private void examSubmit(int doubleCardNum) {
        // Sends the current grade and answerJson as they stand, so showSubjects must have set
        // grade and editAll must have rebuilt answerJson before this call.
        getHttpTool().getEvent().examSubmit(id, grade, doubleCardNum, answerJson);
    }

    //邀请信息
    private void inviteMyInfo() {
        getHttpTool().getMine().inviteMyInfo();
    }


    /**
     * Responses: contest detail, exam info, exam submit, user info and invite info. success marks
     * success, and a failure shows the server message.
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean,
                             boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.contestDetail:
                if (success) {
                    showDetail(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.examInfo:
                if (success) {
                    showExamInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.examSubmit:
                if (success) {
                    // data is the extra ticket reward; a null reward gets the plain message
                    // pointing to the answer records.
                    DataBean<Integer> dataBean = getBean(json, DataBean.class, Integer.class);
                    if (dataBean == null) {
                        return;
                    }
                    Integer jiangli_num = dataBean.data;
                    SubmitOkDialog dialog = new SubmitOkDialog();
                    if (jiangli_num == null) {
                        dialog.text = "可在“我的答题”中查看答题记录";
                    } else {
                        if (grade == 3) {
                            dialog.text = "谢谢参与";
                        } else {
                            dialog.text = "额外奖励您" + dataBean.data + "张门票哦~\n可在“我的答题”中查看答题记录";
                        }
                    }
                    // The free tier always shows the thank-you text, overriding both branches
                    // above.
                    if (grade == 3) {
                        dialog.text = "谢谢参与";
                    }
                    dialog.setViewClick(new SubmitOkDialog.ViewClick() {
                        @Override
                        public void onViewClick(@NotNull View v) {

                        }
                    });
                    dialog.show(act);
                    if (userInfo != null) {
                        // The local card count is lowered at once, without waiting for a new
                        // myInfo reply.
                        userInfo.cardNum = userInfo.cardNum - doubleCardNumber;
                    }
                    // With isRefresh true, the reloaded detail leads to examInfo and then
                    // showSubjects, which refills list_question for the current grade.
                    isRefresh = true;
                    //刷新赛事详情
                    contestDetail();
                    EventTool.getInstance().send(EventType.UpdateMoney);
                } else {
                    // An exact match on this server message opens the membership dialog instead of
                    // a toast.
                    if (baseBean.msg.equals("您的门票不足")) {
                        show();
                    } else {
                        showToast(baseBean.msg);
                    }
                }
                break;
            case UrlId.myInfo:
                if (success) {
                    showMyInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.inviteMyInfo:
                if (success) {
                    showInviteMyInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showDetail(String json) {
        DataBean<EventDetail> dataBean = getBean(json, DataBean.class, EventDetail.class);
        if (dataBean == null) {
            return;
        }
        EventDetail detail = dataBean.data;
        if (detail == null) {
            return;
        }
        // Stored before exam info is requested, so eventDetail is already set when the exam info
        // reply reaches showSubjects.
        eventDetail = detail;
        //继续调答题信息
        examInfo();
        EventCategory category = detail.category;
        if (category != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(category.bgImage), image_game_bg, R.drawable.place_holder_6);
            GlideImage.INSTANCE.loadImage(act, Result.getImage(category.image), image_game, R.drawable.place_holder_6);
            text_game_name.setText(getStr(category.name));
        }
        text_time.setText(DateUtils.dateToDate(detail.matchStartTime));
        text_event_name.setText(getStr(detail.name) + Result.getFrequency(detail.frequency));
        // Status 0 shows open in blue, 1 closed in red and 2 ended in plain text; any other value
        // leaves the label as it was.
        switch (detail.matchStatus) {
            case 0:
                String str1 = "<font color=\"#0694DE\">" + "可参与" + "</font>";
                text_event_state.setText(Html.fromHtml(str1));
                break;
            case 1:
                String str2 = "<font color=\"#ed2222\">" + "活动已截止" + "</font>";
                text_event_state.setText(Html.fromHtml(str2));
                break;
            case 2:
                text_event_state.setText("已结束");
                break;
        }
        // settleStatus 1 disables and relabels the submit button; other values leave it untouched,
        // so a disabled button stays disabled on later reloads.
        switch (detail.settleStatus) {
            case 1:
                //已截止
                text_submit.setText("已截止");
                text_submit.setEnabled(false);
                text_submit.setBackgroundResource(R.drawable.shape_21);
                break;
        }
        // As in changeState, the play button shows only in match-data mode and with a video URL.
        if (StringUtils.isEmpty(eventDetail.videoUrl) || state == 0) {
            text_view_play.setVisibility(View.GONE);
        } else {
            text_view_play.setVisibility(View.VISIBLE);
        }
        Warband warband1 = detail.warband1;
        if (warband1 != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(warband1.image), image_first, R.drawable.place_holder_6);
            text_first_name.setText(getStr(warband1.name));
        }
        Warband warband2 = detail.warband2;
        if (warband2 != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(warband2.image), image_second, R.drawable.place_holder_6);
            text_second_name.setText(getStr(warband2.name));
        }
        text_first_number.setText(String.valueOf(detail.score1));
        text_second_number.setText(String.valueOf(detail.score2));
        List<Attribute> attributes = detail.datas;
        // 详情会在提交后重新加载，先清掉旧数据
        list_power.clear();
        // A null list from the server leaves the data section empty after the clear above.
        if (attributes != null) {
            list_power.addAll(attributes);
        }
        adapter_power.notifyDataSetChanged();
    }

    private void showExamInfo(String json) {
        DataBean<ExamInfo> dataBean = getBean(json, DataBean.class, ExamInfo.class);
        if (dataBean == null) {
            return;
        }
        ExamInfo info = dataBean.data;
        if (info == null) {
            return;
        }
        // Each reply replaces examInfo, while oldExamInfo keeps the first one it saw.
        examInfo = info;
        showExam();
    }

    private void showExam() {
        // Sets the plain cost line first; showSubjects then overwrites it with the remaining joins
        // when a limit is known.
        int co = examInfo.consumeCoin;
        text_consume_coin.setText("需要消耗" + co + "门票");
        text_mine_silver.setText("您的门票：" + examInfo.coin1);//coin1 门票
        // Keeps the current grade, so after a submit the same tier is redrawn rather than jumping
        // back to the first tab.
        showSubjects(grade, false);
    }

    private void showSubjects(int g, boolean isTab) {
        if (examInfo == null) {
            return;
        }
        if (oldExamInfo == null) {
            oldExamInfo = examInfo;
        }
        this.grade = g;
        // Counts are reset first, so a grade outside 0 to 3 leaves joinNum and limitNum at 0 and,
        // while refreshing, an empty question list.
        joinNum = 0;
        limitNum = 0;
        List<Subjects> subjectsList = new ArrayList<>();
        switch (g) {
            case 0:
                if (isRefresh) {
                    subjectsList = oldExamInfo.subjects0;
                }
                if (eventDetail != null) {
                    bonus = eventDetail.bonus0;
                }
                joinNum = examInfo.singleJoinNum0;
                if (eventDetail != null) {
                    limitNum = eventDetail.singleLimit0;
                }
                break;
            case 1:
                if (isRefresh) {
                    subjectsList = oldExamInfo.subjects1;
                }
                if (eventDetail != null) {
                    bonus = eventDetail.bonus1;
                }
                joinNum = examInfo.singleJoinNum1;
                if (eventDetail != null) {
                    limitNum = eventDetail.singleLimit1;
                }
                break;
            case 2:
                if (isRefresh) {
                    subjectsList = oldExamInfo.subjects2;
                }
                if (eventDetail != null) {
                    bonus = eventDetail.bonus2;
                }
                joinNum = examInfo.singleJoinNum2;
                if (eventDetail != null) {
                    limitNum = eventDetail.singleLimit2;
                }
                break;
            case 3:
                if (isRefresh) {
                    subjectsList = oldExamInfo.subjects3;
                }
                if (eventDetail != null) {
                    bonus = eventDetail.bonus3;
                }
                joinNum = examInfo.singleJoinNum3;
                if (eventDetail != null) {
                    limitNum = eventDetail.singleLimit3;
                }
                break;
        }
        if (isRefresh) {
            // The first notify lets the adapter drop the old rows before the refill; a null tier
            // list leaves the list empty.
            list_question.clear();
            adapter_question.notifyDataSetChanged();
            if (subjectsList != null) {
                list_question.addAll(subjectsList);
            }
            adapter_question.notifyDataSetChanged();
        }
        if (limitNum != null) {
            // Remaining joins are the limit minus the joins so far, floored at 0: a limit of 3
            // with 1 joined gives 2, and a limit of 3 with 5 joined gives 0.
            haveJoinNum = limitNum - joinNum;
            if (haveJoinNum < 0) {
                haveJoinNum = 0;
            }
            if (g == 3) {
                String join_num = "<font color=\"#0694DE\">" + haveJoinNum + "</font>";
                text_consume_coin.setText(Html.fromHtml("免费参与，剩余 " + join_num + " 次参与机会"));
            } else {
                if (examInfo != null) {
                    int co = examInfo.consumeCoin;
                    String join_num = "<font color=\"#0694DE\">" + haveJoinNum + "</font>";
                    text_consume_coin.setText(Html.fromHtml("需要消耗" + co + "门票，剩余 " + join_num + " 次参与机会"));
                }
            }
        } else {
            // With no limit known, one join is assumed, so ViewClick lets the submit go ahead.
            haveJoinNum = 1;
            if (g == 3) {
                text_consume_coin.setText("免费参与");
            } else {
                if (examInfo != null) {
                    int co = examInfo.consumeCoin;
                    text_consume_coin.setText("需要消耗" + co + "门票");
                }
            }
        }
        text_bonus.setText("答题正确可获" + bonus + "金币");
        // An empty tier hides the submit bar and shows the no-questions tip; a filled tier shows
        // the bar only on a tab switch, so a reload keeps the visibility changeState chose.
        if (list_question.size() == 0) {
            linear_answer_null.setVisibility(View.VISIBLE);
            linear_submit.setVisibility(View.GONE);
            text_null_tip.setText("暂无答题");
            recycler_view_answer.setVisibility(View.GONE);
        } else {
            linear_answer_null.setVisibility(View.GONE);
            if (isTab) {
                linear_submit.setVisibility(View.VISIBLE);
            }
            recycler_view_answer.setVisibility(View.VISIBLE);
        }
        // An ended match overrides everything above with the ended tip, whatever the tier holds;
        // eventDetail is set by this point, because exam info is requested only after a detail was
        // stored.
        switch (eventDetail.matchStatus) {
            case 2:
                linear_answer_null.setVisibility(View.VISIBLE);
                linear_submit.setVisibility(View.GONE);
                recycler_view_answer.setVisibility(View.GONE);
                text_null_tip.setText("赛事已结束");
                break;
        }
    }

    private void showMyInfo(String json) {
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean == null) {
            return;
        }
        UserInfo info = dataBean.data;
        if (info == null) {
            return;
        }
        // userInfo stays null until this reply arrives, and until then ViewClick ignores submit
        // taps without a message.
        userInfo = info;
    }

    private void showInviteMyInfo(String json) {
        DataBean<Invite> dataBean = getBean(json, DataBean.class, Invite.class);
        if (dataBean == null) {
            return;
        }
        Invite invite = dataBean.data;
        if (invite == null) {
            return;
        }
        // Same link format as in InitView, now carrying the server's invite token.
        url = HttpTool.Companion.getShareUrl_Image() + "Gameanswer?contestId=" + id +
                "&appshare=Android&inviteToken=" +
                getStr(invite.inviteToken, "1");
    }

}
