/*
 * Shows a PiaXiPlayDetailFragment in the container view, created from launch extras on first start
 * and replaced from every later Intent sent to this running instance. setStatusBar sets icon
 * contrast from a color's luminance and then calls translucentStatusBar. That call clears the
 * translucent flag, makes the bar transparent and keeps the content root from padding below it.
 * The light-icon flag survives because the second step ORs its flags rather than assigning them.
 */
package com.alnedex.library.piaxi.ui.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.alnedex.library.piaxi.R2
import com.alnedex.library.piaxi.ui.detail.PiaXiPlayDetailFragment

class PiaXiPlayDetailSameActivity: AppCompatActivity() {

    lateinit var fragment: PiaXiPlayDetailFragment


    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R2.layout.piaxi_play_detail_activity)
        setStatusBar(R2.color.white, true)
        // Only a fresh start builds the fragment; after recreation the fragment manager restores
        // the existing one.
        if (savedInstanceState == null) {
            // Absent extras become 0, -1 for reportType and an empty string for the two string
            // keys.
            var type = intent.getIntExtra("type", 0)
            var index = intent.getIntExtra("postion", 0)
            val from = intent.getIntExtra("from", 0)
            val viewPid = intent.getStringExtra("viewPid")?:""
            val searchStr = intent.getStringExtra("searchStr")?:""
            val reportType = intent.getIntExtra("reportType", -1)
            fragment = PiaXiPlayDetailFragment.newInstance(type,index,from,viewPid,searchStr,  reportType)
            supportFragmentManager.beginTransaction()
                    .replace(R2.id.container, fragment)
                    .commit()
        }
    }

    /**
     * Unlike onCreate, the replacement fragment gets only type, index, from and viewPid; the
     * remaining newInstance parameters keep its own defaults.
     */
    @SuppressLint("RestrictedApi")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            var type = it.getIntExtra("type", 0)
            var index = it.getIntExtra("postion", 0)
            val from = it.getIntExtra("from", 0)
            val viewPid = it.getStringExtra("viewPid")
            fragment = PiaXiPlayDetailFragment.newInstance(type,index,from,viewPid?:"")
            supportFragmentManager.beginTransaction()
                    .replace(R2.id.container,fragment)
                    .commit()
        }
    }


    /**
     * For example, a pure white color has luminance 1.0, which passes the 0.5 test on API 23 and
     * up and sets LIGHT_STATUS_BAR. A color below 0.5 sets VISIBLE, and both assignments wipe
     * prior flags.
     */
    protected fun setStatusBar(@ColorInt color:Int, isResource:Boolean){
        var color_res :Int? = null
        color_res = if (isResource) {
            resources.getColor(color)
        } else {
            color
        }
        // 5.0 以上，利用系统支持
        if (Build.VERSION.SDK_INT >= 21) {
            // Added here and removed again in translucentStatusBar on API 21 and up, so it never
            // stays set after this call.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (Build.VERSION.SDK_INT >= 19) {
            val attributes = window.attributes
        }

        if (Build.VERSION.SDK_INT >= 23) { // android 6.0以后


            // 状态栏是否是白色
            val state = ColorUtils.calculateLuminance(color_res)
            //状态栏改变颜色
            //如果是白色状态栏
            if (state >= 0.5) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                //如果是深色状态栏
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }

        }

        // 最后调整 FLAG_TRANSLUCENT_STATUS 变量
        translucentStatusBar(this, false)

    }
    /**
     * Must run after the icon flag is chosen, because the non-hiding branch builds on the current
     * systemUiVisibility.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun translucentStatusBar(activity: Activity, hideStatusBarBackground: Boolean) {

        val window = activity.window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


        // 5.0以上，颜色变为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 清除 FLAG_TRANSLUCENT_STATUS
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // The first branch assigns systemUiVisibility outright; the second keeps the flag
            // chosen in setStatusBar.
            if (hideStatusBarBackground) {

                // 状态栏透明
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            } else {
                // 内容延伸到状态栏下方
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                         View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // 修改状态栏颜色为透明色
                window.statusBarColor = Color.TRANSPARENT

            }
        }

        // The content frame's first child is the root inflated by setContentView; the null check
        // covers a frame with no children.
        val mContentView = window.findViewById<View>(android.R.id.content) as ViewGroup
        val mChildView = mContentView.getChildAt(0)

        if (mChildView != null) {

            // Turning off fitsSystemWindows and requesting fresh insets lets the root draw under
            // the transparent status bar instead of padding below it.
            ViewCompat.setFitsSystemWindows(mChildView, false)
            ViewCompat.requestApplyInsets(mChildView)
        }
    }

}
