/*
 * Single shared Consumer. accept ignores its argument and only reads
 * MedicalHistoryFragment.defaultIndex into a local, so values passed to it have no effect here.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import io.reactivex.functions.Consumer;

// 忽略错误的 Consumer 单例。
public final class SilentErrorConsumer implements io.reactivex.functions.Consumer {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void accept(Object t) throws Exception {
        int index = MedicalHistoryFragment.defaultIndex;
    }
}
