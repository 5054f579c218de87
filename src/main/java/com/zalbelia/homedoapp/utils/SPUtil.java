/*
 * Saves objects in the private "skin" SharedPreferences file by Java-serializing them to bytes and
 * storing those bytes as a Base64 string. getObject reverses this and casts the result to the type
 * the caller expects. clearObject removes a key, and skinConfigurationInfo reads the object stored
 * under the key "skin". Every method opens the same preferences file, so all callers share one set
 * of keys.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zalbelia.homedoapp.bean.HostNameResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * SharedPreferences的工具类
 *
 */
public class SPUtil {

    public static void setObject(Context ctx, String key, Object object) {
        SharedPreferences sp = ctx.getSharedPreferences("skin", Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // An object that is not Serializable throws NotSerializableException, which is an
            // IOException, so it is caught below and nothing is written.
            oos.writeObject(object);
            String bas64Str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, bas64Str);
            // commit writes synchronously and blocks the calling thread until the change is saved.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T getObject(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("skin", Context.MODE_PRIVATE);
        if (sp.contains(key)) {
            String bas64Str = sp.getString(key, null);
            byte[] buffer = Base64.decode(bas64Str, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // The cast is unchecked, so a stored object of a different type only fails with a
                // ClassCastException where the caller assigns the result.
                return (T) ois.readObject();
            } catch (StreamCorruptedException e) {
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
        // Null is returned both when the key is missing and when reading or deserializing fails.
        return null;
    }

    public static void clearObject(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("skin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (sp.contains(key)) {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * 查询皮肤配置信息
     * @param ctx 上下文
     * @return
     */
    public static HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo(Context ctx){
        // The type parameter is inferred from the return type, so the object stored under "skin"
        // must be a SkinConfigurationInfo.
        return getObject(ctx, "skin");
    }
}
