package com.jd.lib.mywallet.myGiftCardMvp.model.data;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCardEntity;

import java.util.ArrayList;

/**
 * The user's unusable (used up or expired) gift cards as loaded page by page; a loaded page waits
 * until the view takes it into its list (updateCardList).
 */
public final class GiftCardManager {

    private static final GiftCardManager INSTANCE = new GiftCardManager();

    private final ArrayList<JDGiftCard> cardList = new ArrayList<JDGiftCard>();
    private final ArrayList<JDGiftCard> loadedCards = new ArrayList<JDGiftCard>();
    /** The last page loaded, 0 before the first. */
    public int pageNo;
    /** The entity of the last page, with the count of unusable cards; null before the first. */
    public JDGiftCardEntity cardInfo;
    public boolean reachEnd;

    public static GiftCardManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<JDGiftCard> getCardList() {
        return cardList;
    }

    public void addPage(JDGiftCardEntity entity, int page) {
        cardInfo = entity;
        pageNo = page;
        if (entity.myGiftCardList != null) {
            loadedCards.addAll(entity.myGiftCardList);
        }
        reachEnd = cardList.size() + loadedCards.size() >= Integer.parseInt(entity.disableNum);
    }

    public void updateCardList() {
        cardList.addAll(loadedCards);
        loadedCards.clear();
    }

    public void reset() {
        cardList.clear();
        loadedCards.clear();
        pageNo = 0;
        cardInfo = null;
        reachEnd = false;
    }
}
