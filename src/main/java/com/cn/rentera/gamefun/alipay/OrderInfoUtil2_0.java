/*
 * Builds Alipay auth parameters and serialises a parameter map into a query string.
 */
package com.cn.rentera.gamefun.alipay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters of an Alipay sign-in authorisation.
 */
public class OrderInfoUtil2_0 {

    /**
     * The signature type follows the flag: true gives "RSA2", false gives "RSA".
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("pid", pid);
        params.put("target_id", targetId);
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    /** key=value pairs in key order, values URL-encoded, joined by "&". */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // HashMap order is arbitrary, so the keys are sorted for a fixed output. For example,
        // {pid=2, app_id=1} gives "app_id=1&pid=2". Only values are URL-encoded; keys go in as
        // they are.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(key).append('=').append(URLEncoder.encode(map.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by the platform, so this wrap is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
