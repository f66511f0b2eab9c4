/*
 * Hosts a PiaXiSamePlayListFragment for the drama id passed in the launch Intent, after setting up
 * the status bar in two passes. setStatusBar chooses icons by luminance and calls
 * translucentStatusBar, whose non-hiding branch assigns layout flags outright and so drops the
 * light-icon flag. setStatusBarBlack then runs and sets LIGHT_STATUS_BAR with LAYOUT_FULLSCREEN.
 * Calling it before setStatusBar would leave light icons on the white bar.
 */
package com.alnedex.library.piaxi.ui.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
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
import com.alnedex.library.piaxi.ui.sameplay.PiaXiSamePlayListFragment

class PiaXiSamePlayListActivity: AppCompatActivity() {
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R2.layout.piaxi_same_play_list_activity)
        setStatusBar(R2.color.white, true)
        setStatusBarBlack();
        // Only a first start adds the fragment; a missing drama_id yields 0, and recreation leaves
        // the restored fragment in place.
        if (savedInstanceState == null) {
            var dramaId = intent.getIntExtra("drama_id", 0)
            supportFragmentManager.beginTransaction()
                    .replace(R2.id.container, PiaXiSamePlayListFragment.newInstance(dramaId))
                    .commit()
        }
    }


    /**
     * 内容全屏显示，状态栏使用深色图标，并清除内容区域的内边距
     */
    protected fun setStatusBarBlack() {
        // Assigning rather than OR-ing drops LAYOUT_STABLE, which translucentStatusBar set
        // earlier.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        window.decorView.findViewById<View>(android.R.id.content).setPadding(0, 0, 0, 0)

    }

    /**
     * A color of luminance 0.5 or more, such as white at 1.0, sets LIGHT_STATUS_BAR on API 23 and
     * up, but in this class translucentStatusBar overwrites it right after.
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
            // Cleared again by translucentStatusBar on API 21 and up, so the flag is only
            // momentary.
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
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun translucentStatusBar(activity: Activity, hideStatusBarBackground: Boolean) {

        val window = activity.window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


        // 5.0以上，颜色变为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 清除 FLAG_TRANSLUCENT_STATUS
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Both branches here assign systemUiVisibility outright, so neither keeps the flag
            // chosen in setStatusBar.
            if (hideStatusBarBackground) {

                // 状态栏透明
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            } else {
                // 内容延伸到状态栏下方
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // 修改状态栏颜色为透明色
                window.statusBarColor = Color.TRANSPARENT

            }
        }

        // Clearing fitsSystemWindows on the content root and requesting insets lets the layout run
        // under the transparent bar.
        val mContentView = window.findViewById<View>(android.R.id.content) as ViewGroup
        val mChildView = mContentView.getChildAt(0)

        if (mChildView != null) {

            ViewCompat.setFitsSystemWindows(mChildView, false)
            ViewCompat.requestApplyInsets(mChildView)
        }
    }
}
