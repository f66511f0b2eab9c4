/*
 * Shows a list of SubjectState entries, each rendered as either rich text or an image. An entry
 * with index 0 has its label stripped of p tags, aligned from any inline text-align style and
 * rendered through Html.fromHtml. Any other index treats the label as an image address, which
 * Glide downloads to a file and hands to a SubsamplingScaleImageView. Image rows take the screen
 * width measured once in init, with their height scaled from the size= values in the label. Each
 * holder keeps its pending Glide target so the next bind can cancel that request first.
 */
package com.alnedex.library.piaxi.adapter

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.ui.activity.subject.HtmlTagHandler
import com.alnedex.library.piaxi.ui.activity.subject.SubjectState

import java.io.File
import java.util.regex.Pattern

class SubjectTitleAdapter(private val mContext: Context, private val items: List<SubjectState>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Width in pixels, set once in init and used for every image row.
     */
    private val screenWidth: Int

    class SubjectTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var image: SubsamplingScaleImageView
        /**
         * The download in flight for this holder; null for text rows and after a rebind clears it.
         */
        var target: SimpleTarget<File>? = null

        init {
            title = itemView.findViewById(R.id.piaxi_subject_title_text)
            image = itemView.findViewById(R.id.piaxi_subject_title_img)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleHolder = holder as SubjectTitleViewHolder
        val item = items[position]
        // Cancelling the old target keeps a download started for an earlier item from landing in
        // this recycled view.
        titleHolder.target?.let { Glide.with(mContext).clear(it) }
        titleHolder.target = null

        if (item.index == 0) {
            titleHolder.image.visibility = View.GONE
            titleHolder.title.visibility = View.VISIBLE
            // An empty label hides the text view, so the row shows nothing.
            if (TextUtils.isEmpty(item.label)) {
                titleHolder.title.visibility = View.GONE
            } else {
                if (item.label.contains("text-align: ")) {
                    // For a label holding style="text-align: center;" the first split leaves text
                    // starting with center; and the second split keeps center, giving
                    // Gravity.CENTER.
                    val strAlign = item.label.split("text-align: ")[1].split(";")[0]

                    // Other values leave the gravity as it was.
                    when (strAlign) {
                        "center" -> titleHolder.title.gravity = Gravity.CENTER
                        "right" -> titleHolder.title.gravity = Gravity.RIGHT
                        "left" -> titleHolder.title.gravity = Gravity.LEFT
                        else -> {
                        }
                    }
                }
                // to clean the p html
                var result = item.label
                // Removes each opening p tag with its attributes, up to the first >, and each
                // closing tag; for example a p element wrapping Hi reduces to Hi.
                val pattern = Pattern.compile("(<p.*?>)|(</p>)")
                val matcher = pattern.matcher(item.label)
                while (matcher.find()) {
                    result = matcher.replaceAll("")
                }
                // No image getter is passed, so img tags get no drawable; HtmlTagHandler receives
                // the tags that Html does not handle itself.
                titleHolder.title.text = Html.fromHtml(result, null, HtmlTagHandler(mContext))
            }
        } else {
            titleHolder.image.visibility = View.VISIBLE
            titleHolder.title.visibility = View.GONE

            var imageWidth = 100
            var imageHeight = 100

            // The size follows "size=". For example, "...size=750*400&..." gives "750*400".
            // A label without it, or a value that is not a number or has no "*", keeps the
            // 100x100 default.
            try {
                // Height is parsed before width, so if only the width fails the parsed height is
                // kept with the default width of 100.
                val strSize = item.label.split("size=")[1].split("&")[0]
                imageHeight = Integer.parseInt(strSize.split("*")[1])
                imageWidth = Integer.parseInt(strSize.split("*")[0])
            } catch (e: Exception) {
                // keep the default size
            }

            // Integer math multiplies before dividing: size 750*400 on a 1080-pixel screen gives
            // 400*1080/750 = 576.
            val finalHeight = imageHeight * screenWidth / imageWidth

            // asFile yields a local file, which the scale view decodes from disk, and
            // skipMemoryCache keeps it out of Glide's memory cache. The returned target is stored
            // so the next bind can clear it.
            titleHolder.target = Glide.with(mContext).asFile()
                    .load(item.label)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(object : SimpleTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            Log.i("httpu", "加载成功")
                            // The view starts at scale 1 with orientation 0, centred on point
                            // (0,0) of the image.
                            titleHolder.image.setImage(ImageSource.uri(Uri.fromFile(resource)), ImageViewState(1f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0))
                            applySize()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Log.i("httpu", "加载失败：$finalHeight,width:$screenWidth")
                            // The computed size is applied on both paths.
                            applySize()
                        }

                        // The cast requires the image's parent to be a LinearLayout.
                        private fun applySize() {
                            val lp = titleHolder.image.layoutParams as LinearLayout.LayoutParams
                            lp.height = finalHeight
                            lp.width = screenWidth
                            titleHolder.image.layoutParams = lp
                        }
                    })
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return SubjectTitleViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.piaxi_subject_title_item_view, viewGroup, false))
    }

    init {
        // If the window manager or display is unavailable, widthPixels keeps the DisplayMetrics
        // default of 0, and every image row then gets a width and height of 0.
        val outMetrics = DisplayMetrics()
        (mContext as Activity?)?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
    }
}
