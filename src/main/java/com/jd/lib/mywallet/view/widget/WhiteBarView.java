/*
 * Panel with two modes. The unactivated mode shows HomeConfig texts and an activation button; the
 * active mode shows a title and content pair plus a can row and a back row filled from
 * ExtUserInfo. A caller sets the config first, because clicks and the can row both depend on it.
 * It then fills the rows through the setters and picks the mode with setWhiteBarState. Taps become
 * WhiteBarListener calls that carry the stored config or its baitiaoketi child.
 */
package com.jd.lib.mywallet.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.util.WalletFormatter;
import com.jd.lib.mywallet.state.ExtUserInfo;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.jdsdk.utils.FontsUtil;

import java.util.HashMap;

public class WhiteBarView extends RelativeLayout implements View.OnClickListener {
    private TextView unactiveTitleView;
    private TextView unactiveContentView;
    private TextView activationButton;
    private TextView activeTitleView;
    private TextView activeContentView;
    private View canLayout;
    private TextView canTitleView;
    private TextView canContentView;
    private View backLayout;
    private TextView backTitleView;
    private TextView backContentView;
    private View dividerView;
    private HomeConfig config;
    /**
     * 0 means hidden, 1 unactivated and 2 active; only setWhiteBarState changes it, and it
     * normalises any other input to 0.
     */
    private int state = 0;
    /**
     * Holds the last info passed to each setter under its key; a null info is stored as a null
     * entry.
     */
    private HashMap<String, ExtUserInfo> userInfoMap = new HashMap<>();
    private WhiteBarListener listener;
    private LinearLayout unactiveLinearLayout;
    private View unactiveTitleLayout;
    private View activeTitleLayout;

    public WhiteBarView(Context context) {
        super(context);
        initLayout();
    }

    public WhiteBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setBackgroundColor(Color.WHITE);
        ImageUtil.inflate(getContext(), R.layout.wallet_white_bar_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unactiveLinearLayout = findViewById(R.id.wallet_white_bar_layout_title_linear_layout_unactive);
        unactiveTitleLayout = findViewById(R.id.wallet_white_bar_layout_title_layout_unactive);
        unactiveTitleView = findViewById(R.id.wallet_white_bar_layout_title_unactive);
        unactiveContentView = findViewById(R.id.wallet_white_bar_layout_content_unactive);
        activationButton = findViewById(R.id.wallet_white_bar_layout_btn_activation);
        activeTitleLayout = findViewById(R.id.wallet_white_bar_layout_title_layout_active);
        activeTitleView = findViewById(R.id.wallet_white_bar_layout_title_active);
        activeContentView = findViewById(R.id.wallet_white_bar_layout_content);
        canLayout = findViewById(R.id.wallet_white_bar_layout_can_layout);
        canTitleView = findViewById(R.id.wallet_white_bar_layout_can_title);
        canContentView = findViewById(R.id.wallet_white_bar_layout_can_content);
        backLayout = findViewById(R.id.wallet_white_bar_layout_back_layout);
        backTitleView = findViewById(R.id.wallet_white_bar_layout_back_title);
        backContentView = findViewById(R.id.wallet_white_bar_layout_back_content);
        dividerView = findViewById(R.id.wallet_white_bar_layout_divider);
        // Only the three title views that receive formatValue values get this font.
        FontsUtil.changeTextFont(activeTitleView, 4099);
        FontsUtil.changeTextFont(backTitleView, 4099);
        FontsUtil.changeTextFont(canTitleView, 4099);


        activationButton.setOnClickListener(this);
        canLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // The whole panel is clickable as well; onClick treats a tap on it outside the child
        // targets like the activation button.
        setOnClickListener(this);
    }

    /**
     * The config is stored before binding so that the null-config fallback in bindConfig, the
     * can-row lookup and onClick can all use it. Passing null info restores the default button
     * label.
     */
    public final void setConfig(HomeConfig config) {
        this.config = config;
        bindConfig(config, null);
    }

    public final void setActiveInfo(ExtUserInfo userInfo) {
        // The entry is recorded even when userInfo is null, and both texts are then cleared.
        userInfoMap.put("wodebaitiao", userInfo);
        if (userInfo == null) {
            activeTitleView.setText("");
            activeContentView.setText("");
        } else {
            activeTitleView.setText(WalletFormatter.formatValue(userInfo.value));
            activeContentView.setText(WalletFormatter.formatText(userInfo.message));
        }
    }

    /**
     * A null homeConfig falls back to the stored config, and if both are null the unactivated
     * texts are cleared. A null userInfo restores the default activation label; otherwise the info
     * message becomes the button text.
     */
    public final void bindConfig(HomeConfig homeConfig, ExtUserInfo userInfo) {
        if (homeConfig == null) {
            homeConfig = config;
        }

        if (homeConfig == null) {
            unactiveTitleView.setText("");
            unactiveContentView.setText("");
        } else {
            unactiveTitleView.setText(WalletFormatter.formatText(homeConfig.content));
            unactiveContentView.setText(WalletFormatter.formatText(homeConfig.lableName));
        }
        if (userInfo == null) {
            activationButton.setText(getResources().getString(R.string.white_btn_activation));
        } else {
            activationButton.setText(WalletFormatter.formatText(userInfo.message));
        }
    }

    public final void setCanLayoutInfo(ExtUserInfo userInfo) {
        // The can row depends on the stored config having a baitiaoketi child, so calling this
        // before setConfig hides the row. Without the child, the info is not recorded and both the
        // row and the divider are hidden.
        HomeConfig homeConfig = WalletFormatter.findChildConfig(config, "baitiaoketi");
        if (homeConfig == null) {
            dividerView.setVisibility(View.GONE);
            canLayout.setVisibility(View.GONE);
        } else {
            userInfoMap.put("baitiaoketi", userInfo);
            if (userInfo == null) {
                canContentView.setText("");
                canTitleView.setText("");
                // The divider shows only while the can row has info to show.
                dividerView.setVisibility(View.GONE);
            } else {
                canContentView.setText(WalletFormatter.formatText(userInfo.message));
                canTitleView.setText(WalletFormatter.formatValue(userInfo.value));
                dividerView.setVisibility(View.VISIBLE);
            }
            canLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setBackLayoutInfo(ExtUserInfo userInfo) {
        // The back row is always visible in the active state, so null info leaves it in place with
        // empty texts.
        userInfoMap.put("qiridaihuan", userInfo);
        if (userInfo == null) {
            backContentView.setText("");
            backTitleView.setText("");
        } else {
            backContentView.setText(WalletFormatter.formatText(userInfo.message));
            backTitleView.setText(WalletFormatter.formatValue(userInfo.value));
        }
    }

    /**
     * State 1 shows the unactivated title and activation button and hides the can row, back row
     * and divider. State 2 shows the back row and active title but leaves the can row and divider
     * as setCanLayoutInfo set them. Any other value, for example 3, becomes 0 and hides the whole
     * panel.
     */
    public final void setWhiteBarState(int state) {
        if (1 == state) {
            this.state = 1;
            canLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            activationButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            activeTitleLayout.setVisibility(View.GONE);
            unactiveTitleLayout.setVisibility(View.VISIBLE);
            unactiveLinearLayout.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
        } else if (2 == state) {
            this.state = 2;
            backLayout.setVisibility(View.VISIBLE);
            activeTitleLayout.setVisibility(View.VISIBLE);
            unactiveTitleLayout.setVisibility(View.GONE);
            activationButton.setVisibility(View.GONE);
            unactiveLinearLayout.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        } else {
            this.state = 0;
            setVisibility(View.GONE);
        }
    }

    public final int getState() {
        return state;
    }

    @Override
    public void onClick(View view) {
        // No tap is forwarded before setConfig has stored a config.
        if (config == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.wallet_white_bar_layout_btn_activation) {
            if (listener != null) {
                listener.onBtnActivationClick(view, config);
            }
        } else if (id == R.id.wallet_white_bar_layout_can_layout) {
            // The can-row tap carries the child config rather than the stored one, and it is
            // dropped when that child is missing.
            HomeConfig homeConfig = WalletFormatter.findChildConfig(config, "baitiaoketi");
            if (listener != null && homeConfig != null) {
                listener.onCanLayoutClick(view, homeConfig);
            }
        } else if (id == R.id.wallet_white_bar_layout_back_layout) {
            if (listener != null) {
                // The back-row tap carries no config, so the listener has to find the URL itself.
                listener.onBackLayoutClick(view, null);
            }
        } else if (id == R.id.wallet_white_bar_layout_title_unactive) {

        } else if (id == R.id.wallet_white_bar_layout_title_active) {

        } else if (id == getId()) {
            // A tap on the panel outside its child targets arrives with this view's own id and is
            // reported as an activation tap.
            if (listener != null) {
                listener.onBtnActivationClick(view, config);
            }
        }
    }

    public final void setWhiteBarListener(WhiteBarListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the tapped view and the config for that tap. For onBackLayoutClick
     * that config is null.
     */
    public static interface WhiteBarListener {
        public abstract void onBackLayoutClick(View view, HomeConfig homeConfig);

        public abstract void onBtnActivationClick(View view, HomeConfig homeConfig);

        public abstract void onCanLayoutClick(View view, HomeConfig homeConfig);
    }
}
