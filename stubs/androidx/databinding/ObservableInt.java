package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ObservableInt (not served): a int that tells its
 * callbacks when it changes.
 */
public class ObservableInt extends BaseObservable {
    private int value;

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
