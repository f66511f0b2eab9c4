/*
 * Reads the cached script list for extra category from DramaListService and shows it in a vertical
 * RecyclerView, scrolled to extra position. PagerSnapHelper snaps it one page at a time. A related
 * tap on a page opens PiaXiSamePlayListActivity with the drama id. A BGM tap remembers the visible
 * page for that script in bgmPage and starts PiaXiBgmCheckActivity for a result. onActivityResult
 * later sets the returned BGM on that remembered page, so the lookup must happen before the picker
 * starts.
 */
package com.alnedex.library.piaxi.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.dramalist.DramaCacheModel;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.script.DramaDetailBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.ScriptDetailAdapter;
import com.alnedex.library.piaxi.ui.detail.view.PiaXiScriptDetailItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A script's detail, paged through the scripts that DramaListService holds for extra category,
 * opened at extra position. From a page the BGM picker opens for a result, and the same-script
 * works list opens.
 */
public class PiaXiScriptDetailActivity extends TitleBarBaseActivity {
    /**
     * Request code that onActivityResult checks before it touches bgmPage.
     */
    static final int REQUEST_BGM = 1;
    private RecyclerView list;
    /**
     * Set on each BGM tap and never cleared. It is null when the script's page was not found among
     * the attached children.
     */
    private PiaXiScriptDetailItemView bgmPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DramaCacheModel cache = AlnedexServiceContext.dramaListService().getCacheModel(getIntent().getIntExtra("category", 0));
        // With no cache for the category, or a cache without a list, the pager gets an empty list
        // instead of null.
        List<DramaModel> dramas = cache == null || cache.getDataList() == null ? new ArrayList<DramaModel>() : cache.getDataList();
        int position = getIntent().getIntExtra("position", 0);
        list = findViewById(R.id.piaxi_script_detail_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        new PagerSnapHelper().attachToRecyclerView(list);
        ScriptDetailAdapter adapter = new ScriptDetailAdapter(dramas, 0, position, position, null);
        adapter.setRelatedListener(new PiaXiScriptDetailItemView.OnRelatedClickListener() {
            @Override
            public void onRelatedClick(@NonNull DramaModel drama) {
                Intent intent = new Intent(PiaXiScriptDetailActivity.this, PiaXiSamePlayListActivity.class);
                intent.putExtra("drama_id", drama.getId());
                startActivity(intent);
            }
        });
        adapter.setCheckBgmListener(new PiaXiScriptDetailItemView.OnCheckBgmClickListener() {
            @Override
            public void onCheckBgmClick(@NonNull DramaDetailBean detail) {
                // Looked up before the picker opens, so the result goes back to the page that
                // asked, even if the list scrolls meanwhile.
                bgmPage = findPage(detail.getId());
                Intent intent = new Intent(PiaXiScriptDetailActivity.this, PiaXiBgmCheckActivity.class);
                intent.putExtra("dramaID", detail.getId());
                if (detail.getBgm() != null) {
                    // The current BGM is sent only when the script has one. Otherwise the picker
                    // gets no BgmBean extra.
                    intent.putExtra("BgmBean", detail.getBgm());
                }
                startActivityForResult(intent, REQUEST_BGM);
            }
        });
        list.setAdapter(adapter);
        // Called after setAdapter so the list has items to scroll to. An out-of-range position
        // comes from the intent unchecked.
        list.scrollToPosition(position);
    }

    /**
     * Scans only the children currently attached to the RecyclerView and casts each one, so every
     * child must be a PiaXiScriptDetailItemView. It returns the first page whose detail id
     * matches, or null.
     */
    private PiaXiScriptDetailItemView findPage(int dramaId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            PiaXiScriptDetailItemView page = (PiaXiScriptDetailItemView) list.getChildAt(i);
            if (page.getDramaDetail() != null && page.getDramaDetail().getId() == dramaId) {
                return page;
            }
        }
        return null;
    }

    /**
     * 100001: another BGM was picked; 100002: the script's own BGM again. Both carry "BgmBean".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, a missing intent, or a null bgmPage leaves the page
        // unchanged.
        if (requestCode == REQUEST_BGM && (resultCode == 100001 || resultCode == 100002) && data != null && bgmPage != null) {
            bgmPage.setBgm((BgmBean) data.getSerializableExtra("BgmBean"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_script_detail_activity;
    }

    @Override
    public String getTitleText() {
        return "剧本";
    }
}
