/*
 * Parses an "&"-separated list of key:value pairs into sex and goods. Unknown keys are skipped.
 */
package com.obvadex.renrenplay.android.login.bean;

/**
 * 介绍: 注册活动 (注册送装备) <br>
 */
public class Event3dInfo {
    public int sex;
    public String goods;

    public void analysis(String info) {
        String[] pairs = info.split("&");
        for (int x = 0; x < pairs.length; x++) {
            String s = pairs[x];
            // Only the first colon separates key from value, so "sex:1&goods:a:b" gives sex 1 and
            // goods "a:b".
            s = s.replaceFirst(":", "<分割>");
            String[] keyValue = s.split("<分割>");
            // A pair with no colon ends parsing, so later pairs are ignored.
            if (keyValue.length < 2) {
                break;
            }
            String head = keyValue[0];
            String body = keyValue[1];
            switch (head) {
                case "sex":
                    try {
                        // A non-numeric sex keeps its previous value, which is 0 on a fresh
                        // object.
                        sex = Integer.parseInt(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "goods":
                    goods = body;
                    break;
                default:
                    break;
            }

        }
    }
}
