/*
 * Keeps server configs as Gson JSON in one MMKV instance keyed by guid, and the selected guid in
 * another. Both are opened lazily in multi-process mode so that separate processes share the data.
 */
package app.metro.ang.util

import app.metro.ang.dto.ServerConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvManager {
    const val ID_MAIN = "MAIN"
    const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    const val KEY_SELECTED_SERVER = "SELECTED_SERVER"

    private val mainStorage by lazy { MMKV.mmkvWithID(ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    private val serverStorage by lazy { MMKV.mmkvWithID(ID_SERVER_CONFIG, MMKV.MULTI_PROCESS_MODE) }

    /**
     * Each save also marks this guid as selected, so after a migration loop the last server saved
     * becomes the selection.
     */
    fun encodeShadowSockServerConfig(guid: String, config: ServerConfig) {
        serverStorage.encode(guid, Gson().toJson(config))
        mainStorage.encode(KEY_SELECTED_SERVER, guid)
    }

    /**
     * An unknown guid yields null, because Gson maps a null string to null.
     */
    fun decodeServerConfig(guid: String): ServerConfig? =
        Gson().fromJson(serverStorage.decodeString(guid), ServerConfig::class.java)

    fun decodeServerList(): List<String> = serverStorage.allKeys().orEmpty().toList()

    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)
}
