/*
 * Builds a title bar by inflating R.layout.widget_titlebar into this RelativeLayout and reading
 * the TitleBar styled attributes by index. Those attributes decide which of the status bar, back
 * button, centre title, title icon, right text button and two right image buttons are shown, and
 * what they display. The back button, title icon, right text button and right image buttons share
 * one clickListener when shown. That listener maps the clicked view's id to a method of the
 * OnTitleBarClickListener given through setOnTitleBarClickListener. The public setters change a
 * control after construction and make it visible, and the getters return the child views
 * themselves.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * describe:自定义标题栏
 */
public class TitleBar extends RelativeLayout {

    /**
     * Receives every click callback but stays null until setOnTitleBarClickListener is called;
     * clickListener calls it without a null check, so it must be set before any shown button can
     * be tapped.
     */
    private OnTitleBarClickListener onTitleBarClickListener;
    //主题颜色
    private int themeColor = Color.parseColor("#ffffff");
    /**
     * Child views are looked up once in the constructor after inflation, and the setters and
     * getters below work on these references directly.
     */
    private ImageView iv_back, iv_right_img_button1, iv_title_icon, iv_right_img_button2;
    private TextView tv_title, tv_right_text_button;
    private LinearLayout ll_toolBar_container;
    private RelativeLayout rl_titleBar;
    private View statusBar;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so XML and code creation take the same path. With null
     * attrs every read falls back to its default: the status bar and back button show, while the
     * title, title icon, right text and image buttons hide because there is no string or drawable
     * for them.
     */
    public TitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this TitleBar, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this, true);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_right_img_button1 = (ImageView) findViewById(R.id.iv_right_img_button1);
        iv_right_img_button2 = (ImageView) findViewById(R.id.iv_right_img_button2);
        tv_right_text_button = (TextView) findViewById(R.id.tv_right_text_button);
        ll_toolBar_container = (LinearLayout) findViewById(R.id.ll_toolBar_container);
        iv_title_icon = (ImageView) findViewById(R.id.iv_title_icon);
        rl_titleBar = (RelativeLayout) findViewById(R.id.rl_titleBar);
        statusBar = findViewById(R.id.statusBar);

        // 下面的数字是 R.styleable.TitleBar 中的属性下标
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Attribute 11 defaults to true, so the status bar view stays shown unless the attribute
        // is set to false.
        boolean showStatusBar = array.getBoolean(11, true);
        statusBar.setVisibility(showStatusBar ? VISIBLE : GONE);
        //titlebar的左边返回按钮
        boolean left_back = array.getBoolean(2, true);
        // The back button is shown by default; a drawable from attribute 3 replaces the layout's
        // image only when one is given, otherwise the layout's own image stays.
        if (left_back) {
            Drawable drawable_back = array.getDrawable(3);
            if (drawable_back != null)
                iv_back.setImageDrawable(drawable_back);
            iv_back.setOnClickListener(clickListener);
            iv_back.setVisibility(VISIBLE);
        } else {
            iv_back.setVisibility(GONE);
        }
        //titlebar的中间文字
        String title = array.getString(0);
        // The title shows only for a non-empty string, and its colour falls back to themeColor,
        // white, when attribute 1 is absent.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            int title_color = array.getColor(1, themeColor);
            tv_title.setTextColor(title_color);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }
        //titlebar文字右边的icon
        Drawable drawable_title_icon = array.getDrawable(12);
        // The title icon has no flag of its own: a drawable at attribute 12 both shows it and
        // attaches the click listener, and no drawable hides it.
        if (drawable_title_icon != null) {
            iv_title_icon.setImageDrawable(drawable_title_icon);
            iv_title_icon.setOnClickListener(clickListener);
            iv_title_icon.setVisibility(VISIBLE);
        } else {
            iv_title_icon.setVisibility(GONE);
        }
        //titlebar的右边文字按钮
        boolean right_text = array.getBoolean(10, true);
        // The text button needs both the attribute 10 flag, default true, and a non-empty string
        // at attribute 8. Missing either one hides it, and the listener is attached only when it
        // is shown.
        if (right_text) {
            String right_text_str = array.getString(8);
            if (!TextUtils.isEmpty(right_text_str)) {
                tv_right_text_button.setText(right_text_str);
                int right_text_color = array.getColor(9, themeColor);
                tv_right_text_button.setTextColor(right_text_color);
                tv_right_text_button.setVisibility(VISIBLE);
                tv_right_text_button.setOnClickListener(clickListener);
            } else {
                tv_right_text_button.setVisibility(GONE);
            }
        } else {
            tv_right_text_button.setVisibility(GONE);
        }

        //titlebar右边的第一个按钮----默认是显示的
        boolean showImgRightButton1 = array.getBoolean(4, true);
        // The flag defaults to true, but without a drawable at attribute 6 the button still hides,
        // so an XML use with no icon shows nothing here.
        if (showImgRightButton1) {
            Drawable drawable_right_icon = array.getDrawable(6);
            if (drawable_right_icon != null) {
                iv_right_img_button1.setImageDrawable(drawable_right_icon);
                iv_right_img_button1.setOnClickListener(clickListener);
                iv_right_img_button1.setVisibility(VISIBLE);
            } else {
                iv_right_img_button1.setVisibility(GONE);
            }
        } else {
            iv_right_img_button1.setVisibility(GONE);
        }

        //titlebar右边的第二个按钮----默认是显示的
        boolean showImgRightButton2 = array.getBoolean(5, true);
        // Same rule as the first button, using attribute 5 as the flag and attribute 7 as the
        // drawable.
        if (showImgRightButton2) {
            Drawable drawable_right_icon2 = array.getDrawable(7);
            if (drawable_right_icon2 != null) {
                iv_right_img_button2.setImageDrawable(drawable_right_icon2);
                iv_right_img_button2.setOnClickListener(clickListener);
                iv_right_img_button2.setVisibility(VISIBLE);
            } else {
                iv_right_img_button2.setVisibility(GONE);
            }
        } else {
            iv_right_img_button2.setVisibility(GONE);
        }


        //titlebar容器的背景
        Drawable ll_container = array.getDrawable(14);
        // Color.WHITE is -1 as an int. When attribute 13 is absent, the default fails the != -1
        // test below and the container keeps its layout background; an explicit opaque white
        // colour takes that path too.
        int container_color = array.getColor(13, Color
                .WHITE);
        // A drawable at attribute 14 wins over any colour at attribute 13. For example, with both
        // set the drawable is used and the colour is ignored.
        if (ll_container != null) {
            ll_toolBar_container.setBackground(ll_container);
        } else if (container_color != -1) {//用户有设置颜色时
            //同时设一个图片一个颜色,优先显示图片
            ll_toolBar_container.setBackground(null);//先清空背景再设置颜色
            // The background is cleared first so that the plain colour replaces whatever
            // background the layout gave the container.
            ll_toolBar_container.setBackgroundColor(container_color);
        }

        // Recycled only after the last read, because the TypedArray must not be used after this
        // call.
        array.recycle();
    }


    /**
     * 监听响应事件
     */
    public interface OnTitleBarClickListener {
        /**
         * 返回点击事件
         *
         * @param view
         */
        void onBack(View view);

        /**
         * 第一个按钮的点击事件;
         *
         * @param view
         */
        void onRightImgButton1Click(View view);

        /**
         * 第二个按钮点击事件;
         *
         * @param view
         */
        void onRightImgButton2Click(View view);

        /**
         * 文字按钮的点击事件;
         *
         * @param view
         */
        void onRightTextButtonClick(View view);

        /**
         * 文字后面的点击事件
         * @param view
         */
        void onTitleIconClick(View view);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    /**
     * As a field initializer, this runs before the constructor body, so the listener already
     * exists when the constructor attaches it to child views. Ids outside the switch do nothing.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    onTitleBarClickListener.onBack(v);
                    break;
                case R.id.iv_right_img_button1:
                    onTitleBarClickListener.onRightImgButton1Click(v);
                    break;
                case R.id.tv_right_text_button:
                    onTitleBarClickListener.onRightTextButtonClick(v);
                    break;
                case R.id.iv_title_icon:
                    onTitleBarClickListener.onTitleIconClick(v);
                    break;
                case R.id.iv_right_img_button2:
                    onTitleBarClickListener.onRightImgButton2Click(v);
                    break;
            }

        }
    };

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setCenterTitle(CharSequence title) {
        // Makes the title visible even when construction hid it for lack of a title attribute; an
        // empty text still leaves it visible.
        tv_title.setText(title);
        tv_title.setVisibility(VISIBLE);
    }

    /**
     * 中间标题颜色
     *
     * @param color
     */
    public void setCenterTitleColor(int color) {
        // Changes only the colour, not visibility, so a hidden title stays hidden until
        // setCenterTitle is called.
        tv_title.setTextColor(color);
    }

    /**
     * 获取返回按钮
     *
     * @return
     */
    public ImageView getLeftBackButton() {
        // Callers get the view itself and can hide it or replace its click listener; a replaced
        // listener means onBack is no longer called.
        return iv_back;
    }

    /**
     * 右侧按钮的文字
     *
     * @param text
     */
    public void setRightTextButtonText(CharSequence text) {
        // Shows the button and re-attaches the shared listener, which covers the case where
        // construction hid it and attached nothing.
        tv_right_text_button.setText(text);
        tv_right_text_button.setVisibility(VISIBLE);
        tv_right_text_button.setOnClickListener(clickListener);
    }

    /**
     * 获取右侧文字按钮
     *
     * @return
     */
    public TextView getRightTextButton() {
        return tv_right_text_button;
    }

    /**
     * 右侧第一个图标
     * 右侧按钮默认是不可见的
     *
     * @param resid
     */
    public void setRightImg1Resource(int resid) {
        // Shows the button and attaches the listener even if XML turned it off or gave no
        // drawable.
        iv_right_img_button1.setImageResource(resid);
        iv_right_img_button1.setOnClickListener(clickListener);
        iv_right_img_button1.setVisibility(VISIBLE);
    }

    /**
     * 获取第一个按钮
     *
     * @return
     */
    public ImageView getRightImgButton1() {
        return iv_right_img_button1;
    }

    /**
     * 右侧第二个图标
     * 右侧按钮默认是不可见的
     *
     * @param resid
     */
    public void setRightImg2Resource(int resid) {
        // Mirrors setRightImg1Resource for the second button, which routes to
        // onRightImgButton2Click.
        iv_right_img_button2.setImageResource(resid);
        iv_right_img_button2.setOnClickListener(clickListener);
        iv_right_img_button2.setVisibility(VISIBLE);
    }
    /**
     * 获取第二个按钮
     *
     * @return
     */
    public ImageView getRightImgButton2() {
        return iv_right_img_button2;
    }
}
