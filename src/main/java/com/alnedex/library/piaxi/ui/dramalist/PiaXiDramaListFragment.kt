/*
 * Keeps a horizontal category strip and a ViewPager in step: a swipe selects the strip item, and a
 * tap on the strip moves the pager. The pages list is rebuilt from the adapter's categories twice,
 * first right away from whatever the adapter holds and again when the category service answers.
 * Each rebuild selects the category whose id equals the drama_type argument, or the first one when
 * none matches.
 */
package com.alnedex.library.piaxi.ui.dramalist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alnedex.android.api.bean.category.CategoryModel
import com.alnedex.android.api.bean.category.CategoryResp
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.service.category.CategoryService
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.adapter.CategoryAdapter
import com.alnedex.library.piaxi.ui.dramalist.view.PiaXiDramaItemFragment

/**
 * The script list: a row of categories (the fixed "recommend" one first, then /category/list
 * type 1) over one PiaXiDramaItemFragment a category. dramaType picks the category shown first.
 */
class PiaXiDramaListFragment : Fragment() {
    private lateinit var pager: ViewPager
    private val categoryAdapter = CategoryAdapter()
    /**
     * Backs the pager adapter. It must be refilled before notifyDataSetChanged, as showCategories
     * does.
     */
    private val pages = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.piaxi_drama_list_fragment, container, false)
        val categoryList = root.findViewById<RecyclerView>(R.id.piaxi_drama_category_rv)
        categoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        categoryList.adapter = categoryAdapter
        pager = root.findViewById(R.id.piaxi_drama_viewpager)
        // Only the visible page is resumed. FragmentPagerAdapter calls getItem only for positions
        // with no fragment already attached under that position's tag.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getCount(): Int = pages.size
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                categoryAdapter.setSelectedPosition(position)
            }
        })
        categoryAdapter.setOnCategoryClickListener(object : CategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(category: CategoryModel, position: Int) {
                // Changing currentItem fires onPageSelected, which then moves the strip selection.
                pager.currentItem = position
            }
        })
        // Builds pages from the categories the adapter holds before the request, so the pager has
        // content even if the request fails.
        showCategories()
        AlnedexServiceContext.categoryService().loadData(DRAMA_CATEGORY, object : CategoryService.CallBack {
            // On failure the strip and pages stay as the first showCategories built them.
            override fun onFail(code: Int, msg: String, type: Int) {
            }

            override fun onSuccess(resp: CategoryResp, type: Int) {
                categoryAdapter.setCategories(resp.category_list)
                showCategories()
            }
        })
        return root
    }

    private fun showCategories() {
        pages.clear()
        for (category in categoryAdapter.categories) {
            pages.add(PiaXiDramaItemFragment.newInstance(category.id, null, true))
        }
        pager.adapter?.notifyDataSetChanged()
        // Falls back to -1 when there are no arguments or no "drama_type" key.
        val dramaType = arguments?.getInt("drama_type", -1) ?: -1
        // Example: category ids 5, 12, 30 with drama_type 12 give index 1. With drama_type -1, no
        // id matches, so the index is -1 and position 0 is used.
        val index = categoryAdapter.categories.indexOfFirst { it.id == dramaType }
        val selected = if (index >= 0) index else 0
        pager.currentItem = selected
        // Set explicitly because onPageSelected does not fire when currentItem is already at that
        // position.
        categoryAdapter.setSelectedPosition(selected)
    }

    companion object {
        private const val DRAMA_CATEGORY = 1

        /**
         * Also gives Java callers a newInstance() with no arguments, which uses -1.
         */
        @JvmOverloads
        fun newInstance(dramaType: Int = -1): PiaXiDramaListFragment {
            val fragment = PiaXiDramaListFragment()
            fragment.arguments = Bundle().apply { putInt("drama_type", dramaType) }
            return fragment
        }
    }
}
