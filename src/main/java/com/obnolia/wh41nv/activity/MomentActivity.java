/*
 * Shows a filtered list of moments fetched from the server. Tapping a row saves that row's user
 * and moment into the default Realm and then opens the user's profile. jump launches the screen
 * with an int type; onCreate uses it for the title, and initView turns it into age and sex
 * filters, adds a signed set of device fields and loads the reply into MomentAdapter on the main
 * thread. fillData and onRVItemClick both read the list that onNext sets in the adapter, by
 * position.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CircleListRespone;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.NetWordResult;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.network.RetrofitUtil;
import com.obnolia.wh41nv.utils.GsonUtil;
import com.obnolia.wh41nv.utils.ScreenUtil;
import com.obnolia.wh41nv.utils.SpacesItemDecoration;
import com.obnolia.wh41nv.utils.UserUtil;
import com.obnolia.wh41nv.verificationCode.MD5;
import com.obnolia.wh41nv.verificationCode.OsEnum;
import com.obnolia.wh41nv.verificationCode.SystemUtil;
import com.obnolia.wh41nv.verificationCode.VerificationCode;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Registered as the adapter's item click listener in initView, so taps on list rows arrive in
 * onRVItemClick.
 */
public class MomentActivity extends AppCompatActivity implements BGAOnRVItemClickListener {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mRlv)
    RecyclerView mRlv;

    /**
     * Created in initView; its data list is read back by position in onRVItemClick.
     */
    private MomentAdapter momentAdapter;

    /**
     * Screen variant read from the launching intent, 0 when the extra is absent; it picks the
     * title, the age range and the sex filter.
     */
    private int type;
    // The list request, disposed in onDestroy so a late reply no longer reaches this screen.
    private Disposable disposable;


    /**
     * Stores type under the extra key "type", the same key and int type that onCreate reads back.
     */
    public static void jump(Context context, int type) {
        Intent intent = new Intent(context, MomentActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment);
        // Must follow setContentView so the bound views exist before titleTv and mRlv are used.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // A type outside 1 to 4 matches no case, so the title keeps the layout's own text.
        switch (type) {
            case 1:
                titleTv.setText("少男");
                break;
            case 2:
                titleTv.setText("少女");
                break;
            case 3:
                titleTv.setText("剩男");
                break;
            case 4:
                titleTv.setText("剩女");
                break;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    private void initView() {
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter = new MomentAdapter(mRlv);
        mRlv.setAdapter(momentAdapter);
        // 15 dp converted to pixels for the current screen density, used as both the horizontal
        // and the vertical gap between rows.
        int leftRight = ScreenUtil.dip2px(this, 15);
        int topBottom = ScreenUtil.dip2px(this, 15);
        mRlv.addItemDecoration(new SpacesItemDecoration(leftRight, topBottom));
        momentAdapter.setOnRVItemClickListener(this);


        // The timestamp and random string are made once and used both in the signature and as the
        // time and randStr fields, so the sent fields match the signed values.
        long time = System.currentTimeMillis();
        // A UUID without its hyphens, 32 hexadecimal characters.
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");

        // Request signature: upper-case MD5 of the signed phone, random string and timestamp
        String sign = MD5.getSign(UserUtil.getUser().getPhone(), randStr, time, 86);

        String resultSign = MD5.getMessageDigest(sign.getBytes()).toUpperCase();
        String channel = SystemUtil.getAppMetaData(MomentActivity.this);
        byte os = OsEnum.ANDROID.getType();
        String osVersion = SystemUtil.getOSVersion();
        String appVersion = VerificationCode.getAppVersion(this);
        String udid = SystemUtil.getUDID(this);
        String mac = SystemUtil.getMacAddress(this);
        String imei = SystemUtil.getIMEI(this);

        // Every value must be a string, so numbers are joined to an empty string; a null channel,
        // for example, is sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("resourceType", "0");
        // Type 1 or 2 sends ages 0 to 30, type 3 or 4 sends 30 to 40; any other type sends no age
        // keys.
        switch (type) {
            case 1:
            case 2:
                map.put("minAge", "0");
                map.put("maxAge", "30");
                break;
            case 3:
            case 4:
                map.put("minAge", "30");
                map.put("maxAge", "40");
                break;
        }

        // Types 1 and 3 send sex 1, types 2 and 4 send sex 2, the value fillData compares with 1
        // to choose the boy icon.
        switch (type) {
            case 1:
            case 3:
                map.put("sex", "1");
                break;
            case 2:
            case 4:
                map.put("sex", "2");
                break;
        }

        map.put("size", "40");
        map.put("time", "" + time);
        map.put("randStr", randStr);
        map.put("sign", resultSign);
        map.put("channel", "" + channel);
        map.put("os", "" + os);
        map.put("osVersion", "" + osVersion);
        // Put as is, so a null app version is stored as null.
        map.put("appVersion", appVersion);
        map.put("udid", "" + udid);
        map.put("mac", "" + mac);
        map.put("imei", "" + imei);
        // The request runs on an IO thread and its callbacks on the main thread, so onNext can
        // update the adapter directly.
        RetrofitUtil.getInstance()
                .getBaseApi()
                .getCircleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(NetWordResult respone) {
                        // The data payload is turned back into JSON and parsed as a list of
                        // CircleListRespone, converting whatever getData returns into typed items.
                        List<CircleListRespone> circles = GsonUtil.GsonToList(GsonUtil.GsonToString(respone.getData()), CircleListRespone.class);
                        Log.e("date", "onNext: " + circles.size());
                        // Replaces the adapter's list; onRVItemClick later indexes into this same
                        // list.
                        momentAdapter.setData(circles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the list keeps its previous contents, which
                        // are empty on the first load.
                        Log.e("date", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @OnClick(R.id.backTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
        }
    }

    /**
     * Existing records are left untouched, so the random values given on the first tap stay fixed
     * on later taps.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // getDefaultInstance opens a Realm reference that has to be closed, which happens at the
        // end of this method.
        Realm mRealm = Realm.getDefaultInstance();
        CircleListRespone model = momentAdapter.getData().get(position);
        // Queried before the transaction starts; findFirst gives null when no user with this id is
        // stored yet.
        UserModel result = mRealm.where(UserModel.class).equalTo("id", model.getUserVo().getUserId()).findFirst();
        mRealm.beginTransaction();
        // Store the user and the moment locally on first open
        if (result == null) {
            result = mRealm.createObject(UserModel.class);
            result.setId(model.getUserVo().getUserId());
            result.setGender(model.getUserVo().getSex().byteValue());
            result.setAge(model.getUserVo().getAge());
            result.setName(model.getUserVo().getNick());
            result.setHeadUrl(model.getUserVo().getFace());
            Random random = new Random();
            // nextInt(100) yields 0 to 99, so signs needs at least 100 entries; unlike the list
            // rows, the chosen line is stored once.
            result.setSign(signs[random.nextInt(100)]);
        }

        MomentModel momentModel = mRealm.where(MomentModel.class).equalTo("id", model.getCircleVo().getId()).findFirst();
        if (momentModel == null) {
            momentModel = mRealm.createObject(MomentModel.class);
            momentModel.setId(model.getCircleVo().getId());
            momentModel.setLike(0);
            Random random = new Random();
            // nextInt(n) returns 0 to n-1, so adding 1 gives a type from 1 to 9 and a colour type
            // from 1 to 5.
            momentModel.setType(random.nextInt(9)+1);
            momentModel.setColorType(random.nextInt(5)+1);
            // result is non-null here because it was either found or created above.
            momentModel.setUserId(result.getId());
            momentModel.setContent(model.getCircleVo().getContent());
        }
        mRealm.commitTransaction();
        UserInfoActivity.jump(this, result.getId());
        // Closed only after result.getId has been read for jump, since fields of managed Realm
        // objects cannot be read once their Realm is closed.
        mRealm.close();

    }


    /**
     * Non-static inner class so fillData can use the activity for Glide and the signs array; each
     * row uses the item_moment layout.
     */
    class MomentAdapter extends BGARecyclerViewAdapter<CircleListRespone> {

        public MomentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_moment);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CircleListRespone model) {
            helper.setText(R.id.contentTv, model.getCircleVo().getContent());
            CircleImageView imageView = helper.getView(R.id.headCiv);
            // Glide loads the avatar URL asynchronously into the circular view, tied to this
            // activity's lifecycle.
            Glide.with(MomentActivity.this).load(model.getUserVo().getFace()).into(imageView);
            helper.setText(R.id.nameTv, model.getUserVo().getNick());

            // A new random sign is drawn on every bind, so a row can show a different line after
            // it scrolls away and is rebound.
            Random random = new Random();
            helper.setText(R.id.signTv, signs[random.nextInt(100)]);

            // Sex 1 shows the boy icon; any other value, 2 included, shows the girl icon.
            helper.setBackgroundRes(R.id.genderTv, model.getUserVo().getSex().byteValue() == 1 ? R.mipmap.boy : R.mipmap.girl);

                ImageView bgIv = helper.getView(R.id.bgIv);
            // One-based so position 0 gives index 1 and the first image; position 7 gives 8 % 5 =
            // 3, the third image, and position 4 gives 5 % 5 = 0, the last branch.
            int index = position+1;

            // Cycle through five background images
            if (index % 5 == 1) {
                Glide.with(MomentActivity.this).load("http://files.example//subpackage/upload/1-1/15713699828083712.png").into(bgIv);
            } else if (index % 5 == 2) {
                Glide.with(MomentActivity.this).load("http://files.example//subpackage/upload/1-1/15713699834246714.png").into(bgIv);
            } else if (index % 5 == 3) {
                Glide.with(MomentActivity.this).load("http://files.example//subpackage/upload/1-1/15713699836563292.png").into(bgIv);
            } else if (index % 5 == 4) {
                Glide.with(MomentActivity.this).load("http://files.example//subpackage/upload/1-1/15713699839685548.png").into(bgIv);
            } else {
                Glide.with(MomentActivity.this).load("http://files.example//subpackage/upload/1-1/15713699845429272.png").into(bgIv);
            }
        }
    }

    /**
     * Sign lines picked by random index 0 to 99 in both fillData and onRVItemClick.
     */
    private String signs[] = {"现在春夏秋冬是你，希望往后余生也是你",
            "我的爱想蒲公英，可望不可及",
            "真心希望找到一个他，要求不高疼我就好",
            "谈一场有结果的恋爱；",
            "性格决定要不要在一起，脾气决定在一起多；",
            "一个人在外面工作很孤独，想找个人分担压力；",
            "闲的没事找人聊天，就算了，有意向的可以聊下；",
            "等待一个懂我的人；",
            "随缘就好；",
            "希望对的时间，遇见对的你；",
            "非诚勿扰；",
            "真心找一个对自己好的人，会有吗？",
            "我希望可以找到心中的那个他；",
            "你不主动那里来的故事；",
            "爱是责任，爱是一辈子的承诺",
            "未来恋人你好~",
            "不要什么完美，对我好就可以啦；",
            "只要你不嫌我烦，我可以陪你很久很久；",
            "找个相爱的人，彼此相认一辈子；",
            "希望彼此真诚相待，遇见有缘的你；",
            "一个人休息的时候身边多了孤单；",
            "累了，让心吹吹风，伤了",
            "时光不老，我们不散；",
            "终于明白，有些路只能自己一个人走；",
            "会有一个王子有静静地等我吗？",
            "邂逅真诚的你；",
            "在等爱的人；",
            "愿得一人心，白首不相离；",
            "等一个没能参与我的昨天，却愿意和携手未来的人；",
            "找一个真心对我好的人；",
            "希望你是我心动的感觉；",
            "我是一个内向的女孩，平时不爱多说话",
            "简单而平凡的人；",
            "若爱，请深爱；",
            "不要在犯错了好吗？",
            "趁年轻趁青春还早",
            "举头望明月，低头...低头亲亲我...",
            "渣女了解一下",
            "一起去吧",
            "我走了，你自己浪吧",
            "成为精致又好看的女生吧",
            "喜喜喜喜喜喜喜喜欢卡通",
            "你不主动我们怎么会有故事",
            "成长这一路就是懂得闭嘴努力学会强大自己",
            "妈妈说不能做不三不四的人",
            "请再努力一下，为了你想见的人",
            "跟谁舒服就跟谁在一起无论友情还是爱情",
            "孟想有梦想",
            "不求与人相比 但求超越自己 ",
            "人生绝不能轻易放弃梦想，因为奇迹每天都在上演。",
            "不经常上，随缘回复",
            "与人为善、愿一片祥和",
            "太阳升起时你未曾离开 太阳落下时你依然还在",
            "孤独的过 ",
            "听说，遇到喜欢的人，都会笑起来",
            "还没有设置个性签名",
            "愿你所愿 终能实现 愿你所有快乐 无需假装",
            "愿你走出半生 归来仍是少年",
            "愿你眼中总有光芒 活成你想要的模样",
            "在变美的路上一起不返",
            "我以为我的春天到了", "期待与你相遇",
            "一生只有一个今天", "为遇见你，竟花光我所有运气",
            "我喜欢你，穷极所思，可赴千里", "悄悄地来悄悄地离开",
            "你好，能不能借一生说话", "这就是我的日记本",
            "有点情绪，不想告诉你", "没有不会谢的花",
            "疼爱的话用行动更实际", "白白胖胖，充满希望",
            "携带物品，你的笑容", "生活总充满着惊喜",
            "有时间一起聊天，看你挺能吹的", "有茶有酒有朋友，还有什么好忧愁",
            "山水一程，相守一生", "快乐是人生第一要义", "做个俗人，坦荡自由",
            "心态要好，就像刚吃完巧乐兹一样", "从此以后只喝清晨的粥，不碰深夜的酒",
            "爱情不就是一厢情愿，外加自作多情吗", "独自看电影的人，都有故事",
            "世界很大，世界还长，我还年轻", "做一个对生活充满期待的人",
            "时间让深的东西越来越深，让浅的东西越来越浅", "像风走了十万八千里，不问归期",
            "外表安静内敛", "我的女孩在哪，求带走",
            "在一起的时候彼此珍惜，不在一起就彼此牵挂",
            "像我这样优秀的人本该灿烂过一生",
            "众生皆苦，就你是草莓味", "重口难调，自在就好", "等妳",
            "想活在那片芳草地", "曾经喜欢一个人，现在喜欢一个人", "保持优雅",
            "人间值得", "不要动心，恋爱嗜甜",
            "都是好看的妹子呢", "可怕的不是坠落，而是清醒着自己的痛苦",
            "你见大哥爱国谁", "成年人的感情永远都是互相试探",
            "人生苦短，注意珍惜", "所有的改天和回头都不如等会见", "温柔扑空才能长记性",
            "你那么好看，为什么不跟我处对象"};
}
