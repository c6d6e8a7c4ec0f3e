/*
 * Only Shadowsocks is defined. Its value 3 is what AngConfigManager compares against stored
 * configType numbers.
 */
package app.metro.ang.dto

enum class EConfigType(val value: Int) {
    SHADOWSOCKS(3)
}
