/*
 * Searches on each button tap using the trimmed input text. The first non-empty search puts a
 * WorksItemFragment of list type -4 into the container. Each later search calls reSearch on that
 * same fragment instead of replacing it.
 */
package com.alnedex.library.piaxi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.fragment.works.WorksItemFragment;

/**
 * Searches works (extra searchType 0): the results are a works grid of list type -4, searched
 * again with each new text.
 */
public class PiaXiSearchActivity extends TitleBarBaseActivity {
    /**
     * Null until the first non-empty search. After that, every search reuses this fragment.
     */
    private WorksItemFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText input = findViewById(R.id.piaxi_search_et);
        findViewById(R.id.piaxi_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(input.getText().toString().trim());
            }
        });
    }

    private void search(String text) {
        // Empty or whitespace-only input is ignored, since the text arrives already trimmed.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (resultFragment == null) {
            resultFragment = new WorksItemFragment(-4, text, null, true);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, resultFragment).commit();
        } else {
            resultFragment.reSearch(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_search_activity;
    }

    @Override
    public String getTitleText() {
        return "搜索";
    }
}
