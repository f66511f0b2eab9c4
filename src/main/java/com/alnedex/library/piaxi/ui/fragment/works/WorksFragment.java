package com.alnedex.library.piaxi.ui.fragment.works;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.BannerBean;
import com.alnedex.android.api.bean.BannerListBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.link.LinkHandler;
import com.alnedex.library.piaxi.ui.activity.PiaXiSearchActivity;
import com.alnedex.library.piaxi.adapter.BannerImageAdapter;
import com.alnedex.library.piaxi.util.ClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.eltaria.Task;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\b\u0006\u0018\u0000 12\u00020\u0001:\u000212B\u0007¢\u0006\u0004\b0\u0010\bJ\u0015\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002¢\u0006\u0004\b\u0005\u0010\u0006J\r\u0010\u0007\u001a\u00020\u0004¢\u0006\u0004\b\u0007\u0010\bJ\r\u0010\t\u001a\u00020\u0004¢\u0006\u0004\b\t\u0010\bJ\r\u0010\n\u001a\u00020\u0004¢\u0006\u0004\b\n\u0010\bJ\r\u0010\u000b\u001a\u00020\u0004¢\u0006\u0004\b\u000b\u0010\bJ\u0019\u0010\u000e\u001a\u00020\u00042\b\u0010\r\u001a\u0004\u0018\u00010\fH\u0016¢\u0006\u0004\b\u000e\u0010\u000fJ-\u0010\u0015\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0011\u001a\u00020\u00102\b\u0010\u0013\u001a\u0004\u0018\u00010\u00122\b\u0010\r\u001a\u0004\u0018\u00010\fH\u0016¢\u0006\u0004\b\u0015\u0010\u0016J\u000f\u0010\u0017\u001a\u00020\u0004H\u0016¢\u0006\u0004\b\u0017\u0010\bR\u0016\u0010\u0019\u001a\u00020\u00188\u0002@\u0002X\u0082.¢\u0006\u0006\n\u0004\b\u0019\u0010\u001aR\u001c\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00010\u001b8\u0002@\u0002X\u0082\u0004¢\u0006\u0006\n\u0004\b\u001c\u0010\u001dR\u0016\u0010\u001f\u001a\u00020\u001e8\u0002@\u0002X\u0082\u000e¢\u0006\u0006\n\u0004\b\u001f\u0010 R(\u0010\"\u001a\b\u0018\u00010!R\u00020\u00008\u0006@\u0006X\u0086\u000e¢\u0006\u0012\n\u0004\b\"\u0010#\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\u0016\u0010(\u001a\u00020\u001e8\u0002@\u0002X\u0082\u000e¢\u0006\u0006\n\u0004\b(\u0010 R\u001c\u0010+\u001a\b\u0012\u0004\u0012\u00020*0)8\u0002@\u0002X\u0082\u000e¢\u0006\u0006\n\u0004\b+\u0010\u001dR\u0016\u0010,\u001a\u00020\u001e8\u0002@\u0002X\u0082\u000e¢\u0006\u0006\n\u0004\b,\u0010 R\u001c\u0010.\u001a\b\u0012\u0004\u0012\u00020\u001e0-8\u0002@\u0002X\u0082\u0004¢\u0006\u0006\n\u0004\b.\u0010/¨\u00063", d2 = {"Lcom/alnedex/library/piaxi/ui/fragment/works/WorksFragment;", "Landroidx/fragment/app/Fragment;", "", "isLeft", "", "checkRadio", "(Z)V", "getBanner", "()V", "initData", "initListener", "initView", "Landroid/os/Bundle;", "savedInstanceState", "onActivityCreated", "(Landroid/os/Bundle;)V", "Landroid/view/LayoutInflater;", "inflater", "Landroid/view/ViewGroup;", "container", "Landroid/view/View;", "onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", "onDestroy", "Lcom/alnedex/library/piaxi/ui/adapter/PiaXiBannerAdapter;", "bannerAdapter", "Lcom/alnedex/library/piaxi/ui/adapter/PiaXiBannerAdapter;", "", "fragments", "Ljava/util/List;", "", "mType", "I", "Lcom/alnedex/library/piaxi/ui/fragment/works/WorksFragment$MyAdapter;", "myAdapter", "Lcom/alnedex/library/piaxi/ui/fragment/works/WorksFragment$MyAdapter;", "getMyAdapter", "()Lcom/alnedex/library/piaxi/ui/fragment/works/WorksFragment$MyAdapter;", "setMyAdapter", "(Lcom/alnedex/library/piaxi/ui/fragment/works/WorksFragment$MyAdapter;)V", "scollY", "", "Lcom/alnedex/android/api/bean/BannerBean;", "showBannerList", "typeTemp", "", "types", "[Ljava/lang/Integer;", "<init>", "Companion", "MyAdapter", "piaxilibrary_release"}, k = 1, mv = {1, 1, 15})
public final class WorksFragment extends Fragment {
    public static final Companion companion = new Companion(null);
    private HashMap findViewCache;
    private BannerImageAdapter bannerAdapter;

    @Nullable
    private MyAdapter myAdapter;

    private final Integer[] types = new Integer[]{Integer.valueOf(1), Integer.valueOf(2)};
    private final List<Fragment> fragments = new ArrayList();
    private List<? extends BannerBean> showBannerList = new ArrayList();
    private int mType = 1;
    private int typeTemp = -1;

    public static final BannerImageAdapter accessGetBannerAdapter(WorksFragment worksFragment) {
        BannerImageAdapter bannerImageAdapter = worksFragment.bannerAdapter;
        if (bannerImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
        }
        return bannerImageAdapter;
    }

    public static final List accessGetFragments(WorksFragment worksFragment) {
        return worksFragment.fragments;
    }

    public static final int accessGetMType(WorksFragment worksFragment) {
        return worksFragment.mType;
    }

    public static final List accessGetShowBannerList(WorksFragment worksFragment) {
        return worksFragment.showBannerList;
    }

    public static final Integer[] accessGetTypes(WorksFragment worksFragment) {
        return worksFragment.types;
    }

    public static final void accessSetMType(WorksFragment worksFragment, int type) {
        worksFragment.mType = type;
    }

    public static final void accessSetShowBannerList(WorksFragment worksFragment, List list) {
        worksFragment.showBannerList = list;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this.findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        initView();
        initData();
        initListener();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.piaxi_fragment_works, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public final void checkRadio(boolean isLeft) {
        if (isLeft) {
            RadioButton radioButton = (RadioButton) findCachedViewById(R.id.works_recommend_radio);
            Intrinsics.checkExpressionValueIsNotNull(radioButton, "works_recommend_radio");
            radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RadioButton radioButton2 = (RadioButton) findCachedViewById(R.id.works_new_radio);
            Intrinsics.checkExpressionValueIsNotNull(radioButton2, "works_new_radio");
            radioButton2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RadioButton radioButton3 = (RadioButton) findCachedViewById(R.id.works_recommend_radio);
            Intrinsics.checkExpressionValueIsNotNull(radioButton3, "works_recommend_radio");
            radioButton3.setChecked(true);
            RadioButton radioButton4 = (RadioButton) findCachedViewById(R.id.works_new_radio);
            Intrinsics.checkExpressionValueIsNotNull(radioButton4, "works_new_radio");
            radioButton4.setChecked(false);
            ((RadioButton) findCachedViewById(R.id.works_recommend_radio)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            ((RadioButton) findCachedViewById(R.id.works_new_radio)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            View recommendLine = findCachedViewById(R.id.works_recommend_radio_line);
            Intrinsics.checkExpressionValueIsNotNull(recommendLine, "works_recommend_radio_line");
            recommendLine.setVisibility(View.VISIBLE);
            View newLine = findCachedViewById(R.id.works_new_radio_line);
            Intrinsics.checkExpressionValueIsNotNull(newLine, "works_new_radio_line");
            newLine.setVisibility(View.INVISIBLE);
            return;
        }
        RadioButton radioButton5 = (RadioButton) findCachedViewById(R.id.works_recommend_radio);
        Intrinsics.checkExpressionValueIsNotNull(radioButton5, "works_recommend_radio");
        radioButton5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        RadioButton radioButton6 = (RadioButton) findCachedViewById(R.id.works_new_radio);
        Intrinsics.checkExpressionValueIsNotNull(radioButton6, "works_new_radio");
        radioButton6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RadioButton radioButton7 = (RadioButton) findCachedViewById(R.id.works_recommend_radio);
        Intrinsics.checkExpressionValueIsNotNull(radioButton7, "works_recommend_radio");
        radioButton7.setChecked(false);
        RadioButton radioButton8 = (RadioButton) findCachedViewById(R.id.works_new_radio);
        Intrinsics.checkExpressionValueIsNotNull(radioButton8, "works_new_radio");
        radioButton8.setChecked(true);
        ((RadioButton) findCachedViewById(R.id.works_recommend_radio)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        ((RadioButton) findCachedViewById(R.id.works_new_radio)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        View recommendLine2 = findCachedViewById(R.id.works_recommend_radio_line);
        Intrinsics.checkExpressionValueIsNotNull(recommendLine2, "works_recommend_radio_line");
        recommendLine2.setVisibility(View.INVISIBLE);
        View newLine2 = findCachedViewById(R.id.works_new_radio_line);
        Intrinsics.checkExpressionValueIsNotNull(newLine2, "works_new_radio_line");
        newLine2.setVisibility(View.VISIBLE);
    }

    public final void getBanner() {
        Task<BasicBean<BannerListBean>> bannerRequest = PiaXiInstanceApiContext.mainHttpApi().getBannerRequest();
        if (bannerRequest != null) {
            final class BannerSuccessCallback extends Lambda implements Function1 {
                BannerSuccessCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onBannerLoaded((BasicBean<BannerListBean>) o);
                    return Unit.INSTANCE;
                }

                public final void onBannerLoaded(BasicBean<BannerListBean> data) {
                    List<BannerBean> banners = data.getData().getBanners();
                    WorksFragment.accessSetShowBannerList(WorksFragment.this, banners);
                    if (WorksFragment.this.getView() == null) {
                        return;
                    }
                    if (WorksFragment.accessGetShowBannerList(WorksFragment.this).size() > 0) {
                        Banner storeBanner = (Banner) WorksFragment.this.findCachedViewById(R.id.store_banner);
                        if (!storeBanner.isShown()) {
                            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) WorksFragment.this.findCachedViewById(R.id.toolbar_layout);
                            toolbarLayout.setVisibility(View.VISIBLE);
                        }
                        WorksFragment.accessGetBannerAdapter(WorksFragment.this).updateBanners(WorksFragment.accessGetShowBannerList(WorksFragment.this));
                    } else {
                        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) WorksFragment.this.findCachedViewById(R.id.toolbar_layout);
                        toolbarLayout.setVisibility(View.GONE);
                    }
                }
            }
            Task<BasicBean<BannerListBean>> onSuccess = bannerRequest.onSuccess(new BannerSuccessCallback());
            if (onSuccess != null) {
                final class BannerFailCallback extends Lambda implements Function2 {
                    BannerFailCallback() {
                        super(2);
                    }

                    public final void onBannerFailed(int code, String message) {
                        if (WorksFragment.accessGetShowBannerList(WorksFragment.this).size() <= 0 && WorksFragment.this.getView() != null) {
                            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) WorksFragment.this.findCachedViewById(R.id.toolbar_layout);
                            toolbarLayout.setVisibility(View.GONE);
                        }
                        LogUtils.i(String.format("code:%s,message:%s", Integer.valueOf(code), message));
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        onBannerFailed(((Number) o).intValue(), (String) o1);
                        return Unit.INSTANCE;
                    }
                }
                Task<BasicBean<BannerListBean>> onFail = onSuccess.onFail(new BannerFailCallback());
                if (onFail != null) {
                    onFail.execute();
                }
            }
        }
    }

    public final void initData() {
        int worksType;
        AlnedexServiceContext.worksListService().releaseAll();
        getBanner();
        Bundle arguments = getArguments();
        if (arguments != null) {
            worksType = arguments.getInt("works_type");
        } else {
            worksType = -1;
        }
        this.typeTemp = worksType;
        if (worksType == 2) {
            this.mType = 2;
            ViewPager viewPager = (ViewPager) findCachedViewById(R.id.piaxi_works_viewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "piaxi_works_viewpager");
            viewPager.setCurrentItem(1);
            checkRadio(false);
            return;
        }
        this.mType = 1;
        ViewPager viewPager2 = (ViewPager) findCachedViewById(R.id.piaxi_works_viewpager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "piaxi_works_viewpager");
        viewPager2.setCurrentItem(0);
        checkRadio(true);
    }

    public final void initListener() {
        ((LinearLayout) findCachedViewById(R.id.works_recommend_radio_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WorksFragment.this.checkRadio(true);
                if (WorksFragment.accessGetMType(WorksFragment.this) != 1) {
                    WorksFragment.accessSetMType(WorksFragment.this, 1);
                    ViewPager viewPager = (ViewPager) WorksFragment.this.findCachedViewById(R.id.piaxi_works_viewpager);
                    viewPager.setCurrentItem(0);
                }
            }
        });
        ((LinearLayout) findCachedViewById(R.id.works_recommend_radio_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WorksFragment.this.checkRadio(false);
                if (WorksFragment.accessGetMType(WorksFragment.this) != 2) {
                    WorksFragment.accessSetMType(WorksFragment.this, 2);
                    ViewPager viewPager = (ViewPager) WorksFragment.this.findCachedViewById(R.id.piaxi_works_viewpager);
                    viewPager.setCurrentItem(1);
                }
            }
        });
        ((ImageView) findCachedViewById(R.id.piaxi_works_search_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickUtil.isClickAllowed()) {
                    Intent intent = new Intent(WorksFragment.this.getActivity(), PiaXiSearchActivity.class);
                    intent.putExtra("searchType", 0);
                    WorksFragment.this.startActivity(intent);
                }
            }
        });
        BannerImageAdapter bannerImageAdapter = this.bannerAdapter;
        if (bannerImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
        }
        bannerImageAdapter.setOnBannerClickListener(new BannerImageAdapter.OnBannerClickListener() {
            @Override
            public final void onBannerClick(int position) {
                if (WorksFragment.accessGetShowBannerList(WorksFragment.this).size() > position) {
                    if (((BannerBean) WorksFragment.accessGetShowBannerList(WorksFragment.this).get(position)).getLink_type() == 1) {
                        LinkHandler.openAppLink(WorksFragment.this.getActivity(),
                                ((BannerBean) WorksFragment.accessGetShowBannerList(WorksFragment.this).get(position)).getLink());
                    } else {
                        LinkHandler.openLink(WorksFragment.this.getActivity(),
                                ((BannerBean) WorksFragment.accessGetShowBannerList(WorksFragment.this).get(position)).getLink());
                    }
                }
            }
        });
        ((ViewPager) findCachedViewById(R.id.piaxi_works_viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (WorksFragment.this.mType != 1) {
                        WorksFragment.this.mType = 1;
                    }
                    WorksFragment.this.checkRadio(true);
                } else if (position == 1) {
                    if (WorksFragment.this.mType != 2) {
                        WorksFragment.this.mType = 2;
                    }
                    WorksFragment.this.checkRadio(false);
                }
            }
        });
    }

    public final void initView() {
        ((Banner) findCachedViewById(R.id.store_banner)).addBannerLifecycleObserver(getViewLifecycleOwner());
        Banner banner = (Banner) findCachedViewById(R.id.store_banner);
        Intrinsics.checkExpressionValueIsNotNull(banner, "store_banner");
        banner.setIndicator(new RectangleIndicator(getActivity()));
        this.bannerAdapter = new BannerImageAdapter(getActivity(), (List) this.showBannerList);
        Banner banner2 = (Banner) findCachedViewById(R.id.store_banner);
        Intrinsics.checkExpressionValueIsNotNull(banner2, "store_banner");
        BannerImageAdapter bannerImageAdapter = this.bannerAdapter;
        if (bannerImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
        }
        banner2.setAdapter(bannerImageAdapter);
        ((Banner) findCachedViewById(R.id.store_banner)).start();
        for (Number number : this.types) {
            int intValue = number.intValue();
            this.fragments.add(new WorksItemFragment(intValue, "", new WorksItemFragment.RefreshCallback() {
                @Override
                public void onRefresh() {
                    WorksFragment.this.getBanner();
                }
            }, true));
        }
        this.myAdapter = new MyAdapter(getChildFragmentManager());
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.piaxi_works_viewpager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "piaxi_works_viewpager");
        viewPager.setAdapter(this.myAdapter);
    }

    public final class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@Nullable FragmentManager fragmentManager) {
            super(Objects.requireNonNull(fragmentManager), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return WorksFragment.accessGetTypes(WorksFragment.this).length;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return (Fragment) WorksFragment.accessGetFragments(WorksFragment.this).get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return "作品";
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final WorksFragment newInstance(int worksType) {
            Bundle bundle = new Bundle();
            bundle.putInt("works_type", worksType);
            WorksFragment worksFragment = new WorksFragment();
            worksFragment.setArguments(bundle);
            return worksFragment;
        }
    }
}
