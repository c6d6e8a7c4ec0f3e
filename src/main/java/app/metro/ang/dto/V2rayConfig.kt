/*
 * Models the outbound part of a V2Ray JSON configuration as nested data classes, with a default
 * tag of "proxy" and tcp as the default network.
 */
package app.metro.ang.dto

data class V2rayConfig(val outbounds: List<OutboundBean>) {

    data class OutboundBean(
        val tag: String = "proxy",
        val protocol: String,
        val settings: OutSettingsBean? = null,
        val streamSettings: StreamSettingsBean? = null
    ) {

        /**
         * Describes two server shapes: vnext lists address, port and user ids, while servers lists
         * address, port, password and method. ServerConfig.create fills only servers.
         */
        data class OutSettingsBean(
            val vnext: List<VnextBean>? = null,
            val servers: List<ServersBean>? = null
        ) {

            data class VnextBean(var address: String, var port: Int, val users: List<UsersBean>) {

                data class UsersBean(var id: String = "")
            }

            data class ServersBean(
                var address: String = "",
                var port: Int = 0,
                var password: String = "",
                var method: String = ""
            )
        }

        /**
         * Starts as tcp with no security and no TLS block; the populate methods below overwrite
         * these fields.
         */
        data class StreamSettingsBean(
            var network: String = "tcp",
            var security: String = "",
            var tlsSettings: TlsSettingsBean? = null
        ) {

            data class TlsSettingsBean(val allowInsecure: Boolean, val serverName: String)

            // Only tcp without a header, the one transport this app uses: it has no settings of its own and no sni
            @Suppress("UNUSED_PARAMETER")
            fun populateTransportSettings(
                transport: String, headerType: String?, host: String?, path: String?, seed: String?,
                quicSecurity: String?, key: String?, mode: String?, serviceName: String?
            ): String {
                network = transport
                return ""
            }

            /**
             * tlsSettings is built only when the security string is exactly "tls". Any other
             * value, such as "none", sets it to null and discards allowInsecure and sni.
             */
            fun populateTlsSettings(streamSecurity: String, allowInsecure: Boolean, sni: String) {
                security = streamSecurity
                tlsSettings = if (security == "tls") TlsSettingsBean(allowInsecure, sni) else null
            }
        }
    }
}
