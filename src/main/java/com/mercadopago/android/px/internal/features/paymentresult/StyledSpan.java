/*
 * Holds one span description (start and end positions, a count, the text and integer flags) and
 * moves it through a Parcel or Java serialization. Values are only stored and read back here.
 */
package com.mercadopago.android.px.internal.features.paymentresult;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StyledSpan implements Parcelable, Serializable {

    private int start;
    private int end;
    private int count;
    private CharSequence text;
    private int flags;

    /**
     * The first argument is end and the second is start, the reverse of the field order: new
     * StyledSpan(10, 2, ...) gives start 2 and end 10.
     */
    public StyledSpan(final int end, final int start, final int count, final CharSequence text,
        final int flags) {
        this.start = start;
        this.end = end;
        this.count = count;
        this.text = text;
        this.flags = flags;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }

    public CharSequence getText() {
        return text;
    }

    public int getEnd() {
        return end;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(start);
        dest.writeInt(count);
        dest.writeInt(end);
        // Only the plain characters are written, so any spans inside a CharSequence are dropped
        // and a parceled copy returns a String from getText.
        dest.writeString(text.toString());
        dest.writeInt(this.flags);
    }

    /* default */ StyledSpan(final Parcel in) {
        // Reads start, count, end, text, flags in the exact order writeToParcel writes them;
        // changing either side alone shifts every later value.
        start = in.readInt();
        count = in.readInt();
        end = in.readInt();
        text = in.readString();
        flags = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StyledSpan> CREATOR = new Creator<StyledSpan>() {
        @Override
        public StyledSpan createFromParcel(final Parcel in) {
            return new StyledSpan(in);
        }

        @Override
        public StyledSpan[] newArray(final int size) {
            return new StyledSpan[size];
        }
    };
}
