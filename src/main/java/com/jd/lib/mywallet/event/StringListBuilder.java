/*
 * Fluent builder that collects strings and turns them into a JSONArray; null and empty values are
 * dropped, duplicates kept.
 */
package com.jd.lib.mywallet.event;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public final class StringListBuilder {
  private ArrayList<String> values = new ArrayList<>();

  public final StringListBuilder addValue(String value) {
    if (!TextUtils.isEmpty(value)) {
      this.values.add(value);
    }
    return this;
  }

  public final StringListBuilder clear() {
    this.values.clear();
    return this;
  }

  public final JSONArray toJsonArray() {
    // Each call builds a fresh JSONArray from the current list.
    return new JSONArray(values);
  }
}
