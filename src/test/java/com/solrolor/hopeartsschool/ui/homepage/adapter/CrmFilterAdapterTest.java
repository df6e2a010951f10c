package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.FilterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Filter options tapped in a RecyclerView: single choice keeps one, multiple choice keeps several.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrmFilterAdapterTest {

    private static List<FilterBean> options(String... ids) {
        List<FilterBean> list = new ArrayList<>();
        for (String id : ids) {
            FilterBean bean = new FilterBean();
            bean.id = id;
            bean.name = "n" + id;
            list.add(bean);
        }
        return list;
    }

    private static RecyclerView show(CrmFilterAdapter adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static void tap(RecyclerView rv, int position) {
        rv.getChildAt(position).performClick();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
    }

    @Test
    public void singleChoiceKeepsOneAndResetsToAll() {
        CrmFilterAdapter adapter = new CrmFilterAdapter(RuntimeEnvironment.getApplication(), CrmFilterAdapter.Type.Single);
        adapter.setCrmDataAndAll(options("1", "2"));
        RecyclerView rv = show(adapter);
        assertEquals("", CrmFilterAdapter.getSelectId(adapter.getData()));

        tap(rv, 1);
        tap(rv, 2);
        assertEquals("2", CrmFilterAdapter.getSelectId(adapter.getData()));
        assertEquals(Arrays.asList("2"), CrmFilterAdapter.getSelectIds(adapter.getData()));

        adapter.clearCheckNoAll();
        assertEquals("", CrmFilterAdapter.getSelectId(adapter.getData()));
    }

    @Test
    public void multipleChoiceTogglesAndMoreCellCallsBack() {
        final boolean[] moreClicked = {false};
        CrmFilterAdapter adapter = new CrmFilterAdapter(RuntimeEnvironment.getApplication(), CrmFilterAdapter.Type.MoreAndMultiple);
        adapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部渠道";
            }

            @Override
            public void moreOnClick() {
                moreClicked[0] = true;
            }
        });
        adapter.setCrmFilterData(options("1", "2", "3"));
        adapter.setMore(true);
        RecyclerView rv = show(adapter);

        tap(rv, 0);
        tap(rv, 2);
        tap(rv, 1);
        tap(rv, 1);
        assertEquals(Arrays.asList("1", "3"), CrmFilterAdapter.getSelectIds(adapter.getData()));

        assertEquals("全部渠道", ((TextView) rv.getChildAt(3).findViewById(R.id.tv_filter_name)).getText().toString());
        tap(rv, 3);
        assertTrue(moreClicked[0]);
        assertEquals(3, adapter.getData().size());
    }
}
