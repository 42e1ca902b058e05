// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served here: picks one item of a list on one wheel.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Only one wheel is built, so options2 and options3 always come back as 0, while the library can
 * link up to three wheels.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        wheel.setWrapSelectorWheel(false);
    }

    /** Items are shown by toString(). */
    public void setPicker(List<T> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(Math.max(options.option1, 0), labels.length - 1));
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        wheel.setValue(Math.min(Math.max(option1, 0), wheel.getMaxValue()));
    }

    @Override
    protected void returnData(View confirm) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, confirm);
        }
    }
}
