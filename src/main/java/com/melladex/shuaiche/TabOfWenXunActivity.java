/*
 * Lets a user write an inquiry, or a quote for order_id when bao_type is 1, from typed or dictated
 * text plus photos, and sends it through CarsApi. Dictation runs in one of two ways: an in-process
 * SpeechRecognizer whose callbacks drive the status field and the button label, or a separate
 * recognition activity whose result comes back through onActivityResult to onResults. Photos are
 * added in saveFile and removed on the TO_UPDATEE message. They live in listCrop, which also sizes
 * the photo strip and is kept across recreation through the saved state. onResume reloads the user
 * and the chosen car type, and onRightBtnClick checks both before it sends.
 */
package com.melladex.shuaiche;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.VoiceRecognitionService;
import com.melladex.shuaiche.activity.BaseActivity;
import com.melladex.shuaiche.activity.account.LoginActivity;
import com.melladex.shuaiche.activity.account.car.Car_Type_Activity;
import com.melladex.shuaiche.activity.account.register.MerchantRenzhengActivity;
import com.melladex.shuaiche.activity.account.register.PersonageRenzhengActivity;
import com.melladex.shuaiche.activity.account.xunjia.OfferSucessActivity;
import com.melladex.shuaiche.adapter.ImgAdapter;
import com.melladex.shuaiche.api.CarsApi;
import com.melladex.shuaiche.api.UserApi;
import com.melladex.shuaiche.bean.UserBean;
import com.melladex.shuaiche.bean.crop.CropBean;
import com.melladex.shuaiche.bean.crop.CropBeanListBean;
import com.melladex.shuaiche.db.UserDBUtils;
import com.melladex.shuaiche.popwin.HeadImgPopupWindow;
import com.melladex.shuaiche.util.LogUtil;
import com.melladex.shuaiche.util.StringUtil;
import com.melladex.shuaiche.util.UserUtil;
import com.melladex.shuaiche.widget.MyTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for its own views and the photo popup, as the title's right-button
 * listener, and as listener for the recognizer's callbacks.
 */
public class TabOfWenXunActivity extends BaseActivity implements View.OnClickListener, MyTitleView.RightBtnListener, RecognitionListener {

    private EditText txtResult;

    private Button setting;
    private Button btn;

    /**
     * Static, so the instance that ran onCreate most recently owns it, and posting AUTO_FINISH
     * finishes that instance. It is null until the first onCreate.
     */
    public static Handler handler_ = null;

    /**
     * Dictation state for the in-process recognizer: None, then WaitingReady, Ready, Speaking and
     * Recognition. The value 1 is not used. Both the button listener in onCreate and the
     * recognizer callbacks write it.
     */
    private int status = STATUS_None;

    /**
     * Time the speech ended, in ms. -1 means no end was seen, which keeps the "(waited ...)"
     * note out of the print in onResults.
     */
    private long speechEndTime = -1;
    // 开始听写前已有的文字，听写结果接在它后面
    private String textBeforeSpeech = "";

    private static final String TAG = "Sdk2Api";
    /**
     * Request code for the recognition activity; onActivityResult does not compare results against
     * it.
     */
    private static final int REQUEST_UI = 1;
    /**
     * Event type matched in onEvent, which also handles type 12 as a bare literal.
     */
    private static final int EVENT_ERROR = 11;
    public static final int STATUS_None = 0;
    public static final int STATUS_WaitingReady = 2;
    public static final int STATUS_Ready = 3;
    public static final int STATUS_Speaking = 4;
    public static final int STATUS_Recognition = 5;
    private SpeechRecognizer speechRecognizer;

    private MyTitleView top_title;

    private RelativeLayout rl_xunjia_chexing;

    private LinearLayout lay_wenxun_img;

    private GridView gv_photo;

    ImgAdapter adapter;
    /**
     * Photo entries in display order. The adapter contents, the strip width, the column count, the
     * add-image visibility and the saved state are all derived from this list.
     */
    private List<CropBean> listCrop;

    private ImageView iv_zhengmian;
    int ret = 0;
    private String type = "";

    /**
     * Message code that handler_ answers by finishing the activity.
     */
    public static final int AUTO_FINISH = 18903825;

    private TextView tv_xunjia_car_xi;

    /**
     * Both car values come from PreferencesManager in setData on each resume. car_id is sent with
     * an inquiry, and the label showing car_name must be non-empty before an inquiry goes out.
     */
    String car_name;
    String car_id;
    PreferencesManager manager = PreferencesManager.getInstance();

    private Context mContext;
    /**
     * Loaded from the local database in onResume and replaced by a successful refresh. Its status
     * fields choose the path taken in onRightBtnClick.
     */
    private UserBean user;
    private ArrayList<String> listTupian;
    /**
     * Photos encoded by bitmapToString and joined with "|", or null when there are none. Rebuilt
     * on every send.
     */
    private String images;
    /**
     * Screen width in pixels. A third of it is the square size each photo is scaled to before
     * encoding.
     */
    public int displayWidth;
    private Display currDisplay;
    /**
     * Sent only with a quote; it is 0 when the intent carries no such extra.
     */
    private int order_id;
    private int bao_type;//0询价,1报价

    /**
     * Created on the first tap of the add-photo image and reused after that.
     */
    private HeadImgPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.activity_tab_wenxun);
        mContext = this;
        currDisplay = this.getWindowManager().getDefaultDisplay();
        displayWidth = currDisplay.getWidth();
        // bao_type must be read before findViews runs, because findViews chooses the title, the
        // buttons and the visible sections from it.
        bao_type = getIntent().getIntExtra("bao_type", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        findViews();
        setListeners();
        // Bound to VoiceRecognitionService explicitly rather than to the device's default
        // recognizer, and this activity receives every callback.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(TabOfWenXunActivity.this,
                new ComponentName(TabOfWenXunActivity.this, VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
        // Replaces the listener that setListeners gave btn, so btn taps run this code and never
        // reach onClick. With the api preference on, each tap moves the state machine one step.
        // With it off, each tap opens the recognition activity.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TabOfWenXunActivity.this);
                boolean api = pref.getBoolean("api", false);
                if (api) {
                    switch (status) {
                        case STATUS_None:
                            TabOfWenXunActivity.this.start();
                            // 开始
                            btn.setText("取消");
                            // onReadyForSpeech later moves this on to Ready.
                            status = STATUS_WaitingReady;
                            break;
                        case STATUS_WaitingReady:
                            // WaitingReady, Ready and Recognition all cancel back to None. Only
                            // Speaking keeps what was said.
                            TabOfWenXunActivity.this.cancel();
                            status = STATUS_None;
                            btn.setText("开始");
                            break;

                        case STATUS_Ready:
                            TabOfWenXunActivity.this.cancel();
                            status = STATUS_None;
                            btn.setText("开始");
                            break;
                        case STATUS_Speaking:
                            // 说完了
                            TabOfWenXunActivity.this.stop();
                            // stopListening ends capture but keeps the audio, and onResults later
                            // returns status to None.
                            status = STATUS_Recognition;
                            btn.setText("识别中");
                            break;
                        case STATUS_Recognition:
                            // 语音识别中
                            TabOfWenXunActivity.this.cancel();
                            status = STATUS_None;
                            btn.setText("开始");
                            break;
                    }
                } else {
                    // No status change on this path; the activity reports back only through
                    // onActivityResult.
                    TabOfWenXunActivity.this.start();
                }
            }
        });
        listCrop = new ArrayList<CropBean>();
        adapter = new ImgAdapter(mContext, handler);
        gv_photo.setAdapter(adapter);
        // The callback returns false, so the message is then also passed to the Handler's own
        // handleMessage, which does nothing on a plain Handler.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case AUTO_FINISH:
                        finish();
                        break;
                    default:

                        break;
                }
                return false;
            }
        });
    }

    protected void onResume() {
        // Reflsh reads user, so user is loaded from the database first.
        user = new UserDBUtils(mContext).getDbUserData();
        super.onResume();
        // A REFRESH_USER_SUCC message in handleMsg later replaces user with the refreshed copy.
        Reflsh();
        // Reread on each resume so car values written while this activity was paused show up on
        // return.
        setData();
        top_title.setClickable(true);
    }

    private void Reflsh() {
        // Sends the user id as a string; user is replaced only on success.
        UserApi.refreshUserMer(handler, mContext, user.getId() + "", URLS.REFRESH_USER);
    }

    private void setData() {
        // Missing keys read as empty strings. That leaves the label blank, which blocks an inquiry
        // at the car-type check.
        car_id = manager.getString("car_id", "");
        car_name = manager.getString("car_name", "");
        tv_xunjia_car_xi.setText(car_name);
    }

    /**
     * Handles messages on the activity handler: user refresh, inquiry and quote outcomes, and
     * photo removal. Every request outcome first dismisses the progress dialog.
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {

            case HandlerCode.REFRESH_USER_SUCC://刷新请求成功

                dismissProgressDialog();
                // Later sends then check the current certification status instead of the one
                // stored in the database.
                user = (UserBean) msg.obj;
                break;
            case HandlerCode.REFRESH_USER_FAIL:
                dismissProgressDialog();
                break;
            case HandlerCode.GET_XUNJIA_SUCC://提问请求成功

                dismissProgressDialog();
                // A success without a message object neither opens the success page nor clears the
                // form.
                if (msg.obj != null) {
                    showToastMsg(msg.obj.toString());
                    Intent intent = new Intent(mContext, OfferSucessActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Clearing runs after the success page starts, so the form is empty when the
                    // user comes back.
                    cleaData();
                }
                break;
            case HandlerCode.GET_XUNJIAT_FAIL:
                dismissProgressDialog();
                if (msg.obj != null) {
                    showToastMsg(msg.obj.toString());
                }
                break;
            case HandlerCode.GET_BAOJIA_SUCC://发布成功
                dismissProgressDialog();
                Intent intent = new Intent(mContext, OfferSucessActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case HandlerCode.GET_BAOJIA_FAIL://发布失败
                dismissProgressDialog();
                // Re-enables the button that was disabled when the quote was sent. A successful
                // quote leaves it disabled.
                top_title.iv_right.setEnabled(true);
                if (msg.obj != null) {
                    showToastMsg(msg.obj.toString());
                }
                break;

            // Removes one photo and resizes the strip: 5dp wide when empty, otherwise 95dp per
            // photo. For example, going from 3 photos to 2 gives 190dp and 2 columns. The add
            // image is always shown again after a removal.
            case HandlerCode.TO_UPDATEE:

                // msg.obj must be an Integer index. The cast sits outside the try, so an object of
                // another type throws here.
                int position = (Integer) msg.obj;
                try {

                    // position is an int, so this removes by index, not by value. A bad index
                    // throws, and the catch then skips the whole layout update.
                    listCrop.remove(position);
                    adapter.setImages(listCrop);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv_photo.getLayoutParams();
                    if (adapter.getCount() == 0) {
                        linearParams.width = dip2px(mContext, 5.0F);
                    } else {
                        linearParams.width = adapter.getCount() * dip2px(mContext, 95.0F);
                    }
                    iv_zhengmian.setVisibility(View.VISIBLE);
                    linearParams.height = dip2px(mContext, 95.0F);
                    gv_photo.setLayoutParams(linearParams);
                    gv_photo.setNumColumns(listCrop.size());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void findViews() {
        top_title = (MyTitleView) findViewById(R.id.top_title);
        top_title.setRightButtonVisibility(View.VISIBLE);
        top_title.setRightBtnListener(this);
        // Wrap-content sizing lets the right control take the width of the text set below.
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) top_title.iv_right.getLayoutParams();
        rightParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rightParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        top_title.iv_right.setLayoutParams(rightParams);
        txtResult = (EditText) findViewById(R.id.et_xunjia_main_tishi);
        txtResult.setGravity(Gravity.TOP);
        btn = (Button) findViewById(R.id.iv_xunjia_begin);
        rl_xunjia_chexing = (RelativeLayout) findViewById(R.id.rl_xunjia_chexing);
        lay_wenxun_img = (LinearLayout) findViewById(R.id.lay_wenxun_img);
        tv_xunjia_car_xi = (TextView) findViewById(R.id.tv_xunjia_car_xi);
        // Quote mode shows a back button and hides the car-type row. Inquiry mode hides the back
        // button and shows the car-type row. Both modes show the photo section.
        if (bao_type == 1) {
            top_title.setLeftButtonVisibility(View.VISIBLE);
            top_title.setLeftBackGround(R.drawable.back_left2);
            top_title.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

                @Override
                public void onLeftBtnClick() {
                    finish();
                }
            });
            top_title.setTitle("报价");
            top_title.setRightText("立即报价");
            rl_xunjia_chexing.setVisibility(View.GONE);
            lay_wenxun_img.setVisibility(View.VISIBLE);
        } else {
            top_title.setLeftButtonVisibility(View.GONE);
            top_title.setTitle("询价");
            top_title.setRightText("立即询价");
            rl_xunjia_chexing.setVisibility(View.VISIBLE);
            lay_wenxun_img.setVisibility(View.VISIBLE);
        }

        gv_photo = (GridView) findViewById(R.id.gv_photo);
        iv_zhengmian = (ImageView) findViewById(R.id.iv_zhengmian);
    }

    @Override
    protected void setListeners() {
        btn.setOnClickListener(this);
        iv_zhengmian.setOnClickListener(this);
        rl_xunjia_chexing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_zhengmian:
                if (popupWindow == null) {
                    // The popup is given this activity twice. The paizhao and xiangce cases below
                    // close it after starting capture or the album.
                    popupWindow = new HeadImgPopupWindow(this, this);
                }
                popupWindow.showAtLocation(findViewById(R.id.iv_zhengmian), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_xunjia_chexing:
                Intent intent = new Intent(this, Car_Type_Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.paizhao:
                startCaptureNew();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.xiangce:
                startAlbumNew();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Quote mode closes at once; inquiry mode hands the back press to exitBy2Click.
        if (bao_type == 1) {
            finish();
        } else {
            exitBy2Click();
        }

    }

    @Override
    public void onRightBtnClick() {
        // When not logged in, this always goes to the login page. When logged in, quote mode
        // checks the merchant status and inquiry mode checks the personal status. Values 1, 2 and
        // 3 open hintDialog with codes 4 to 6 or 1 to 3, value 4 sends, and any other value does
        // nothing.
        if (UserUtil.isLogin(mContext)) {
            if (bao_type == 1) {//报价

                if (user.getMer_status() == 1) {//未认证
                    hintDialog("商家没有认证,请前去认证", "4");
                } else if (user.getMer_status() == 2) {// 认证中
                    hintDialog("商家认证中,请耐心等待", "5");
                } else if (user.getMer_status() == 3) {//认证失败
                    hintDialog("商家认证失败,请重新认证", "6");
                } else if (user.getMer_status() == 4) {//认证成功
                    // The text must be non-empty; photos are optional.
                    if (!StringUtil.isNullOrEmpty(txtResult.getText().toString())) {
                        images = null;
                        // Each photo is scaled to a square a third of the screen wide, for example
                        // 360 by 360 pixels on a 1080-pixel display, then encoded and joined with
                        // "|". Two photos give "A|B"; with none, images stays null.
                        for (int i = 0; i < listCrop.size(); i++) {
                            int width = displayWidth / 3;
                            int height = displayWidth / 3;
                            Bitmap bitmap = getImageBitmap(width, height, listCrop.get(i).getImage());
                            if (i == 0) {
                                images = bitmapToString(bitmap);

                            } else {
                                images = images + "|" + bitmapToString(bitmap);
                            }
                            Log.i("listCrop-----------------", "" + listCrop);
                        }
                        showProgressDialog();
                        CarsApi.getBaoJia(handler, mContext, order_id + "", user.getId() + "", txtResult.getText().toString(), images, URLS.GET_BAOJIA);
                        // Disabled so the quote cannot be sent again while the request is running.
                        top_title.iv_right.setEnabled(false);
                    } else {
                        showToastMsg("请输入报价内容");
                    }
                }

            } else {//询价
                Log.i("user.getSelef", user.getSelef_status() + "1------------------------");
                if (user.getSelef_status() == 1) {//未认证
                    hintDialog("用户没有认证,请前去认证", "1");
                } else if (user.getSelef_status() == 2) {// 认证中
                    hintDialog("用户认证中,请耐心等待", "2");
                } else if (user.getSelef_status() == 3) {//认证失败
                    hintDialog("用户认证失败,请重新认证", "3");
                } else if (user.getSelef_status() == 4) {//认证成功
                    Log.i("user.getSelef", user.getSelef_status() + "2------------------------");
                    if (!StringUtil.isNullOrEmpty(txtResult.getText().toString())) {
                        images = null;
                        // Same encoding as on the quote path.
                        for (int i = 0; i < listCrop.size(); i++) {
                            int width = displayWidth / 3;
                            int height = displayWidth / 3;
                            Bitmap bitmap = getImageBitmap(width, height, listCrop.get(i).getImage());
                            if (i == 0) {
                                images = bitmapToString(bitmap);

                            } else {
                                images = images + "|" + bitmapToString(bitmap);
                            }
                            Log.i("listCrop-----------------", "" + listCrop);
                        }
                        // The car-type check runs after the photos are encoded, so a missing car
                        // type is reported only after that work is done.
                        if (StringUtil.isNullOrEmpty(tv_xunjia_car_xi.getText().toString())) {
                            showToastMsg("请选择车型");
                        } else {
                            showProgressDialog();
                            // The argument order differs from getBaoJia: user id, images, text,
                            // then car id.
                            CarsApi.getCarWenXun(handler, mContext, user.getId() + "", images, txtResult.getText().toString(), car_id, URLS.GET_XUNJIA);
                        }

                    } else {
                        showToastMsg("请输入询价内容");
                    }
                }
            }
        } else {
            jumpToPage(LoginActivity.class);
        }
    }


    @Override
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // super stores the bitmap first. An empty or null name adds no entry.
        super.saveFile(bm, fileName);
        if (!StringUtil.isNullOrEmpty(fileName)) {
            LogUtil.showPrint("onRestoreInstanceState   saveFile    listCrop " +  fileName + ",===" + listCrop.size());
            gv_photo.setVisibility(View.VISIBLE);

            CropBean bean = new CropBean();
            bean.setImage(fileName);
            Log.i("list3", fileName + "");
            listCrop.add(bean);
            adapter.setImages(listCrop);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv_photo.getLayoutParams();
            // The width grows by 95dp per photo, so three photos give 285dp in 3 columns.
            linearParams.width = adapter.getCount() * dip2px(mContext, 95.0F);
            linearParams.height = dip2px(mContext, 95.0F);
            gv_photo.setLayoutParams(linearParams);
            gv_photo.setNumColumns(listCrop.size());
            adapter.notifyDataSetChanged();
            // The add image hides once three photos are held, so this image offers no way to add a
            // fourth.
            if (listCrop.size() >= 3) {
                iv_zhengmian.setVisibility(View.GONE);
            } else {
                iv_zhengmian.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 认证状态提示对话框
     */
    public void hintDialog(String title, final String type) {

        // The content is set after show so the custom layout is not overwritten when the dialog
        // builds its own views.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.user_dialog_delete_order);

        TextView tv_title = (TextView) window.findViewById(R.id.user_tv_title);
        tv_title.setText(title);

        Button left = (Button) window.findViewById(R.id.user_btn_left);
        Button right = (Button) window.findViewById(R.id.user_btn_right);
        right.setText("确定");
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Codes 1 and 3 open personal certification and 4 and 6 open merchant
                // certification. Codes 2 and 5 only close the dialog.
                if (type.equals("1")) {
                    jumpToPage(PersonageRenzhengActivity.class);
                } else if (type.equals("2")) {
                    dlg.dismiss();
                } else if (type.equals("3")) {
                    jumpToPage(PersonageRenzhengActivity.class);
                } else if (type.equals("4")) {
                    jumpToPage(MerchantRenzhengActivity.class);
                } else if (type.equals("5")) {
                    dlg.dismiss();
                } else if (type.equals("6")) {
                    jumpToPage(MerchantRenzhengActivity.class);
                }
                // Runs for every code, so the dialog also closes after jumping to a page.
                dlg.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer before the activity is torn down.
        speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with data goes to onResults. There, a
        // bundle without a recognition list only sets status back to None before returning.
        if (resultCode == RESULT_OK && data != null) {
            Bundle results = data.getExtras();
            this.onResults(results);
        }
    }

    /**
     * Copies recognition options from the default preferences into the intent. Each text option
     * keeps only what comes before its first comma, trimmed, so "abc, def" becomes "abc". Empty
     * values are skipped, except infile. sample and prop are parsed as ints, so a non-numeric
     * value throws NumberFormatException out through start.
     */
    public void bindParams(Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Sound cues are included unless tips_sound is stored as false.
        if (sp.getBoolean("tips_sound", true)) {
            intent.putExtra("sound_start", R.raw.bdspeech_recognition_start);
            intent.putExtra("sound_end", R.raw.bdspeech_speech_end);
            intent.putExtra("sound_success", R.raw.bdspeech_recognition_success);
            intent.putExtra("sound_error", R.raw.bdspeech_recognition_error);
            intent.putExtra("sound_cancel", R.raw.bdspeech_recognition_cancel);
        }
        if (sp.contains("infile")) {
            // Unlike the other options, infile has no emptiness check, so an empty stored value is
            // still put.
            String tmp = sp.getString("infile", "").replaceAll(",.*", "").trim();
            intent.putExtra("infile", tmp);
        }
        if (sp.getBoolean("outfile", false)) {
            intent.putExtra("outfile", "sdcard/outfile.pcm");
        }
        if (sp.contains("sample")) {
            String tmp = sp.getString("sample", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("sample", Integer.parseInt(tmp));
            }
        }
        if (sp.contains("language")) {
            String tmp = sp.getString("language", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("language", tmp);
            }
        }
        if (sp.contains("nlu")) {
            String tmp = sp.getString("nlu", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("nlu", tmp);
            }
        }

        if (sp.contains("vad")) {
            String tmp = sp.getString("vad", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("vad", tmp);
            }
        }
        String prop = null;
        if (sp.contains("prop")) {
            String tmp = sp.getString("prop", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("prop", Integer.parseInt(tmp));
                prop = tmp;
            }
        }

        // offline asr
        {
            intent.putExtra("asr-base-file-path", "/sdcard/easr/s_1");
            intent.putExtra("license-file-path", "/sdcard/easr/license-tmp-20150530.txt");
            if (null != prop) {
                int propInt = Integer.parseInt(prop);
                if (propInt == 10060) {
                    intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_Navi");
                } else if (propInt == 20000) {
                    intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_InputMethod");
                }
            }
        }
        intent.putExtra("slot-data", buildTestSlotData());
    }

    /**
     * Maps five keys to two-entry arrays of fixed strings and returns the result as one JSON
     * string. A JSONException keeps whatever keys were already put.
     */
    private String buildTestSlotData() {
        JSONObject slotData = new JSONObject();
        JSONArray name = new JSONArray().put("张小明").put("王大力");
        JSONArray song = new JSONArray().put("七里香").put("发如雪");
        JSONArray artist = new JSONArray().put("周杰伦").put("李世龙");
        JSONArray app = new JSONArray().put("手机百度").put("百度地图");
        JSONArray usercommand = new JSONArray().put("关灯").put("开门");
        try {
            slotData.put("name", name);
            slotData.put("song", song);
            slotData.put("artist", artist);
            slotData.put("app", app);
            slotData.put("usercommand", usercommand);
        } catch (JSONException e) {
        }
        return slotData.toString();
    }

    private void start() {
        print("点击了“开始”");
        // Snapshot of the text so partial and final results are appended to it rather than to each
        // other.
        textBeforeSpeech = txtResult.getText().toString();
        Intent intent = new Intent();
        bindParams(intent);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields the empty default, so args is always attached, possibly as an empty
        // string.
        String args = sp.getString("args", "");
        if (args != null) {
            print("参数集：" + args);
            intent.putExtra("args", args);

        }

        boolean api = sp.getBoolean("api", false);

        if (api) {
            // Reset so onResults prints no wait note unless onEndOfSpeech records a time.
            speechEndTime = -1;
            speechRecognizer.startListening(intent);
        } else {
            // On this path the result comes back through onActivityResult with REQUEST_UI as the
            // request code.
            intent.setAction("com.baidu.action.RECOGNIZE_SPEECH");
            startActivityForResult(intent, REQUEST_UI);
        }
    }

    private void stop() {
        speechRecognizer.stopListening();
        print("点击了“说完了”");
    }

    private void cancel() {
        speechRecognizer.cancel();
        // cancel sets status itself, and the button listener sets it again after calling it.
        status = STATUS_None;
        print("点击了“取消”");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Status moves from WaitingReady to Ready.
        status = STATUS_Ready;
        print("准备就绪，可以开始说话");
    }

    @Override
    public void onBeginningOfSpeech() {
        // From here on, a tap on btn stops capture instead of cancelling.
        status = STATUS_Speaking;
        btn.setText("说完了");
        print("检测到用户的已经开始说话");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        // Records the end time for the wait note printed in onResults.
        speechEndTime = System.currentTimeMillis();
        status = STATUS_Recognition;
        print("检测到用户的已经停止说话");
        btn.setText("识别中");
    }

    @Override
    public void onError(int error) {
        // Any error returns status to None, so the next tap starts listening again.
        status = STATUS_None;
        StringBuilder sb = new StringBuilder();
        // Codes not listed here leave the message empty.
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append("没有语音输入");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append("其它客户端错误");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append("权限不足");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append("没有匹配的识别结果");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append("服务端错误");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append("连接超时");
                break;
        }
        print("识别失败：" + sb.toString());
    }

    @Override
    public void onResults(Bundle results) {
        if (results == null)
            return;
        long end2finish = System.currentTimeMillis() - speechEndTime;
        status = STATUS_None;
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest == null)
            return;
        print("识别成功：" + Arrays.toString(nbest.toArray(new String[nbest.size()])));
        // origin_result may be missing or not valid JSON; in either case the catch prints the raw
        // value.
        String json_res = results.getString("origin_result");
        try {
            print("origin_result=\n" + new JSONObject(json_res).toString(4));
        } catch (Exception e) {
            print("origin_result=[warning: bad json]\n" + json_res);
        }

        String strEnd2Finish = "";
        // Waits under one minute are printed, for example "(waited 1200ms)".
        if (end2finish < 60 * 1000) {
            strEnd2Finish = "(waited " + end2finish + "ms)";
        }
        print(strEnd2Finish);
        // The best result is appended to the text there before dictation began, in place of any
        // partial result.
        txtResult.setText(textBeforeSpeech + nbest.get(0));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // Only the best partial is shown. Because the snapshot is reapplied each time, each
        // partial replaces the one before, and an empty list leaves the text unchanged.
        ArrayList<String> nbest = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest.size() > 0) {
            print("~临时识别结果：" + Arrays.toString(nbest.toArray(new String[0])));
            txtResult.setText(textBeforeSpeech + nbest.get(0));
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        switch (eventType) {
            case EVENT_ERROR:
                String reason = params.get("reason") + "";
                break;
            // engine_type 0 is printed as online, and any other value as offline.
            case 12:// 引擎切换
                int type = params.getInt("engine_type");
                print("*引擎切换至" + (type == 0 ? "在线" : "离线"));
                break;
        }
    }

    private void print(String msg) {
    }

    /**
     * Resets the inquiry form after a successful send. It clears the stored car keys, the text and
     * the photos, and returns the strip to its empty 5dp width with the add image visible. The car
     * label keeps its text until setData reads the cleared keys on the next resume.
     */
    private void cleaData() {
        manager.clearData("car_id");
        manager.clearData("car_name");
        txtResult.setText("");
        tv_xunjia_car_xi.setHint("请选择您要寻找的配件车型");
        listCrop.clear();

        adapter.setImages(listCrop);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv_photo.getLayoutParams();
        if (adapter.getCount() == 0) {
            linearParams.width = dip2px(mContext, 5.0F);
        } else {
            linearParams.width = adapter.getCount() * dip2px(mContext, 95.0F);
        }
        iv_zhengmian.setVisibility(View.VISIBLE);
        linearParams.height = dip2px(mContext, 95.0F);
        gv_photo.setLayoutParams(linearParams);
        gv_photo.setNumColumns(listCrop.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.showPrint("onSaveInstanceState" + "  存储 onViewStateRestored sava instance," + "===" + listCrop.size());
        // listCrop is wrapped in a CropBeanListBean and stored under "key". The bean is saved even
        // when there are no photos.
        CropBeanListBean list = new CropBeanListBean();
        if (listCrop != null) {
            list.setListCrop(listCrop);
        }
        outState.putSerializable("key", list);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        LogUtil.showPrint("onRestoreInstanceState" + " 重置" + " onViewStateRestored sava instance," + "===" + listCrop.size());
        if (savedInstanceState != null) {
            // Reads the bean that onSaveInstanceState wrote under the same key.
            CropBeanListBean list = (CropBeanListBean) savedInstanceState.getSerializable("key");
            // The list is replaced only when both the bean and its list are present. Otherwise the
            // current listCrop stays. The strip then shows the restored photos, as saveFile does.
            if (list != null && list.getListCrop() != null) {
                listCrop = list.getListCrop();
                adapter.setImages(listCrop);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv_photo.getLayoutParams();
                // For example, two photos give 190dp and zero give 5dp.
                linearParams.width = listCrop.size() == 0 ? dip2px(mContext, 5.0F) : listCrop.size() * dip2px(mContext, 95.0F);
                gv_photo.setLayoutParams(linearParams);
                gv_photo.setNumColumns(listCrop.size());
                iv_zhengmian.setVisibility(listCrop.size() >= 3 ? View.GONE : View.VISIBLE);
            }
            LogUtil.showPrint("onRestoreInstanceState" + " 重置1" + " onViewStateRestored sava instance," + "===" + listCrop.size());
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

}
