/*
 * Holds the latest home config and wallet info answers, each replaced whole by its setter, and
 * answers lookups by function id; both lookups give null until their answer has been set.
 */
package com.jd.lib.mywallet.state;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeConfigResponse;

import java.util.List;

/**
 * What the wallet has loaded: the home config and the entries' info.
 */
public class WalletState {

    private HomeConfigResponse configResponse;
    private ExtUserInfoResponse extUserInfoResponse;

    public void setConfigResponse(HomeConfigResponse configResponse) {
        this.configResponse = configResponse;
    }

    public void setExtUserInfoResponse(ExtUserInfoResponse extUserInfoResponse) {
        this.extUserInfoResponse = extUserInfoResponse;
    }

    public ExtUserInfoResponse getExtUserInfoResponse() {
        return extUserInfoResponse;
    }

    public ExtUserInfo getExtUserItemInfo(String functionId) {
        return extUserInfoResponse == null ? null : extUserInfoResponse.infos.get(functionId);
    }

    /** The floor or entry of that id, at any depth of the home config. */
    public HomeConfig getConfigItem(String functionId) {
        return configResponse == null ? null : find(configResponse.jdHomeConfig, functionId);
    }

    /**
     * Depth-first in list order: each entry is tested before its chindItem subtree, then its
     * showItem subtree, so the first match wins. With entry A holding chindItem [B] and showItem
     * [C], C's id fails on A, finds nothing under B, then returns C. Null entries and lists are
     * skipped; functionId must not be null, as it receives the equals call.
     */
    private static HomeConfig find(List<HomeConfig> configs, String functionId) {
        if (configs == null) {
            return null;
        }
        for (HomeConfig config : configs) {
            if (config == null) {
                continue;
            }
            if (functionId.equals(config.functionId)) {
                return config;
            }
            HomeConfig found = find(config.chindItem, functionId);
            if (found == null) {
                found = find(config.showItem, functionId);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
