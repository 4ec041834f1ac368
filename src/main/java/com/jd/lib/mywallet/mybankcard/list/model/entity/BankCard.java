/*
 * Carries one bound bank card's seven string fields across Android component boundaries as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the hook Android uses to rebuild single instances and
 * arrays from a Parcel.
 */
package com.jd.lib.mywallet.mybankcard.list.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {
    public String bankName;
    public String cardId;
    public String cardImage;
    public String cardNoShort;
    public String holderName;
    public String phone;
    public String cardType;

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {

        @Override
        public BankCard[] newArray(int size) {

            return new BankCard[size];
        }

        @Override
        public BankCard createFromParcel(Parcel source) {

            return new BankCard(source);
        }
    };

    public BankCard() {

    }

    /**
     * Reads must follow writeToParcel's order exactly; adding or reordering a field in only one of
     * the two shifts every later value into the wrong field.
     */
    protected BankCard(Parcel in) {
        bankName = in.readString();
        cardId = in.readString();
        cardImage = in.readString();
        cardNoShort = in.readString();
        holderName = in.readString();
        phone = in.readString();
        cardType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(cardId);
        dest.writeString(cardImage);
        dest.writeString(cardNoShort);
        dest.writeString(holderName);
        dest.writeString(phone);
        dest.writeString(cardType);
    }
}
