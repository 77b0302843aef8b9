/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Gson helpers. */
package com.cn.ql.frame.tool.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonTool {

    public static final GsonTool INSTANCE = new GsonTool();
    private static final Gson gson = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** mode 0: parent&lt;child&gt;; mode 1: parent&lt;List&lt;child&gt;&gt;; a parent without type parameters is parsed as is. */
    public static <T> T getGson(String json, Class<T> parent, Class<?> child, int mode) {
        Type type = parent;
        if (parent.getTypeParameters().length == 1) {
            Type arg = mode == 1 ? TypeToken.getParameterized(List.class, child).getType() : child;
            type = TypeToken.getParameterized(parent, arg).getType();
        }
        return gson.fromJson(json, type);
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }
}
