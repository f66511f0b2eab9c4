/*
 * Shows a subject page: it fetches a subject by the "linkId" extra, renders its HTML content as
 * rows of text and images, and offers up to three pager pages for dramas, works and ranking.
 * onCreate sets up the status bar and then calls initView, initData and initListener. The success
 * callback adds only the sections the response carries to the shared fragments list, so each
 * page's index depends on which earlier sections exist. The tab click listeners and onPageSelected
 * both translate between tab numbers 1 to 3 and those indexes, and mSelectType mirrors the checked
 * radio.
 */
package com.alnedex.library.piaxi.ui.activity.subject

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

import com.alnedex.android.api.bean.dramalist.DramaCacheModel
import com.alnedex.android.api.bean.subject.PiaxiSubjectBean
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.context.PiaXiInstanceApiContext
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.adapter.SubjectTitleAdapter
import com.alnedex.library.piaxi.navigation.SchemeRouter
import com.alnedex.library.piaxi.ui.dramalist.view.PiaXiDramaItemFragment
import com.alnedex.library.piaxi.ui.fragment.subject.PiaXiRankingFragment
import com.alnedex.library.piaxi.ui.fragment.works.WorksItemFragment
import com.alnedex.library.piaxi.keyboard.SubstringCounter

import sdk.core.device.util.NetworkUtils

import java.util.ArrayList
import java.util.regex.Pattern


/**
 * The tabs are three clickable line views, each paired with a radio button. checkRadio only sets
 * their styling, so pager position and selection are kept in step by hand.
 */
class SubjectActivity: FragmentActivity() {
    private var piaXiDramaItemFragment: PiaXiDramaItemFragment? = null
    private var worksFragment: WorksItemFragment? = null
    private var rankingFragment: PiaXiRankingFragment? = null
    /**
     * Pages in display order (drama, works, ranking), holding only the sections present. MyAdapter
     * reads this list, so its order decides each page index.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    var myAdapter: MyAdapter? = null
    /**
     * 1 is drama, 2 is works and 3 is ranking. Tab listeners compare against it so a repeated
     * click on the current tab neither pages nor reports again.
     */
    private var mSelectType = 1;
    /**
     * Set to true by any related section in the response; when it stays false, only the content
     * list is shown.
     */
    private var hasData = false;

    // The views of piaxi_subject_activity, looked up by id.
    private val piaxi_subject_load_ly: View get() = findViewById(R.id.piaxi_subject_load_ly)
    /**
     * Each of these getters calls findViewById again on every access rather than caching the view.
     */
    private val piaxi_subject_list_no_net_iv: ImageView get() = findViewById(R.id.piaxi_subject_list_no_net_iv)
    private val piaxi_subject_list_no_net_tv: TextView get() = findViewById(R.id.piaxi_subject_list_no_net_tv)
    private val piaxi_subject_list_loading_tv: TextView get() = findViewById(R.id.piaxi_subject_list_loading_tv)
    private val piaxi_subject_list_loading_gif: ImageView get() = findViewById(R.id.piaxi_subject_list_loading_gif)
    private val subject_drama_radio: RadioButton get() = findViewById(R.id.subject_drama_radio)
    private val subject_works_radio: RadioButton get() = findViewById(R.id.subject_works_radio)
    private val subject_ranking_radio: RadioButton get() = findViewById(R.id.subject_ranking_radio)
    private val subject_drama_radio_line: View get() = findViewById(R.id.subject_drama_radio_line)
    private val subject_works_radio_line: View get() = findViewById(R.id.subject_works_radio_line)
    private val subject_ranking_radio_line: View get() = findViewById(R.id.subject_ranking_radio_line)
    private val piaxi_subject_link_button: TextView get() = findViewById(R.id.piaxi_subject_link_button)
    private val subject_drama_line: View get() = findViewById(R.id.subject_drama_line)
    private val subject_works_line: View get() = findViewById(R.id.subject_works_line)
    private val subject_ranking_line: View get() = findViewById(R.id.subject_ranking_line)
    private val coordinatorLayout: CoordinatorLayout get() = findViewById(R.id.coordinatorLayout)
    private val piaxi_title_nodata_rv: RecyclerView get() = findViewById(R.id.piaxi_title_nodata_rv)
    private val piaxi_subject_viewpager: ViewPager get() = findViewById(R.id.piaxi_subject_viewpager)
    private val check_line: View get() = findViewById(R.id.check_line)
    private val piaxi_title_rv: RecyclerView get() = findViewById(R.id.piaxi_title_rv)
    private val title_bar_back: View get() = findViewById(R.id.title_bar_back)

    /**
     * Pages straight from the activity's fragments list, so adding to that list needs a
     * notifyDataSetChanged call. The manager must be non-null because of the !!.
     */
    inner class MyAdapter(fm: FragmentManager?): FragmentPagerAdapter(fm!!){
        override fun getItem(i: Int): Fragment {
            return fragments.get(i);
        }

        override fun getCount(): Int {
            return fragments.size;
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return "作品";
        }
    }

    /**
     * Hides the whole loading and no-network overlay; showLoadingUi starts from this state.
     */
    private fun hideNoNetAndLoadingUi() {
        piaxi_subject_load_ly.visibility = View.GONE
        piaxi_subject_list_no_net_iv.visibility = View.GONE
        piaxi_subject_list_no_net_tv.visibility = View.GONE
        piaxi_subject_list_loading_tv.visibility = View.GONE
        piaxi_subject_list_loading_gif.visibility = View.GONE
    }

    private fun showLoadingUi() {
        hideNoNetAndLoadingUi()
        piaxi_subject_load_ly.visibility = View.VISIBLE
        piaxi_subject_list_loading_gif.visibility = View.VISIBLE
        piaxi_subject_list_loading_tv.visibility = View.VISIBLE
    }

    /**
     * Sets every overlay view explicitly, so it is correct whether loading was showing or not.
     */
    private fun showNoNetUi() {
        piaxi_subject_load_ly.visibility = View.VISIBLE
        piaxi_subject_list_no_net_iv.visibility = View.VISIBLE
        piaxi_subject_list_no_net_tv.visibility = View.VISIBLE
        piaxi_subject_list_loading_tv.visibility = View.GONE
        piaxi_subject_list_loading_gif.visibility = View.GONE
    }

    /**
     * Styles one tab as selected: bold, 16sp, checked and underlined, with the other two at normal
     * weight and 14sp. Any value other than 1, 2 or 3 changes nothing.
     */
    fun checkRadio(selctType: Int) {
        when(selctType){
            1->{
                subject_drama_radio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                subject_works_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_ranking_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_drama_radio.isChecked = true
                subject_works_radio.isChecked = false
                subject_ranking_radio.isChecked = false
                subject_drama_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                subject_works_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_ranking_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_drama_radio_line.visibility = View.VISIBLE
                subject_works_radio_line.visibility = View.INVISIBLE
            }
            2->{
                subject_drama_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_works_radio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                subject_ranking_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_drama_radio.isChecked = false
                subject_works_radio.isChecked = true
                subject_ranking_radio.isChecked = false
                subject_drama_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_works_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                subject_ranking_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_drama_radio_line.visibility = View.INVISIBLE
                subject_works_radio_line.visibility = View.VISIBLE
            }
            3->{
                subject_drama_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_works_radio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                subject_ranking_radio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                subject_drama_radio.isChecked = false
                subject_works_radio.isChecked = false
                subject_ranking_radio.isChecked = true
                subject_drama_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_works_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                subject_ranking_radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                subject_drama_radio_line.visibility = View.INVISIBLE
                subject_works_radio_line.visibility = View.INVISIBLE
                subject_ranking_radio_line.visibility = View.VISIBLE
                // Returns early so the shared line below, which hides the ranking underline for
                // cases 1 and 2, is skipped.
                return
            }
            else -> return
        }
        // Reached only from cases 1 and 2, which do not touch the ranking underline themselves.
        subject_ranking_radio_line.visibility = View.INVISIBLE
    }

    fun initData(){
        // The request below is still made without a network; a failure shows the same overlay
        // again.
        if(!NetworkUtils.isNetworkAvailable(this)){
            showNoNetUi()
        }
        // A missing extra gives id 0.
        val linkId = intent.getIntExtra("linkId",0)
        val response = PiaXiInstanceApiContext.mainHttpApi().getSubject(linkId)
        // The overlay is hidden only on success. A failure leaves the no-network view up, and
        // tapping its icon retries.
        response?.onSuccess { result->
            piaxi_subject_load_ly.visibility = View.GONE
            val piaxiSubject = result.data
            // With no button name, the button is hidden, but a click listener is still attached
            // below.
            if(TextUtils.isEmpty(piaxiSubject.button_name)){
                piaxi_subject_link_button.visibility = View.GONE
            }else{
                piaxi_subject_link_button.text = piaxiSubject.button_name
            }
            Log.i("httpu","link_type:"+piaxiSubject.link_type)
            Log.i("httpu","link:"+piaxiSubject.link)
            piaxi_subject_link_button.setOnClickListener {
                // link_type 0 goes through the app's scheme router and 1 opens a browser. Any
                // other type makes the click do nothing.
                if(piaxiSubject.link_type == 0){
                    SchemeRouter.route(this@SubjectActivity,piaxiSubject.link)
                }else if(piaxiSubject.link_type ==1){
                    SchemeRouter.openBrowser(this@SubjectActivity,piaxiSubject.link)
                }
            }
            hasData = false
            if(piaxiSubject.related_dramma != null){
                hasData = true
                // The drama list goes into the drama list service cache under key -2, and the
                // fragment is created with that same -2.
                val cacheModel = DramaCacheModel()
                cacheModel.setDataList(piaxiSubject.related_dramma)
                AlnedexServiceContext.dramaListService().putToCache(-2,cacheModel)
                piaXiDramaItemFragment = PiaXiDramaItemFragment.newInstance(-2,null,true)
                fragments.add(piaXiDramaItemFragment!!)
            }else{
                subject_drama_line.visibility = View.GONE
            }

            if(piaxiSubject.related_play != null){
                hasData = true
                // Works are stored under list id 3, the same id the fragment gets. When works are
                // the first page, the fragment gets the extra arguments and reports at once,
                // because no tab click will come to trigger clickReport.
                AlnedexServiceContext.worksListService().addSingleList(3,piaxiSubject.related_play)
                if(piaxiSubject.related_dramma!=null){
                    worksFragment = WorksItemFragment(3)
                }else{
                    worksFragment = WorksItemFragment(3,"",null,true)
                }
                fragments.add(worksFragment!!)
                if(piaxiSubject.related_dramma == null){
                    worksFragment?.clickReport()
                }
            }else{
                subject_works_line.visibility = View.GONE
            }
            // Unlike the other sections, the ranking also needs at least one user to count as
            // data.
            if(piaxiSubject.related_user != null&& piaxiSubject.related_user.size>0){
                hasData = true
                rankingFragment = PiaXiRankingFragment(piaxiSubject.related_user)
                fragments.add(rankingFragment!!)
            }else{
                subject_ranking_line.visibility = View.GONE
            }
            // Picks the first section that is present. isShown is false for lines set GONE above.
            // With no sections, ranking is styled as selected.
            if(subject_drama_line.isShown){
                checkRadio(1)
            }else if(subject_works_line.isShown){
                checkRadio(2)
            }else{
                checkRadio(3)
            }
            // Read back from the radios so mSelectType matches what checkRadio just set.
            mSelectType = if(subject_drama_radio.isChecked) 1 else if(subject_works_radio.isChecked) 2 else 3
            Log.i("httpu","context:"+piaxiSubject.content)
            if(!hasData){
                coordinatorLayout.visibility = View.GONE
                piaxi_title_nodata_rv.visibility = View.VISIBLE
                piaxi_subject_viewpager.visibility = View.GONE
                check_line.visibility = View.GONE
                // With no sections, the content goes to the no-data list and the pager area is
                // hidden. Otherwise it goes to the title list above the pager.
                getHtmlTitleToData(piaxiSubject, piaxi_title_nodata_rv)
            }else{

                piaxi_title_nodata_rv.visibility = View.GONE
                coordinatorLayout.visibility = View.VISIBLE

                getHtmlTitleToData(piaxiSubject, piaxi_title_rv)
                // The fragments were added after the adapter was attached in initView, so the
                // pager must be told the count changed.
                myAdapter?.notifyDataSetChanged()

            }

        }?.onFail { code, message ->
            Log.i("httpu","加载失败message："+code+",message:"+message)
            showNoNetUi()
        }?.execute()
    }

    fun initListener(){
        title_bar_back.setOnClickListener { view ->
            finish()
        }
        // Drama, when present, is always page 0.
        subject_drama_line.setOnClickListener { view ->
            checkRadio(1)
            if(mSelectType!=1){
                mSelectType = 1
                piaxi_subject_viewpager.setCurrentItem(0)
            }
        }
        // Works sit at page 1 when a drama page precedes them, otherwise at page 0.
        subject_works_line.setOnClickListener { view ->
            checkRadio(2)
            if(mSelectType!=2){
                mSelectType = 2
                if(piaXiDramaItemFragment!=null){
                    piaxi_subject_viewpager.setCurrentItem(1)
                }else{
                    piaxi_subject_viewpager.setCurrentItem(0)
                }
                worksFragment?.clickReport()

            }
        }
        // Ranking is the last page, so its index is the number of earlier sections present. For
        // example, with works but no dramas it is page 1.
        subject_ranking_line.setOnClickListener { view ->
            checkRadio(3)
            if(mSelectType!=3){
                mSelectType = 3
                if(piaXiDramaItemFragment!=null){
                    if(worksFragment!=null){
                        piaxi_subject_viewpager.setCurrentItem(2)
                    }else{
                        piaxi_subject_viewpager.setCurrentItem(1)
                    }
                }else{
                    if(worksFragment!=null){
                        piaxi_subject_viewpager.setCurrentItem(1)
                    }else{
                        piaxi_subject_viewpager.setCurrentItem(0)
                    }
                }
            }
        }
        piaxi_subject_viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Same mapping as the tab clicks, reversed. With neither dramas nor works, only
            // ranking exists at page 0 and no branch runs; it is already styled as selected by
            // initData.
            override fun onPageSelected(position: Int) {
                if(piaXiDramaItemFragment!=null){//有短剧
                    if(worksFragment!=null){//有作品
                        when(position){
                            0->{
                                checkRadio(1)
                            }
                            1->{
                                checkRadio(2)
                            }
                            2->{
                                checkRadio(3)
                            }
                        }
                    }else{//无作品
                        when(position){
                            0->{
                                checkRadio(1)
                            }
                            1->{
                                checkRadio(3)
                            }
                        }
                    }
                }else{//无短剧
                    if(worksFragment!=null){
                        when(position){
                            0->{
                                checkRadio(2)
                            }
                            1->{
                                checkRadio(3)
                            }
                        }
                    }
                }

                mSelectType = if(subject_drama_radio.isChecked) 1 else if(subject_works_radio.isChecked) 2 else 3
            }

        })
        // Retry shows the loading overlay and runs the whole request and fragment setup again.
        piaxi_subject_list_no_net_iv.setOnClickListener {
            showLoadingUi()
            initData()
        }
    }

    fun initView(){
        // Must run before initData so the success callback can notify an attached adapter.
        myAdapter = MyAdapter(supportFragmentManager)
        piaxi_subject_viewpager.adapter = myAdapter
        Glide.with(this).asGif()
            .load(R.drawable.piaxi_drama_list_loading)
            .into(piaxi_subject_list_loading_gif)
    }

    /**
     * 状态栏使用深色图标，内容布局延伸到状态栏下
     */
    protected fun setStatusBarBlack() {
        val decorView = window.decorView
        // Assigning systemUiVisibility replaces every flag, so this call must come after
        // setStatusBar, whose flags it overwrites.
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        // Clears any padding on the content root so the layout reaches under the status bar.
        window.decorView.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.piaxi_subject_activity)
        // White is a resource id, so it is resolved first. Its luminance of 1.0 passes the 0.5
        // test and chooses dark icons.
        setStatusBar(R.color.white, true)
        setStatusBarBlack()
        initView()
        initData()
        initListener()
    }

    /**
     * 截取img标签中的图片地址
     */
    fun getMatchString(str: String?): String {
        // Non-greedy, so only the first img tag up to its first '>' is taken.
        val compile = Pattern.compile("<img.*?>")
        val matcher = compile.matcher(str)
        if(matcher.find()){
            val group = matcher.group()

            // Matches a double-quoted value starting with "htt", ending at a quote, '>' or
            // whitespace. If the tag has none, "" is returned.
            val urlMatcher = Pattern.compile("\"http?(.*?)(\"|>|\\s+)").matcher(group)
            if(!urlMatcher.find()) return ""
            val url = urlMatcher.group()
            // Drops the opening quote and the single terminator character. For example, a match of
            // the form "http...", including both quotes, becomes the text between them.
            return url.substring(1, url.length - 1)

        }
        // Text with no img tag gives an empty string.
        return ""
    }

    /**
     * 根据颜色设置状态栏图标深浅，并设置状态栏透明
     * @param color
     * @param isResource
     */
    protected fun setStatusBar(color: Int, isResource: Boolean){
        var finalColor = color
        if(isResource){
            // color is a resource id here, otherwise an ARGB value.
            finalColor = resources.getColor(color)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            val attributes = window.attributes
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light backgrounds (luminance at least 0.5) get dark status icons; darker ones clear
            // all flags.
            if (ColorUtils.calculateLuminance(finalColor) >= 0.5) {
                val window = window
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = option
            } else {
                val window = window
                val decorView = window.decorView
                decorView.systemUiVisibility = 0
            }
        }
        // On Lollipop and later, this replaces the flags set above with the layout-fullscreen and
        // stable flags.
        translucentStatusBar(this, false)
    }

    /**
     * 设置状态栏透明
     *
     * @param activity   需要设置的activity
     * @param hideStatusBarBackground 是否隐藏状态栏前景色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun translucentStatusBar(activity: Activity, hideStatusBarBackground: Boolean) {
        val window = activity.window
        //需要确保DrawsSystemBackgrounds被设置
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消设置TransLucent属性
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (hideStatusBarBackground) {
                window.statusBarColor = Color.TRANSPARENT
                val decorView = window.decorView
                decorView.systemUiVisibility = 0
            } else {
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                //设置状态栏颜色
                window.statusBarColor = Color.TRANSPARENT
            }
        }
        // Turns off fitsSystemWindows on the layout's root view and reapplies insets, so content
        // is drawn under the now transparent status bar.
        val mRootView = window.findViewById<View>(android.R.id.content) as ViewGroup
        val mChildView = mRootView.getChildAt(0)
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView,false)
            ViewCompat.requestApplyInsets(mChildView)
        }
    }

    /**
     * 解析新格式
     */
    fun getHtmlTitleToData(piaxiSubject: PiaxiSubjectBean, recyclerView: RecyclerView){
        // Builds a list of rows in which index 0 means the label is HTML text and index 1 means it
        // is an image address from getMatchString.
        val mSubjectStateList: MutableList<SubjectState> = ArrayList()
        /**
         * 拿到content<p><span color=red>aaaa</span><img src = "" /><p>
         */
        val content = piaxiSubject.content
        // Kotlin's split keeps empty pieces, so content ending in "</p>" gives a final empty
        // piece. The "</p>" appended below turns it into a text row of its own.
        val pArray = content.split("</p>")
        var listString: MutableList<String> = ArrayList<String>()

        if(pArray!= null&&pArray.size>0){
            var s: String
            for (i in pArray.indices) {
                s = pArray[i]
                listString.clear()
                s =  s.replace("\n", "") + "</p>"
                // Three cases: images mixed with span text are split into alternating rows; images
                // without spans give one row for the first image only; no image gives one text
                // row.
                if (s.contains("<img")) {
                    if (s.contains("<span")) {
                        // 收集所有img标签
                        val pRegular = "<img.*?>"
                        val p = Pattern.compile(pRegular)
                        val matcher = p.matcher(s)
                        while (matcher.find()) {
                            val str = matcher.group()
                            listString.add(str)
                        }
                        if (listString.isNotEmpty()) {
                            // Text between the images becomes its own label. Each piece is
                            // then closed or opened so it stays well-formed HTML.
                            val sList = s.split(p)

                            // n image tags split the paragraph into n+1 pieces, so image j fits
                            // between text pieces j and j+1.
                            for (j in sList.indices) {

                                //3.1判断有没有相同startTag没有闭合的标签
                                var pSSS = sList[j]
                                // For example, "<p><span>a" has one opening p and one opening span
                                // and no closes, so it becomes "<p><span>a</span></p>".
                                // "b</span></p>" has one closing span and one closing p, so it
                                // becomes "<p><span>b</span></p>".
                                val openTagCounnt:Int = SubstringCounter.INSTANCE.count(pSSS,"<p")
                                val endTagCounnt:Int = SubstringCounter.INSTANCE.count(pSSS,"</p")
                                val openSpanTagCounnt:Int = SubstringCounter.INSTANCE.count(pSSS,"<span")
                                val endSpanTagCounnt:Int = SubstringCounter.INSTANCE.count(pSSS,"</span")
                                // Unbalanced spans get as many tags as the difference. The p tag
                                // is added at most once below.
                                if(openSpanTagCounnt>endSpanTagCounnt){
                                    val counnt = openSpanTagCounnt-endSpanTagCounnt
                                    for (cln in 1..counnt){
                                        pSSS = pSSS + "</span>"
                                    }
                                }else if(openSpanTagCounnt < endSpanTagCounnt){
                                    val counnt = endSpanTagCounnt-openSpanTagCounnt
                                    for (cln in 1..counnt){
                                        pSSS = "<span>" + pSSS
                                    }
                                }
                                if(openTagCounnt!= -1&&openTagCounnt>endTagCounnt){
                                    pSSS = pSSS + "</p>"
                                }

                                if(endTagCounnt !=-1&&endTagCounnt>openTagCounnt){
                                    pSSS = "<p>" + pSSS
                                }


                                var subjectState = SubjectState()
                                subjectState.index = 0
                                subjectState.label = pSSS
                                mSubjectStateList.add(subjectState)
                                // No image follows the last piece.
                                if (j < sList.size - 1) {
                                    subjectState = SubjectState()
                                    subjectState.index = 1
                                    val matchString = getMatchString(listString[j])
                                    subjectState.label = matchString
                                    mSubjectStateList.add(subjectState)
                                }
                            }
                        }
                    }else{
                        //5.列表中只有图片
                        val subjectState = SubjectState()
                        // Only the first img tag in the paragraph is used.
                        val matchString = getMatchString(s)
                        subjectState.index = 1
                        subjectState.label = matchString
                        mSubjectStateList.add(subjectState)
                    }

                } else {
                    //6.没有img标签
                    val subjectState = SubjectState()
                    subjectState.index = 0
                    subjectState.label = s
                    mSubjectStateList.add(subjectState)
                }
            }

            // A new manager and adapter are set on every call, replacing any earlier list.
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter  = SubjectTitleAdapter(this,mSubjectStateList)

        }
    }

}
