package elravo.care.features.logging.success;

import androidx.lifecycle.Observer;

import elravo.care.features.diary.data.DiaryEntityData;

public final class LogSuccessFlagObserver implements Observer
{
    public static final LogSuccessFlagObserver diaryHandler;
    public static final LogSuccessFlagObserver flagHandler;
    public final int type;

    static {
        diaryHandler = new LogSuccessFlagObserver(0);
        flagHandler = new LogSuccessFlagObserver(1);
    }

    public LogSuccessFlagObserver(final int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(final Object o) {
        // Type 0 casts the value to DiaryEntityData, so a value of another type throws
        // ClassCastException, but it calls clearDiaryState without passing the value on.
        switch (this.type) {
            case 0: {
                final DiaryEntityData diaryEntityData = (DiaryEntityData)o;
                LogSuccessActivity.clearDiaryState();
                return;
            }
            // Any type other than 0, including the shared flagHandler built with 1, casts the
            // value to Boolean.
            default: {
                final Boolean b = (Boolean)o;
                final LogSuccessActivity.Companion companion = LogSuccessActivity.Companion;
                return;
            }
        }
    }
}
