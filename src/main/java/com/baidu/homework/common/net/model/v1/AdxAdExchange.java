package com.baidu.homework.common.net.model.v1;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash ad list that the ad server answers.
 */
public class AdxAdExchange {
    public List<ListItem> list = new ArrayList<>();

    /**
     * Reads {"list": [{"img": ..., ...}, ...]}; a missing field stays empty.
     */
    public static AdxAdExchange fromJson(JSONObject json) {
        AdxAdExchange exchange = new AdxAdExchange();
        JSONArray items = json.optJSONArray("list");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            ListItem ad = new ListItem();
            ad.img = item.optString("img");
            ad.adurl = item.optString("adurl");
            ad.rdposturl = item.optString("rdposturl");
            ad.creativedisplayurl = item.optString("creativedisplayurl");
            ad.thirdclickurl = item.optString("thirdclickurl");
            ad.handlescheme = item.optInt("handlescheme");
            exchange.list.add(ad);
        }
        return exchange;
    }

    public static class ListItem {
        /** Image URL. */
        public String img = "";
        /** Landing page opened on click. */
        public String adurl = "";
        /** Tracking URL sent when the ad frame shows. */
        public String rdposturl = "";
        /** Tracking URL sent when the image shows. */
        public String creativedisplayurl = "";
        /** Tracking URL sent on click. */
        public String thirdclickurl = "";
        /** Whether the landing page may jump to other apps. */
        public int handlescheme;
    }
}
