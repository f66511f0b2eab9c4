/*
 * Loads every image in the assets folder emojis into a static map keyed by a bracketed name, and
 * builds 18dp image spans from it. The static bitmaps map and emojiNames list are filled only in
 * the private constructor, so getInstance must run once before getBitmap or createImageSpan can
 * find anything; until then both return null. splitIntoPages reads the same name list, in asset
 * listing order, to lay out picker pages.
 */
package d.n.emotion.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import app.im.base.core.context.ContextHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.tencentsdk.emotion.views.EmojiSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从assets加载并缓存表情图片
 */
public class EmojiCache {

    /**
     * Static cache that other classes read directly; keys have the form [f_000].
     */
    public static Map<String, Bitmap> bitmaps = new HashMap<>();
    public static List<String> emojiNames = new ArrayList<>();
    /**
     * Taken once when the class loads, so ContextHolder must already hold a context the first time
     * this class is touched.
     */
    private static Context context = ContextHolder.getContext();

    private static EmojiCache instance;

    private EmojiCache() {
        loadEmojis();
    }

    /**
     * 创建常规表情
     */
    public static ImageSpan createImageSpan(String text) {
        Bitmap bitmap = getBitmap(text);
        if (bitmap != null) {
            // 18dp is converted to pixels for the current screen and used as both width and
            // height, so each emoji is drawn square whatever the bitmap's own size.
            int size = DimensionUtils.instance().dip2px(ContextHolder.getContext(), 18.0F);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, size, size);
            return new EmojiSpan(drawable);
        } else {
            return null;
        }
    }


    public static Bitmap getBitmap(String emoji) {
        if (bitmaps.containsKey(emoji)) {
            return bitmaps.get(emoji);
        } else {
            return null;
        }
    }


    private void loadEmojis() {
        String[] result = null;
        try {
            result = context.getAssets().list("emojis");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < result.length; i++) {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open("emojis/" + result[i]);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                String name = "";
                // Strips the extension, so f_000.png becomes [f_000], the bracketed form the text
                // patterns match; a file name with no dot keeps the empty name.
                if (!TextUtils.isEmpty(result[i]) && result[i].contains(".")) {
                    // f_000.png =>[f_000]
                    name = "[" + result[i].split("\\.")[0] + "]";
                }
                bitmaps.put(name, bitmap);
                emojiNames.add(name);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Lazy singleton with a second null check inside the lock, so only one thread runs the asset
     * load.
     */
    public static EmojiCache getInstance() {
        if (instance == null) {
            synchronized (EmojiCache.class) {
                if (instance == null) {
                    instance = new EmojiCache();
                }
            }
        }
        return instance;
    }

    public synchronized List<List<String>> splitIntoPages(int pageSize) {
        List<List<String>> result = new ArrayList<>();//存放每页数据
        try {
            List<String> source = EmojiCache.emojiNames;
            if (!ListUtils.isEmpty(source)) {
                // Ceiling division: 25 names with pageSize 20 give 1 page and remainder 5, so 2
                // pages; pageSize 0 throws ArithmeticException, which the catch below turns into
                // an empty result.
                int pageCount = source.size() / pageSize;//根据每页数量和总数量计算一共多少页
                int remainder = source.size() % pageSize;//判断最后一页是否填满

                if (remainder > 0) {
                    pageCount += 1;//有余数，说明最后一页不满,那么pageCount加1
                }
                for (int changeIndex = 0; changeIndex < pageCount; changeIndex++) {
                    List<String> everyPageSubList;
                    if ((changeIndex + 1) * pageSize > source.size()) {//如果为最后一页且不满时
                        everyPageSubList = new ArrayList<String>(source.subList(changeIndex * pageSize, changeIndex * pageSize + remainder));
                    } else {//不为最后一页
                        everyPageSubList = new ArrayList<String>(source.subList(changeIndex * pageSize, (changeIndex + 1) * pageSize));
                    }
                    // Each page is a copy, so this extra trailing entry does not change
                    // emojiNames; a full page holds pageSize + 1 entries and a short last page
                    // remainder + 1.
                    everyPageSubList.add("111.");//每页末尾添加一个占位项
                    result.add(everyPageSubList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
