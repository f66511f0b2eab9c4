/*
 * Serves a fixed list of pre-built views as ViewPager pages, each view acting as its own page key.
 * instantiateItem adds the view at a position to the pager and destroyItem removes it.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;
    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view still attached to another parent has that parent cleared first, since addView
        // refuses a view that already has one.
        ViewGroup viewGroup = (ViewGroup) views.get(position).getParent();
        if(viewGroup!=null) {
            viewGroup.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }
}
