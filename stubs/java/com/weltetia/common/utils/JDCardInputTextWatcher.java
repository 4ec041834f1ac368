package com.weltetia.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stand-in for the app's card number input watcher: as the number is typed, groups its digits in
 * fours with dashes ("1234-5678-9") and reports the digits alone.
 */
public class JDCardInputTextWatcher implements TextWatcher {

    public interface OnCardNumberInput {
        void onInput(String number);
    }

    private final EditText editText;
    private final OnCardNumberInput listener;
    private boolean grouping;

    public JDCardInputTextWatcher(EditText editText, OnCardNumberInput listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (grouping) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            grouped.append(i > 0 && i % 4 == 0 ? "-" : "").append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            grouping = true;
            s.replace(0, s.length(), grouped);
            grouping = false;
            editText.setSelection(s.length());
        }
        listener.onInput(digits);
    }
}
