/*
 * Holds the subtitle font size and the word color as state flows, each wrapped in
 * HttpResult.Success. Both values are loaded once from shared preferences in the constructor. A
 * stored value outside its allowed list is replaced with the default, so both flows start with a
 * listed value.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.common.base.viewmodel.EmptyViewModel2;
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel;
import com.lorrarex.common.http.aes.ToStringConverter;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.HttpResult;
import com.lorrarex.home.media.player.utils.IoUtilKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubtitleSettingViewModel extends ZKBaseViewModel<EmptyViewModel2> {
    public final MutableStateFlow<HttpResult<String>> fontSizeState;
    public final MutableStateFlow<HttpResult<String>> wordColorState;

    public SubtitleSettingViewModel() {
        super();
        // Both flows start as null and receive their loaded values later in this constructor.
        this.fontSizeState = ToStringConverter.newStateFlow(null);
        this.wordColorState = ToStringConverter.newStateFlow(null);
        String string2 = SharedPrefsUtils.getString2("subtitleFontSize", "medium");
        // For example, a stored "huge" is not in the list, so it becomes null and then falls back
        // to "medium".
        if (!IoUtilKt.listOfArray(new String[]{"large", "medium", "small"}).contains(string2)) {
            string2 = null;
        }
        if (string2 == null) {
            string2 = "medium";
        }
        this.fontSizeState.setValue(new HttpResult.Success<>(string2));
        String string22 = SharedPrefsUtils.getString2("subtitleWordColor", "#F90303");
        // Colors get the same check: a stored value outside the list falls back to the default
        // color string.
        if (!IoUtilKt.listOfArray(new String[]{"#F39A1F", "#ECF24A", "#F90303", "#03C1FE", "#890FFB", "#04FA90"}).contains(string22)) {
            string22 = null;
        }
        this.wordColorState.setValue(new HttpResult.Success<>(string22 != null ? string22 : "#F90303"));
    }
}
