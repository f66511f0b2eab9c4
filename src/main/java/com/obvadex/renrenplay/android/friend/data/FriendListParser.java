/*
 * Turns the friend-list message from the IM SDK into FriendListBean objects. It reads the "data"
 * array, and each element holds timFriend.timUserProfile, from which the avatar, nickname,
 * signature, numeric id, gender and custom PlayNo field are copied. The pinyin initial of the
 * nickname becomes the grouping letter and the mAlpha sort key that FriendCache orders by. Any
 * JSON error aborts the whole parse and returns null.
 */
package com.obvadex.renrenplay.android.friend.data;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.util.pinyin.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendListParser {

    /**
     * 解析获取到到jsonarraystr成为FriendListBean
     * @param str rael_data
     * @return
     */
    public static List<FriendListBean> parseFriendList(String str) {
        // A null or empty input, like a missing or empty data array below, returns null rather
        // than an empty list.
        if (TextUtils.isEmpty(str))
            return null;

        List<FriendListBean> beans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null || jsonArray.length() == 0)
                return null;

            beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as a string and parsed again; org.json turns an object
                // element into its JSON text, so both string and object elements work.
                String string = jsonArray.getString(i);
                JSONObject json = new JSONObject(string);
                JSONObject timFriend = json.optJSONObject("timFriend");
                // Entries without timFriend or timUserProfile are skipped rather than failing the
                // whole list.
                if (timFriend == null)
                    continue;
                JSONObject timUserProfile = timFriend.optJSONObject("timUserProfile");
                if (timUserProfile == null)
                    continue;

                FriendListBean bean = new FriendListBean();
                bean.avatar = timUserProfile.optString("faceUrl");
                String nickName = timUserProfile.optString("nickName");

                // With an empty nickname, nickName, alpha and mAlpha stay at the bean's defaults.
                if (!TextUtils.isEmpty(nickName)) {
                    bean.nickName = nickName;
                    bean.alpha = String.valueOf(PinyinUtils.getInitial(nickName));//用于分组的字母
                    try {
                        // mAlpha is the character code of the initial, e.g. "B" gives 66. '#' and
                        // an empty alpha (charAt throws) both become 9999, which puts them after
                        // every letter.
                        bean.mAlpha = bean.alpha.charAt(0);
                        if (bean.mAlpha == '#') {
                            // #号不参与sort
                            bean.mAlpha = 9999;
                        }
                    } catch (Exception e) {
                        bean.mAlpha = 9999;
                    }
                }
                bean.autoGraph = timUserProfile.optString("selfSignature");
                String id = timUserProfile.optString("identifier");
                try {
                    // An empty or non-numeric identifier gives id 0.
                    bean.id = Long.parseLong(id);
                } catch (Exception e) {
                    bean.id = 0L;
                }

                // optInt yields 0 when gender is absent.
                bean.sex = timUserProfile.optInt("gender");
                String customInfo = timUserProfile.optString("customInfo");
                if (!TextUtils.isEmpty(customInfo)) {
                    // customInfo must be a JSON object string; if it is malformed, the
                    // JSONException aborts the entire list, not just this entry.
                    JSONObject customInfoJson = new JSONObject(customInfo);
                    JSONArray playNo = customInfoJson.optJSONArray("PlayNo");
                    if (playNo != null && playNo.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < playNo.length(); j++) {
                            try {
                                // Each PlayNo element is an integer character code appended in
                                // order, e.g. [55,56,57] gives "789"; elements that are not
                                // Integer are skipped.
                                Integer v = (Integer) playNo.get(j);
                                builder.append((char) v.intValue());
                            } catch (Exception e) {
                            }
                        }
                        bean.play_number = builder.toString();
                    }
                }

                beans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return beans;
    }

}
