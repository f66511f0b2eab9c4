/*
 * Holds three default avatar strings, keyed by sex. The nested converter lets a greenDAO property
 * store the whole object as one JSON string column.
 */
package com.obvadex.renrenplay.android.login.bean;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;

/**
 * 介绍: 默认男女头像 <br>
 */

public class DefaultHead implements Serializable {

    public String nosex;
    public String female;
    public String male;

    /**
     * fastjson writes the public fields as JSON on save and parses that text back into a new
     * DefaultHead on load.
     */
    public static class DefaultHeadConverter implements PropertyConverter<DefaultHead, String> {
        @Override
        public String convertToDatabaseValue(DefaultHead defaultHead) {
            return JSON.toJSONString(defaultHead);
        }

        @Override
        public DefaultHead convertToEntityProperty(String defaultHead) {
            return JSON.parseObject(defaultHead, DefaultHead.class);
        }
    }
}
