/*
 * Pairs a config type and editable remarks with the outbound it describes.
 */
package app.metro.ang.dto

import app.metro.ang.dto.V2rayConfig.OutboundBean
import app.metro.ang.dto.V2rayConfig.OutboundBean.OutSettingsBean

data class ServerConfig(
    val configType: EConfigType,
    var remarks: String,
    val outboundBean: OutboundBean
) {
    companion object {
        /**
         * Builds a blank config whose protocol is the enum name in lower case, so SHADOWSOCKS
         * gives "shadowsocks". It has exactly one empty servers entry and default stream settings,
         * so callers can fill servers[0] directly.
         */
        fun create(configType: EConfigType) = ServerConfig(
            configType = configType,
            remarks = "",
            outboundBean = OutboundBean(
                protocol = configType.name.lowercase(),
                settings = OutSettingsBean(servers = listOf(OutSettingsBean.ServersBean())),
                streamSettings = OutboundBean.StreamSettingsBean()
            )
        )
    }
}
