package com.jd.lib.mywallet.myGiftCardMvp.model.data;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCardEntity;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.RecordEntity;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.RecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's gift cards as loaded page by page, and the usage records of one card. Loaded pages
 * wait until the view takes them into its list (prepareGiftCardList, updateRecordList), so the
 * lists the adapters wrap change only when the view redraws.
 */
public final class GiftCardModel {

    private static final GiftCardModel INSTANCE = new GiftCardModel();

    private final ArrayList<JDGiftCard> giftCardList = new ArrayList<JDGiftCard>();
    private final ArrayList<JDGiftCard> loadedCards = new ArrayList<JDGiftCard>();
    private final List<RecordItem> recordList = new ArrayList<RecordItem>();
    private final List<RecordItem> loadedRecords = new ArrayList<RecordItem>();
    /** The last card page loaded, 0 before the first. */
    public int pageNo;
    public boolean isLastPage;
    public boolean isListEmpty;
    /** The page entity of the last card page: texts, urls, banners. */
    public JDGiftCardEntity giftCardEntity;
    /** The answer code of the last card page. */
    public String cardCode;
    /** The last record page of the card whose records are held. */
    public RecordEntity recordInfo;
    /** The last record page loaded, 0 before the first. */
    public int recordPageNo;
    /** True once every record of the card is loaded. */
    public boolean reachEnd;

    public static GiftCardModel getInstance() {
        return INSTANCE;
    }

    public ArrayList<JDGiftCard> getGiftCardList() {
        return giftCardList;
    }

    public void addCardPage(JDGiftCardEntity entity, int page, int totalPage, String code) {
        giftCardEntity = entity;
        cardCode = code;
        pageNo = page;
        isLastPage = page >= totalPage;
        if (entity.myGiftCardList != null) {
            loadedCards.addAll(entity.myGiftCardList);
        }
        isListEmpty = giftCardList.isEmpty() && loadedCards.isEmpty();
    }

    public void prepareGiftCardList() {
        giftCardList.addAll(loadedCards);
        loadedCards.clear();
    }

    public void resetData() {
        giftCardList.clear();
        loadedCards.clear();
        pageNo = 0;
        isLastPage = false;
        isListEmpty = false;
    }

    public List<RecordItem> getRecordList() {
        return recordList;
    }

    public void addRecordPage(RecordEntity entity, int page) {
        if (page == 1) {
            recordList.clear();
            loadedRecords.clear();
        }
        recordInfo = entity;
        recordPageNo = page;
        loadedRecords.addAll(entity.consumeList);
        int total = entity.total == null ? 0 : Integer.parseInt(entity.total);
        reachEnd = recordList.size() + loadedRecords.size() >= total;
    }

    public void updateRecordList() {
        recordList.addAll(loadedRecords);
        loadedRecords.clear();
    }
}
