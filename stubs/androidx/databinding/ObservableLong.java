package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ObservableLong (not served): a long that tells its
 * callbacks when it changes.
 */
public class ObservableLong extends BaseObservable {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
