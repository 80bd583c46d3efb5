// Stand-in for androidx.fragment.app.Fragment.SavedState under the name Fragment$SavedState (not on Maven Central): only the members this app calls.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** k = the state Bundle. */
public class Fragment$SavedState implements Parcelable {
    public final Bundle k;

    public Fragment$SavedState(Bundle state) {
        this.k = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(k);
    }

    public static final Parcelable.Creator<Fragment$SavedState> CREATOR = new Parcelable.Creator<Fragment$SavedState>() {
        @Override
        public Fragment$SavedState createFromParcel(Parcel in) {
            return new Fragment$SavedState(in.readBundle(Fragment$SavedState.class.getClassLoader()));
        }

        @Override
        public Fragment$SavedState[] newArray(int size) {
            return new Fragment$SavedState[size];
        }
    };
}
