package im.clicks

import base.storage.kv.KeyValueStore

object ClickRecorder {

    // Adds the id to the persisted "clickedList" set if it is not there yet
    fun markClicked(uid: Int) {
        val key = "$uid"
        var clickedList: HashSet<String>? = KeyValueStore.getInstance().getStringSet("clickedList", null)
        if (clickedList == null) {
            clickedList = HashSet()
        }
        if (!clickedList.contains(key)) {
            clickedList.add(key)
            KeyValueStore.getInstance().putStringSet("clickedList", clickedList)
        }
    }

}
