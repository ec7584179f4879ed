/*
 * Identifies an IM user by uid and source, with an optional mb id that can be filled in later, and
 * serves as the key of IMUserInfoPool's maps. Equality needs the same source plus a matching
 * non-empty mb or uid, which is why the hash uses only the source. asynFetchMb supplies the mb,
 * asking IMUserTokenPool when none is set, and the token can be passed through a Parcel.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dortefen.bangjob.common.im.utils.CommTools;

import rx.Observable;
import rx.functions.Action1;

public final class IMUserToken implements Parcelable {
    private final String uid;
    private final int source;
    private String mb;

    /**
     * @param uid
     * @param source
     */
    public IMUserToken(String uid, int source) {
        // mb is copied from uid only when CommTools treats the uid as numeric or as an mb uid.
        // Otherwise it stays null until setMb or asynFetchMb fills it.
        this.uid = uid;
        this.source = source;

        if (CommTools.isNumbers(uid)) {
            mb = uid;
        } else if (CommTools.isMbUid(uid)) {
            mb = uid;
        } else if (CommTools.isOldEb(uid)){

        }
    }

    public IMUserToken(String uid, int source, String mb) {
        this.uid = uid;
        this.source = source;
        this.mb = mb;
    }

    public String getUid() {
        return uid;
    }

    public int getSource() {
        return source;
    }


    public String getMb() {
        return TextUtils.isEmpty(mb) ? uid : mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public boolean hasMb() {
        return !TextUtils.isEmpty(mb);
    }

    /**
     * The fetched value is stored on this token through setMb, which also changes which tokens
     * this one equals.
     */
    public Observable<String> asynFetchMb() {
        if (hasMb()) {
            return Observable.just(mb);
        }else {
            return  IMUserTokenPool.getMb(uid)
                    .doOnNext(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            setMb(s);
                        }
                    });
        }
    }

    public boolean isNumbersUid(){
        return CommTools.isNumbers(uid);
    }

    public boolean isMbUid(){
        return CommTools.isMbUid(uid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IMUserToken value = (IMUserToken) o;
        if (source != value.source) return false;
        // Example: ("a", 1, "m") and ("b", 1, "m") are equal through mb, and ("a", 1, "m") and
        // ("a", 1, "n") are equal through uid. Tokens with different sources are never equal.
        if (!TextUtils.isEmpty(mb) && TextUtils.equals(mb, value.mb)) {
            return true;
        }
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, value.uid);
    }

    /**
     * The hash uses only source, because equals may match by mb or by uid alone. setMb on a token
     * already stored as a map key therefore leaves its hash unchanged.
     */
    @Override
    public int hashCode() {
        return source;
    }

    @Override
    public String toString() {
        return "IMUserToken{" +
                "uid='" + uid + '\'' +
                ", source=" + source +
                ", mb='" + mb + '\'' +
                '}';
    }


    public static final Creator<IMUserToken> CREATOR = new Creator<IMUserToken>() {
        @Override
        public IMUserToken createFromParcel(Parcel in) {
            return new IMUserToken(in);
        }

        @Override
        public IMUserToken[] newArray(int size) {
            return new IMUserToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // uid, source, then mb: this order must match the reads in the Parcel constructor.
        dest.writeString(this.uid);
        dest.writeInt(this.source);
        dest.writeString(this.mb);
    }

    protected IMUserToken(Parcel in) {
        this.uid = in.readString();
        this.source = in.readInt();
        this.mb = in.readString();
    }
}
