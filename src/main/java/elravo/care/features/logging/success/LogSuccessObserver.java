package elravo.care.features.logging.success;

import androidx.lifecycle.Observer;

import kotlin.Pair;

import elravo.care.features.diary.data.DiaryEntityData;
import elravo.care.features.settings.data.ProfileDetails;

public final class LogSuccessObserver implements Observer {
    public final int type;
    public final LogSuccessActivity activity;

    public LogSuccessObserver(final LogSuccessActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.type) {
            // Cases 0 and 4 and the default cast the value, so a value of the wrong type throws
            // ClassCastException, yet they pass only the activity to the callback. Cases 1 to 3
            // pass the value itself.
            case 0: {
                final LogSuccessActivity logSuccessActivity2 = this.activity;
                final Pair pair = (Pair)o;
                LogSuccessActivity.onPairRefreshed(logSuccessActivity2);
                return;
            }
            case 1: {
                LogSuccessActivity.onProfileLoaded(this.activity, (ProfileDetails)o);
                return;
            }
            case 2: {
                LogSuccessActivity.onPairLoaded(this.activity, (Pair)o);
                return;
            }
            case 3: {
                LogSuccessActivity.onSymptomPairLoaded(this.activity, (Pair)o);
                return;
            }
            case 4: {
                final LogSuccessActivity logSuccessActivity = this.activity;
                final DiaryEntityData diaryEntityData = (DiaryEntityData)o;
                LogSuccessActivity.onDiaryUpdated(logSuccessActivity);
                return;
            }
            // Type 5, and any value outside 0 to 4, lands here and calls onDiaryDataChanged.
            default: {
                final LogSuccessActivity logSuccessActivity3 = this.activity;
                final DiaryEntityData diaryData = (DiaryEntityData)o;
                LogSuccessActivity.onDiaryDataChanged(logSuccessActivity3);
                return;
            }
        }
    }
}
