/*
 * Shows a class's students as a list with an alphabet side bar. The host activity becomes the
 * listener in onAttach, which runs before onViewCreated. onViewCreated reads the grouped
 * attendance data from the arguments and flattens each group's students into StudentModel rows
 * tagged with the group's sort_type. It hands those rows, mCount and the listener to
 * StudentListAdapter. Touching a letter scrolls the list to that letter and briefly shows it in an
 * overlay, and onDetach drops the listener again.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级学生
 */
public class StudentsFragment extends BaseFragment<StudentsView, StudentsPresenter> implements StudentsView, AdapterView.OnItemClickListener {
    @BindView(R.id.lvlist)
    ListView lvlist;
    @BindView(R.id.ltlvlist)
    LetterListView ltlvlist;
    @BindView(R.id.tvLetter)
    TextView tvLetter;

    private static final String STUDENTS = "students";
    private static final String TOUCH = "touch";
    private static final String COUNT = "count";
    /**
     * Groups as received from the arguments, each holding a sort_type and its own student_list.
     */
    private List<GetStudentAttendResponse.ResultBean.DataBean> mStudentList;
    /**
     * Flattened rows built in initView and shared with the adapter, one per student across all
     * groups.
     */
    List<StudentModel> studentModels;

    private OnStudentDateListener mListener;

    public boolean mTouch;
    public int mCount;

    public StudentsFragment() {
        // Required empty public constructor
    }

    /**
     * The list is cast to Serializable, so it must be a serializable implementation or the cast
     * throws. COUNT is not stored here, so onViewCreated reads its default of 0 for mCount.
     */
    public static StudentsFragment newInstance(List<GetStudentAttendResponse.ResultBean.DataBean> students) {
        StudentsFragment fragment = new StudentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(STUDENTS, (Serializable) students);
        args.putBoolean(TOUCH, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudentsPresenter createPresenterInstance() {
        return new StudentsPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initView because it iterates mStudentList and passes mCount to
        // the adapter.
        if (getArguments() != null) {
            mTouch = getArguments().getBoolean(TOUCH, false);
            mStudentList = (List<GetStudentAttendResponse.ResultBean.DataBean>) getArguments().getSerializable(STUDENTS);
            mCount = getArguments().getInt(COUNT, 0);
        }
        initView();
    }

    private void initView() {
        studentModels = new ArrayList<>();
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        // Group order and student order are kept, and groups with a null student_list add no rows.
        // For example, group "A" with two students and group "B" with one give three models, the
        // first two with character "A".
        for (GetStudentAttendResponse.ResultBean.DataBean dataBean : mStudentList) {
            if (dataBean.student_list != null) {
                for (GetStudentAttendResponse.ResultBean.DataBean.StudentListBean student : dataBean.student_list) {
                    StudentModel model = new StudentModel();
                    model.setAvatar(student.avatar);
                    model.setCharacter(dataBean.sort_type);
                    model.setStudent_name(student.student_name);
                    model.setClue_id(student.clue_id);
                    model.setStudent_id(student.student_id);
                    // Every row gets the same merchant id, taken from the logged-in user rather
                    // than from the response.
                    model.setMerchant_id(UserInfoManager.getMerchantId());
                    model.setPhone(true);
                    model.setPhone_num(student.phone_num);
                    model.setStudenet_work_status(student.statusX);
                    model.setIs_usable(student.is_usable);
                    model.is_clock = student.is_clock;
                    model.is_confirm = student.is_confirm;
                    model.is_audition = student.is_audition;
                    studentModels.add(model);
                }
            }
        }
        // mListener was assigned in onAttach, which runs before this, so the adapter gets the
        // host's callbacks or null.
        attendanceAdapter = new StudentListAdapter(visitActivity(), studentModels, mCount, mListener);
        lvlist.setAdapter(attendanceAdapter);
        lvlist.setOnItemClickListener(this);
        ltlvlist.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                try {
                    // hmAlpha maps a letter to a list position, and letters with no entry are
                    // ignored. Any exception thrown while jumping is swallowed, so a bad letter
                    // never crashes the touch handling.
                    if (attendanceAdapter.hmAlpha.get(s) != null) {
                        int position = attendanceAdapter.hmAlpha.get(s);
                        lvlist.setSelection(position);
                        // The overlay text is looked up in the adapter's sections array by list
                        // position, not by the touched letter.
                        tvLetter.setText(StudentListAdapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // OverlayRunnable hides the overlay 1500 ms after each touch.
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception ignored) {}
            }
        });
    }

    private StudentListAdapter attendanceAdapter;
    Handler handler;
    OverlayRunnable overlayRunnable;

    /**
     * Runs later on the handler, possibly after unbind has set tvLetter to null, hence the null
     * check.
     */
    private class OverlayRunnable implements Runnable {
        @Override
        public void run() {
            if (tvLetter != null)
                tvLetter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the callbacks becomes the listener. A StudentAttendActivity that
        // does not implement them fails fast, and any other host leaves mListener null.
        if (context instanceof OnStudentDateListener) {
            mListener = (OnStudentDateListener) context;
        } else if (context instanceof StudentAttendActivity) {
            throw new RuntimeException(context.toString() + " 必须实现 OnStudentDateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the fragment no longer points at the activity after detaching.
        mListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_students;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void zhuanHuan() {

    }

    @Override
    public void allClick() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void allChuQing() {

    }

    /**
     * 联动
     */
    public interface OnStudentDateListener {
        void initStudentDate(List<StudentModel> s);

        void onStudentDate(int position, List<StudentModel> s);

        void callStudent(StudentModel s);
    }

}
