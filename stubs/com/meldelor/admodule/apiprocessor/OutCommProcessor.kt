/*
 * Stand-in for the maker's ad module (com.meldelor.admodule): the device/session id it shows on
 * the splash screen. Empty here, so the splash shows none.
 */
package com.meldelor.admodule.apiprocessor

object OutCommProcessor {
    @JvmField
    var ssid: String = ""
}
