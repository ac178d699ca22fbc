package com.belmevik.skool.student.introquiz.activity

import com.belmevik.skool.R
import com.belmevik.skool.student.introquiz.fragment.BottomSheetConsentDialog

/**
 * "Manage your data" from the settings: the dashboard's consent question, answered again.
 */
class ManageDataPreferenceActivity : BottomSheetConsentDialog() {
    /**
     * Only the heading differs. Storing the answer and finishing are inherited unchanged.
     */
    override val title = R.string.manage_your_data
}
