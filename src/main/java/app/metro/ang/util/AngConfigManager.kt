/*
 * Moves Shadowsocks servers from a JSON string in the package's default SharedPreferences into
 * MMKV, one entry per guid, and then deletes the old key.
 */
package app.metro.ang.util

import android.content.Context
import app.metro.ang.dto.EConfigType
import app.metro.ang.dto.ServerConfig
import org.json.JSONObject

object AngConfigManager {
    // Where v2rayNG kept its server list before MMKV: JSON {"index", "vmess": [{"guid", "configType", "address",
    // "port", "id" (the Shadowsocks password), "security" (its method), "remarks", ...}]} in the default SharedPreferences
    const val ANG_CONFIG = "ang_config"

    /**
     * Returns null when the key is absent, true once all entries are processed and the key is
     * removed, and false if parsing or any missing field throws. On false the key is kept, so a
     * later call tries again, but entries stored before the failure stay in MMKV.
     */
    fun migrateLegacyConfig(context: Context): Boolean? {
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val legacy = preferences.getString(ANG_CONFIG, null) ?: return null
        return try {
            val vmess = JSONObject(legacy).getJSONArray("vmess")
            for (i in 0 until vmess.length()) {
                val bean = vmess.getJSONObject(i)
                // Entries of any other configType are skipped, and they are lost when the key is
                // removed.
                if (bean.getInt("configType") != EConfigType.SHADOWSOCKS.value) continue
                val config = ServerConfig.create(EConfigType.SHADOWSOCKS)
                config.remarks = bean.getString("remarks")
                config.outboundBean.settings!!.servers!![0].apply {
                    address = bean.getString("address")
                    port = bean.getInt("port")
                    password = bean.getString("id")
                    method = bean.getString("security")
                }
                MmkvManager.encodeShadowSockServerConfig(bean.getString("guid"), config)
            }
            preferences.edit().remove(ANG_CONFIG).apply()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
