/*
 * Lets the user browse background music (BGM) by category, preview a track, toggle its favorite
 * state and pick one to hand back to the caller. Loading runs as a chain: initTitleBar sets up the
 * category list and calls initData, which reads the intent and fetches favorites. That is followed
 * by loadBgmList, which decides between a recommended and an all entry, then loadCategories, which
 * builds the entries and selects index 1. Each category gets one PiaXiBgmRightFragment, created on
 * first click, cached by category id and shown alone by showCategoryFragment. A single MediaPlayer
 * previews the selected track from a cache file, downloading it first when absent; selectedBgm,
 * pendingBgm, collectedBgms and rightFragment are shared between the activity and the fragment
 * callbacks.
 */
package com.alnedex.library.piaxi.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryBean;
import com.alnedex.android.api.bean.bgm.BgmCategoryList;
import com.alnedex.android.api.bean.bgm.BgmListBean;
import com.alnedex.android.api.bean.collect.PiaXiCollectBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R2;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.callback.DownloadCallback;
import com.alnedex.library.piaxi.keyboard.PermissionHelper;
import com.alnedex.library.piaxi.keyboard.SafeNameUtils;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.keyboard.UploadClient;
import com.alnedex.library.piaxi.ui.custom.IosDialog;
import com.alnedex.library.piaxi.ui.custom.LoadingDialog2;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.alnedex.library.piaxi.ui.fragment.PiaXiBgmRightFragment;
import com.alnedex.library.piaxi.adapter.BgmAdapter;
import com.alnedex.library.piaxi.adapter.BgmCategoryAdapter;

import sdk.core.device.util.NetworkUtils;
import sdk.cache.file.FileCacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 *@describe :剧集BGM页面
 */
public class PiaXiBgmCheckActivity extends TitleBarBaseActivity{


    private RecyclerView recyclerView;
    private RelativeLayout noNetLayout;
    private ImageView noNetImage;
    private BgmCategoryAdapter categoryAdapter;
    /**
     * Category entries for the left list; after loadCategories it holds favorites (id -4), then
     * recommended (-2) or all (-3), then the server categories, and loadCategories appends to it
     * without clearing.
     */
    private List<BgmCategoryBean> categories = new ArrayList<>();
    /**
     * Fragment last shown by showCategoryFragment; playback and favorite callbacks send their
     * updates to this one.
     */
    private PiaXiBgmRightFragment rightFragment;
    /**
     * Favorites loaded in initData; the same list object is handed to every fragment at
     * construction, so adds and removes here are seen through that shared reference.
     */
    private List<BgmBean> collectedBgms = new ArrayList<>();
    /**
     * BGM passed in through the intent extra "BgmBean"; it may be null, and it decides the result
     * code in onBgmAdd.
     */
    private BgmBean initialBgm;
    /**
     * selectedBgm is the track being previewed, or null when none is; pendingBgm is set to the
     * same bgm after each new pick and is used to mark the old row stopped when another track is
     * chosen.
     */
    private BgmBean selectedBgm, pendingBgm;
    /**
     * One right-hand fragment per category id, created the first time that category is clicked and
     * reused afterwards.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    /**
     * Category id of the fragment where the current selection was made, used to find that fragment
     * when the selection moves elsewhere.
     */
    private int selectedCategoryId = 0;
    private int dramaId = -1;
    /**
     * Compared with the clicked index so a repeated click on the same entry is ignored; its
     * starting value of -1 matches no index.
     */
    private int selectedCategoryIndex = -1;
    /**
     * One player for every preview; it is reset before each new data source and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Built on the first favorite action and reused for later ones.
     */
    private LoadingDialog2 loadingDialog = null;
    /**
     * Holds the dialog built by showRemoveDialog so its button listeners can dismiss it.
     */
    IosDialog confirmDialog = null;

    public PiaXiBgmCheckActivity() {
        new Handler();
    }


    /**
     * Uses one transaction to hide every cached fragment and clear its playing marker, then shows
     * the fragment for categoryId and gives it the current selection and favorites. The fragment
     * must already be in fragmentCache; the click listener adds it before calling here.
     */
    private void showCategoryFragment(int categoryId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();//开启一个事务
        for (int i = 0; i < fragmentCache.size(); i++) {
            Fragment fragment = fragmentCache.valueAt(i);
            ((PiaXiBgmRightFragment) fragment).setPlayingBgm(null);
            fragmentTransaction.hide(fragment);//隐藏切出的碎片
        }
        // The shown fragment was also hidden above; show runs after hide in the same transaction,
        // so it ends up visible, and its playing marker is restored right after.
        rightFragment = (PiaXiBgmRightFragment) fragmentCache.get(categoryId);
        fragmentTransaction.show(rightFragment).commit();
        rightFragment.setPlayingBgm(selectedBgm);
        // An empty favorites list is not pushed, so the fragment keeps what it already has.
        if (!collectedBgms.isEmpty()) {
            rightFragment.setCollectBgms(collectedBgms);
        }
    }

    /**
     * Stops the preview when given null or a bgm without a link; otherwise marks the bgm loading
     * and plays it from its cache file, downloading the file first when it is missing. Each status
     * change is reported to the shown fragment through setSelectBgm.
     */
    private void playBgm(BgmBean selectedBgm) {
        // The stop path marks this.selectedBgm stopped, so it must still hold the old selection;
        // onBgmSelect calls this before clearing the field.
        if (selectedBgm == null || selectedBgm.getLink() == null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            this.selectedBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
            rightFragment.setSelectBgm(this.selectedBgm);
        } else {
            // The parameter shadows the field; the caller sets the field to the same object first,
            // so both names refer to the new pick here.
            selectedBgm.setPlayStatus(BgmAdapter.STATUS_LOADING);
            rightFragment.setSelectBgm(selectedBgm);
            // The cache file name comes from the title and the id, so BGMs with equal titles keep
            // separate cached files.
            String fileName = SafeNameUtils.encodeToSafeName(selectedBgm.getTitle() + "_" + selectedBgm.getId());
            // Cache hit: the file plays at once with no download.
            if (FileCacheUtils.isFileExists(this, fileName)) {
                try {
                    this.selectedBgm.setPlayStatus(BgmAdapter.STATUS_LOADING);
                    // reset puts the player back to idle so a new data source can be set after an
                    // earlier track.
                    mediaPlayer.reset();
                    String path = FileCacheUtils.getCacheDir(this) + fileName;
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Plays only while the bgm this call began with is still the
                            // selection; a deselect or another pick meanwhile leaves it silent.
                            if (PiaXiBgmCheckActivity.this.selectedBgm != selectedBgm) return;
                            PiaXiBgmCheckActivity.this.selectedBgm.setPlayStatus(BgmAdapter.STATUS_PLAYING);
                            PiaXiBgmCheckActivity.this.mediaPlayer.start();
                            rightFragment.setSelectBgm(PiaXiBgmCheckActivity.this.selectedBgm);
                        }
                    });
                    // Restarting on completion loops the preview until it is stopped or another
                    // track is chosen.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                } catch (IOException e) {
                    // If setting the source fails, the error is only logged and the row keeps its
                    // loading status.
                    e.printStackTrace();
                }

            } else {
                // Saves under the same safe name in the cache dir, so a later pick of this bgm
                // takes the cache branch.
                UploadClient.getInstance().downloadFile(selectedBgm.getLink(), FileCacheUtils.getCacheDir(this), fileName, new DownloadCallback() {
                    @Override
                    public void onProgress(final int progress) {
                        Log.i("httpu", "progress:" + progress);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Runs on the download's thread, so the list and the toast wait for the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PiaXiBgmCheckActivity.this.selectedBgm == selectedBgm && !isFinishing()) {
                                    selectedBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
                                    rightFragment.setSelectBgm(selectedBgm);
                                    ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "加载失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete(File file) {
                        // The download result is dropped when the selection changed meanwhile or
                        // the activity is gone.
                        if (PiaXiBgmCheckActivity.this.selectedBgm != selectedBgm || isDestroyed()) return;
                        try {
                            Log.i("httpu", "下载完成");
                            PiaXiBgmCheckActivity.this.selectedBgm.setPlayStatus(BgmAdapter.STATUS_LOADING);
                            mediaPlayer.reset();
                            // The path is rebuilt from the cache dir and name rather than taken
                            // from the File argument.
                            String path = FileCacheUtils.getCacheDir(PiaXiBgmCheckActivity.this) + fileName;
                            mediaPlayer.setDataSource(path);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    if (PiaXiBgmCheckActivity.this.selectedBgm != selectedBgm) return;
                                    PiaXiBgmCheckActivity.this.selectedBgm.setPlayStatus(BgmAdapter.STATUS_PLAYING);
                                    PiaXiBgmCheckActivity.this.mediaPlayer.start();
                                    rightFragment.setSelectBgm(PiaXiBgmCheckActivity.this.selectedBgm);
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            // This runs on the download's thread: the player is prepared only once
                            // its listeners are set, or the prepared event may come first.
                            mediaPlayer.prepareAsync();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }


    /**
     * Adds two local entries in front of the server categories and selects index 1. Example:
     * showRecommend true with server categories A and B gives favorites(-4), 推荐(-2), A, B, and the
     * screen opens on 推荐.
     */
    private void loadCategories(boolean showRecommend) {
        PiaXiInstanceApiContext.mainHttpApi().getBgmCategory().onSuccess(new Function1<BasicBean<BgmCategoryList>, Unit>() {
            @Override
            public Unit invoke(BasicBean<BgmCategoryList> bgmCategoryBasicBean) {
                BgmCategoryBean collectCategory = new BgmCategoryBean();
                collectCategory.setId(-4);
                collectCategory.setName("我的收藏");
                categories.add(collectCategory);
                BgmCategoryBean allCategory = new BgmCategoryBean();
                if (showRecommend) {
                    allCategory.setId(-2);
                    allCategory.setName("推荐");
                } else {
                    allCategory.setId(-3);
                    allCategory.setName("全部");
                }
                categories.add(allCategory);
                categories.addAll(bgmCategoryBasicBean.getData().getCategory_list());
                categoryAdapter.setCategories(categories);
                categoryAdapter.selectCategory(1);
                return null;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            // A failed request leaves categories as they were, so no entries are added.
            @Override
            public Unit invoke(Integer i, String s) {
                return null;
            }
        }).execute();
    }

    /**
     * Confirms removing a favorite whose bgm is in state 2. Confirming sends collectCancel with
     * type 2; on success the first entry with the same id is removed from collectedBgms and the
     * shown fragment gets the new list.
     */
    private void showRemoveDialog(BgmBean bgm) {
        IosDialog.Builder builder = new IosDialog.Builder(PiaXiBgmCheckActivity.this);
        builder.setMessage("该BGM已删除，是否从收藏列表移除？");
        builder.setLeftButton("取消", new IosDialog.ButtonClickListener() {
            @Override
            public void onClick(final View view) {
                confirmDialog.dismiss();
            }
        });
        builder.setRightButton("确定", new IosDialog.ButtonClickListener() {
            @Override
            public void onClick(final View view) {
                // An absent user or pid is sent as an empty string.
                String pid = "";
                if (bgm.getBgm_user() != null && bgm.getBgm_user().getPid() != null) {
                    pid = bgm.getBgm_user().getPid();
                }
                PiaXiInstanceApiContext.mainHttpApi().collectCancel(2, bgm.getId(), pid).onSuccess(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String result) {
                        // The remove is followed at once by break, so the loop never steps its
                        // iterator after the list has changed.
                        for (BgmBean bgmBean : collectedBgms) {
                            if (bgmBean.getId() == bgm.getId()) {
                                collectedBgms.remove(bgmBean);
                                rightFragment.setCollectBgms(collectedBgms);
                                break;
                            }
                        }
                        ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "取消收藏成功");
                        return null;
                    }
                }).onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer i, String s) {
                        ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "取消收藏失败");
                        return null;
                    }
                }).execute();
                // The dialog closes without waiting; the request's outcome arrives later as a
                // toast.
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
        confirmDialog.show();
    }

    /**
     * Fetches this drama's list only to pick the second category: a non-empty list gives 推荐, while
     * an empty, null or failed response gives 全部.
     */
    private void loadBgmList() {
        PiaXiInstanceApiContext.mainHttpApi().getBgmList(-1, dramaId, 1, 0L).onSuccess(new Function1<BasicBean<BgmListBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<BgmListBean> bgmListBeanBasicBean) {
                boolean hasRecommend = false;
                new BgmListBean();
                if (bgmListBeanBasicBean != null && bgmListBeanBasicBean.getData() != null && bgmListBeanBasicBean.getData().getBgm_list() != null && bgmListBeanBasicBean.getData().getBgm_list().size() > 0) {
                    hasRecommend = true;
                }
                loadCategories(hasRecommend);
                return null;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer i, String s) {
                loadCategories(false);
                return null;
            }
        }).execute();
    }


    /**
     * Reads the caller's bgm and drama id, shows or hides the no-network layout, then loads
     * favorites and, on success or failure, continues with loadBgmList. It is also the retry
     * action of the no-network image.
     */
    private void initData() {
        if(getIntent()!=null){
            this.initialBgm = (BgmBean) getIntent().getSerializableExtra("BgmBean");
            // -1 when the extra is absent.
            this.dramaId = getIntent().getIntExtra("dramaID", -1);
        }
        // The requests below are sent even when offline; this only toggles the visible hint.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            noNetLayout.setVisibility(View.VISIBLE);
        } else {
            if (noNetLayout.isShown())
                noNetLayout.setVisibility(View.GONE);
        }
        PiaXiInstanceApiContext.mainHttpApi().getTypeCollectList(2).onSuccess(new Function1<BasicBean<PiaXiCollectBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<PiaXiCollectBean> bean) {
                // Favorites are filled before any category exists, so fragments created later
                // receive the filled list.
                collectedBgms.addAll(bean.getData().getBgm_list());
                loadBgmList();
                return null;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer i, String s) {
                loadBgmList();
                return null;
            }
        }).execute();
    }



    /**
     * Returns the activity's own list, so changes made through it change this screen's favorites.
     */
    public List<BgmBean> getCollectedBgms() {
        return this.collectedBgms;
    }

    public BgmBean getSelectedBgm() {
        return selectedBgm;
    }


    @Override
    public int getLayoutId() {
        return R2.layout.piaxi_activity_bgm_check;
    }

    /**
     * Stops playback while it is active, then releases the player.
     */
    public void releasePlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // A released MediaPlayer cannot be reset or started again; within this class only
        // onDestroy calls this.
        mediaPlayer.release();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R2.color.white,true);
        setFullScreenMode();
        // Only permissions are requested here; views and data loading are set up in initTitleBar.
        PermissionHelper.requestPermissions(this);    }

    @Override
    protected void onDestroy() {
        // Calls the shared client's cancelUpload before the player is released; a download that
        // still finishes is dropped by the isDestroyed check in onComplete.
        UploadClient.getInstance().cancelUpload();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return "BGM";
    }

    /**
     * Finds the views, sets up the category list and its click handling, then starts loading
     * through initData.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        noNetLayout = (RelativeLayout) findViewById(R2.id.piaxi_drama_detail_no_net);
        noNetImage = (ImageView) findViewById(R2.id.piaxi_works_list_no_net_iv);
        noNetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        recyclerView = (RecyclerView) findViewById(R2.id.bgm_menu_recycle);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLayoutManager);//给recycler_view指定一个LayoutManager
        //初始化bgm_category的adapter
        categoryAdapter = new BgmCategoryAdapter(this, categories);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(new BgmCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(final int index) {
                if (selectedCategoryIndex == index) {
                    return;
                }
                // Fragments are keyed by category id, not list index, and the id also marks the
                // favorites category (-4) in onBgmSelect.
                final int category = categories.get(index).getId();
                if (fragmentCache.get(category) == null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();//开启一个事务
                    // The fragment receives this activity's collectedBgms object and the callbacks
                    // below, which update rightFragment, the fragment last shown.
                    PiaXiBgmRightFragment fragment = new PiaXiBgmRightFragment(category, dramaId, initialBgm, PiaXiBgmCheckActivity.this.collectedBgms, new PiaXiBgmRightFragment.ClickBgmCallback() {
                        @Override
                        public void onBgmAction(@NotNull final BgmBean bgm) {
                            // Toggles favorite state: an entry with the same id in collectedBgms
                            // is cancelled, otherwise bgm is added, both with type 2 and with the
                            // loading dialog shown until the request ends.
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog2.Builder(PiaXiBgmCheckActivity.this).build();
                                loadingDialog.getWindow().setDimAmount(0f);
                                loadingDialog.setCanceledOnTouchOutside(false);
                            }
                            loadingDialog.show();
                            if (collectedBgms != null) {
                                int index = -1;
                                for (int i = 0; i < collectedBgms.size(); i++) {
                                    if (collectedBgms.get(i).getId() == bgm.getId()) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0) {
                                    // The stored entry is used because it may be a different
                                    // instance from bgm; removing it drops exactly the object held
                                    // in the list.
                                    final BgmBean tempBgm = collectedBgms.get(index);
                                    String pid = "";
                                    // An absent user or pid is sent as an empty string.
                                    if(bgm.getBgm_user()!=null && bgm.getBgm_user().getPid()!=null) {
                                        pid = bgm.getBgm_user().getPid();
                                    }
                                    PiaXiInstanceApiContext.mainHttpApi().collectCancel(2, bgm.getId(), pid).onSuccess(new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String s) {
                                            // On success the entry leaves the shared list, loses
                                            // its collect flag and is dropped from the shown
                                            // fragment.
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "取消收藏成功");
                                            collectedBgms.remove(tempBgm);
                                            tempBgm.setCollect(false);
                                            rightFragment.cancelCollectBgm(tempBgm);
                                            return null;
                                        }
                                    }).onFail(new Function2<Integer, String, Unit>() {
                                        @Override
                                        public Unit invoke(Integer i, String s) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "取消收藏失败");
                                            return null;
                                        }
                                    }).execute();


                                } else {
                                    String pid = "";
                                    if(bgm.getBgm_user()!=null && bgm.getBgm_user().getPid()!=null) {
                                        pid = bgm.getBgm_user().getPid();
                                    }
                                    PiaXiInstanceApiContext.mainHttpApi().collectAdd(2, bgm.getId(), pid).onSuccess(new Function1<String, Unit>() {
                                        @Override
                                        public Unit invoke(String s) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "收藏成功");
                                            bgm.setCollect(true);
                                            collectedBgms.add(bgm);
                                            rightFragment.addCollectBgm(bgm);
                                            return null;
                                        }
                                    }).onFail(new Function2<Integer, String, Unit>() {
                                        @Override
                                        public Unit invoke(Integer i, String s) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "添加收藏失败");
                                            return null;
                                        }
                                    }).execute();

                                }

                            } else {
                                // Reached only when collectedBgms is null; the request adds bgm
                                // without showing its collect flag change.
                                String pid = "";
                                if(bgm.getBgm_user()!=null && bgm.getBgm_user().getPid()!=null) {
                                    pid = bgm.getBgm_user().getPid();
                                }
                                PiaXiInstanceApiContext.mainHttpApi().collectAdd(2, bgm.getId(),pid).onSuccess(
                                        new Function1<String, Unit>() {
                                            @Override
                                            public Unit invoke(String s) {
                                                ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "收藏成功");
                                                collectedBgms.add(bgm);
                                                rightFragment.addCollectBgm(bgm);
                                                return null;
                                            }
                                        }).onFail(new Function2<Integer, String, Unit>() {
                                    @Override
                                    public Unit invoke(Integer i, String s) {
                                        ToastUtils.showShortToast(PiaXiBgmCheckActivity.this, "添加收藏失败");
                                        return null;
                                    }
                                }).execute();
                            }
                        }

                        @Override
                        public void onBgmSelect(@NotNull BgmBean bgm) {
                            // Pauses the other players first so only this preview is heard.
                            if (PlayerManager.instance.isPlaying()) {
                                PlayerManager.instance.pausePlayback();
                            }
                            AudioPlayerManager.INSTANCE.notifyComplete();
                            // In the favorites category a bgm with state 2 opens the remove dialog
                            // instead of playing.
                            if (category == -4 && bgm.getState() == 2) {
                                showRemoveDialog(bgm);
                                return;
                            }
                            // Picking the playing bgm again stops it and clears the selection.
                            // Picking another stops the player and resets the old row in the
                            // fragment where it was chosen. Example: pick A in category 5, then B
                            // in category 7; fragment 5 gets A marked stopped through setLastBgm,
                            // and B starts loading in the shown fragment.
                            if (selectedBgm != null) {
                                if (selectedBgm.getId() == bgm.getId()) {
                                    rightFragment.setPlayingBgm(null);
                                    // This must run before the fields are cleared, because
                                    // playBgm(null) marks the old selectedBgm stopped.
                                    playBgm(null);
                                    selectedBgm = null;
                                    pendingBgm = null;
                                    return;
                                } else {
                                    mediaPlayer.stop();
                                    PiaXiBgmRightFragment oldRightFragment = (PiaXiBgmRightFragment) fragmentCache.get(selectedCategoryId);
                                    PiaXiBgmCheckActivity.this.pendingBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
                                    oldRightFragment.setLastBgm(PiaXiBgmCheckActivity.this.pendingBgm);
                                    oldRightFragment.setCollectBgms(collectedBgms);
                                }
                            }
                            // The field is set before playBgm so its checks against
                            // this.selectedBgm match the new pick.
                            PiaXiBgmCheckActivity.this.selectedBgm = bgm;
                            rightFragment.setPlayingBgm(selectedBgm);
                            playBgm(selectedBgm);
                            selectedCategoryId = category;
                            pendingBgm = bgm;
                        }

                        @Override
                        public void onBgmAdd(@NotNull BgmBean bgm) {
                            // Stops the preview, returns the chosen bgm and closes. The result
                            // code is 100002 when the bgm has the same id as the one passed in,
                            // and 100001 otherwise, including when none was passed. Example:
                            // passed-in id 12 and picked id 12 give 100002.
                            if (mediaPlayer.isPlaying())
                                mediaPlayer.stop();
                            if (initialBgm == null) {
                                Intent intent = new Intent();
                                intent.putExtra("BgmBean", bgm);
                                setResult(100001, intent);
                            } else {
                                if (initialBgm.getId() == bgm.getId()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("BgmBean", bgm);
                                    setResult(100002, intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("BgmBean", bgm);
                                    setResult(100001, intent);
                                }
                            }
                            finish();
                        }
                    });
                    // Cached before showCategoryFragment looks it up by the same id.
                    fragmentCache.put(category, fragment);
                    fragmentTransaction.add(R2.id.bgm_fragment_layout, fragment);
                    fragmentTransaction.commit();
                }
                showCategoryFragment(category);
            }
        });
        // Loading starts only after the adapter and click listener exist, because loadCategories
        // selects an entry through the adapter.
        initData();
    }
}
