/*
 * Named event posted on the EventBus to signal that wallet data has loaded.
 */
package com.jd.lib.mywallet.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class WalletEvent extends BaseEvent {
  public WalletEvent(String event) {
    super(event);
  }

  public WalletEvent() {
    super();
  }
}
