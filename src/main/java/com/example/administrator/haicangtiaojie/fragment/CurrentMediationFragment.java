package com.example.administrator.haicangtiaojie.fragment;

/**
 * Lists the client's cases of tabindex 1 (当前调解); a tap opens the case with flag 1.
 */
public class CurrentMediationFragment extends MediationManageFragment {
    @Override
    protected int getTabIndex() {
        return 1;
    }
}
