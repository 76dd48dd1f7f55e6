/*
 * An empty page that Router.push can show through its registered route path.
 */
package com.zm.sport_zy.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseFragment

@Route(path = "/hw_run/zy_db_line")
class ZyLineFragment : BaseFragment()
