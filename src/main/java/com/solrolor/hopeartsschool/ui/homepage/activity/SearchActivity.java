/*
 * A search input screen started for a result. It fills the box with the previous query and shows a
 * "search for …" row that follows the typed text. Tapping that row returns the trimmed text to the
 * caller. The caller passes the earlier text under "input_history" and reads the answer from
 * "search_result" with result code 3, while cancel finishes without setting any result.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SearchPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SearchView;
import com.solrolor.hopeartsschool.widget.ClearEditText;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView {
    @BindView(R.id.searchContent)
    ClearEditText searchContentEditText;
    @BindView(R.id.searchMessage)
    TextView searchMessage;
    @BindView(R.id.ll_search_message)
    LinearLayout llSearchMessage;

    /**
     * Uses request code 3, the same number the screen passes to setResult; the cast means the
     * context must be an Activity.
     */
    public static void startFrom(Context from, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("input_history", text);
        LauncherManager.getLauncher().launchForResult((Activity) from, SearchActivity.class,
                bundle, 3);
    }

    @Override
    protected SearchPresenter createPresenterInstance() {
        return new SearchPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getExtras is used directly, so the screen expects to be opened through startFrom, which
        // always supplies a bundle.
        String input_history = getIntent().getExtras().getString("input_history");
        if (!TextUtils.isEmpty(input_history)) {
            searchContentEditText.requestFocus();
            searchContentEditText.setText(input_history);
            // Puts the cursor after the last character of the prefilled text, so for "piano" the
            // selection is set to 5.
            Editable etext = searchContentEditText.getText();
            Selection.setSelection(etext, etext.length());
            searchMessage.setText(getResources().getString(R.string.search, input_history));
            llSearchMessage.setVisibility(View.VISIBLE);
        }
        searchContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change rewrites the prompt with the current text, even empty text after
                // the box is cleared, and shows the row if it was GONE.
                searchMessage.setText(getResources().getString(R.string.search, charSequence));
                if (llSearchMessage.getVisibility() == View.GONE) {
                    llSearchMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @OnClick({R.id.cancel, R.id.ll_search_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.ll_search_message:
                Intent intent = new Intent();
                // The text is trimmed, so "  piano " comes back as "piano"; setResult runs before
                // finish so that the caller receives it.
                intent.putExtra("search_result", searchContentEditText.getText().toString().trim());
                setResult(3, intent);
                finish();
                break;
        }
    }


}
