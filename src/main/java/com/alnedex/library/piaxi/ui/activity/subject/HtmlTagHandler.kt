/*
 * Turns custom tags in Html.fromHtml input into color, background and size spans over the text
 * each tag wraps. On every tag callback, handleTag first copies the current element's attributes
 * into the shared styles map by reflection on the XML reader. An opening tag only records where
 * its text starts. A closing tag applies spans from styles over the range from that start to the
 * current end, then clears the map. Because a single start offset is kept, a nested opening tag
 * moves the start that the outer tag's closing will use.
 */
package com.alnedex.library.piaxi.ui.activity.subject

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Log

import org.xml.sax.XMLReader

class HtmlTagHandler(private var context: Context) : Html.TagHandler {

    /**
     * Output length when the latest opening tag was seen; a nested opening tag overwrites it.
     */
    private var styleStart: Int = 0
    private var styleEnd: Int = 0
    /**
     * Cleared after each closing tag is handled, so attributes of earlier tags are not applied
     * again when later tags close.
     */
    private val styles = HashMap<String, String>()

    /**
     * 因为HTML TagHandler文档没有属性的解析
     * 通过看源码可以知道 Html标签的解析类XMLReader 的标签字符最终存储在了Attributes里
     * 再从Attributes显示自定义的标签
     */
    private fun readAttributes(reader: XMLReader) {
        // Walks the reader's private fields theNewElement, theAtts, data and length, so any
        // exception here is logged and styles keeps whatever was parsed before it.
        try {
            //反射关键代码
            val elementField = reader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element: Any = elementField.get(reader)

            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val mAtts: Any = attsField.get(element)

            val dataField = mAtts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val data: Array<String> = dataField.get(mAtts) as Array<String>
            val lengthField = mAtts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val length: Int = lengthField.get(mAtts) as Int
            //保存有对应属性
            for (i in 0 until length) {
                // Each attribute takes five slots in data: the name is at offset 1 and the value
                // at offset 4.
                if (data[i * 5 + 1].contains("style")) {
                    //拆分style中以;分隔的各项样式
                    val attributes = data[i * 5 + 4].split(";")
                    for (attr in attributes) {
                        // "color: #ff0000;font-size: 16pt" gives color -> "#ff0000" and font-size
                        // -> "16pt"; an item without ": ", such as "color:red", splits to one
                        // piece and is skipped.
                        val t = attr.split(": ")
                        if(t.size>1)
                            styles[t[0].trim()] = t[1]
                    }
                } else {
                    styles[data[i * 5 + 1]] = data[i * 5 + 4]
                }
            }

            Log.i("HtmlTagHandler", "attributes:" + styles.toString())
        } catch (e: Exception) {

            Log.i("HtmlTagHandler", "e:" + e)
        }

    }

    fun dpToPx(dp:Float):Int{

        val resources: Resources = context.resources
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 at density 2.75 gives 44.5
        // and then 44.
        val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
        return px
    }

    /**
     * 处理尾部标签
     */
    fun applySpans(tag: String?, output: Editable, reader: XMLReader?) {

        // Spans cover from the latest opening tag's start up to the text written so far.
        styleEnd = output.length
        var colorStr = styles["color"]
        var fontPt = styles["font-size"]
        var colorSize = styles["size"]

        val bgColorStr = styles["background-color"]

        if (colorSize != null) {
            // Strips the unit, so "16pt" becomes "16".
            colorSize = colorSize.split("pt")[0]
        }
        if (fontPt != null) {
            fontPt = fontPt.split("pt")[0]
        }


        if (!TextUtils.isEmpty(colorStr) && !TextUtils.isEmpty(colorSize)) {
            try {
                // parseColor throws IllegalArgumentException on an unknown color string, so a bad
                // value only skips this span.
                output.setSpan(ForegroundColorSpan(Color.parseColor(colorStr!!)), styleStart, styleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                Log.i("HtmlTagHandler", "e:" + e)
            }
        }
        if (colorSize != null && !TextUtils.isEmpty(colorSize)) {
            val size = colorSize.toFloat().toInt()
            output.setSpan(AbsoluteSizeSpan(size), styleStart, styleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }




        if (fontPt != null && !TextUtils.isEmpty(fontPt) && fontPt.toFloatOrNull() != null){
            // The numeric part of font-size, such as 16 from "16pt", is scaled by display density
            // before use as an absolute size.
            val fontPxSize = dpToPx(fontPt.toFloat())
            output.setSpan(AbsoluteSizeSpan(fontPxSize), styleStart, styleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (!TextUtils.isEmpty(bgColorStr)) {
            try {
                output.setSpan(BackgroundColorSpan(Color.parseColor(bgColorStr!!)), styleStart, styleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                Log.i("HtmlTagHandler", "e:" + e)
            }
        }
        // Clearing here keeps this tag's attributes from being applied again when a later tag
        // closes.
        styles.clear()
    }

    /**
     * 处理开始标签
     */
    fun markStart(tag: String?, output: Editable, reader: XMLReader?) {
        styleStart = output.length
    }


    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        readAttributes(xmlReader)
        if (opening) {
            markStart(tag, output, xmlReader)

        } else {
            applySpans(tag, output, xmlReader)
        }

    }


}
