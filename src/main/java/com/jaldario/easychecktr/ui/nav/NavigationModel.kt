/*
 * Holds two fixed menus of NavMenuItem, one for each rail system, plus one shared checkedType.
 * navigationList picks a menu and returns copies in which checked is true only on the item whose
 * type equals checkedType. As a singleton, checkedType outlasts the drawer fragment and
 * rail-system switches, and callers rebuild the list after changing it.
 */
package com.jaldario.easychecktr.ui.nav

import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.ui.home.RailType

/**
 * The drawer's menu: the train types of the TRA or of the THSR, with the type now shown checked.
 */
object NavigationModel {

    /**
     * Ids 0 to 5 here and 10 to 15 in the THSR menu keep the two menus apart, because the diff
     * matches menu items by id; switching systems therefore replaces every row instead of updating
     * them in place.
     */
    private val traItems = listOf(
        NavigationModelItem.NavMenuItem(0, R.drawable.ezc_tr_logo, R.string.navigation_inbox, false, RailType.全部),
        NavigationModelItem.NavMenuItem(1, R.drawable.train_type_001, R.string.navigation_starred, false, RailType.太魯閣),
        NavigationModelItem.NavMenuItem(2, R.drawable.train_type_002, R.string.navigation_sent, false, RailType.普悠瑪),
        NavigationModelItem.NavMenuItem(3, R.drawable.train_type_003, R.string.navigation_trash, false, RailType.自強),
        NavigationModelItem.NavMenuItem(4, R.drawable.train_type_004, R.string.navigation_spam, false, RailType.莒光),
        NavigationModelItem.NavMenuItem(5, R.drawable.train_type_005, R.string.navigation_drafts, false, RailType.區間)
    )

    /**
     * Every item here has checked set to false, and the flag is set only on the copies
     * navigationList returns, so these lists never change.
     */
    private val thsrItems = listOf(
        NavigationModelItem.NavMenuItem(10, R.drawable.ezc_tr_logo, R.string.navigation_inbox, false, RailType.全部),
        NavigationModelItem.NavMenuItem(11, R.drawable.thsr_type_001, R.string.navigation_starred_thsr, false, RailType.超特快),
        NavigationModelItem.NavMenuItem(12, R.drawable.thsr_type_002, R.string.navigation_sent_thsr, false, RailType.特快),
        NavigationModelItem.NavMenuItem(13, R.drawable.thsr_type_003, R.string.navigation_trash_thsr, false, RailType.北快南普),
        NavigationModelItem.NavMenuItem(14, R.drawable.thsr_type_004, R.string.navigation_spam_thsr, false, RailType.平快),
        NavigationModelItem.NavMenuItem(15, R.drawable.thsr_type_005, R.string.navigation_drafts_thsr, false, RailType.普通)
    )

    /** The type home is filtered to. */
    var checkedType: RailType = RailType.全部

    /** The menu of the given rail system, the checked type marked. */
    fun navigationList(isTRA: Boolean): List<NavigationModelItem> =
        (if (isTRA) traItems else thsrItems).map { it.copy(checked = it.mailbox == checkedType) }
}
