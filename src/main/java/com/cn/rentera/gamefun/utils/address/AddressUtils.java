/*
 * Parses res/raw/address.json with Gson into a static list of provinces on the first call and
 * keeps it for later calls. The method is synchronized, so concurrent first calls read the file
 * only once. If reading fails the list stays null, getAddressData returns null, and the next call
 * tries again.
 */
package com.cn.rentera.gamefun.utils.address;

import android.content.Context;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.address.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The province → city → county data that ships with the app (res/raw/address.json), read once.
 */
public class AddressUtils {
    private static ArrayList<Province> provinces;

    public static synchronized void initAddress(Context context) {
        if (provinces != null) {
            return;
        }
        // UTF-8 is given explicitly so that Chinese names decode the same on every device, and
        // try-with-resources closes the stream.
        try (InputStreamReader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.address), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Null when the data can't be read. */
    public static ArrayList<Province> getAddressData(Context context) {
        initAddress(context);
        return provinces;
    }
}
