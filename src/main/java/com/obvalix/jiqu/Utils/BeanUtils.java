/*
 * Field-by-field converters between the three channel bean variants nested in
 * ChannelSelectBean.ResultBean, plus a Gson helper that serialises a string array. Each converter
 * builds a fresh target bean and copies the same thirteen properties from the source. Any property
 * that is not copied keeps the target's default. A property added to the channel beans has to be
 * copied in all three converters to survive conversion.
 */
package com.obvalix.jiqu.Utils;

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.ChannelSelectBean;

public class BeanUtils {
    /**
     * Converts a chosen channel into a left channel. A null bean throws NullPointerException at
     * the first getter.
     */
    public static ChannelSelectBean.ResultBean.LeftChannelsBean select2all(ChannelSelectBean.ResultBean.ChoosedChannelsBean bean) {
        ChannelSelectBean.ResultBean.LeftChannelsBean bean1 = new ChannelSelectBean.ResultBean.LeftChannelsBean();
        bean1.setChannelId(bean.getChannelId());
        bean1.setChannelKey(bean.getChannelKey());
        bean1.setChannelName(bean.getChannelName());
        bean1.setChannelUrl(bean.getChannelUrl());
        bean1.setGmtCreate(bean.getGmtCreate());
        bean1.setGmtModified(bean.getGmtModified());
        bean1.setGroupBy(bean.getGroupBy());
        bean1.setHaving(bean.getHaving());
        bean1.setIsDefault(bean.getIsDefault());
        bean1.setIsDelete(bean.getIsDelete());
        bean1.setIsStatic(bean.getIsStatic());
        bean1.setOrderBy(bean.getOrderBy());
        bean1.setSort(bean.getSort());
        return bean1;

    }

    /**
     * Converts a static channel into a chosen channel, copying the same thirteen properties as the
     * other converters.
     */
    public static ChannelSelectBean.ResultBean.ChoosedChannelsBean static2Choosed(ChannelSelectBean.ResultBean.StaticChannelsBean bean) {
        ChannelSelectBean.ResultBean.ChoosedChannelsBean bean1 = new ChannelSelectBean.ResultBean.ChoosedChannelsBean();
        bean1.setChannelId(bean.getChannelId());
        bean1.setChannelKey(bean.getChannelKey());
        bean1.setChannelName(bean.getChannelName());
        bean1.setChannelUrl(bean.getChannelUrl());
        bean1.setGmtCreate(bean.getGmtCreate());
        bean1.setGmtModified(bean.getGmtModified());
        bean1.setGroupBy(bean.getGroupBy());
        bean1.setHaving(bean.getHaving());
        bean1.setIsDefault(bean.getIsDefault());
        bean1.setIsDelete(bean.getIsDelete());
        bean1.setIsStatic(bean.getIsStatic());
        bean1.setOrderBy(bean.getOrderBy());
        bean1.setSort(bean.getSort());
        return bean1;
    }

    /**
     * Inverse of select2all: converting a left channel back gives a chosen bean with the same
     * thirteen values.
     */
    public static ChannelSelectBean.ResultBean.ChoosedChannelsBean all2Select(ChannelSelectBean.ResultBean.LeftChannelsBean bean) {
        ChannelSelectBean.ResultBean.ChoosedChannelsBean bean1 = new ChannelSelectBean.ResultBean.ChoosedChannelsBean();
        bean1.setChannelId(bean.getChannelId());
        bean1.setChannelKey(bean.getChannelKey());
        bean1.setChannelName(bean.getChannelName());
        bean1.setChannelUrl(bean.getChannelUrl());
        bean1.setGmtCreate(bean.getGmtCreate());
        bean1.setGmtModified(bean.getGmtModified());
        bean1.setGroupBy(bean.getGroupBy());
        bean1.setHaving(bean.getHaving());
        bean1.setIsDefault(bean.getIsDefault());
        bean1.setIsDelete(bean.getIsDelete());
        bean1.setIsStatic(bean.getIsStatic());
        bean1.setOrderBy(bean.getOrderBy());
        bean1.setSort(bean.getSort());
        return bean1;
    }

    /**
     * Gson writes the array as a JSON array; for example, {"a", "b"} becomes ["a","b"]. A null
     * array produces the text "null". The result is also printed to standard output.
     */
    public static String arr2Json(String[] str) {
        // Starts as null so that a Gson failure makes the method return null instead of throwing.
        String result = null;
        try {
            result = new Gson().toJson(str);
            System.out.println(result);
        } catch (Exception e) {
            // Only a fixed message is printed here; the exception itself is discarded.
            System.out.println("数组转json失败");
        }
        return result;
    }
}
