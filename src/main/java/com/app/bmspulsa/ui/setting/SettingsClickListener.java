/*
 * Lets one listener class serve many settings controls. The selector stored at construction picks
 * which static SettingsFragment handler receives the fragment and the clicked view.
 */
package com.app.bmspulsa.ui.setting;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int selector) {
        this.selector = selector;
        fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        SettingsFragment fragment = this.fragment;
        // The selector does not match the handler's suffix number. 3 runs onViewCreated$lambda$4
        // and 4 runs lambda$5, and so on up to 8, which runs lambda$9. 9 runs bindTopUp$lambda$1
        // and 10 runs onViewCreated$lambda$10.
        switch (selector) {
            case 0:
                SettingsFragment.onViewCreated$lambda$0(fragment, view);
                return;
            case 1:
                SettingsFragment.onViewCreated$lambda$1(fragment, view);
                return;
            case 2:
                SettingsFragment.onViewCreated$lambda$2(fragment, view);
                return;
            case 3:
                SettingsFragment.onViewCreated$lambda$4(fragment, view);
                return;
            case 4:
                SettingsFragment.onViewCreated$lambda$5(fragment, view);
                return;
            case 5:
                SettingsFragment.onViewCreated$lambda$6(fragment, view);
                return;
            case 6:
                SettingsFragment.onViewCreated$lambda$7(fragment, view);
                return;
            case 7:
                SettingsFragment.onViewCreated$lambda$8(fragment, view);
                return;
            case 8:
                SettingsFragment.onViewCreated$lambda$9(fragment, view);
                return;
            case 9:
                SettingsFragment.bindTopUp$lambda$1(fragment, view);
                return;
            case 10:
                SettingsFragment.onViewCreated$lambda$10(fragment, view);
                return;
            // onViewCreated$lambda$3 has no case of its own and is reached by any value outside 0
            // to 10. A new selector therefore needs its own case here, or it lands on this
            // handler.
            default:
                SettingsFragment.onViewCreated$lambda$3(fragment, view);
                return;
        }
    }
}
