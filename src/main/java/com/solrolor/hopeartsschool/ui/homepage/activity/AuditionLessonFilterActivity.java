/*
 * Shows six three-column grids where the user picks a campus, a branch, two subject levels, a
 * course type and a grade, and hands the result back through public static lists. startFrom dims
 * the calling activity, puts the current ids into a Bundle and launches this screen for a result.
 * onViewCreated reads those ids, then either rebuilds the grids from the static lists and flags
 * saved by an earlier confirm or calls _presenter.getFilterConditions(), with initFilterCondition
 * filling the grids. The single-click callbacks of the campus grid and the first subject grid fill
 * and show the dependent grid. Confirm copies each adapter's data into the static lists and
 * finishes with RESULT_OK, and cleanData nulls those lists so the next launch fetches again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionLessonFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

public class AuditionLessonFilterActivity extends BaseActivity<AuditionLessonFilterView, AuditionLessonFilterPresenter> implements AuditionLessonFilterView {
  @BindView(R.id.titleName) TextView titleName;
  //校区、分校、
  @BindView(R.id.rv_campus) RecyclerView rvCampus;
  @BindView(R.id.rv_branch_school) RecyclerView rvBranchSchool;
  @BindView(R.id.ll_branch_school) LinearLayout llBranchSchool;
  //分类1、分类2、课程类型、适合年级
  @BindView(R.id.rv_subject_1) RecyclerView rvSubject1;
  @BindView(R.id.rv_subject_2) RecyclerView rvSubject2;
  @BindView(R.id.ll_subject_2) LinearLayout llSubject2;
  @BindView(R.id.rv_lesson_type) RecyclerView rvLessonType;
  @BindView(R.id.ll_leader) LinearLayout llLeader;
  @BindView(R.id.rv_suit_grade) RecyclerView rvSuitGrade;
  @BindView(R.id.confirmFilter) TextView confirmFilter;
  @BindView(R.id.resetFilter) TextView resetFilter;
  @BindView(R.id.layout_root) LinearLayout layoutRoot;

  /**
   * There is one adapter per grid. The click callbacks cast the items of the campus adapter to
   * BranchBean (from result.branch) and fill the branch adapter with CampusBean items.
   */
  private CrmFilterAdapter campusAdapter,branchAdapter,subject1Adapter,subject2Adapter,courseTypeAdapter,suitGradeAdapter;

  /**
   * These are public so the caller can read the confirmed selections after RESULT_OK. They are
   * static, so they outlive this instance, and initView restores from them instead of fetching
   * while any of campus, subject1, course type or grade is non-null.
   */
  public static List<CrmFilterAdapter.ICrmFilter> campusList,branchList,subject1List,subject2List,courseTypeList,suitGradeList;

  /**
   * Each flag records whether its grid was cut to six entries and shows a more entry. Only the
   * start of initFilterCondition sets them back to false.
   */
  private static boolean campusMore,branchMore,subject1More,subject2More,suitGradeMore;

  // 可选择项
  private static List<ClassFilterResponse.ResultBean.CampusBean> campusBeanList;
  /**
   * These hold the top-level categories (empty pid) and their children (non-empty pid), split in
   * initFilterCondition. The children are filtered by pid when a first-level subject is clicked.
   */
  private static List<ClassFilterResponse.ResultBean.CategoryBean> categoryBean1List,categoryBean2List;
  /**
   * This is the full branch list from the last fetch. Item positions, the branch picker and
   * realPosition all index into it, so initFilterCondition must have set it first.
   */
  private static List<ClassFilterResponse.ResultBean.BranchBean> branchBeans;
  /**
   * This is the full grade list. The position listener, the grade picker and onActivityResult
   * index into it.
   */
  private static List<ClassFilterResponse.ResultBean.GradeBean> grades;

  /**
   * These are the selected ids passed in by startFrom. In the restore path they preselect the
   * matching grid entries.
   */
  private String campus_id,branch_id,subject_1_id,subject_2_id,course_type,grade_id;

  /**
   * The context must be an Activity, because it is cast and used to launch for a result with
   * request code 4. The subject ids travel under the keys category_1_id and category_2_id, which
   * initIntentData reads back.
   */
  public static void startFrom(Context context, String campus_id, String branch_id,
                               String subject_1_id, String subject_2_id, String course_type, String grade_id){
    Activity activity = (Activity) context;
    UUi.becomeDark(activity,0.5F);
    Bundle bundle = new Bundle();
    bundle.putString("campus_id",campus_id);
    bundle.putString("branch_id",branch_id);
    bundle.putString("category_1_id",subject_1_id);
    bundle.putString("category_2_id",subject_2_id);
    bundle.putString("course_type",course_type);
    bundle.putString("grade_id",grade_id);
    LauncherManager.getLauncher().launchForResult(activity, AuditionLessonFilterActivity.class, bundle, 4);
    activity.overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
  }

  /**
   * Only the six result lists are nulled, not the bean lists or the more flags. The next initView
   * then finds them null and requests the conditions again.
   */
  public static void cleanData(){
    campusList = null;
    branchList = null;
    subject1List = null;
    subject2List = null;
    courseTypeList = null;
    suitGradeList = null;
  }

  /**
   * Unchecking every grade before setCheck(true) leaves exactly one grade checked. This requires
   * grades to have been set by initFilterCondition.
   */
  public void clearGradeList() {
    for (ClassFilterResponse.ResultBean.GradeBean bean : grades) {
      bean.setCheck(false);
    }
  }

  /**
   * This works the same way as clearGradeList, over branchBeans.
   */
  public void clearBranchList() {
    for (ClassFilterResponse.ResultBean.BranchBean bean : branchBeans) {
      bean.setCheck(false);
    }
  }

  @Override
  protected AuditionLessonFilterPresenter createPresenterInstance() {
    return new AuditionLessonFilterPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_audition_lesson_filter;
  }

  @Override
  protected void onViewCreated() {
    super.onViewCreated();
    // The intent ids must be read before initView, because its restore path passes them to
    // setSelectId.
    initIntentData();
    initView();
  }

  private void initIntentData() {
    Bundle bundle = getIntent().getExtras();
    campus_id = bundle.getString("campus_id");
    branch_id = bundle.getString("branch_id");
    subject_1_id = bundle.getString("category_1_id");
    subject_2_id = bundle.getString("category_2_id");
    course_type = bundle.getString("course_type");
    grade_id = bundle.getString("grade_id");
  }

  private void initView() {
    // Each RecyclerView gets its own manager, because one layout manager can't be attached to two
    // RecyclerViews.
    GridLayoutManager layoutManager = new GridLayoutManager(visitActivity(), 3);
    GridLayoutManager layoutManager2 = new GridLayoutManager(visitActivity(), 3);
    GridLayoutManager layoutManager3 = new GridLayoutManager(visitActivity(), 3);
    GridLayoutManager layoutManager4 = new GridLayoutManager(visitActivity(), 3);
    GridLayoutManager layoutManager5 = new GridLayoutManager(visitActivity(), 3);
    GridLayoutManager layoutManager6 = new GridLayoutManager(visitActivity(), 3);

    rvCampus.setLayoutManager(layoutManager);
    rvSubject1.setLayoutManager(layoutManager2);
    rvLessonType.setLayoutManager(layoutManager3);
    rvSuitGrade.setLayoutManager(layoutManager4);
    rvBranchSchool.setLayoutManager(layoutManager5);
    rvSubject2.setLayoutManager(layoutManager6);


    // The campus grid shows result.branch from index 0, so the tapped position indexes branchBeans
    // directly. With six entries shown, positions 0 to 5 map to the first six branches.
    campusAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle, new CrmFilterAdapter.OnPositionClickListener() {
      @Override
      public void onItemClick(int position) {
        clearBranchList();
        branchBeans.get(position).setCheck(true);
      }
    });

    campusAdapter.setiMore(new CrmFilterAdapter.IMore() {
      @Override
      public void moreOnClick() {
        // The picker receives the whole branchBeans list, not just the six entries shown.
        BranchFilerActivity.startFrom(AuditionLessonFilterActivity.this, branchBeans);
      }

      @Override public String moreText() {
        return "全部校区";
      }
    });

    branchAdapter = new CrmFilterAdapter(visitActivity(),CrmFilterAdapter.Type.MoreAndSingle);
    branchAdapter.setiMore(new CrmFilterAdapter.IMore() {
      @Override
      public void moreOnClick() {

      }

      @Override public String moreText() {
        return "全部分校";
      }
    });

    subject1Adapter = new CrmFilterAdapter(visitActivity(),CrmFilterAdapter.Type.MoreAndSingle);
    subject1Adapter.setiMore(new CrmFilterAdapter.IMore() {
      @Override
      public void moreOnClick() {

      }

      @Override public String moreText() {
        return "全部学科";
      }
    });

    subject2Adapter = new CrmFilterAdapter(visitActivity(),CrmFilterAdapter.Type.MoreAndSingle);
    subject2Adapter.setiMore(new CrmFilterAdapter.IMore() {
      @Override
      public void moreOnClick() {

      }

      @Override public String moreText() {
        return "全部学科";
      }
    });

    // Course types are shown in full, with no more entry.
    courseTypeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);

    suitGradeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle, new CrmFilterAdapter.OnPositionClickListener() {
      @Override
      public void onItemClick(int position) {
        clearGradeList();
        AuditionLessonFilterActivity.this.grades.get(position).setCheck(true);
      }
    });

    suitGradeAdapter.setiMore(new CrmFilterAdapter.IMore() {
      @Override
      public void moreOnClick() {
        GradeFilerActivity.startFrom(AuditionLessonFilterActivity.this, grades);
      }

      @Override public String moreText() {
        return "全部年级";
      }
    });

    rvCampus.setAdapter(campusAdapter);
    rvBranchSchool.setAdapter(branchAdapter);
    rvSubject1.setAdapter(subject1Adapter);
    rvSubject2.setAdapter(subject2Adapter);
    rvLessonType.setAdapter(courseTypeAdapter);
    rvSuitGrade.setAdapter(suitGradeAdapter);

    // Reset only changes check state in the adapters and keeps the screen open. Nothing reaches
    // the caller until confirm.
    resetFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        campusAdapter.clearCheckNoAll();
        branchAdapter.clearCheckNoAll();
        subject1Adapter.clearCheckNoAll();
        subject2Adapter.clearCheck();
        courseTypeAdapter.clearCheckNoAll();
        suitGradeAdapter.clearCheck();
      }
    });

    confirmFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // These lists are what the caller reads after RESULT_OK and what the next initView
        // restores from. Each one is whatever getData returns for its adapter.
        campusList = campusAdapter.getData();
        branchList = branchAdapter.getData();
        subject1List = subject1Adapter.getData();
        subject2List = subject2Adapter.getData();
        courseTypeList = courseTypeAdapter.getData();
        suitGradeList = suitGradeAdapter.getData();
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
      }
    });

    // A tap on the root layout closes the screen like back. No result is set, so the caller gets
    // RESULT_CANCELED.
    layoutRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // The branch and second subject lists aren't part of this test. Below, an empty or null one
    // hides its section instead.
    if (campusList != null || subject1List != null  || courseTypeList != null || suitGradeList != null) {
      campusAdapter.setCrmFilterData(campusList);
      // The "more" flags are static like the lists, so these calls pass the values from the
      // last fetch when restoring.
      campusAdapter.setMore(campusMore);
      campusAdapter.setSelectId(campus_id);

      branchAdapter.setCrmFilterData(branchList);
      branchAdapter.setMore(branchMore);
      branchAdapter.setSelectId(branch_id);

      subject1Adapter.setCrmFilterData(subject1List);
      subject1Adapter.setMore(subject1More);
      subject1Adapter.setSelectId(subject_1_id);

      courseTypeAdapter.setCrmFilterData(courseTypeList);
      courseTypeAdapter.setSelectId(course_type);

      suitGradeAdapter.setCrmFilterData(suitGradeList);
      suitGradeAdapter.setMore(suitGradeMore);
      suitGradeAdapter.setSelectId(grade_id);

      // For example, a restore with an empty branchList hides the branch section even when
      // branch_id is set.
      if (Predictor.isNotEmpty(branchList)) {
        llBranchSchool.setVisibility(View.VISIBLE);
        branchAdapter.setCrmFilterData(branchList);
        branchAdapter.setMore(branchMore);
        branchAdapter.setSelectId(branch_id);
      }else {
        llBranchSchool.setVisibility(View.GONE);
      }
      if (Predictor.isNotEmpty(subject2List)) {
        llSubject2.setVisibility(View.VISIBLE);
        subject2Adapter.setCrmFilterData(subject2List);
        subject2Adapter.setMore(subject2More);
        subject2Adapter.setSelectId(subject_2_id);
      }else {
        llSubject2.setVisibility(View.GONE);
      }
    } else {
      // There are no saved lists, so the conditions are requested, and initFilterCondition fills
      // the grids.
      _presenter.getFilterConditions();
    }

    // Campus beans whose id equals the clicked branch's id become the branch row, so two matches
    // show two entries. No match hides the row, and a null or empty campusBeanList leaves the row
    // unchanged.
    campusAdapter.setSingleClick(new CrmFilterAdapter.SingleClick() {
      @Override
      public void click(Object object) {
        ClassFilterResponse.ResultBean.BranchBean branchBean = (ClassFilterResponse.ResultBean.BranchBean) object;
        List<ClassFilterResponse.ResultBean.CampusBean> bs = new ArrayList<>();
        if (campusBeanList != null && campusBeanList.size() > 0) {
          for (int i = 0; i < campusBeanList.size(); i++) {
            if (branchBean.id.equals(campusBeanList.get(i).id)) {
              bs.add(campusBeanList.get(i));
            }
          }
          if (bs.size() > 0) {
            dealWithBranch(bs);
          } else {
            llBranchSchool.setVisibility(View.GONE);
          }
        }
      }
    });
    // The children of the clicked first-level subject are the entries whose pid equals its id. If
    // there are none, the second subject row is hidden.
    subject1Adapter.setSingleClick(new CrmFilterAdapter.SingleClick() {
      @Override
      public void click(Object object) {
        ClassFilterResponse.ResultBean.CategoryBean categoryBean = (ClassFilterResponse.ResultBean.CategoryBean) object;
        List<ClassFilterResponse.ResultBean.CategoryBean> categoryBeans = new ArrayList<>();
        // categoryBean2List is static, so it is still set when the screen was restored from the
        // static lists.
        for (ClassFilterResponse.ResultBean.CategoryBean bean : categoryBean2List) {
          if (categoryBean.id.equals(bean.pid)) {
            categoryBeans.add(bean);
          }
        }
        if (categoryBeans.size() > 0) {
          dealWithSubject2(categoryBeans);
        } else {
          llSubject2.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * More than six children keeps the first six and raises the more flag, while exactly six shows
   * all six without touching the flag. For example, nine children show six plus more, and four
   * show four. Only initFilterCondition lowers the flag.
   */
  private void dealWithSubject2(List<ClassFilterResponse.ResultBean.CategoryBean> categoryBeans) {
    if (categoryBeans.size() > 6) {
      subject2Adapter.setCrmFilterData(categoryBeans.subList(0, 6));
      subject2More = true;
      subject2Adapter.setMore(subject2More);
    } else {
      subject2Adapter.setCrmFilterData(categoryBeans);
    }
    llSubject2.setVisibility(View.VISIBLE);
  }

  /**
   * This applies the same six-entry cut as dealWithSubject2, to the campus beans that match the
   * clicked branch.
   */
  private void dealWithBranch(List<ClassFilterResponse.ResultBean.CampusBean> bs) {
    if (bs.size() > 6) {
      branchAdapter.setCrmFilterData(bs.subList(0, 6));
      branchMore = true;
      branchAdapter.setMore(branchMore);
    } else {
      branchAdapter.setCrmFilterData(bs);
    }
    llBranchSchool.setVisibility(View.VISIBLE);
  }

  @Override
  public void initFilterCondition(ClassFilterResponse.ResultBean result) {
    // All "more" flags are reset here before the new conditions are applied.
    campusMore = branchMore = subject1More = subject2More = suitGradeMore = false;
    // A null campus list keeps the campusBeanList from an earlier fetch.
    if (result.campus != null) {
      campusBeanList = result.campus;
    }
    // Six or more branches show the first six plus the more entry. For example, exactly six shows
    // all six and still sets the flag.
    if (result.branch != null && result.branch.size() >= 6) {
      campusAdapter.setCrmFilterData(result.branch.subList(0, 6));
      campusMore = true;
      campusAdapter.setMore(campusMore);
    } else {
      campusAdapter.setCrmFilterData(result.branch);
    }
    // The full list is kept, so positions and the picker can reach every branch, not just the six
    // shown.
    branchBeans = result.branch;

    // Both lists are rebuilt on each fetch, and each category lands in exactly one of them,
    // depending on whether its pid is empty. The loop requires result.category to be non-null.
    categoryBean1List = new ArrayList<>();
    categoryBean2List = new ArrayList<>();
    for (ClassFilterResponse.ResultBean.CategoryBean bean : result.category) {
      if (TextUtils.isEmpty(bean.pid)) {
        categoryBean1List.add(bean);
      }
      if (!TextUtils.isEmpty(bean.pid)) {
        categoryBean2List.add(bean);
      }
    }

    if (categoryBean1List.size() >= 6) {
      subject1Adapter.setCrmFilterData(categoryBean1List.subList(0, 6));
      subject1More = true;
      subject1Adapter.setMore(subject1More);
    } else {
      subject1Adapter.setCrmFilterData(categoryBean1List);
    }

    courseTypeAdapter.setCrmFilterData(result.course_type);

    // This uses the same six-or-more cut as the branches, applied to grades.
    if (result.grade != null && result.grade.size() >= 6) {
      suitGradeAdapter.setCrmFilterData(result.grade.subList(0, 6));
      suitGradeMore = true;
      suitGradeAdapter.setMore(suitGradeMore);
    } else {
      suitGradeAdapter.setCrmFilterData(result.grade);
    }

    grades = result.grade;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than a cancel is checked, but only the matching request and result pairs 22
    // and 23 change state. All other codes are ignored.
    if (resultCode != Activity.RESULT_CANCELED) {
      // 22: grade picker result, 23: branch picker result
      if (requestCode == 22 && resultCode == 22) {
        // The grade picker returns an index into the full grades list. Afterwards the grid shows
        // all grades instead of the first six.
        int position = data.getIntExtra("key", -1);
        clearGradeList();
        this.grades.get(position).setCheck(true);
        suitGradeAdapter.setCrmFilterData(this.grades);
        suitGradeAdapter.notifyDataSetChanged();
      } else if (requestCode == 23 && resultCode == 23) {
        // The branch picker returns an id, which realPosition maps back to an index. After that,
        // the campus grid shows every branch.
        String branchId = data.getStringExtra("key");
        clearBranchList();
        this.branchBeans.get(realPosition(branchId)).setCheck(true);
        campusAdapter.setCrmFilterData(this.branchBeans);
      }
    }
  }

  /**
   * This is a linear search of branchBeans by id, and no match returns 0, which selects the first
   * branch. For example, ids a, b, c with branchId c give 2, and branchId z gives 0.
   */
  public int realPosition(String branchId) {
    for (int i = 0; i < branchBeans.size(); i++) {
      if (branchId.equals(branchBeans.get(i).getId())) {
        return i;
      }
    }
    return 0;
  }

  /**
   * The screen closes without a result, using the same slide animations that startFrom uses when
   * opening it.
   */
  @Override public void onBackPressed() {
    finish();
    overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
  }
}
