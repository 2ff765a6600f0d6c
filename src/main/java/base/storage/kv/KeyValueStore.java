package base.storage.kv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value store, kept in one SharedPreferences file. The app hands it its Context once,
 * at start, through init.
 */
public class KeyValueStore
{
	private static final KeyValueStore INSTANCE = new KeyValueStore();

	private SharedPreferences preferences;

	public static void init(Context context)
	{
		INSTANCE.preferences = context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
	}

	public static KeyValueStore getInstance()
	{
		return INSTANCE;
	}

	// A copy, since a set handed out by SharedPreferences must not be changed in place
	public HashSet<String> getStringSet(String key, HashSet<String> defValue)
	{
		Set<String> set = preferences.getStringSet(key, null);
		return set == null ? defValue : new HashSet<>(set);
	}

	public void putStringSet(String key, Set<String> set)
	{
		preferences.edit().putStringSet(key, set).apply();
	}
}
