/*
 * Stores and reads typed values in two private SharedPreferences files, chosen by a type argument:
 * 0 for the default file, any other value for the second. On logout it clears both the stored and
 * the in-memory login session. Values are dispatched by the runtime class of the value or default,
 * so callers must pass a boxed String, Integer, Boolean, Float or Long that matches what is stored
 * under the key.
 */
package com.dalsalor.maxnina.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;

/**
 * 描    述：SharedPreferences数据操作
 */
public class PreferenceUtil {

	public static void putValue(String key, Object defValue) {
		putValue(key, defValue, 0);
	}
	
	public static void putValue(String key, Object defValue, int type) {
		// A null value writes nothing; a value of any other class opens an editor but applies no
		// change. apply writes asynchronously.
		if (defValue != null) {
			SharedPreferences.Editor editor = getEditor(type);
			String type1 = defValue.getClass().getSimpleName();
			if ("String".equals(type1)) {
				editor.putString(key, (String) defValue);
			} else if ("Integer".equals(type1)) {
				editor.putInt(key, (Integer) defValue);
			} else if ("Boolean".equals(type1)) {
				editor.putBoolean(key, (Boolean) defValue);
			} else if ("Float".equals(type1)) {
				editor.putFloat(key, (Float) defValue);
			} else if ("Long".equals(type1)) {
				editor.putLong(key, (Long) defValue);
			}
			editor.apply();
		}
	}

	public static SharedPreferences.Editor getEditor(int type) {
		// 0 selects "MaxNina" and every other type selects "Max_f_m1", matching readValue.
		return AppUtil.getAppContext().getSharedPreferences(type == 0 ? "MaxNina" : "Max_f_m1", Context.MODE_PRIVATE).edit();
	}
	
	public static Object getValue(String key, Object defValue) {
		return readValue(key, defValue, 0);
	}
	
	public static Object getValue(String key, Object defValue, int type) {
		return readValue(key, defValue, type);
	}

	@NonNull
	private static Object readValue(String key, Object defValue, int type) {
		// A null default returns "" without reading, and an unsupported default type is returned
		// as is. If the stored value's type differs from the default's, SharedPreferences throws
		// ClassCastException.
		Object value = defValue == null ? "" : defValue;
		if(defValue != null) {
			SharedPreferences preferences = AppUtil.getAppContext().getSharedPreferences(type == 0 ? "MaxNina" : "Max_f_m1", Context.MODE_PRIVATE);
			String type1 = defValue.getClass().getSimpleName();
			if ("String".equals(type1)) {
				value = preferences.getString(key, (String) defValue);
			} else if ("Integer".equals(type1)) {
				value = preferences.getInt(key, (Integer) defValue);
			} else if ("Boolean".equals(type1)) {
				value = preferences.getBoolean(key, (Boolean) defValue);
			} else if ("Float".equals(type1)) {
				value = preferences.getFloat(key, (Float) defValue);
			} else if ("Long".equals(type1)) {
				value = preferences.getLong(key, (Long) defValue);
			}
		}
		return value;
	}
	
	public static void logout() {
		// Clears the in-memory session state first, marks the wish list for refresh, updates the
		// request headers with a null first argument, and stores GlobalStore.userId under
		// token_user.
		GlobalStore.userName = "";
		GlobalStore.greeting.set("");
		GlobalStore.cartCount.set(0);
		GlobalStore.loggedInFlag.set(false);
		WishGoodsFragment.sRefreshPending = true;
		HttpHeaders.updateCurrencyAndToken(null, GlobalStore.userId);
		putValue("token_user", GlobalStore.userId);

		// 如果是FB登录方式，退出FB登录状态
		if (TextUtils.equals("2", ((CharSequence) getValue("login_type", "1")))) {
			LoginManager.getInstance().logOut();
		}

		// Removes nine account keys from the default file in one batch.
		SharedPreferences.Editor editor = getEditor(0);
		editor.remove("user_name");
		editor.remove("password");
		editor.remove("ticket_email");
		editor.remove("user_id");
		editor.remove("first_name");
		editor.remove("last_name");
		editor.remove("birthday");
		editor.remove("gender");
		editor.remove("telephone");
		editor.apply();
	}
}
