/*
 * Wraps Android SharedPreferences to save and read strings, primitives and Java-serialized
 * objects. Values go either to the file named by NAME or to a file the caller names. Overloads
 * without a file name pass NAME to the named overload, and getters without a default pass an empty
 * string, false or 0. Writes go through Editor.commit, which runs synchronously, and the save
 * overloads return its success flag. setObject serializes an object, Base64-encodes it and stores
 * it as a string, and getObject reverses those steps.
 */
package com.britevel.cre.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharePreferencesUtils {

    // 默认的文件名
    private static String NAME = "cre_sp";

    /**
     * getInstance creates this lazily on first use. The class holds no per-instance state, so any
     * instance behaves the same.
     */
    private static SharePreferencesUtils STU;

    public static SharePreferencesUtils getInstance() {
        if (STU == null) {
            STU = new SharePreferencesUtils();
        }
        return STU;
    }


    /**
     * 保存
     *
     * @param context 上下文
     * @param name    文件名
     * @param values  写入值
     */
    public boolean save(Context context, String name, String key, String values) {
        // MODE_PRIVATE keeps the file to this app, and getSharedPreferences creates the file the
        // first time it is used.
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, values);
        // commit writes to disk before returning and reports false if the write failed. Called on
        // the main thread, it blocks that thread until the write is done.
        return ed.commit();
    }

    public boolean save(Context context, String key, String values) {
        return save(context, NAME, key, values);
    }

    /**
     * The other save overloads repeat the String version for each type. Storing a key under a new
     * type replaces the old value, and a getter for a different type than the one stored throws
     * ClassCastException.
     */
    public boolean save(Context context, String name, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean(key, value);
        return ed.commit();
    }

    public boolean save(Context context, String key, boolean value) {
        return save(context, NAME, key, value);
    }

    public boolean save(Context context, String name, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(key, value);
        return ed.commit();
    }

    public boolean save(Context context, String key, int value) {
        return save(context, NAME, key, value);
    }

    public boolean save(Context context, String name, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putLong(key, value);
        return ed.commit();
    }

    public boolean save(Context context, String key, long value) {
        return save(context, NAME, key, value);
    }

    public boolean save(Context context, String name, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putFloat(key, value);
        return ed.commit();
    }

    public boolean save(Context context, String key, float value) {
        return save(context, NAME, key, value);
    }

    /**
     * 取字符串值
     */
    public String getStringValue(Context context, String name, String key) {
        // A missing key yields an empty string, not null.
        return getStringValue(context, name, key, "");
    }

    public String getStringValue(Context context, String name, String key,
                                 String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public String getStringValue(Context context, String key) {
        return getStringValue(context, NAME, key, "");
    }

    /**
     * 取boolean值
     */
    public boolean getBooleanValue(Context context, String name, String key) {
        return getBooleanValue(context, name, key, false);
    }

    public boolean getBooleanValue(Context context, String key) {
        return getBooleanValue(context, NAME, key, false);
    }

    public boolean getBooleanValue(Context context, String name, String key,
                                   boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBooleanValue(Context context, String key, boolean defValue) {
        return getBooleanValue(context, NAME, key, defValue);
    }


    /**
     * 取int 值
     */
    public int getIntValue(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0; contairn can tell the two apart.
        return getIntValue(context, NAME, key, 0);
    }

    public int getIntValue(Context context, String key, int defValue) {
        return getIntValue(context, NAME, key, defValue);
    }

    public int getIntValue(Context context, String name, String key) {
        return getIntValue(context, name, key, 0);
    }

    public int getIntValue(Context context, String name, String key,
                           int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * 取long 值
     */
    public long getLongValue(Context context, String key) {
        return getLongValue(context, NAME, key, 0);
    }

    public long getLongValue(Context context, String key, long defValue) {
        return getLongValue(context, NAME, key, defValue);
    }

    public long getLongValue(Context context, String name, String key) {
        return getLongValue(context, name, key, 0);
    }

    public long getLongValue(Context context, String name, String key,
                             long defValue) {
        SharedPreferences preferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

    /**
     * 取float值
     */
    public float getFloatValue(Context context, String key) {
        return getFloatValue(context, NAME, key, 0);
    }

    /**
     * defValue is converted to float when passed on, so a large long loses precision; for example,
     * 16777217 becomes 16777216.0.
     */
    public float getFloatValue(Context context, String key, long defValue) {
        return getFloatValue(context, NAME, key, defValue);
    }

    public float getFloatValue(Context context, String name, String key) {
        return getFloatValue(context, name, key, 0);
    }

    public float getFloatValue(Context context, String name, String key,
                               float defValue) {
        SharedPreferences preferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }

    /**
     * 判断SharedPreference中是否包含key
     */
    public boolean contairn(Context context, String key) {
        return contairn(context, NAME, key);
    }

    /**
     * 判断SharedPreference中是否包含key
     */
    public boolean contairn(Context context, String name, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        // contains reports whether the key is present, whatever type of value it holds.
        return sharedPreferences.contains(key);
    }

    /**
     * Empties only the default file; files with other names are left untouched.
     */
    public void cleanUp(Context ctx) {
        cleanUp(ctx, NAME);
    }

    /**
     * 清空指定文件里的数据
     *
     * @param ctx 上下文
     */
    public void cleanUp(Context ctx, String name) {
        SharedPreferences crcSp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        // clear removes every key in the named file, and the commit's result is discarded.
        crcSp.edit().clear().commit();
    }

    /**
     * 将Object转换为object保存
     *
     * @param context      上下文对象
     * @param cacheKey     要存入的key
     * @param cacheObject  要存入对象
     * @description 注意：存入的对象，要实现序列化，so：必加implements Serializable
     */
    public void setObject(Context context, String cacheKey, Object cacheObject) {
        ObjectOutputStream out = null;
        // Serialized bytes collect in memory so they can be Base64-encoded into one string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            out = new ObjectOutputStream(baos);
            // If the object, or anything it references, isn't Serializable, this throws
            // NotSerializableException, an IOException. The catch below then logs it, and nothing
            // is stored.
            out.writeObject(cacheObject);
            // Base64.DEFAULT adds line breaks to long output, and getObject decodes with the same
            // flag, which accepts them.
            String objectVal = new String(Base64.encode(
                    baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences cache = context.getSharedPreferences(NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = cache.edit();
            editor.putString(cacheKey, objectVal);
            // setObject returns nothing, so a failed commit or a failed serialization shows only
            // in the log.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 从SP里获取一个对象
     *
     * @param context  上下文对象
     * @param cacheKey 要获取的key
     * @return object 对象
     */
    public <T> T getObject(Context context, String cacheKey, Class<T> clazz) {
        SharedPreferences cache = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        // Reading happens only when the key exists; otherwise the method goes straight to the null
        // return.
        if (cache.contains(cacheKey)) {
            // If the key holds a value that isn't a string, getString throws ClassCastException,
            // which nothing here catches.
            String objectVal = cache.getString(cacheKey, null);
            // A string that isn't valid Base64 makes decode throw IllegalArgumentException, which
            // is not caught here.
            byte[] buffer = Base64.decode(objectVal,
                    Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // clazz serves only to infer T and never checks the object. A stored object of
                // another type therefore fails with ClassCastException at the caller's assignment,
                // not here.
                T t = (T) ois.readObject();
                return t;
            } catch (StreamCorruptedException e) {
                // Corrupt bytes, a changed class (InvalidClassException) and a class that can't be
                // found are all only logged, and each falls through to return null.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // null comes back both for a missing key and for any failed decode.
        return null;
    }

}
