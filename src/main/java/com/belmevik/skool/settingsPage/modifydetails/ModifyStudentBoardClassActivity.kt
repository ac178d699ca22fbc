package com.belmevik.skool.settingsPage.modifydetails

import com.belmevik.skool.R
import com.belmevik.skool.common.TitleActivity

/**
 * Editing board and class; shows its title only.
 */
class ModifyStudentBoardClassActivity : TitleActivity(R.string.title_modify_board_class)
