/*
 * Pager adapter over a fixed list of pre-built views. Each page adds the view at its position to
 * the container and removes it on destroy. The view itself is returned as the page key, so
 * isViewFromObject compares by identity.
 */
package com.jd.lib.mywallet.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class WalletPagerAdapter extends PagerAdapter {
  private List<View> views = null;

  public WalletPagerAdapter(List<View> views) {
    this.views = views;
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    container.addView(views.get(position));
    return views.get(position);
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(views.get(position));
  }

  @Override public final int getCount() {
    return views.size();
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
