/*
 * Grid adapter that turns each HomeConfig into a cell with image, title, detail text and a red-dot
 * badge. The cell count is padded up to a multiple of four with blank, disabled cells. The detail
 * text is taken from config content first. For the "dongpayment" entry it may then be replaced by
 * a device-specific title. A non-empty extra user message from the shared WalletState replaces
 * either of those.
 */
package com.jd.lib.mywallet.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSON;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.presenter.WalletStateHolder;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.jd.lib.mywallet.state.ExtUserInfo;
import com.jd.lib.mywallet.state.WalletState;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;
import java.util.Map;

public final class WalletGridAdapter extends BaseAdapter {
  private Context context;
  public List<HomeConfig> configs;
  //额外的用户特殊信息
  public WalletState walletState;

  public WalletGridAdapter(Context context, List<HomeConfig> configs, WalletStateHolder stateHolder) {
    this.context = context;
    this.configs = configs;
    // walletState is read once here; with a null holder it stays null and no extra user messages
    // are shown.
    if (stateHolder != null) this.walletState = stateHolder.getWalletState();
  }

  @Override public final int getCount() {
    // Rounds up to a full row of four: 6 configs gives (6/4+1)*4 = 8 cells, 8 gives 8, and a null
    // list gives 0.
    return configs == null ? 0 : getConfigCount() % 4 == 0 ? getConfigCount() : ((getConfigCount() / 4) + 1) * 4;
  }

  public final int getConfigCount() {
    return configs == null ? 0 : configs.size();
  }

  @Override public final boolean isEnabled(int position) {
    // Padding cells beyond the real configs cannot be clicked.
    return position < getConfigCount();
  }

  @Override public final Object getItem(int position) {
    return configs == null ? null : configs.get(position);
  }

  @Override public final long getItemId(int position) {
    return position;
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Views are inflated once and their child lookups cached in a ViewHolder stored as the tag, so
    // recycled views skip findViewById.
    if (convertView == null) {
      convertView = ImageUtil.inflate(context, R.layout.app_my_wallet_grid_item, null);
      holder = new ViewHolder();
      holder.thumbnail = convertView.findViewById(R.id.item_thumbnail);
      holder.detail = convertView.findViewById(R.id.item_detail);
      holder.title = convertView.findViewById(R.id.item_title);
      holder.newIcon = convertView.findViewById(R.id.personal_item_new_icon);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder)convertView.getTag();
    }
    if (position < getConfigCount()) {
      HomeConfig config = configs.get(position);
      // Visibility is reset because a recycled view may previously have been a padding cell set to
      // INVISIBLE.
      holder.title.setVisibility(View.VISIBLE);
      holder.detail.setVisibility(View.VISIBLE);
      holder.thumbnail.setVisibility(View.VISIBLE);
      JDImageUtils.displayImage(config.lableImage, holder.thumbnail);
      holder.title.setText(config.lableName);
      holder.detail.setText(config.content);
      // For this entry, title holds a JSON map from an upper-cased, trimmed device brand to a
      // detail string. The lookup tries Build.BRAND first, then Build.MANUFACTURER. If neither key
      // matches, the content text stays.
      if ("dongpayment".equals(config.functionId)) {
        if (!TextUtils.isEmpty(config.title)) {
          try {
            Map<String, String> map = JDJSON.parseObject(config.title, Map.class);
            String brand = Build.BRAND.trim().toUpperCase();
            String title = map.get(brand);
            if (!TextUtils.isEmpty(title)) {
              holder.detail.setText(title);
            } else {
              String manufacturer = Build.MANUFACTURER.trim().toUpperCase();
              title = map.get(manufacturer);
              if (!TextUtils.isEmpty(title)) {
                holder.detail.setText(title);
              } else {
                Log.e("WalletAdapter", "current phone's manufacturer is " + manufacturer + " brand is " + brand);
              }
            }
          } catch (Exception e) {
            Log.e("WalletAdapter", "Error to achieve brand data from homeConfig.title");
          }
        } else {
          Log.d("WalletAdapter", "title is null !");
        }
      }
      //额外用户信息中的消息优先显示
      ExtUserInfo extUserInfo = null;
      if (walletState != null) {
        extUserInfo = walletState.getExtUserItemInfo(config.functionId);
      }
      // A non-empty extra message overrides whatever detail text was set above.
      if (extUserInfo != null && !TextUtils.isEmpty(extUserInfo.message)) {
        holder.detail.setText(extUserInfo.message);
      }
      //版本变化要显示红点
      long version = RedDotHelper.getRedDotVersion(configs.get(position).functionId);
      if (configs.get(position).isRedDotFlag() && configs.get(position).reddotversion > version) {
        holder.newIcon.setVisibility(View.VISIBLE);
      } else {
        holder.newIcon.setVisibility(View.GONE);
      }
    } else {
      // Padding cells keep their grid space but show nothing; INVISIBLE rather than GONE keeps the
      // row height.
      holder.title.setVisibility(View.INVISIBLE);
      holder.detail.setVisibility(View.INVISIBLE);
      holder.thumbnail.setVisibility(View.INVISIBLE);
      holder.newIcon.setVisibility(View.GONE);
    }
    return convertView;
  }

  /**
   * Caches the four child views of one grid cell.
   */
  public static final class ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView detail;
    public SimpleDraweeView newIcon;
  }
}
