/*
 * Base saved state for views that wraps a parent Parcelable. EMPTY_STATE stands for no parent in
 * memory, and null stands for it in the parcel. The public constructor rejects null and stores
 * null for EMPTY_STATE; the parcel constructor maps a null read back to EMPTY_STATE.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.StateCreator;

public abstract class ViewStateBase implements Parcelable {
	public static final EmptyState EMPTY_STATE = new EmptyState();
	public static final Parcelable.Creator<ViewStateBase> CREATOR = new StateCreator(4);

	public final Parcelable superState;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A superState of null is written as a null parcelable.
		out.writeParcelable(superState, flags);
	}

	public ViewStateBase(Parcelable src) {
		if (src == null) {
			throw new IllegalArgumentException("superState must not be null");
		}

		superState = src == EMPTY_STATE ? null : src;
	}

	public ViewStateBase(Parcel in, ClassLoader loader) {
		Parcelable superState = in.readParcelable(loader);
		this.superState = superState != null ? superState : EMPTY_STATE;
	}
		
	public ViewStateBase() {
		this.superState = null;
	}
}
