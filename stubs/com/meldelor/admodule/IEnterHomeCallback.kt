/*
 * Stand-in for the maker's ad module (com.meldelor.admodule), which is not rebuilt here: the
 * callback through which the home screen's policy links are opened.
 */
package com.meldelor.admodule

interface IEnterHomeCallback {
    fun onClickUserPolicy()
    fun onClickPrivacyPolicy()
}
