/*
 * Runs a form screen that enters a new customer lead, or edits an existing one when a serialized
 * detail record arrives in the launch extras. On creation it asks the presenter for relation,
 * grade, class and channel lists. These come back through the view callbacks and are cached for
 * the pick-from-list popups. Student fields, up to three guardian rows, and address and school
 * picks from other screens each write a display text plus a selected id into their widgets.
 * Confirming the title bar's right button reads those values, serializes the guardian rows with
 * Gson, and calls either submit or edit on the presenter; its success callback closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.exception.CRMInfoException;
import com.solrolor.hopeartsschool.data.model.params.SexModel;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.entity.Parent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceInputPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceInputView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.ItemNameInfo2ValueView;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.www.lib.tools.UTime;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResourceInputActivity extends BaseActivity<ResourceInputView, ResourceInputPresenter> implements ResourceInputView {
    @BindView(R.id.name)
    ItemNameInfoView name;
    @BindView(R.id.sex)
    ItemNameInfoView sexN;
    @BindView(R.id.birthday)
    ItemNameInfoView birthday;
    @BindView(R.id.attend_school)
    ItemNameInfoView attendSchool;
    @BindView(R.id.parentAdd)
    LinearLayout parentAdd;
    @BindView(R.id.parentAddBtn)
    TextView parentAddBtn;
    @BindView(R.id.channel)
    ItemNameInfoView channel;
    @BindView(R.id.address)
    ItemNameInfoView address;
    @BindView(R.id.schoolGrade)
    ItemNameInfoView schoolGrade;
    @BindView(R.id.schoolClass)
    ItemNameInfoView schoolClass;
    @BindView(R.id.moreInfo)
    LinearLayout moreInfo;
    @BindView(R.id.more)
    TextView more;

    /**
     * Last school returned by the school picker; only onActivityResult sets it, and its name and
     * id are copied into attendSchool.
     */
    private AttendSchoolEntity schoolInfo;
    /**
     * Whether the optional section under moreInfo is expanded; it starts true in edit mode so
     * prefilled extra fields are visible.
     */
    private boolean moreAble = false;

    private User user;
    /**
     * Cached lookup lists filled by the presenter callbacks. A null value means the response has
     * not arrived, and the matching picker shows a toast instead of opening.
     */
    private GetRelationResponse relationResponse = null;//关系
    private GetGradesResponse gradesResponse;//年级
    private GetClassResponse classResponse = null;//班级
    /**
     * Not null-checked on tap, because the channel listener is only installed once this arrives.
     */
    private GetChannelResponse channelResponse = null;

    /**
     * Built on the first confirm and reused afterwards.
     */
    private SimpleTipDialog simpleTipDialog;

    /**
     * Birthday sent to the server: formatted yyyy-MM-dd HH:mm:ss when picked here, or the record's
     * own string in edit mode. It stays null if never set.
     */
    private String birthdayText;
    private TimePickerView pvTime;

    /**
     * Upper bound on guardian rows; reaching it hides the add button, and deleting back below it
     * shows the button again.
     */
    private int maxParent = 3;
    /**
     * Inflated guardian row views in on-screen order; getParentList reads them in this same order.
     */
    private List<View> parent;
    /**
     * Temp ids of deleted guardian rows, added only when the row's name widget carries one.
     */
    private List<String> parent_del = new ArrayList<>();
    /**
     * Four address levels indexed province, city, district, community, as initCustomerInfo fills
     * selectId. onActivityResult replaces both arrays whole, and submit sends selectId[0] to [3].
     */
    private String[] selectCity = {"", "", "", ""};
    private String[] selectId = {"", "", "", ""};

    private ClueDetailResponse.ResultBean.DataBean dataBean;

    /**
     * Stores the record under key "result" and launches for a result with request code 5; a null
     * record opens the screen in create mode. The context is cast, so it must be an Activity.
     */
    public static void startFrom(Context context, ClueDetailResponse.ResultBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", dataBean);
        LauncherManager.getLauncher().launchForResult((Activity) context, ResourceInputActivity.class, bundle, 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_input;
    }

    @Override
    protected ResourceInputPresenter createPresenterInstance() {
        return new ResourceInputPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        CommonUtils.setEditTextInhibitInputSpeChat(name.getValue());

        // A null record selects create mode; titles, the expanded section, the first guardian row
        // and submit versus edit all branch on this field.
        dataBean = (ClueDetailResponse.ResultBean.DataBean) getIntent().getExtras().getSerializable("result");

        if (dataBean != null) {
            moreAble = true;
            titleBar.setCenterTitle(getResources().getString(R.string.resource_edit));
        } else {
            moreAble = false;
            titleBar.setCenterTitle(getResources().getString(R.string.resource_input));
        }

        user = UserInfoManager.getUser();
        // Four lookup requests start before the views are wired. Their results land in
        // initRelation, initGrades, initClass and initChannel, and the pickers show a toast until
        // then.
        _presenter.getRelation();
        _presenter.getGrades();
        _presenter.getSchoolClass();
        _presenter.getChannel();
        initViews();

        // Must run after initViews: it needs pvTime already built and the guardian list created by
        // initAddParents before it adds rows.
        if (dataBean != null) {
            initCustomerInfo();
        }
    }

    private void initViews() {
        sexN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SexModel> items = new ArrayList<>();
                // Sex options use ids 1 and 2, the same ids initCustomerInfo maps back to text
                // from the record.
                items.add(new SexModel("1", "男"));
                items.add(new SexModel("2", "女"));
                setPopupWindow(PopEnum.Sex, items, sexN);
            }
        });

        initAddParents();
        // Applies the initial expanded state before the toggle is wired. Once expanded, the more
        // link hides itself, so it only ever opens the section.
        showMore();
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAble = !moreAble;
                showMore();
            }
        });

        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        // Sets the picker's starting date as an offset from now; edit mode later replaces it with
        // the record's birthday.
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long long_time = date.getTime();
                // A date later than DateUtil.getFirstTimeOfDay() is rejected with a toast and
                // leaves both the field and birthdayText unchanged. The display keeps only the
                // date, while birthdayText keeps date and time.
                if (long_time > DateUtil.getFirstTimeOfDay()) {
                    showToastMsg("日期不能超过当前时间");
                } else {
                    birthday.setTextValue(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
                    birthdayText = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                    ULog.d(birthdayText);
                }
            }
        });
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        attendSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen school comes back in onActivityResult under request and result code
                // 2.
                SelectSchoolActivity.startFrom(visitActivity());
            }
        });

        schoolGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grade and class pickers check their cached response, so a failed or pending
                // request gives a toast instead of an empty popup.
                if (gradesResponse == null) {
                    showToastMsg("数据没有获取成功");
                } else {
                    setPopupWindow(PopEnum.Grade, gradesResponse.result.data, schoolGrade);
                }
            }
        });

        schoolClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classResponse == null) {
                    showToastMsg("数据没有获取成功");
                } else {
                    setPopupWindow(PopEnum.CLASS, classResponse.result.data, schoolClass);
                }
            }
        });

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectActivity.startFrom(visitActivity());
            }
        });

    }

    /**
     * Copies the record into the widgets, setting both the shown text and the id that submit will
     * read. Nested objects such as sex, school, province, grade and classX are dereferenced before
     * their ids are checked, so the record must carry them non-null.
     */
    private void initCustomerInfo() {
        if (!TextUtils.isEmpty(dataBean.student_name))
            name.setTextValue(dataBean.student_name);
        if (!TextUtils.isEmpty(dataBean.sex.id)) {
            // An id other than 1 or 2 leaves the text blank but still stores the id.
            if ("1".equals(dataBean.sex.id)) {
                sexN.setTextValue("男");
            } else if ("2".equals(dataBean.sex.id)) {
                sexN.setTextValue("女");
            }
            sexN.setSelectId(dataBean.sex.id);
        }
        if (!TextUtils.isEmpty(dataBean.birthday) && pvTime != null) {
            pvTime.setTime(UTime.getDateFromFormatString(dataBean.birthday, "yyyy-MM-dd"));
            birthday.setTextValue(dataBean.birthday);
            birthdayText = dataBean.birthday;
        }
        if (!TextUtils.isEmpty(dataBean.school.id)) {
            attendSchool.setTextValue(dataBean.school.name);
            attendSchool.setSelectId(dataBean.school.id);
        }
        // Each guardian in the record gets its own row. In edit mode the list starts empty, so the
        // first of these becomes the row without a delete button.
        if (Predictor.isNotEmpty(dataBean.parent)) {
            for (ClueDetailResponse.ResultBean.DataBean.ParentBean parent1 : dataBean.parent) {
                addParentView(parent1);
            }
        }
        if (Predictor.isNotEmpty(dataBean.channel)) {
            channel.setTextValue(dataBean.channel.name);
            channel.setSelectId(dataBean.channel.id);
        }
        // Area ids are restored only when an address string exists; an empty id leaves its slot as
        // an empty string.
        if (!TextUtils.isEmpty(dataBean.address)) {
            address.setTextValue(dataBean.address);
            if (!TextUtils.isEmpty(dataBean.province.id)) {
                selectId[0] = dataBean.province.id;
            }
            if (!TextUtils.isEmpty(dataBean.city.id)) {
                selectId[1] = dataBean.city.id;
            }
            if (!TextUtils.isEmpty(dataBean.district.id)) {
                selectId[2] = dataBean.district.id;
            }
            if (!TextUtils.isEmpty(dataBean.community.id)) {
                selectId[3] = dataBean.community.id;
            }
        }
        if (!TextUtils.isEmpty(dataBean.grade.id)) {
            schoolGrade.setSelectId(dataBean.grade.id);
            schoolGrade.setTextValue(dataBean.grade.name);
        }
        if (!TextUtils.isEmpty(dataBean.classX.id)) {
            this.schoolClass.setSelectId(dataBean.classX.id);
            this.schoolClass.setTextValue(dataBean.classX.name);
        }
    }


    @Override
    public void onRightTextButtonClick(View view) {
        super.onRightTextButtonClick(view);
        // The confirm dialog is built once; later presses reuse it.
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity())
                    .tipMsg("确认添加客户信息？")
                    .rightButtonText("确认")
                    .leftButtonText("取消")
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            try {
                                // Values are read when the confirm button is pressed, not when the
                                // dialog was built, so later edits are sent. Edit takes the same
                                // fields as submit, plus the record id as its second argument.
                                if (dataBean == null) {
                                    _presenter.submit(user.getEmployee_id(), name.getTextValue(), attendSchool.getSelectId(), sexN.getSelectId(), birthdayText, new Gson().toJson(getParentList()), channel.getSelectId(), selectId[0], selectId[1], selectId[2], selectId[3], address.getTextValue(), schoolGrade.getSelectId(), schoolClass.getSelectId());
                                } else {
                                    _presenter.edit(user.getEmployee_id(), dataBean.id, name.getTextValue(), attendSchool.getSelectId(), sexN.getSelectId(), birthdayText, new Gson().toJson(getParentList()), channel.getSelectId(), selectId[0], selectId[1], selectId[2], selectId[3], address.getTextValue(), schoolGrade.getSelectId(), schoolClass.getSelectId());
                                }
                            } catch (CRMInfoException e) {
                                // A CRMInfoException from building the guardian list or from the
                                // presenter call is shown as a toast, and the confirm action stops
                                // there.
                                showToastMsg(e.getMessage());
                            }
                        }
                    }).create();
        }
        simpleTipDialog.show();
    }

    /**
     * 初始化添加监护人
     */
    private void initAddParents() {
        parent = new ArrayList<>();

        parentAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addParentView(null);
            }
        });
        // Create mode starts with one blank row; edit mode adds rows from the record instead.
        if (dataBean == null) {
            addParentView(null);
        }
    }

    /**
     * 添加监护人view
     */
    private void addParentView(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean) {
        LayoutInflater inflater = LayoutInflater.from(visitActivity());
        // Each row is inflated without a parent and added by hand, so the same view object can be
        // kept in the parent list and removed from both places later.
        final View view = inflater.inflate(R.layout.include_crm_parent_info, null);
        final ItemNameInfoView parentName = (ItemNameInfoView) view.findViewById(R.id.parentName);
        final ItemNameInfoView parentPhone = (ItemNameInfoView) view.findViewById(R.id.parentPhone);
        final ItemNameInfoView relation = (ItemNameInfoView) view.findViewById(R.id.parentGuanxi);
        CommonUtils.setEditTextInhibitInputSpeChat(parentName.getValue());

        if (parentBean != null) {
            parentName.setTextValue(parentBean.name);
            parentPhone.setTextValue(parentBean.phone);
            relation.setTextValue(parentBean.relation);
            relation.setSelectId(parentBean.relation_id);
        }

        relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relationResponse == null) {
                    showToastMsg("数据没有获取成功");
                } else {
                    setPopupWindow(PopEnum.Relation, relationResponse.result, relation);
                }
            }
        });

        View deleteBtn = view.findViewById(R.id.paraentDelete);
        // Only a row added while the list is empty hides its delete button, so the first row
        // stays. For example, rows 2 and 3 can be deleted, leaving row 1.
        if (parent.size() == 0) {
            deleteBtn.setVisibility(View.GONE);
        } else {
            deleteBtn.setVisibility(View.VISIBLE);
        }
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing from both the layout and the list keeps getParentList in step with the
                // screen. With three rows the add button is hidden; deleting one leaves two, below
                // maxParent, so it reappears.
                parentAdd.removeView(view);
                parent.remove(view);
                if (parentName.getTempId() != null) {
                    parent_del.add(parentName.getTempId());
                }

                if (parent.size() < maxParent) {
                    parentAddBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        parent.add(view);
        parentAdd.addView(view);
        // Checked after the add, so the third row hides the button and blocks a fourth.
        if (parent.size() >= maxParent) {
            parentAddBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 拼接监护人信息
     */
    private List<Parent> getParentList() throws CRMInfoException {
        // Returns null only if initAddParents has not run. Otherwise it builds one Parent per row,
        // empty rows included, from the name text, phone text and relation id.
        if (parent != null) {
            List<Parent> parentLists = new ArrayList<>();
            for (int i = 0; i < parent.size(); i++) {
                final ItemNameInfoView relation = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentGuanxi);
                final ItemNameInfoView parentName = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentName);
                final ItemNameInfoView parentPhone = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentPhone);
                Parent aParent = new Parent(parentName.getTextValue(), parentPhone.getTextValue(), relation.getSelectId());
                parentLists.add(aParent);
            }
            return parentLists;
        } else {
            return null;
        }
    }

    private void showMore() {
        // The more link and moreInfo are always shown opposite each other.
        if (moreAble) {
            more.setVisibility(View.GONE);
            moreInfo.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.VISIBLE);
            moreInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRelation(GetRelationResponse response) {
        relationResponse = response;
    }

    @Override
    public void initGrades(GetGradesResponse response) {
        gradesResponse = response;
    }

    @Override
    public void initClass(GetClassResponse response) {
        classResponse = response;
    }

    @Override
    public void initChannel(GetChannelResponse response) {
        channelResponse = response;
        // The channel picker is wired only here, so tapping the field before the response arrives
        // does nothing. Each tap offers only entries whose pid is empty; for pids "", "" and "3",
        // two entries are listed.
        channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GetChannelResponse.ResultBean.DataBean> items = new ArrayList<>();
                for (int i = 0; i < channelResponse.result.data.size(); i++) {
                    if (TextUtils.isEmpty(channelResponse.result.data.get(i).pid)) {
                        items.add(channelResponse.result.data.get(i));
                    }
                }
                setPopupWindow(PopEnum.Channel1, items, channel);
            }
        });
    }

    @Override
    public void submitSuccess(boolean finish) {
        // Sets result 5 only when the presenter passes true; the screen closes either way.
        if (finish) {
            setResult(5);
        }
        finish();
    }

    /**
     * 底部弹出Popup
     */
    public void setPopupWindow(final PopEnum popEnum, List items, final View v) {
        // A null or empty list shows a toast and opens nothing.
        if (items == null || items.size() == 0) {
            showToastMsg("暂无数据");
            return;
        }

        CommonSingleWheelPickerPopupWindow popupWindow = new CommonSingleWheelPickerPopupWindow(ResourceInputActivity.this, items, new CommonSingleWheelPickerPopupWindow.OnSingleWheelPickerSelectDelegate() {
            @Override
            public void onSelected(Object target) {
                // The enum decides which element type the selection is cast to and which widget
                // type is written. A popEnum that does not match the list's element type fails
                // with ClassCastException at the assignment.
                switch (popEnum) {
                    case Sex:
                        SexModel s = getData(target);
                        ((ItemNameInfoView) v).setTextValue(s.name);
                        ((ItemNameInfoView) v).setSelectId(s.id);
                        break;
                    case Grade:
                        GetGradesResponse.ResultBean.DataBean b1 = getData(target);
                        ((ItemNameInfoView) v).setTextValue(b1.name);
                        ((ItemNameInfoView) v).setSelectId(b1.id);
                        break;
                    case CLASS:
                        GetClassResponse.ResultBean.DataBean b2 = getData(target);
                        ((ItemNameInfoView) v).setTextValue(b2.name);
                        ((ItemNameInfoView) v).setSelectId(b2.id);
                        break;
                    case Relation:
                        // Relation items come from relationResponse.result directly, not from a
                        // nested data list as grades and classes do.
                        GetRelationResponse.ResultBean b3 = getData(target);
                        ((ItemNameInfoView) v).setTextValue(b3.name);
                        ((ItemNameInfoView) v).setSelectId(b3.id);
                        break;
                    case Channel1:
                        GetChannelResponse.ResultBean.DataBean b4 = getData(target);
                        ((ItemNameInfoView) v).setTextValue(b4.name);
                        ((ItemNameInfoView) v).setSelectId(b4.id);
                        break;
                    case Channel2:
                        // Channel2 writes into the second value and temp id of an
                        // ItemNameInfo2ValueView instead of an ItemNameInfoView.
                        GetChannelResponse.ResultBean.DataBean b5 = getData(target);
                        ((ItemNameInfo2ValueView) v).setValue2(b5.name);
                        ((ItemNameInfo2ValueView) v).setTemp2(b5.id);
                        break;
                }
            }
        });
        popupWindow.setLeftVisibility();
        popupWindow.setLeftWheelPickerTextSize(R.dimen.textSize16);
        popupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 数据转型
     */
    private <T> T getData(Object data) {
        // Unchecked cast; the target type is inferred from the assignment at each call site.
        return (T) data;
    }

    enum PopEnum {
        Sex, Relation, Grade, CLASS, Channel1, Channel2
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 1 carry the address picker's arrays. The names are joined
        // without separators for display, so {A, B, C, D} shows ABCD, and the id array replaces
        // selectId for submit.
        if (requestCode == 1 && resultCode == 1) {
            selectCity = data.getStringArrayExtra("address");
            selectId = data.getStringArrayExtra("city_id");
            if (Predictor.isNotEmpty(selectCity)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : selectCity) {
                    stringBuilder.append(s);
                }
                address.setTextValue(stringBuilder.toString());
            }
        } else if (requestCode == 2 && resultCode == 2) {//选择学校
            schoolInfo = (AttendSchoolEntity) data.getSerializableExtra("selected_school");
            // A null school leaves the field and its id unchanged.
            if (schoolInfo != null) {
                attendSchool.setTextValue(schoolInfo.getName());
                attendSchool.setSelectId(schoolInfo.getId());
            }
        }
    }
}
