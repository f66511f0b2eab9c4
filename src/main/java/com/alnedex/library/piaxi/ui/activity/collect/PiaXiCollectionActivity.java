/*
 * Two tabs swap fragments in the container. The works tab, which is also shown on start, fetches
 * the collect list of type 0 and stores its play_list in WorksListService under list type -8,
 * replacing earlier contents. It then shows a WorksItemFragment of type -8 that reads that stored
 * list. The BGM tab shows PiaxiCollectBgmFragment with an empty list. A failed fetch shows its
 * message as a toast and leaves the current fragment in place.
 */
package com.alnedex.library.piaxi.ui.activity.collect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.collect.PiaXiCollectBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.ui.activity.TitleBarBaseActivity;
import com.alnedex.library.piaxi.ui.fragment.collect.PiaxiCollectBgmFragment;
import com.alnedex.library.piaxi.ui.fragment.works.WorksItemFragment;

import net.eltaria.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The user's collection: collected works (collect type 0, shown as list type -8) and collected
 * BGMs (type 2, which the BGM tab loads itself).
 */
public class PiaXiCollectionActivity extends TitleBarBaseActivity {
    /**
     * Collect type passed to getTypeCollectList. The works are then stored and shown under list
     * type -8, not 0.
     */
    private static final int WORKS_COLLECT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.piaxi_collect_works_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWorks();
            }
        });
        findViewById(R.id.piaxi_collect_bgm_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new fragment and passes it an empty list.
                show(new PiaxiCollectBgmFragment(new ArrayList<BgmBean>()));
            }
        });
        showWorks();
    }

    private void showWorks() {
        Task<BasicBean<PiaXiCollectBean>> task = PiaXiInstanceApiContext.mainHttpApi().getTypeCollectList(WORKS_COLLECT);
        // With no task, nothing is fetched and the current fragment stays.
        if (task == null) {
            return;
        }
        task.onSuccess(new Function1<BasicBean<PiaXiCollectBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<PiaXiCollectBean> bean) {
                // Null data or a null play_list becomes an empty list, so the grid shows no works
                // instead of failing.
                List<RecommendBean> works = bean.getData() == null || bean.getData().getPlay_list() == null
                        ? new ArrayList<RecommendBean>() : bean.getData().getPlay_list();
                // Release runs before add, so entries from an earlier fetch do not mix with the
                // new ones. Both steps run before the fragment is created, so it reads the fresh
                // list.
                AlnedexServiceContext.worksListService().releaseForType(-8);
                AlnedexServiceContext.worksListService().addSingleList(-8, works);
                // Once the screen is closing, the data stays stored but no fragment is added.
                if (!isFinishing()) {
                    show(new WorksItemFragment(-8, "", null, true));
                }
                return Unit.INSTANCE;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String message) {
                ToastUtils.showShortToast(PiaXiCollectionActivity.this, message);
                return Unit.INSTANCE;
            }
        }).execute();
    }

    private void show(Fragment fragment) {
        // commitAllowingStateLoss lets the network callback replace the fragment even after state
        // has been saved. That replacement is not kept if the activity is then recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_collection_activity;
    }

    @Override
    public String getTitleText() {
        return "我的收藏";
    }
}
